/*
 * Holds one row of a student's qualification record; the same class carries three shapes of data,
 * and each constructor fills only one of them. The two-string constructor sets a work entry
 * (position title, years of experience), the three-string one an education entry (qualification,
 * major, study point), and the six-string one a certificate entry. Fields that a constructor does
 * not take stay null. The getters and setters read and write each field directly, with no checks.
 */
package ae.gov.drarito.models;

public class qualinfoitem {

	private String positiontitle;
	private String yearsofex;
	private String eduqual;
	private String major;
	private String studypoint;
	private String certifecate;
	private String cerno;
	private String totgrade;
	private String centerno;
	private String date;
	private String imgurl;
	/**
	 * Separate from imgurl: getImgUrl reads this field and getImgurl reads the other. This one
	 * starts non-null, while imgurl stays null unless the six-argument constructor or setImgurl
	 * sets it.
	 */
	private String imgUrl = "";
	/**
	 * Starts false and changes only through setEmptyArray.
	 */
	private boolean isEmptyArray = false;

	public boolean isEmptyArray() {
		return isEmptyArray;
	}

	public void setEmptyArray(boolean isEmptyArray) {
		this.isEmptyArray = isEmptyArray;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getCenterno() {
		return centerno;
	}

	public void setCenterno(String centerno) {
		this.centerno = centerno;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getEduqual() {
		return eduqual;
	}

	public void setEduqual(String eduqual) {
		this.eduqual = eduqual;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getStudypoint() {
		return studypoint;
	}

	public void setStudypoint(String studypoint) {
		this.studypoint = studypoint;
	}

	public String getCertifecate() {
		return certifecate;
	}

	public void setCertifecate(String certifecate) {
		this.certifecate = certifecate;
	}

	public String getCerno() {
		return cerno;
	}

	public void setCerno(String cerno) {
		this.cerno = cerno;
	}

	public String getTotgrade() {
		return totgrade;
	}

	public void setTotgrade(String totgrade) {
		this.totgrade = totgrade;
	}

	public String getPositiontitle() {
		return positiontitle;
	}

	public void setPositiontitle(String positiontitle) {
		this.positiontitle = positiontitle;
	}

	public String getYearsofex() {
		return yearsofex;
	}

	public void setYearsofex(String yearsofex) {
		this.yearsofex = yearsofex;
	}

	// Constructors
	public qualinfoitem() {
	}

	public qualinfoitem(String positiontitle, String yearsofex) {
		this.positiontitle = positiontitle;
		this.yearsofex = yearsofex;
	}

	public qualinfoitem(String eduqual, String major, String studypoint) {
		this.eduqual = eduqual;
		this.major = major;
		this.studypoint = studypoint;
	}

	/**
	 * The parameter order differs from the field order: the centre number comes second and the
	 * certificate number fourth. Swapping them stores the centre in cerno.
	 */
	public qualinfoitem(String certifecate, String centerno, String date,
			String cerno, String totgrade, String imgurl) {
		this.certifecate = certifecate;
		this.centerno = centerno;
		this.date = date;
		this.cerno = cerno;
		this.totgrade = totgrade;
		this.imgurl = imgurl;
	}
}
