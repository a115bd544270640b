/*
 * An empty class with no members or behaviour.
 */
package ae.gov.drarito;

public class AddComment {

}
