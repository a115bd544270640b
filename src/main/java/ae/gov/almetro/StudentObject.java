/*
 * A plain mutable record of one student account: every value, numbers and flags included, is held
 * as a String, and nothing here parses, checks or defaults it, so a field never set reads as null.
 * The fields are package-private, so code in this package may also read and write them directly;
 * the getters and setters only pass values through.
 */
package ae.gov.almetro;

/**
 * The signed-in student as SignIn answers it; AppParser keeps it in the Student table.
 */
public class StudentObject {
	String user_id;
	/**
	 * username and user_name are two separate fields with their own accessors; setting one leaves
	 * the other unchanged.
	 */
	String username;
	/**
	 * Holds whatever text it is given; no hashing or masking happens in this class.
	 */
	String password;
	String full_name;
	String user_group_id;
	String user_block;
	String user_active;
	String user_date;
	String user_name;
	String email;
	String picture;
	String age;
	String major;
	String phone;
	String postal;
	String postal_country;
	String st_no;
	String i_accept;
	/**
	 * The capital S is part of the field name; its accessors are getStudent_Level and
	 * setStudent_Level.
	 */
	String Student_Level;

	/**
	 * The empty constructor lets a reader create the object first and then fill it one setter at a
	 * time, in any order.
	 */
	public StudentObject() {}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getFull_name() {
		return full_name;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public String getUser_group_id() {
		return user_group_id;
	}

	public void setUser_group_id(String user_group_id) {
		this.user_group_id = user_group_id;
	}

	public String getUser_block() {
		return user_block;
	}

	public void setUser_block(String user_block) {
		this.user_block = user_block;
	}

	public String getUser_active() {
		return user_active;
	}

	public void setUser_active(String user_active) {
		this.user_active = user_active;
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPostal() {
		return postal;
	}

	public void setPostal(String postal) {
		this.postal = postal;
	}

	public String getPostal_country() {
		return postal_country;
	}

	public void setPostal_country(String postal_country) {
		this.postal_country = postal_country;
	}

	public String getSt_no() {
		return st_no;
	}

	public void setSt_no(String st_no) {
		this.st_no = st_no;
	}

	public String getI_accept() {
		return i_accept;
	}

	public void setI_accept(String i_accept) {
		this.i_accept = i_accept;
	}

	public String getStudent_Level() {
		return Student_Level;
	}

	public void setStudent_Level(String student_Level) {
		this.Student_Level = student_Level;
	}
}
