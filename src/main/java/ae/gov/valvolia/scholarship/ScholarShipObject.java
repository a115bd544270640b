/*
 * Holds nine string values with a getter and a setter for each one. Each value starts as the empty
 * string, so a getter returns "" rather than null for a field that has never been set. The setters
 * store whatever they are given, null included, without any checking.
 */
package ae.gov.valvolia.scholarship;

public class ScholarShipObject {
    String StudyKind = "";
    String Country = "";
    String City = "";
    String Universal = "";
    String MainMajor = "";
    String SubMajor = "";
    String StudyStartDate = "";
    String StudyYearsRequired = "";
    String StartStudyYear = "";

    public String getStudyKind() {
        return StudyKind;
    }

    public void setStudyKind(String StudyKind) {
        this.StudyKind = StudyKind;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getUniversal() {
        return Universal;
    }

    public void setUniversal(String Universal) {
        this.Universal = Universal;
    }

    public String getMainMajor() {
        return MainMajor;
    }

    public void setMainMajor(String MainMajor) {
        this.MainMajor = MainMajor;
    }

    public String getSubMajor() {
        return SubMajor;
    }

    public void setSubMajor(String SubMajor) {
        this.SubMajor = SubMajor;
    }

    public String getStudyStartDate() {
        return StudyStartDate;
    }

    public void setStudyStartDate(String StudyStartDate) {
        this.StudyStartDate = StudyStartDate;
    }

    public String getStudyYearsRequired() {
        return StudyYearsRequired;
    }

    public void setStudyYearsRequired(String StudyYearsRequired) {
        this.StudyYearsRequired = StudyYearsRequired;
    }

    public String getStartStudyYear() {
        return StartStudyYear;
    }

    public void setStartStudyYear(String StartStudyYear) {
        this.StartStudyYear = StartStudyYear;
    }
}
