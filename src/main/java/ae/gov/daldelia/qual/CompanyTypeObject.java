/*
 * Holds an ID and a company type name as plain strings; unlike the other records here, both start
 * as null until set, and the class is not Serializable.
 */
package ae.gov.daldelia.qual;

public class CompanyTypeObject {
	String ID;
	String CompanyTypeName;
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getCompanyTypeName() {
		return CompanyTypeName;
	}
	public void setCompanyTypeName(String companyTypeName) {
		CompanyTypeName = companyTypeName;
	}
}
