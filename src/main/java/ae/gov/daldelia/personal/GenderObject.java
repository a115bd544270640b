/*
 * Holds one gender record as four unchecked strings (ID, AR and EN names, Hide), filled by the
 * four-argument constructor or by setters.
 */
package ae.gov.daldelia.personal;

public class GenderObject {

	/**
	 * Package-private, so code in this package can read and write these without the accessors.
	 */
	String ID;
	String GenderNameAR;
	String GenderNameEN;
	String Hide;

	/**
	 * Leaves every field null; callers fill them through the setters.
	 */
	public GenderObject() {
	}

	public GenderObject(String iD, String genderNameAR, String genderNameEN,
			String hide) {
		super();
		ID = iD;
		GenderNameAR = genderNameAR;
		GenderNameEN = genderNameEN;
		Hide = hide;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getGenderNameAR() {
		return GenderNameAR;
	}

	public void setGenderNameAR(String genderNameAR) {
		GenderNameAR = genderNameAR;
	}

	public String getGenderNameEN() {
		return GenderNameEN;
	}

	public void setGenderNameEN(String genderNameEN) {
		GenderNameEN = genderNameEN;
	}

	public String getHide() {
		return Hide;
	}

	public void setHide(String hide) {
		Hide = hide;
	}

}
