/*
 * Carries one student's personal record as plain strings: four name parts plus EN-suffixed copies,
 * passport and nat_no values, codes such as gender, maritalstatus and emara with their Desc text,
 * and att_ and is_special values. Nothing is parsed or checked, so dates and numbers keep whatever
 * text form the caller gives. Most fields start as "", but emaraDesc, maritalstatusDesc and
 * town_no start null. Callers either pass 28 values to the large constructor and set the rest
 * afterwards, or start empty and use setters.
 */
package ae.gov.daldelia.personal;

public class StudentInfoObject {

	/**
	 * These three have no initializer, so unlike the other fields they start null, and the
	 * 28-argument constructor sets none of them.
	 */
	String emaraDesc;
	String maritalstatusDesc;
	String town_no;

	/**
	 * Each of these starts as "", so a new object's getters return an empty string rather than
	 * null until a setter or the constructor replaces the value.
	 */
	String st_no = "", first_name = "", second_name = "", third_name = "", last_name = "", first_nameEN = "", second_namEN = "",
			third_nameEN = "", last_nameEN = "", unifiednumber = "", family_no = "", dob = "", gender = "", pob = "",
			picture = "", maritalstatus = "", passport_no = "", passport_expired_date=  "", passport_national_id = "", emara = "",
			att_passport = "", att_nat_no = "", att_passport_national_id = "", att_married = "", is_special = "",
			national_exdate = "", att_secu = "", is_special_att = "" , genderDesc="";

	/**
	 * The 28-argument constructor never sets these three or genderDesc, so they stay "" until
	 * their setters are called.
	 */
	String passport_place = "";
	String nat_no = "";
	String constraint_no = "";
	/**
	 * nat_no is separate from att_nat_no; the constructor fills only att_nat_no, so this returns
	 * "" unless setNat_no was called.
	 */
	public String getNat_no() {
		return nat_no;
	}

	public void setNat_no(String nat_no) {
		this.nat_no = nat_no;
	}

	public String getPassport_place() {
		return passport_place;
	}

	public void setPassport_place(String passport_place) {
		this.passport_place = passport_place;
	}

	/**
	 * Leaves 32 fields as "" and emaraDesc, maritalstatusDesc and town_no as null.
	 */
	public StudentInfoObject() {

	}

	/**
	 * Copies each argument into the field of the same name with no check, so a null argument
	 * overwrites the "" default; for example, passing null as st_no makes getSt_no() return null.
	 * The seven fields that are not parameters here keep their defaults.
	 */
	public StudentInfoObject(String st_no, String first_name, String second_name, String third_name, String last_name,
			String first_nameEN, String second_namEN, String third_nameEN, String last_nameEN, String unifiednumber,
			String family_no, String dob, String gender, String pob, String picture, String maritalstatus,
			String passport_no, String passport_expired_date, String passport_national_id, String emara,
			String att_passport, String att_nat_no, String att_passport_national_id, String att_married,
			String is_special, String national_exdate, String att_secu, String is_special_att) {
		super();
		// Each parameter shares its field's name, so this. is what makes these assignments reach
		// the fields.
		this.st_no = st_no;
		this.first_name = first_name;
		this.second_name = second_name;
		this.third_name = third_name;
		this.last_name = last_name;
		this.first_nameEN = first_nameEN;
		this.second_namEN = second_namEN;
		this.third_nameEN = third_nameEN;
		this.last_nameEN = last_nameEN;
		this.unifiednumber = unifiednumber;
		this.family_no = family_no;
		this.dob = dob;
		this.gender = gender;
		this.pob = pob;
		this.picture = picture;
		this.maritalstatus = maritalstatus;
		this.passport_no = passport_no;
		this.passport_expired_date = passport_expired_date;
		this.passport_national_id = passport_national_id;
		this.emara = emara;
		this.att_passport = att_passport;
		this.att_nat_no = att_nat_no;
		this.att_passport_national_id = att_passport_national_id;
		this.att_married = att_married;
		this.is_special = is_special;
		this.national_exdate = national_exdate;
		this.att_secu = att_secu;
		this.is_special_att = is_special_att;
	}

	public String getConstraint_no() {
		return constraint_no;
	}

	public void setConstraint_no(String constraint_no) {
		this.constraint_no = constraint_no;
	}

	/**
	 * Stays "" after the large constructor even when gender was given, because genderDesc is set
	 * only here.
	 */
	public String getGenderDesc() {
		return genderDesc;
	}

	public void setGenderDesc(String genderDesc) {
		this.genderDesc = genderDesc;
	}

	/**
	 * Returns null, not "", until setMaritalstatusDesc runs, since this field has no initializer.
	 */
	public String getMaritalstatusDesc() {
		return maritalstatusDesc;
	}

