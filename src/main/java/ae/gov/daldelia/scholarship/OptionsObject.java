/*
 * Carries two parallel sets of nine string options: study type, country, city, university, major,
 * sub-major, start date, years wanted and level. One set has plain names and the other has names
 * ending in 1. Every field starts as null, and its getter and setter store or return the value
 * with no checks. The fields are package-private, so code in the same package can also read or
 * write them directly.
 */
package ae.gov.daldelia.scholarship;

public class OptionsObject
{
	/**
	 * First option set. Each field here has a counterpart ending in 1 below, and the two are
	 * stored separately, so setting sc_country leaves sc_country1 untouched.
	 */
	String sc_study_type;
	String sc_country;
	String sc_city;
	String sc_university;
	String sc_major;
	String sc_major_sub;
	String sc_start_date;
	String sc_years_wanted;
	String sc_level;
	
	
	/**
	 * Second option set, holding the same nine kinds of value. Nothing links it to the first set,
	 * so a caller filling both must call the setters ending in 1 as well.
	 */
	String sc_study_type1;
	String sc_country1;
	String sc_city1;
	String sc_university1;
	String sc_major1;
	String sc_major_sub1;
	String sc_start_date1;
	String sc_years_wanted1;
	String sc_level1;
	
	
	/**
	 * The accessors for the first set start here; each passes the String reference through as
	 * given, null or empty included.
	 */
	public String getSc_study_type() {
		return sc_study_type;
	}
	public void setSc_study_type(String sc_study_type) {
		this.sc_study_type = sc_study_type;
	}
	public String getSc_country() {
		return sc_country;
	}
	public void setSc_country(String sc_country) {
		this.sc_country = sc_country;
	}
	public String getSc_city() {
		return sc_city;
	}
	public void setSc_city(String sc_city) {
		this.sc_city = sc_city;
	}
	public String getSc_university() {
		return sc_university;
	}
	public void setSc_university(String sc_university) {
		this.sc_university = sc_university;
	}
	public String getSc_major() {
		return sc_major;
	}
	public void setSc_major(String sc_major) {
		this.sc_major = sc_major;
	}
	public String getSc_major_sub() {
		return sc_major_sub;
	}
	public void setSc_major_sub(String sc_major_sub) {
		this.sc_major_sub = sc_major_sub;
	}
	public String getSc_start_date() {
		return sc_start_date;
	}
	public void setSc_start_date(String sc_start_date) {
		this.sc_start_date = sc_start_date;
	}
	public String getSc_years_wanted() {
		return sc_years_wanted;
	}
	public void setSc_years_wanted(String sc_years_wanted) {
		this.sc_years_wanted = sc_years_wanted;
	}
	public String getSc_level() {
		return sc_level;
	}
	public void setSc_level(String sc_level) {
		this.sc_level = sc_level;
	}
	/**
	 * The accessors for the second set start here and match the first set one for one.
	 */
	public String getSc_study_type1() {
		return sc_study_type1;
	}
	public void setSc_study_type1(String sc_study_type1) {
		this.sc_study_type1 = sc_study_type1;
	}
	public String getSc_country1() {
		return sc_country1;
	}
	public void setSc_country1(String sc_country1) {
		this.sc_country1 = sc_country1;
	}
	public String getSc_city1() {
		return sc_city1;
	}
	public void setSc_city1(String sc_city1) {
		this.sc_city1 = sc_city1;
	}
	public String getSc_university1() {
		return sc_university1;
	}
	public void setSc_university1(String sc_university1) {
		this.sc_university1 = sc_university1;
	}
	public String getSc_major1() {
		return sc_major1;
	}
	public void setSc_major1(String sc_major1) {
		this.sc_major1 = sc_major1;
	}
	public String getSc_major_sub1() {
		return sc_major_sub1;
	}
	public void setSc_major_sub1(String sc_major_sub1) {
		this.sc_major_sub1 = sc_major_sub1;
	}
	public String getSc_start_date1() {
		return sc_start_date1;
	}
	public void setSc_start_date1(String sc_start_date1) {
		this.sc_start_date1 = sc_start_date1;
	}
	public String getSc_years_wanted1() {
		return sc_years_wanted1;
	}
	public void setSc_years_wanted1(String sc_years_wanted1) {
		this.sc_years_wanted1 = sc_years_wanted1;
	}
	public String getSc_level1() {
		return sc_level1;
	}
	public void setSc_level1(String sc_level1) {
		this.sc_level1 = sc_level1;
	}
	

	
	

}
