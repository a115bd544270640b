/*
 * Declares an empty class with no fields, methods or constructors.
 */
package ae.gov.drarito.servicesfragments;

public class AcadamicServicesAdapter {
}
