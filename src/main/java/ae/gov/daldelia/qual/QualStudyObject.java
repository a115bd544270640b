/*
 * Mutable holder for one study entry: an ID, two name strings and a Hide value, all kept as plain
 * text, with a no-argument constructor and one that sets all four.
 */
package ae.gov.daldelia.qual;

public class QualStudyObject
{
	String ID;
	String StudyName;
	String StudyNameEN;
	/**
	 * Hide is a String, so nothing here checks or converts its value.
	 */
	String Hide;

public QualStudyObject(){}
	public QualStudyObject(String iD, String studyName, String studyNameEN, String hide) {
		super();
		ID = iD;
		StudyName = studyName;
		StudyNameEN = studyNameEN;
		Hide = hide;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getStudyName() {
		return StudyName;
	}
	public void setStudyName(String studyName) {
		StudyName = studyName;
	}
	public String getStudyNameEN() {
		return StudyNameEN;
	}
	public void setStudyNameEN(String studyNameEN) {
		StudyNameEN = studyNameEN;
	}
	public String getHide() {
		return Hide;
	}
	public void setHide(String hide) {
		Hide = hide;
	}



}
