/*
 * Serializable record of one work entry, with all fields Strings. Unlike QualificationObject, its
 * fields start as null, so a no-argument instance returns null from every getter until set. The
 * 16-argument constructor fills every field except w_company2, which only its setter assigns.
 */
package ae.gov.daldelia.qual;

import java.io.Serializable;

public class WorkObject implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps instances serialized by one build readable by another, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Declared first but left out of the full constructor; it stays null unless setW_company2 is
	 * called.
	 */
	String w_company2;
	String w_no;
	String st_no;
	String w_company;
	String w_company_type;
	String w_jobtitle;
	String w_experience_years;
	String w_vocation_type;
	String w_vocation_date;
	String w_vocation_expdate;
	String w_officer;
	String w_company_phone;
	String w_company_fax;
	String w_company_email;
	String w_att;
	/**
	 * companyDesc and companyTypeDesc are stored beside w_company and w_company_type; nothing here
	 * keeps each pair in step.
	 */
	String companyDesc;
	String companyTypeDesc;


/**
 * The getter and setter for w_company2 sit above the constructors but behave like the rest: a
 * plain read and write with no checks.
 */
public String getW_company2() {
		return w_company2;
	}


	public void setW_company2(String w_company2) {
		this.w_company2 = w_company2;
	}


/**
 * Arguments map to fields in declaration order after w_company2. Since all are Strings, swapping
 * two such as w_company_phone and w_company_fax still compiles and stores each in the other's
 * field.
 */
public WorkObject(String w_no, String st_no, String w_company,
			String w_company_type, String w_jobtitle,
			String w_experience_years, String w_vocation_type,
			String w_vocation_date, String w_vocation_expdate,
			String w_officer, String w_company_phone, String w_company_fax,
			String w_company_email, String w_att, String companyDesc,
			String companyTypeDesc) {
		// Explicit call to Object's constructor, the same as the implicit one.
		super();
		this.w_no = w_no;
		this.st_no = st_no;
		this.w_company = w_company;
		this.w_company_type = w_company_type;
		this.w_jobtitle = w_jobtitle;
		this.w_experience_years = w_experience_years;
		this.w_vocation_type = w_vocation_type;
		this.w_vocation_date = w_vocation_date;
		this.w_vocation_expdate = w_vocation_expdate;
		this.w_officer = w_officer;
		this.w_company_phone = w_company_phone;
		this.w_company_fax = w_company_fax;
		this.w_company_email = w_company_email;
		this.w_att = w_att;
		this.companyDesc = companyDesc;
		this.companyTypeDesc = companyTypeDesc;
	}


/**
 * Leaves all 17 fields null, including w_company2.
 */
public WorkObject(){}


public String getW_no() {
	return w_no;
}


public void setW_no(String w_no) {
	this.w_no = w_no;
}


public String getSt_no() {
	return st_no;
}


public void setSt_no(String st_no) {
	this.st_no = st_no;
}


public String getW_company() {
	return w_company;
}


public void setW_company(String w_company) {
	this.w_company = w_company;
}


public String getW_company_type() {
	return w_company_type;
}


public void setW_company_type(String w_company_type) {
	this.w_company_type = w_company_type;
}


public String getW_jobtitle() {
	return w_jobtitle;
}


public void setW_jobtitle(String w_jobtitle) {
	this.w_jobtitle = w_jobtitle;
}


public String getW_experience_years() {
	return w_experience_years;
}


public void setW_experience_years(String w_experience_years) {
	this.w_experience_years = w_experience_years;
}


public String getW_vocation_type() {
	return w_vocation_type;
}


public void setW_vocation_type(String w_vocation_type) {
	this.w_vocation_type = w_vocation_type;
}


public String getW_vocation_date() {
	return w_vocation_date;
}


public void setW_vocation_date(String w_vocation_date) {
	this.w_vocation_date = w_vocation_date;
}


public String getW_vocation_expdate() {
	return w_vocation_expdate;
}


public void setW_vocation_expdate(String w_vocation_expdate) {
	this.w_vocation_expdate = w_vocation_expdate;
}


public String getW_officer() {
	return w_officer;
}


public void setW_officer(String w_officer) {
	this.w_officer = w_officer;
}


public String getW_company_phone() {
	return w_company_phone;
}


public void setW_company_phone(String w_company_phone) {
	this.w_company_phone = w_company_phone;
}


public String getW_company_fax() {
	return w_company_fax;
}


public void setW_company_fax(String w_company_fax) {
	this.w_company_fax = w_company_fax;
}


public String getW_company_email() {
	return w_company_email;
}


public void setW_company_email(String w_company_email) {
	this.w_company_email = w_company_email;
}


public String getW_att() {
	return w_att;
}


public void setW_att(String w_att) {
	this.w_att = w_att;
}


public String getCompanyDesc() {
	return companyDesc;
}


public void setCompanyDesc(String companyDesc) {
	this.companyDesc = companyDesc;
}


public String getCompanyTypeDesc() {
	return companyTypeDesc;
}


public void setCompanyTypeDesc(String companyTypeDesc) {
	// Setters store the value as given, null included, and return nothing, so calls cannot be
	// chained.
	this.companyTypeDesc = companyTypeDesc;
}



}
