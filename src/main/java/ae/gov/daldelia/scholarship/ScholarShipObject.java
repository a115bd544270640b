/*
 * Holds one scholarship record as eleven strings. The six-argument constructor sets ID, st_no,
 * rbTarget, up_att_7, up_att_6 and sharing_att together. target_2 and the four school-mark fields
 * are filled only through their setters. An object from the empty constructor has all eleven
 * fields null until they are set.
 */
package ae.gov.daldelia.scholarship;

public class ScholarShipObject
{
	/**
	 * These six fields are the ones the six-argument constructor fills, in the same order as its
	 * parameters.
	 */
	String ID,st_no,rbTarget,up_att_7,up_att_6,sharing_att;
	
	
	/**
	 * target_2 and the four fields below are not covered by any constructor and stay null until
	 * their setters run, even after the six-argument constructor.
	 */
	String target_2;
	
	String school_mark;

	String school_grade;

	String school_mark_type;

	String marks_att;
	
	public ScholarShipObject() {

	}
	
	public String getSchool_mark() {
		return school_mark;
	}

	public void setSchool_mark(String school_mark) {
		this.school_mark = school_mark;
	}

	public String getSchool_grade() {
		return school_grade;
	}

	public void setSchool_grade(String school_grade) {
		this.school_grade = school_grade;
	}

	public String getSchool_mark_type() {
		return school_mark_type;
	}

	public void setSchool_mark_type(String school_mark_type) {
		this.school_mark_type = school_mark_type;
	}

	public String getMarks_att() {
		return marks_att;
	}

	public void setMarks_att(String marks_att) {
		this.marks_att = marks_att;
	}

	public String getTarget_2() {
		return target_2;
	}

	public void setTarget_2(String target_2) {
		this.target_2 = target_2;
	}

	/**
	 * Every parameter is a String, so swapping two arguments still compiles and stores the values
	 * in each other's fields.
	 */
	public ScholarShipObject(String iD, String st_no, String rbTarget,
			String up_att_7, String up_att_6, String sharing_att) {
		super();
		ID = iD;
		this.st_no = st_no;
		this.rbTarget = rbTarget;
		this.up_att_7 = up_att_7;
		this.up_att_6 = up_att_6;
		this.sharing_att = sharing_att;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getSt_no() {
		return st_no;
	}
	public void setSt_no(String st_no) {
		this.st_no = st_no;
	}
	public String getRbTarget() {
		return rbTarget;
	}
	public void setRbTarget(String rbTarget) {
		this.rbTarget = rbTarget;
	}
	public String getUp_att_7() {
		return up_att_7;
	}
	public void setUp_att_7(String up_att_7) {
		this.up_att_7 = up_att_7;
	}
	public String getUp_att_6() {
		return up_att_6;
	}
	public void setUp_att_6(String up_att_6) {
		this.up_att_6 = up_att_6;
	}
	public String getSharing_att() {
		return sharing_att;
	}
	public void setSharing_att(String sharing_att) {
		this.sharing_att = sharing_att;
	}
	
	
	
	
	
	
}
