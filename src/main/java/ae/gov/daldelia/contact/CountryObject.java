/*
 * Holds one country entry as strings; the fragment lists CountryName in its country spinner in
 * list order and matches ID against the address's add_country and each city's CountryID.
 */
package ae.gov.daldelia.contact;

public class CountryObject {
	String ID;
	String CountryName;
	String Hide;
	String Old;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getCountryName() {
		return CountryName;
	}
	public void setCountryName(String countryName) {
		CountryName = countryName;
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
    public CountryObject(String iD, String countryName, String hide, String old) {
        ID = iD;
        CountryName = countryName;
        Hide = hide;
        Old = old;
    }
    public CountryObject() {}
	
}
