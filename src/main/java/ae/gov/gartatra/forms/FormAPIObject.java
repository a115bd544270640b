/*
 * Carries the data for one form submission: student number, type, recipient, major, university,
 * student and service names, and a list of key/value entries. It is a plain holder, filled through
 * setters and read back through getters with no checks in between.
 */
package ae.gov.gartatra.forms;

import java.util.ArrayList;

public class FormAPIObject {

	
	/**
	 * Every string field starts as an empty string, so a getter returns null only after its setter
	 * has been given null.
	 */
	String st_no = "";

	String type = "";
	String sent_to = "";
	String major = "";
	String university = "";
	String StudentName = "";
	String ServiceName = "";

	/**
	 * Starts as an empty list. The getter hands out this live list, so entries a caller adds land
	 * in this object, and the setter swaps in the caller's list by reference.
	 */
	ArrayList<KeyValueObject> AllKeys = new ArrayList<KeyValueObject>();

	public FormAPIObject() {

	}

	public String getServiceName() {
		return ServiceName;
	}

	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}

	public String getStudentName() {
		return StudentName;
	}

	public void setStudentName(String studentName) {
		StudentName = studentName;
	}

	public ArrayList<KeyValueObject> getAllKeys() {
		return AllKeys;
	}

	public void setAllKeys(ArrayList<KeyValueObject> allKeys) {
		AllKeys = allKeys;
	}

	public String getSt_no() {
		return st_no;
	}

	public void setSt_no(String st_no) {
		this.st_no = st_no;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSent_to() {
		return sent_to;
	}

	public void setSent_to(String sent_to) {
		this.sent_to = sent_to;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getUniversity() {
		return university;
	}

	public void setUniversity(String university) {
		this.university = university;
	}

}
