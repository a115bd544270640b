/*
 * Serializable record of one qualification, where every field is a String that starts as the empty
 * string. Callers fill it either field by field through setters or all at once through the
 * 21-argument constructor, and read it back through matching getters. No method here checks,
 * converts or links values, so code elsewhere must keep related fields consistent, such as a code
 * and its description.
 */
package ae.gov.daldelia.qual;

import java.io.Serializable;

/**
 * Implementing Serializable is what lets the fragment pass this type through the Serializable
 * overload of putExtra.
 */
public class QualificationObject implements Serializable 
{

	/**
	 * Each field is initialised to "" so a fresh object returns empty strings rather than null; a
	 * setter or the full constructor can still store null.
	 */
	String q_no="";
	String st_no="";
	String q_study="";
	String q_section="";
	String q_school_name="";
	String q_completed_year="";
	String q_score="";
	String q_notes="";
	String q_country="";
	String user_date="";
	String user_name="";
	String deleted="";
	String z_year="";
	String att="";
	String scholarship_date="";
	String scholarship_att="";
	/**
	 * studyDesc and countryDesc sit beside q_study and q_country but are stored separately;
	 * setting one never updates the other.
	 */
	String studyDesc="";
	String countryDesc="";
	String att_new="";
	String scholarship_att_new="";
	/**
	 * This is the only field whose name starts with a capital; its getter and setter are still
	 * named Equivalence_att_new.
	 */
	String Equivalence_att_new="";

	/**
	 * Leaves all 21 fields at their empty-string defaults.
	 */
	public QualificationObject(){}

	/**
	 * Arguments map one-to-one to fields in declaration order. Since all 21 are Strings, swapping
	 * two of them, for example q_score and q_notes, still compiles and silently stores each value
	 * in the other field.
	 */
	public QualificationObject(String q_no, String st_no, String q_study,
			String q_section, String q_school_name,
			String q_completed_year, String q_score, String q_notes,
			String q_country, String user_date, String user_name,
			String deleted, String z_year, String att,
			String scholarship_date, String scholarship_att,
			String studyDesc, String countryDesc,String att_new,
			String scholarship_att_new,String equivalence_att_new) {
		// Calls Object's constructor explicitly; it has no effect beyond the implicit call.
		super();
		this.q_no = q_no;
		this.st_no = st_no;
		this.q_study = q_study;
		this.q_section = q_section;
		this.q_school_name = q_school_name;
		this.q_completed_year = q_completed_year;
		this.q_score = q_score;
		this.q_notes = q_notes;
		this.q_country = q_country;
		this.user_date = user_date;
		this.user_name = user_name;
		this.deleted = deleted;
		this.z_year = z_year;
		this.att = att;
		this.scholarship_date = scholarship_date;
		this.scholarship_att = scholarship_att;
		this.studyDesc = studyDesc;
		this.countryDesc = countryDesc;
		this.att_new = att_new;
		this.scholarship_att_new = scholarship_att_new;
		// The lower-case parameter is copied into the capitalised field, so the two names differ
		// only in their first letter.
		this.Equivalence_att_new = equivalence_att_new;
	}

	public String getQ_no() {
		return q_no;
	}

	public void setQ_no(String q_no) {
		this.q_no = q_no;
	}

	public String getSt_no() {
		return st_no;
	}

	public void setSt_no(String st_no) {
		this.st_no = st_no;
	}

	public String getQ_study() {
		return q_study;
	}

	public void setQ_study(String q_study) {
		this.q_study = q_study;
	}

	public String getQ_section() {
		return q_section;
	}

	public void setQ_section(String q_section) {
		this.q_section = q_section;
	}

	public String getQ_school_name() {
		return q_school_name;
	}

	public void setQ_school_name(String q_school_name) {
		this.q_school_name = q_school_name;
	}

	public String getQ_completed_year() {
		return q_completed_year;
	}

	public void setQ_completed_year(String q_completed_year) {
		this.q_completed_year = q_completed_year;
	}

	public String getQ_score() {
		return q_score;
	}

	public void setQ_score(String q_score) {
		this.q_score = q_score;
	}

	public String getQ_notes() {
		return q_notes;
	}

	public void setQ_notes(String q_notes) {
		this.q_notes = q_notes;
	}

	public String getQ_country() {
		return q_country;
	}

	public void setQ_country(String q_country) {
		this.q_country = q_country;
	}

	public String getUser_date() {
		return user_date;
	}

	public void setUser_date(String user_date) {
		this.user_date = user_date;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public String getZ_year() {
		return z_year;
	}

	public void setZ_year(String z_year) {
		this.z_year = z_year;
	}

	public String getAtt() {
		return att;
	}

	public void setAtt(String att) {
		this.att = att;
	}

	public String getScholarship_date() {
		return scholarship_date;
	}

	public void setScholarship_date(String scholarship_date) {
		this.scholarship_date = scholarship_date;
	}

	public String getScholarship_att() {
		return scholarship_att;
	}

	public void setScholarship_att(String scholarship_att) {
		this.scholarship_att = scholarship_att;
	}

	public String getStudyDesc() {
		return studyDesc;
	}

	public void setStudyDesc(String studyDesc) {
		this.studyDesc = studyDesc;
	}

	public String getCountryDesc() {
		return countryDesc;
	}

	public void setCountryDesc(String countryDesc) {
		this.countryDesc = countryDesc;
	}

	public String getAtt_new() {
		return att_new;
	}

	public void setAtt_new(String att_new) {
		this.att_new = att_new;
	}

	public String getScholarship_att_new() {
		return scholarship_att_new;
	}

	public void setScholarship_att_new(String scholarship_att_new) {
		this.scholarship_att_new = scholarship_att_new;
	}

	public String getEquivalence_att_new() {
		return Equivalence_att_new;
	}

	/**
	 * No this. prefix is needed because the parameter's lower-case name does not shadow the field.
	 */
	public void setEquivalence_att_new(String equivalence_att_new) {
		Equivalence_att_new = equivalence_att_new;
	}


}
