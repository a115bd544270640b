/*
 * Declares an empty public class named test with no fields or methods.
 */
package ae.gov.zenvatro;

public class test {

}
