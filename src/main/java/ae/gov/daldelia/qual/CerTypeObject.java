/*
 * Pairs a string ID with a certificate name. The no-argument constructor leaves both null until
 * the setters fill them.
 */
package ae.gov.daldelia.qual;

public class CerTypeObject {
	String ID, CerName;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getCerName() {
		return CerName;
	}

	public void setCerName(String cerName) {
		CerName = cerName;
	}

	public CerTypeObject(String iD, String cerName) {
		super();
		ID = iD;
		CerName = cerName;
	}

	public CerTypeObject() {
	}

}
