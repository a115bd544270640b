/*
 * Holds a university's id, name and city id as plain text, each null until its setter is called.
 */
package ae.gov.daldelia.scholarship;

/**
 * One university; the scholarship tab lists those of the chosen city.
 */
public class UniObject {
	String ID;
	String Name;
	String CityID;

	public UniObject() {}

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

	public String getCityID() {
		return CityID;
	}

	public void setCityID(String cityID) {
		this.CityID = cityID;
	}
}
