/*
 * Holds an ID and a higher-education name as strings; the only constructor needs both, and the
 * setters can replace either afterwards.
 */
package ae.gov.daldelia.scholarship;

public class HighEduObject
{
	String ID,HighEduName;

	
	
	public HighEduObject(String iD, String highEduName)
	{
		super();
		ID = iD;
		HighEduName = highEduName;
	}



	public String getID() {
		return ID;
	}



	public void setID(String iD) {
		ID = iD;
	}



	public String getHighEduName() {
		return HighEduName;
	}



	public void setHighEduName(String highEduName) {
		HighEduName = highEduName;
	}
	
	
}
