/*
 * Holds the id and the display name of one study year as text; both stay null until set.
 */
package ae.gov.daldelia.scholarship;

/**
 * One study year of the scholarship request.
 */
public class YearLevelObject {
	String ID;
	String Name;

	public YearLevelObject() {}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}
}
