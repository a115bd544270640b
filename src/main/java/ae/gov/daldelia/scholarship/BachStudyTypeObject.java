/*
 * Pairs an ID string with a study type name, set either together by the two-argument constructor
 * or by the setters after the empty constructor.
 */
package ae.gov.daldelia.scholarship;

public class BachStudyTypeObject
{
	String ID,StudyTypeName;
	
	
	public String getID() {
		return ID;
	}


	public void setID(String iD) {
		ID = iD;
	}


	public String getStudyTypeName() {
		return StudyTypeName;
	}


	public void setStudyTypeName(String studyTypeName) {
		StudyTypeName = studyTypeName;
	}


	public BachStudyTypeObject(String iD, String studyTypeName)
	{
		ID = iD;
		StudyTypeName = studyTypeName;
	}
	
	public BachStudyTypeObject() {

	}
	
}
