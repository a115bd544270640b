/*
 * Holds an employer's id, two names and a hide value as text, each null until set.
 */
package ae.gov.daldelia.qual;

/**
 * One employer of a work record; ID is numeric text.
 */
public class CompanyObject {
	String ID;
	String CompanyName;
	String CompanyNameEN;
	String Hide;

	public CompanyObject() {}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		this.CompanyName = companyName;
	}

	/**
	 * CompanyNameEN and Hide have setters but no getters here, so outside this package they can be
	 * written but not read.
	 */
	public void setCompanyNameEN(String companyNameEN) {
		this.CompanyNameEN = companyNameEN;
	}

	public void setHide(String hide) {
		this.Hide = hide;
	}
}
