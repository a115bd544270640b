/*
 * Holds one social status record as four unchecked strings (ID, AR and EN names, Hide), filled by
 * the four-argument constructor or by setters.
 */
package ae.gov.daldelia.personal;

public class SocialStatusObject {

	/**
	 * Package-private, so code in this package can set these directly.
	 */
	String ID;
	String SocialNameAR;
	String SocialNameEN;
	String Hide;

	/**
	 * Leaves all four fields null until the setters run.
	 */
	public SocialStatusObject() {
	}

	public SocialStatusObject(String iD, String socialNameAR,
			String socialNameEN, String hide) {
		super();
		ID = iD;
		SocialNameAR = socialNameAR;
		SocialNameEN = socialNameEN;
		Hide = hide;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getSocialNameAR() {
		return SocialNameAR;
	}

	public void setSocialNameAR(String socialNameAR) {
		SocialNameAR = socialNameAR;
	}

	public String getSocialNameEN() {
		return SocialNameEN;
	}

	public void setSocialNameEN(String socialNameEN) {
		SocialNameEN = socialNameEN;
	}

	public String getHide() {
		return Hide;
	}

	public void setHide(String hide) {
		Hide = hide;
	}

}
