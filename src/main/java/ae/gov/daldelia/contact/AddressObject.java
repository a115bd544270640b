/*
 * Holds one contact address record as plain strings, filled either all at once by the 21-argument
 * constructor or field by field through setters, and read back by getters with no checks or
 * conversions. RegContactInfoFragment gets one from AppParser and compares add_country, add_city
 * and code01, code03 and code05 with country, city and postal IDs to preselect its spinners. It
 * copies the other text values into its edit boxes.
 */
package ae.gov.daldelia.contact;

public class AddressObject {
	/**
	 * The full constructor takes neither POnum nor fax, so both stay null after either constructor
	 * until setPOnum or setFax is called.
	 */
	String POnum;
	String fax ;
	String st_no ;
	String add_country ;
	String add_city ;
	String add_Address_desc1 ;
	String add_status  ;
	String add_notes ;
	String add_phone1 ;
	String add_mobile1 ;
	String z_year ;
	String add_no  ;
	String parent_phone ;
	String parent_email ;

	/**
	 * The fragment shows this in its email box, but replaces it with the stored KEY_USER_EMAIL
	 * preference whenever that preference holds a value other than NoDataSaved.
	 */
	String s_mail ;
	/**
	 * code01, code03 and code05 hold postal IDs; the fragment selects them in spnCode1, spnCode3
	 * and spnCode5 by matching against PostalCodeObject IDs, and falls back to position 0 when no
	 * ID matches.
	 */
	String code01 ;
	String code03 ;
	String code05  ;
    String cityDesc ;
    String countryDesc ;
    String code01Desc ;
    String code03Desc ;
    String code05Desc  ;





	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getPOnum() {
		return POnum;
	}

	public void setPOnum(String pOnum) {
		POnum = pOnum;
	}

	/**
	 * All 21 parameters are Strings, so a caller that swaps two arguments still compiles and
	 * stores values in the wrong fields; the argument order must follow this list exactly.
	 */
	public AddressObject(String st_no, String add_country, String add_city,
			String add_Address_desc1, String add_status, String add_notes,
			String add_phone1, String add_mobile1, String z_year,
			String add_no, String parent_phone, String parent_email,
			String s_mail, String code01, String code03, String code05,String cityDesc,String countryDesc ,String code01Desc,String code03Desc,String code05Desc ) {
		super();
		this.st_no = st_no;
		this.add_country = add_country;
		this.add_city = add_city;
		this.add_Address_desc1 = add_Address_desc1;
		this.add_status = add_status;
		this.add_notes = add_notes;
		this.add_phone1 = add_phone1;
		this.add_mobile1 = add_mobile1;
		this.z_year = z_year;
		this.add_no = add_no;
		this.parent_phone = parent_phone;
		this.parent_email = parent_email;
		this.s_mail = s_mail;
		this.code01 = code01;
		this.code03 = code03;
		this.code05 = code05;
		
		
		this.cityDesc=cityDesc;
		this.countryDesc=countryDesc ;
		this.code01Desc=code01Desc ;
		this.code03Desc=code03Desc;
		this.code05Desc=code05Desc ;
	}

	/**
	 * Leaves every field null; callers that read add_city or add_country with isEmpty or equals
	 * need those fields set first.
	 */
	public AddressObject() {

	}

	public String getSt_no() {
		return st_no;
	}

	public void setSt_no(String st_no) {
		this.st_no = st_no;
	}

	/**
	 * Compared with CountryObject IDs in the fragment; a value with no matching ID selects the
	 * first country.
	 */
	public String getAdd_country() {
		return add_country;
	}

	public void setAdd_country(String add_country) {
		this.add_country = add_country;
	}

	/**
	 * The fragment calls isEmpty and equals on this value, so it expects a non-null string, and it
	 * treats an empty string as an address with no saved city.
	 */
	public String getAdd_city() {
		return add_city;
	}

	public void setAdd_city(String add_city) {
		this.add_city = add_city;
	}

	public String getAdd_Address_desc1() {
		return add_Address_desc1;
	}

	public void setAdd_Address_desc1(String add_Address_desc1) {
		this.add_Address_desc1 = add_Address_desc1;
	}

	public String getAdd_status() {
		return add_status;
	}

	public void setAdd_status(String add_status) {
		this.add_status = add_status;
	}

	public String getAdd_notes() {
		return add_notes;
	}

	public void setAdd_notes(String add_notes) {
		this.add_notes = add_notes;
	}

	public String getAdd_phone1() {
		return add_phone1;
	}

	public void setAdd_phone1(String add_phone1) {
		this.add_phone1 = add_phone1;
	}

	public String getAdd_mobile1() {
		return add_mobile1;
	}

	public void setAdd_mobile1(String add_mobile1) {
		this.add_mobile1 = add_mobile1;
	}

	public String getZ_year() {
		return z_year;
	}

	public void setZ_year(String z_year) {
		this.z_year = z_year;
	}

	public String getAdd_no() {
		return add_no;
	}

	public void setAdd_no(String add_no) {
		this.add_no = add_no;
	}

	public String getParent_phone() {
		return parent_phone;
	}

	public void setParent_phone(String parent_phone) {
		this.parent_phone = parent_phone;
	}

	public String getParent_email() {
		return parent_email;
	}

	public void setParent_email(String parent_email) {
		this.parent_email = parent_email;
	}

	public String getS_mail() {
		return s_mail;
	}

	public void setS_mail(String s_mail) {
		this.s_mail = s_mail;
	}

	public String getCode01() {
		return code01;
	}

	public void setCode01(String code01) {
		this.code01 = code01;
	}

	public String getCode03() {
		return code03;
	}

	public void setCode03(String code03) {
		this.code03 = code03;
	}

	public String getCode05() {
		return code05;
	}

	public void setCode05(String code05) {
		this.code05 = code05;
	}

    public String getCityDesc() {
        return cityDesc;
    }

    public void setCityDesc(String cityDesc) {
        this.cityDesc = cityDesc;
    }

    public String getCountryDesc() {
        return countryDesc;
    }

    public void setCountryDesc(String countryDesc) {
        this.countryDesc = countryDesc;
    }

    public String getCode01Desc() {
        return code01Desc;
    }

    public void setCode01Desc(String code01Desc) {
        this.code01Desc = code01Desc;
    }

    public String getCode03Desc() {
        return code03Desc;
    }

    public void setCode03Desc(String code03Desc) {
        this.code03Desc = code03Desc;
    }

    public String getCode05Desc() {
        return code05Desc;
    }

    public void setCode05Desc(String code05Desc) {
        this.code05Desc = code05Desc;
    }
}
