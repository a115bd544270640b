/*
 * Plain holder for the fields of a student card, all kept as strings with no parsing; StudentCard
 * copies each into one text view and passes picture to Picasso as the image source.
 */
package ae.gov.valvolia.student.card;

public class StudentCardObject {

	/**
	 * Null until set through the constructor or a setter.
	 */
	String st_full_name;
	String major;
	String liv;
	String city;
	String d_date;
	String g_date2;
	String country;
	String uni;
	String b_name;
	String d_no;
	String l_desc_en;
	/**
	 * Not set by the eleven-argument constructor, so it stays null until setPicture is called.
	 */
	String picture;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public StudentCardObject() {

	}

	/**
	 * Fills every field except picture, in the order the fields are declared.
	 */
	public StudentCardObject(String st_full_name, String major, String liv, String city, String d_date, String g_date2, String country, String uni, String b_name, String d_no, String l_desc_en) {
		super();
		this.st_full_name = st_full_name;
		this.major = major;
		this.liv = liv;
		this.city = city;
		this.d_date = d_date;
		this.g_date2 = g_date2;
		this.country = country;
		this.uni = uni;
		this.b_name = b_name;
		this.d_no = d_no;
		this.l_desc_en = l_desc_en;
	}

	public String getSt_full_name() {
		return st_full_name;
	}

	public void setSt_full_name(String st_full_name) {
		this.st_full_name = st_full_name;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	/**
	 * StudentCard shows this in the view with id sciencedegree.
	 */
	public String getLiv() {
		return liv;
	}

	public void setLiv(String liv) {
		this.liv = liv;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returned as the raw string; StudentCard shows it unchanged in its scholardate view.
	 */
	public String getD_date() {
		return d_date;
	}

	public void setD_date(String d_date) {
		this.d_date = d_date;
	}

	public String getG_date2() {
		return g_date2;
	}

	public void setG_date2(String g_date2) {
		this.g_date2 = g_date2;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getUni() {
		return uni;
	}

	public void setUni(String uni) {
		this.uni = uni;
	}

	public String getB_name() {
		return b_name;
	}

	public void setB_name(String b_name) {
		this.b_name = b_name;
	}

	public String getD_no() {
		return d_no;
	}

	public void setD_no(String d_no) {
		this.d_no = d_no;
	}

	/**
	 * StudentCard shows this in its student status view.
	 */
	public String getL_desc_en() {
		return l_desc_en;
	}

	public void setL_desc_en(String l_desc_en) {
		this.l_desc_en = l_desc_en;
	}

}