	public void setMaritalstatusDesc(String maritalstatusDesc) {
		this.maritalstatusDesc = maritalstatusDesc;
	}

	/**
	 * Same as above: null until setEmaraDesc runs.
	 */
	public String getEmaraDesc() {
		return emaraDesc;
	}

	public void setEmaraDesc(String emaraDesc) {
		this.emaraDesc = emaraDesc;
	}

	public String getTown_no() {
		return town_no;
	}

	public void setTown_no(String town_no) {
		this.town_no = town_no;
	}

	public String getSt_no() {
		return st_no;
	}

	public void setSt_no(String st_no) {
		this.st_no = st_no;
	}

	public String getFirst_name() {
		return first_name;
	}

	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}

	public String getSecond_name() {
		return second_name;
	}

	public void setSecond_name(String second_name) {
		this.second_name = second_name;
	}

	public String getThird_name() {
		return third_name;
	}

	public void setThird_name(String third_name) {
		this.third_name = third_name;
	}

	public String getLast_name() {
		return last_name;
	}

	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}

	public String getFirst_nameEN() {
		return first_nameEN;
	}

	public void setFirst_nameEN(String first_nameEN) {
		this.first_nameEN = first_nameEN;
	}

	public String getSecond_namEN() {
		return second_namEN;
	}

	public void setSecond_namEN(String second_namEN) {
		this.second_namEN = second_namEN;
	}

	public String getThird_nameEN() {
		return third_nameEN;
	}

	public void setThird_nameEN(String third_nameEN) {
		this.third_nameEN = third_nameEN;
	}

	public String getLast_nameEN() {
		return last_nameEN;
	}

	public void setLast_nameEN(String last_nameEN) {
		this.last_nameEN = last_nameEN;
	}

	public String getUnifiednumber() {
		return unifiednumber;
	}

	public void setUnifiednumber(String unifiednumber) {
		this.unifiednumber = unifiednumber;
	}

	public String getFamily_no() {
		return family_no;
	}

	public void setFamily_no(String family_no) {
		this.family_no = family_no;
	}

	/**
	 * Returned as the caller's text; no date parsing or format check happens in this class.
	 */
	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPob() {
		return pob;
	}

	public void setPob(String pob) {
		this.pob = pob;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getMaritalstatus() {
		return maritalstatus;
	}

	public void setMaritalstatus(String maritalstatus) {
		this.maritalstatus = maritalstatus;
	}

	public String getPassport_no() {
		return passport_no;
	}

	public void setPassport_no(String passport_no) {
		this.passport_no = passport_no;
	}

	public String getPassport_expired_date() {
		return passport_expired_date;
	}

	public void setPassport_expired_date(String passport_expired_date) {
		this.passport_expired_date = passport_expired_date;
	}

	public String getPassport_national_id() {
		return passport_national_id;
	}

	public void setPassport_national_id(String passport_national_id) {
		this.passport_national_id = passport_national_id;
	}

	public String getEmara() {
		return emara;
	}

	public void setEmara(String emara) {
		this.emara = emara;
	}

	/**
	 * Each att_ value is its own string; setting passport_no does not change att_passport, or the
	 * reverse.
	 */
	public String getAtt_passport() {
		return att_passport;
	}

	public void setAtt_passport(String att_passport) {
		this.att_passport = att_passport;
	}

	public String getAtt_nat_no() {
		return att_nat_no;
	}

	public void setAtt_nat_no(String att_nat_no) {
		this.att_nat_no = att_nat_no;
	}

	public String getAtt_passport_national_id() {
		return att_passport_national_id;
	}

	public void setAtt_passport_national_id(String att_passport_national_id) {
		this.att_passport_national_id = att_passport_national_id;
	}

	public String getAtt_married() {
		return att_married;
	}

	public void setAtt_married(String att_married) {
		this.att_married = att_married;
	}

	/**
	 * Kept as a string, not a boolean, so any text including "" is accepted; callers decide what
	 * counts as set.
	 */
	public String getIs_special() {
		return is_special;
	}

	public void setIs_special(String is_special) {
		this.is_special = is_special;
	}

	public String getNational_exdate() {
		return national_exdate;
	}

	public void setNational_exdate(String national_exdate) {
		this.national_exdate = national_exdate;
	}

	public String getAtt_secu() {
		return att_secu;
	}

	public void setAtt_secu(String att_secu) {
		this.att_secu = att_secu;
	}

	public String getIs_special_att() {
		return is_special_att;
	}

	/**
	 * Independent of is_special; neither setter changes the other field.
	 */
	public void setIs_special_att(String is_special_att) {
		this.is_special_att = is_special_att;
	}

}
