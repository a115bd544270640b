/*
 * Stores selection positions as ints. There are eight pairs (country, city, study, university,
 * major, sub-major, required year, year), each with a 1 and a 2 variant, plus three single values:
 * HighEdu, bachStudyType and highGrade. The paired indexes start at -1, while the three single
 * values start at 0. Getters and setters only read and write their field, with no range check.
 */
package ae.gov.daldelia.scholarship;

public class SpinnersIndexes
{

	/**
	 * Every paired index starts at -1, so testing for -1 tells an index that was never set apart
	 * from a real position such as 0.
	 */
	int CountryIndex1 = -1;
	int CountryIndex2 = -1;
	
	int CityIndex1 = -1;
	int CityIndex2 = -1;
	
	int StudyIndex1 = -1;
	int StudyIndex2 = -1;
	
	
	int UniIndex1 = -1;
	int UniIndex2 = -1;
	
	
	int MajorIndex1 = -1;
	int MajorIndex2 = -1;
	
	
	int SubMajorIndex1 = -1;
	int SubMajorIndex2 = -1;
	
	int ReqYearIndex1 = -1;
	int ReqYearIndex2 = -1;
	
	
	int YearIndex1 = -1;
	int YearIndex2 = -1;
	
	/**
	 * Unlike the pairs, these three start at 0, which is also the first valid position. A value
	 * that was never set therefore looks the same as a choice of the first item.
	 */
	int HighEdu=0;
	
	int bachStudyType=0;
	
	int highGrade=0;
	

	/**
	 * The setters accept any int, including values below -1 or past the end of a list, so callers
	 * must pass positions that are in range.
	 */
	public int getCountryIndex1() {
		return CountryIndex1;
	}

	public void setCountryIndex1(int countryIndex1) {
		CountryIndex1 = countryIndex1;
	}

	public int getCountryIndex2() {
		return CountryIndex2;
	}

	public void setCountryIndex2(int countryIndex2) {
		CountryIndex2 = countryIndex2;
	}

	public int getCityIndex1() {
		return CityIndex1;
	}

	public void setCityIndex1(int cityIndex1) {
		CityIndex1 = cityIndex1;
	}

	public int getCityIndex2() {
		return CityIndex2;
	}

	public void setCityIndex2(int cityIndex2) {
		CityIndex2 = cityIndex2;
	}

	public int getStudyIndex1() {
		return StudyIndex1;
	}

	public void setStudyIndex1(int studyIndex1) {
		StudyIndex1 = studyIndex1;
	}

	public int getStudyIndex2() {
		return StudyIndex2;
	}

	public void setStudyIndex2(int studyIndex2) {
		StudyIndex2 = studyIndex2;
	}

	public int getUniIndex1() {
		return UniIndex1;
	}

	public void setUniIndex1(int uniIndex1) {
		UniIndex1 = uniIndex1;
	}

	public int getUniIndex2() {
		return UniIndex2;
	}

	public void setUniIndex2(int uniIndex2) {
		UniIndex2 = uniIndex2;
	}

	public int getMajorIndex1() {
		return MajorIndex1;
	}

	public void setMajorIndex1(int majorIndex1) {
		MajorIndex1 = majorIndex1;
	}

	public int getMajorIndex2() {
		return MajorIndex2;
	}

	public void setMajorIndex2(int majorIndex2) {
		MajorIndex2 = majorIndex2;
	}

	public int getSubMajorIndex1() {
		return SubMajorIndex1;
	}

	public void setSubMajorIndex1(int subMajorIndex1) {
		SubMajorIndex1 = subMajorIndex1;
	}

	public int getSubMajorIndex2() {
		return SubMajorIndex2;
	}

	public void setSubMajorIndex2(int subMajorIndex2) {
		SubMajorIndex2 = subMajorIndex2;
	}

	public int getReqYearIndex1() {
		return ReqYearIndex1;
	}

	public void setReqYearIndex1(int reqYearIndex1) {
		ReqYearIndex1 = reqYearIndex1;
	}

	public int getReqYearIndex2() {
		return ReqYearIndex2;
	}

	public void setReqYearIndex2(int reqYearIndex2) {
		ReqYearIndex2 = reqYearIndex2;
	}

	
	
	public int getYearIndex1() {
		return YearIndex1;
	}

	public void setYearIndex1(int yearIndex1) {
		YearIndex1 = yearIndex1;
	}

	public int getYearIndex2() {
		return YearIndex2;
	}

	public void setYearIndex2(int yearIndex2) {
		YearIndex2 = yearIndex2;
	}
	
	

	/**
	 * The accessors for the three single values start here; they also store any int without
	 * checking it.
	 */
	public int getBachStudyType() {
		return bachStudyType;
	}

	public void setBachStudyType(int bachStudyType) {
		this.bachStudyType = bachStudyType;
	}

	public int getHighGrade() {
		return highGrade;
	}

	public void setHighGrade(int highGrade) {
		this.highGrade = highGrade;
	}

	public int getHighEdu() {
		return HighEdu;
	}

	public void setHighEdu(int highEdu) {
		HighEdu = highEdu;
	}
	
	
}
