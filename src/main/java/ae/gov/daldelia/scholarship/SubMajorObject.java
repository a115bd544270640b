/*
 * Holds a sub-major's ID and name as strings, set either together by the two-argument constructor
 * or one at a time through the setters after the empty constructor.
 */
package ae.gov.daldelia.scholarship;

public class SubMajorObject
{
	String ID,SubMajorName;

	
	
	public String getID() {
		return ID;
	}



	public void setID(String iD) {
		ID = iD;
	}



	public String getSubMajorName() {
		return SubMajorName;
	}



	public void setSubMajorName(String subMajorName) {
		SubMajorName = subMajorName;
	}


	public SubMajorObject()
	{
	}
	
	public SubMajorObject(String iD, String subMajorName) 
	{
		super();
		ID = iD;
		SubMajorName = subMajorName;
	}
}
