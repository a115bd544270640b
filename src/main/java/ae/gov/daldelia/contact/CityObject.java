/*
 * Holds one city entry as strings; the fragment keeps only cities whose CountryID equals the
 * chosen country's ID and lists their CityName values in the city spinner.
 */
package ae.gov.daldelia.contact;

public class CityObject {
	String ID;
	String CountryID;
	String CityName;
	String Hide;
	String Old;
	
	public String getCountryID() {
		return CountryID;
	}

	public void setCountryID(String countryID) {
		CountryID = countryID;
	}

	public CityObject() {}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getHide() {
		return Hide;
	}

	public void setHide(String hide) {
		Hide = hide;
	}

	public String getOld() {
		return Old;
	}

	public void setOld(String old) {
		Old = old;
	}

    /**
     * Leaves CountryID null, so a city built here must get setCountryID before filterCities can
     * compare it.
     */
    public CityObject(String iD, String cityName, String hide, String old) {
        ID = iD;
        CityName = cityName;
        Hide = hide;
        Old = old;
    }
}
