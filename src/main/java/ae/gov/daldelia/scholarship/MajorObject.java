/*
 * Holds three strings for a major: its ID, a UniID and its name. It is built empty and filled
 * through setters, or filled at once by the three-argument constructor.
 */
package ae.gov.daldelia.scholarship;

public class MajorObject
{
	String ID,UniID,MajorName;
	
	

	public MajorObject()
	{
		
	}
	
	public MajorObject(String iD, String uniID, String majorName)
	{
		super();
		ID = iD;
		UniID = uniID;
		MajorName = majorName;
	}



	public String getID() {
		return ID;
	}



	public void setID(String iD) {
		ID = iD;
	}



	public String getUniID() {
		return UniID;
	}



	public void setUniID(String uniID) {
		UniID = uniID;
	}



	public String getMajorName() {
		return MajorName;
	}



	public void setMajorName(String majorName) {
		MajorName = majorName;
	}

	
}
