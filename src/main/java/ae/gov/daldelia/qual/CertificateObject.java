/*
 * A serializable holder for one certificate record, used to carry that record between screens:
 * PreviewCerAdapter puts it into an Intent extra and reads its fields to fill a list row. Every
 * field starts as the empty string, so a getter returns null only if a setter or the full
 * constructor was handed null. The fields are package-private, so code in this package can read
 * them without the getters.
 */
package ae.gov.daldelia.qual;

import java.io.Serializable;

/**
 * Serializable is what lets PreviewCerAdapter pass a whole instance through Intent.putExtra under
 * the key "CertificateObject".
 */
public class CertificateObject implements Serializable {
	/**
	 * PreviewCerAdapter sends this value as the key of the record to delete on the server.
	 */
	String ID = "";

	String st_no = "";
	String s_kind = "";
	String kindDesc = "";
	String s_center_no = "";
	String s_date = "";
	String s_licence_no = "";
	/**
	 * The 15-argument constructor does not set this field, so it stays "" unless setS_file2 is
	 * called.
	 */
	String s_file2="";

	public String getS_file2() {
		return s_file2;
	}

	public void setS_file2(String s_file2) {
		this.s_file2 = s_file2;
	}

	/**
	 * PreviewCerAdapter calls trim() on this value and loads it as a picture URL only when the
	 * result is non-empty, so it must not be null for a row that gets shown.
	 */
	String s_file = "";
	String s_l1 = "";
	String s_l2 = "";
	String s_l3 = "";
	String s_l4 = "";
	/**
	 * PreviewCerAdapter shows this value in the row's totalgrade view.
	 */
	String s_l5 = "";
	String no_need = "";
	String reasons = "";

	/**
	 * Leaves every field at its "" default.
	 */
	public CertificateObject() {

	}

	/**
	 * Copies each argument as given, with no null check, and leaves s_file2 at "".
	 */
	public CertificateObject(String iD, String st_no, String s_kind,
			String kindDesc, String s_center_no, String s_date,
			String s_licence_no, String s_file, String s_l1, String s_l2,
			String s_l3, String s_l4, String s_l5, String no_need, String reasons) {
		super();
		ID = iD;
		this.st_no = st_no;
		this.s_kind = s_kind;
		this.kindDesc = kindDesc;
		this.s_center_no = s_center_no;
		this.s_date = s_date;
		this.s_licence_no = s_licence_no;
		this.s_file = s_file;
		this.s_l1 = s_l1;
		this.s_l2 = s_l2;
		this.s_l3 = s_l3;
		this.s_l4 = s_l4;
		this.s_l5 = s_l5;
		this.no_need = no_need;
		this.reasons = reasons;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getSt_no() {
		return st_no;
	}

	public void setSt_no(String st_no) {
		this.st_no = st_no;
	}

	public String getS_kind() {
		return s_kind;
	}

	public void setS_kind(String s_kind) {
		this.s_kind = s_kind;
	}

	public String getKindDesc() {
		return kindDesc;
	}

	public void setKindDesc(String kindDesc) {
		this.kindDesc = kindDesc;
	}

	public String getS_center_no() {
		return s_center_no;
	}

	public void setS_center_no(String s_center_no) {
		this.s_center_no = s_center_no;
	}

	public String getS_date() {
		return s_date;
	}

	public void setS_date(String s_date) {
		this.s_date = s_date;
	}

	public String getS_licence_no() {
		return s_licence_no;
	}

	public void setS_licence_no(String s_licence_no) {
		this.s_licence_no = s_licence_no;
	}

	public String getS_file() {
		return s_file;
	}

	public void setS_file(String s_file) {
		this.s_file = s_file;
	}

	public String getS_l1() {
		return s_l1;
	}

	public void setS_l1(String s_l1) {
		this.s_l1 = s_l1;
	}

	public String getS_l2() {
		return s_l2;
	}

	public void setS_l2(String s_l2) {
		this.s_l2 = s_l2;
	}

	public String getS_l3() {
		return s_l3;
	}

	public void setS_l3(String s_l3) {
		this.s_l3 = s_l3;
	}

	public String getS_l4() {
		return s_l4;
	}

	public void setS_l4(String s_l4) {
		this.s_l4 = s_l4;
	}

	public String getS_l5() {
		return s_l5;
	}

	public void setS_l5(String s_l5) {
		this.s_l5 = s_l5;
	}

	public String getNo_need() {
		return no_need;
	}

	public void setNo_need(String no_need) {
		this.no_need = no_need;
	}

	public String getReasons() {
		return reasons;
	}

	public void setReasons(String reasons) {
		this.reasons = reasons;
	}

}
