/*
 * Holds one Emara record as four unchecked strings (ID, AR and EN names, Hide), filled by the
 * four-argument constructor or by setters.
 */
package ae.gov.daldelia.personal;

public class EmaraObject {

	/**
	 * Package-private, so code in this package can set these directly without the setters.
	 */
	String ID;
	String EmaraNameAR;
	String EmaraNameEN;
	String Hide;

	/**
	 * Leaves all four fields null until the setters run.
	 */
	public EmaraObject() {
	}

	public EmaraObject(String iD, String emaraNameAR, String emaraNameEN,
			String hide) {
		super();
		ID = iD;
		EmaraNameAR = emaraNameAR;
		EmaraNameEN = emaraNameEN;
		Hide = hide;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getEmaraNameAR() {
		return EmaraNameAR;
	}

	public void setEmaraNameAR(String emaraNameAR) {
		EmaraNameAR = emaraNameAR;
	}

	public String getEmaraNameEN() {
		return EmaraNameEN;
	}

	public void setEmaraNameEN(String emaraNameEN) {
		EmaraNameEN = emaraNameEN;
	}

	public String getHide() {
		return Hide;
	}

	public void setHide(String hide) {
		Hide = hide;
	}

}
