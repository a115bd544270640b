/*
 * Has no constructor arguments or setters, so only code in this package fills its fields; both are
 * null otherwise.
 */
package ae.gov.gartatra.forms;

/**
 * One name / value pair of a dynamic service form.
 */
public class KeyValueObject {
	String Key;
	String Value;

	public String getKey() {
		return Key;
	}

	public String getValue() {
		return Value;
	}
}
