/*
 * Holds a study type as four strings: an ID, the StudyTypeAR and StudyTypeEN names, and a Hide
 * value. There is no explicit constructor, so all four start null and are filled through the
 * setters.
 */
package ae.gov.daldelia.scholarship;

public class StudyTypeObject
{
	String ID,StudyTypeAR,StudyTypeEN,Hide;

	
	
	public String getID() {
		return ID;
	}



	public void setID(String iD) {
		ID = iD;
	}



	public String getStudyTypeEN() {
		return StudyTypeEN;
	}



	public void setStudyTypeEN(String studyTypeEN) {
		StudyTypeEN = studyTypeEN;
	}



	public String getStudyTypeAR() {
		return StudyTypeAR;
	}



	public void setStudyTypeAR(String studyTypeAR) {
		StudyTypeAR = studyTypeAR;
	}



	public String getHide() {
		return Hide;
	}



	public void setHide(String hide) {
		Hide = hide;
	}



}
