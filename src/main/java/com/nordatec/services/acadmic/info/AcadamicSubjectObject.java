/*
 * Holds a subject name, its grade and its notes as text; it is Serializable so it can be written
 * to object streams or put in a Bundle.
 */
package com.nordatec.services.acadmic.info;

import java.io.Serializable;

/**
 * One subject of a term with its grade and notes.
 */
public class AcadamicSubjectObject implements Serializable {
	String Subject;
	String Grade;
	String Notes;

	/**
	 * Fixed, so a serialized copy stays readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	public AcadamicSubjectObject() {}

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		this.Subject = subject;
	}

	public String getGrade() {
		return Grade;
	}

	public void setGrade(String grade) {
		this.Grade = grade;
	}

	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		this.Notes = notes;
	}
}
