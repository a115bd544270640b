/*
 * Declares a class with no members.
 */
package ae.gov.drarito.fragments;

public class PickDialogFragment
{
}
