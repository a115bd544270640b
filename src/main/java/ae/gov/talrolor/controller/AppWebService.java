/*
 * Builds the name/value parameter lists that the app's request calls send, with one builder method
 * per server operation. Each builder makes a new ArrayList, appends BasicNameValuePair entries in
 * a fixed order, and returns it. It keeps no other state between calls. Most builders also add a
 * "st_no" pair that is read at call time from AppSharedPrefrences under "KEY_ST_NUM" through the
 * supplied Context. Callers get the one shared object from the synchronized getInstance and then
 * call whichever builder matches the operation.
 */
package ae.gov.talrolor.controller;

import ae.gov.gartatra.forms.FormAPIObject;
import ae.gov.gartatra.forms.KeyValueObject;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Holds no per-request state: each builder allocates its own list, so a returned list is never
 * shared with another call and the caller may change it freely.
 */
public class AppWebService {
	/**
	 * Null until the first getInstance call, and the same object after that.
	 */
	protected static AppWebService instance = null;

	/**
	 * Synchronized on the class, so the null check and the assignment happen together; two threads
	 * that reach this at the same time on first use cannot each create and return a different
	 * object.
	 */
	public static synchronized AppWebService getInstance() {
		if (instance == null) {
			instance = new AppWebService();
		}
		return instance;
	}

	/**
	 * Returns two pairs in the order username, password, each holding the argument exactly as
	 * passed, with no trimming or checks.
	 */
	public List<NameValuePair> postLoginAPI(String userName, String Password) {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("username", userName));
		postParams.add(new BasicNameValuePair("password", Password));
		return postParams;
	}

	/**
	 * Returns a one-element list; the user name argument is sent under the pair name "val1", not
	 * "username".
	 */
	public List<NameValuePair> postTestAPI(String userName) {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("val1", userName));
		return postParams;
	}

	// help
	public List<NameValuePair> postHelpAPI(Context context, String helpText) {
		// The student number is looked up again on every call rather than cached, so the pair
		// carries whatever was last stored under "KEY_ST_NUM" when this runs; order is st_no, then
		// QuestionDescription.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// "KEY_ST_NUM" is the preference key used by every builder that adds st_no from storage;
		// it must match the key the number was saved under, or every such request gets whatever
		// getSharedPreferances returns for a missing key.
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		postParams.add(new BasicNameValuePair("QuestionDescription", helpText));
		return postParams;
	}

	// Change Password
	public List<NameValuePair> postChangePasswordAPI(Context context,
			String Oldpassword, String NewPassword) {
		// Three pairs in the order Oldpassword, NewPassword, st_no; the pair names keep the
		// argument casing, so "Oldpassword" and "NewPassword" differ in style but must be sent as
		// written.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("Oldpassword", Oldpassword));
		postParams.add(new BasicNameValuePair("NewPassword", NewPassword));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// student info
	public List<NameValuePair> postStudentInfoAPI(Context context) {
		// Identifies the student only: the result is a single st_no pair from stored preferences.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// get Service Info
	public List<NameValuePair> getServiceStructue(Context context, int ServiceID) {
		// The int id is turned into text by string concatenation, so 42 becomes "42" and -5
		// becomes "-5"; it is sent with the stored st_no.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("service_id", "" + ServiceID));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Majors API
	public List<NameValuePair> postMajorAPI(String UniID) {
		// One pair, "uni_no", holding the university id string as given.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("uni_no", UniID));
		return postParams;
	}

	// delete working API
	public List<NameValuePair> postDeleteWorkAPI(String ID) {
		// One pair, "w_no"; unlike the add and edit work builders, no st_no is added.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("w_no", ID));

		return postParams;
	}

	// Get AcadmicYear API
	public List<NameValuePair> postGetAcadmicYearAPI(Context context,
			String Type) {
		// Two pairs, st_no from preferences and then "type" with the caller's string.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		postParams.add(new BasicNameValuePair("type", Type));
		return postParams;
	}

	// Dynamic Form
	public List<NameValuePair> postDynamicForm(Context context,
			FormAPIObject FormAPI) {
		// Unlike the other builders, st_no comes from the FormAPIObject rather than from
		// preferences, so it is whatever value that object holds. Six fixed pairs are added first,
		// then one pair per entry from getAllKeys.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();

		postParams.add(new BasicNameValuePair("st_no", FormAPI.getSt_no()));
		postParams.add(new BasicNameValuePair("type", FormAPI.getType()));
		postParams.add(new BasicNameValuePair("sent_to", FormAPI.getSent_to()));
		postParams.add(new BasicNameValuePair("major", FormAPI.getMajor()));
		postParams.add(new BasicNameValuePair("university", FormAPI
				.getUniversity()));
		postParams.add(new BasicNameValuePair("service_name", FormAPI
				.getServiceName()));

		// getAllKeys() is called again for the size check and for each element, and every element
		// is cast to KeyValueObject, so an element of another type throws ClassCastException. With
		// two entries the result holds 6 + 2 = 8 pairs. A key that repeats a fixed name such as
		// "type" is appended as a second pair, because the list keeps duplicates.
		for (int i = 0; i < FormAPI.getAllKeys().size(); i++) {
			postParams.add(new BasicNameValuePair(((KeyValueObject) FormAPI
					.getAllKeys().get(i)).getKey(), ((KeyValueObject) FormAPI
					.getAllKeys().get(i)).getValue()));
		}

		return postParams;
	}

	public List<NameValuePair> postService(Context context, String service_id,
			String controls_id, String values) {
		// controls_id and values are passed through as single strings; nothing here splits or
		// checks them. Order is st_no, service_id, controls_id, values.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		postParams.add(new BasicNameValuePair("service_id", service_id));
		postParams.add(new BasicNameValuePair("controls_id", controls_id));
		postParams.add(new BasicNameValuePair("values", values));
		return postParams;
	}

	// Get Acdmic Result API
	public List<NameValuePair> postGetAcadmicResultAPI(Context context,
			String season, String year) {
		// Three pairs in the order st_no, season, year; season and year are sent as the strings
		// given, with no range checks.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		postParams.add(new BasicNameValuePair("season", season));
		postParams.add(new BasicNameValuePair("year", year));
		return postParams;
	}

	// Consulting
	public List<NameValuePair> postConAllAPI(Context context, String rbTarget,
			String rbTarget2) {
		// Sends the two target strings, a fixed "is_sharing" of "0", and st_no; the sharing flag
		// is always "0" no matter what the caller passes.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("rbTarget", rbTarget));
		postParams.add(new BasicNameValuePair("rbTarget2", rbTarget2));
		postParams.add(new BasicNameValuePair("is_sharing", "0"));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Financial
	public List<NameValuePair> postFinAPI(Context context) {
		// Like the student info builder, the result is only the stored st_no pair.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Options
	public List<NameValuePair> postOptionsAPI(Context context,
			String sc_study_type, String sc_major, String sc_major_sub,
			String sc_level, String sc_university, String sc_city,
			String sc_country, String is_own, String sc_start_date,
			String sc_years_wanted, String sc_study_type1, String sc_major1,
			String sc_major_sub1, String sc_level1, String sc_university1,
			String sc_city1, String sc_country1, String sc_start_date1,
			String sc_years_wanted1, String rbTarget, String rbTarget2,
			String school_grade, String school_mark, String school_mark_type) {
		// Maps 24 string arguments to pairs of the same name, then adds is_sharing and st_no,
		// giving 26 pairs. The second block, with the suffix 1, repeats the first except that
		// there is no is_own1. All arguments are positional Strings, so swapping two at a call
		// site sends them under each other's names with no error.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();

		postParams.add(new BasicNameValuePair("sc_study_type", sc_study_type));
		postParams.add(new BasicNameValuePair("sc_major", sc_major));
		postParams.add(new BasicNameValuePair("sc_major_sub", sc_major_sub));
		postParams.add(new BasicNameValuePair("sc_level", sc_level));
		postParams.add(new BasicNameValuePair("sc_university", sc_university));
		postParams.add(new BasicNameValuePair("sc_city", sc_city));
		postParams.add(new BasicNameValuePair("sc_country", sc_country));
		postParams.add(new BasicNameValuePair("is_own", is_own));
		postParams.add(new BasicNameValuePair("sc_start_date", sc_start_date));
		postParams
				.add(new BasicNameValuePair("sc_years_wanted", sc_years_wanted));
		postParams
				.add(new BasicNameValuePair("sc_study_type1", sc_study_type1));
		postParams.add(new BasicNameValuePair("sc_major1", sc_major1));
		postParams.add(new BasicNameValuePair("sc_major_sub1", sc_major_sub1));
		postParams.add(new BasicNameValuePair("sc_level1", sc_level1));
		postParams
				.add(new BasicNameValuePair("sc_university1", sc_university1));
		postParams.add(new BasicNameValuePair("sc_city1", sc_city1));
		postParams.add(new BasicNameValuePair("sc_country1", sc_country1));
		postParams.add(new BasicNameValuePair("sc_start_date1", sc_start_date1));
		postParams.add(new BasicNameValuePair("sc_years_wanted1",
				sc_years_wanted1));
		postParams.add(new BasicNameValuePair("rbTarget", rbTarget));
		postParams.add(new BasicNameValuePair("rbTarget2", rbTarget2));
		// Fixed at "0" here as well, so both builders that send rbTarget always report the same
		// sharing flag.
		postParams.add(new BasicNameValuePair("is_sharing", "0"));
		postParams.add(new BasicNameValuePair("school_grade", school_grade));
		postParams.add(new BasicNameValuePair("school_mark", school_mark));
		postParams.add(new BasicNameValuePair("school_mark_type",
				school_mark_type));
		// Here st_no is appended last, while several other builders put it first; pair order
		// always follows the order of the add calls.
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));

		return postParams;
	}

	// Sub_Majors API
	public List<NameValuePair> postSubMajorAPI(String MajorID) {
		// One pair, "major_no", holding the major id used to fetch its sub-majors.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("major_no", MajorID));
		return postParams;
	}

	// send Resons
	public List<NameValuePair> postSaveResonAPI(Context context,
			String reasons, String no_need) {
		// Order is st_no, reasons, no_need; both strings are sent unchanged.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		postParams.add(new BasicNameValuePair("reasons", reasons));
		postParams.add(new BasicNameValuePair("no_need", no_need));

		return postParams;
	}

	// Delete Qualifications
	public List<NameValuePair> postDeleteQualificationsAPI(Context context,
			String QualID) {
		// The result holds only "q_no"; no student number is added, unlike the add and edit
		// qualification builders.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("q_no", QualID));
		return postParams;
	}

	// delete Certificate API
	public List<NameValuePair> postDeleteCertificateAPI(String ID) {
		// The certificate id is sent under the plain name "id", which the edit certificate builder
		// also uses.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("id", ID));

		return postParams;
	}

	// Add New Cetificate API
	public List<NameValuePair> postAddCertificateAPI(Context context,
			String s_kind, String s_center_no, String s_date,
			String s_licence_no, String s_l1, String s_l2, String s_l3,
			String s_l4, String s_l5) {
		// Nine certificate fields in signature order, then st_no, giving 10 pairs; the s_l1 to
		// s_l5 values are passed through individually.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("s_kind", s_kind));
		postParams.add(new BasicNameValuePair("s_center_no", s_center_no));
		postParams.add(new BasicNameValuePair("s_date", s_date));
		postParams.add(new BasicNameValuePair("s_licence_no", s_licence_no));
		postParams.add(new BasicNameValuePair("s_l1", s_l1));
		postParams.add(new BasicNameValuePair("s_l2", s_l2));
		postParams.add(new BasicNameValuePair("s_l3", s_l3));
		postParams.add(new BasicNameValuePair("s_l4", s_l4));
		postParams.add(new BasicNameValuePair("s_l5", s_l5));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));

		return postParams;
	}

	// Edit Certificate
	public List<NameValuePair> postEditCertificateAPI(Context context,
			String s_kind, String s_center_no, String s_date,
			String s_licence_no, String s_l1, String s_l2, String s_l3,
			String s_l4, String s_l5, String ID) {
		// Same nine fields as the add certificate builder, then "id" and st_no, giving 11 pairs;
		// the id argument is last in the signature and is added just before st_no.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("s_kind", s_kind));
		postParams.add(new BasicNameValuePair("s_center_no", s_center_no));
		postParams.add(new BasicNameValuePair("s_date", s_date));
		postParams.add(new BasicNameValuePair("s_licence_no", s_licence_no));
		postParams.add(new BasicNameValuePair("s_l1", s_l1));
		postParams.add(new BasicNameValuePair("s_l2", s_l2));
		postParams.add(new BasicNameValuePair("s_l3", s_l3));
		postParams.add(new BasicNameValuePair("s_l4", s_l4));
		postParams.add(new BasicNameValuePair("s_l5", s_l5));
		postParams.add(new BasicNameValuePair("id", ID));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Save Address
	public List<NameValuePair> postAddressAPI(Context context,
			String add_country, String add_city, String add_Address_desc1,
			String add_phone1, String add_mobile1, String parent_phone,
			String parent_email, String s_mail, String code01, String code03,
			String code05, String add_fax, String add_zip) {

		// st_no comes first, then the 13 address arguments in signature order, giving 14 pairs;
		// code01, code03 and code05 are sent unchanged under their own names.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		postParams.add(new BasicNameValuePair("add_country", add_country));
		postParams.add(new BasicNameValuePair("add_city", add_city));
		postParams.add(new BasicNameValuePair("add_Address_desc1",
				add_Address_desc1));
		postParams.add(new BasicNameValuePair("add_phone1", add_phone1));
		postParams.add(new BasicNameValuePair("add_mobile1", add_mobile1));
		postParams.add(new BasicNameValuePair("parent_phone", parent_phone));
		postParams.add(new BasicNameValuePair("parent_email", parent_email));
		postParams.add(new BasicNameValuePair("s_mail", s_mail));
		postParams.add(new BasicNameValuePair("code01", code01));
		postParams.add(new BasicNameValuePair("code03", code03));
		postParams.add(new BasicNameValuePair("code05", code05));
		postParams.add(new BasicNameValuePair("add_fax", add_fax));
		postParams.add(new BasicNameValuePair("add_zip", add_zip));

		return postParams;
	}

	// Registration API
	public List<NameValuePair> postRegistrationAPI(String userName,
			String Password, String phone, String email, String postal, String Id) {
		// Needs no Context and reads nothing from preferences, so it does not depend on a stored
		// student number. The last argument, Id, is sent under "passport_national_id"; the result
		// has six pairs.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("username", userName));
		postParams.add(new BasicNameValuePair("password", Password));
		postParams.add(new BasicNameValuePair("phone", phone));
		postParams.add(new BasicNameValuePair("email", email));
		postParams.add(new BasicNameValuePair("postal", postal));
		postParams.add(new BasicNameValuePair("passport_national_id", Id));
		return postParams;
	}

	// Add Qualifications
	public List<NameValuePair> postAddQualAPI(Context context, String q_study,
			String q_section, String q_school_name, String q_completed_year,
			String q_score, String q_country, String scholarship_date) {
		// Seven qualification fields in signature order, then st_no, giving 8 pairs.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("q_study", q_study));
		postParams.add(new BasicNameValuePair("q_section", q_section));
		postParams.add(new BasicNameValuePair("q_school_name", q_school_name));
		postParams.add(new BasicNameValuePair("q_completed_year",
				q_completed_year));
		postParams.add(new BasicNameValuePair("q_score", q_score));
		postParams.add(new BasicNameValuePair("q_country", q_country));
		postParams.add(new BasicNameValuePair("scholarship_date",
				scholarship_date));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Add Working
	public List<NameValuePair> postAddWorkAPI(Context context,
			String w_company, String w_company_type, String w_jobtitle,
			String w_experience_years, String w_vocation_type,
			String w_vocation_date, String w_vocation_expdate,
			String w_officer, String w_company_phone, String w_company_fax,
			String w_company_email, String w_company2) {

		// Twelve work fields in signature order, then st_no, giving 13 pairs; w_company and
		// w_company2 are separate arguments and are sent as separate pairs.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("w_company", w_company));
		postParams.add(new BasicNameValuePair("w_company_type", w_company_type));
		postParams.add(new BasicNameValuePair("w_jobtitle", w_jobtitle));
		postParams.add(new BasicNameValuePair("w_experience_years",
				w_experience_years));
		postParams
				.add(new BasicNameValuePair("w_vocation_type", w_vocation_type));
		postParams
				.add(new BasicNameValuePair("w_vocation_date", w_vocation_date));
		postParams.add(new BasicNameValuePair("w_vocation_expdate",
				w_vocation_expdate));
		postParams.add(new BasicNameValuePair("w_officer", w_officer));
		postParams
				.add(new BasicNameValuePair("w_company_phone", w_company_phone));
		postParams.add(new BasicNameValuePair("w_company_fax", w_company_fax));
		postParams
				.add(new BasicNameValuePair("w_company_email", w_company_email));
		postParams.add(new BasicNameValuePair("w_company2", w_company2));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Edit Working
	public List<NameValuePair> postEditWorkAPI(Context context, String w_no,
			String w_company, String w_company_type, String w_jobtitle,
			String w_experience_years, String w_vocation_type,
			String w_vocation_date, String w_vocation_expdate,
			String w_officer, String w_company_phone, String w_company_fax,
			String w_company_email, String w_company2) {
		// Same fields as the add work builder plus "w_no", giving 14 pairs; w_no is inserted
		// second, after w_company, not first as in the signature.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("w_company", w_company));
		postParams.add(new BasicNameValuePair("w_no", w_no));
		postParams.add(new BasicNameValuePair("w_company_type", w_company_type));
		postParams.add(new BasicNameValuePair("w_jobtitle", w_jobtitle));
		postParams.add(new BasicNameValuePair("w_experience_years",
				w_experience_years));
		postParams
				.add(new BasicNameValuePair("w_vocation_type", w_vocation_type));
		postParams
				.add(new BasicNameValuePair("w_vocation_date", w_vocation_date));
		postParams.add(new BasicNameValuePair("w_vocation_expdate",
				w_vocation_expdate));
		postParams.add(new BasicNameValuePair("w_officer", w_officer));
		postParams
				.add(new BasicNameValuePair("w_company_phone", w_company_phone));
		postParams.add(new BasicNameValuePair("w_company_fax", w_company_fax));
		postParams
				.add(new BasicNameValuePair("w_company_email", w_company_email));
		postParams.add(new BasicNameValuePair("w_company2", w_company2));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Edit Qualifications
	public List<NameValuePair> postEditQualAPI(Context context, String q_no,
			String q_study, String q_section, String q_school_name,
			String q_completed_year, String q_score, String q_country,
			String scholarship_date) {
		// Same layout as the add qualification builder with "q_no" inserted second, after q_study,
		// giving 9 pairs.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("q_study", q_study));
		postParams.add(new BasicNameValuePair("q_no", q_no));
		postParams.add(new BasicNameValuePair("q_section", q_section));
		postParams.add(new BasicNameValuePair("q_school_name", q_school_name));
		postParams.add(new BasicNameValuePair("q_completed_year",
				q_completed_year));
		postParams.add(new BasicNameValuePair("q_score", q_score));
		postParams.add(new BasicNameValuePair("q_country", q_country));
		postParams.add(new BasicNameValuePair("scholarship_date",
				scholarship_date));
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		return postParams;
	}

	// Edit Student Info
	public List<NameValuePair> postEditStudentInfoAPI(Context context,
			String first_name, String second_name, String third_name,
			String last_name, String first_nameEN, String second_namEN,
			String third_nameEN, String last_nameEN, String unifiednumber,
			String family_no, String town_no, String dob, String gender,
			String pob, String maritalstatus, String passport_no,
			String passport_expired_date, String passport_national_id,
			String emara, String is_special, String national_exdate,
			String PlacePassport, String nat_no) {
		// st_no first, then 23 arguments, giving 24 pairs. The pair order does not follow the
		// signature: dob and the passport place come near the end. Every pair name matches its
		// argument name except for the passport place.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("st_no", AppSharedPrefrences
				.getInstance().getSharedPreferances(context, "KEY_ST_NUM")));
		postParams.add(new BasicNameValuePair("first_name", first_name));
		postParams.add(new BasicNameValuePair("second_name", second_name));
		postParams.add(new BasicNameValuePair("third_name", third_name));
		postParams.add(new BasicNameValuePair("last_name", last_name));
		postParams.add(new BasicNameValuePair("first_nameEN", first_nameEN));
		postParams.add(new BasicNameValuePair("second_namEN", second_namEN));
		postParams.add(new BasicNameValuePair("third_nameEN", third_nameEN));
		postParams.add(new BasicNameValuePair("last_nameEN", last_nameEN));
		postParams
				.add(new BasicNameValuePair("unifiednumber", unifiednumber));
		postParams.add(new BasicNameValuePair("family_no", family_no));
		postParams.add(new BasicNameValuePair("town_no", town_no));
		postParams.add(new BasicNameValuePair("gender", gender));
		postParams.add(new BasicNameValuePair("pob", pob));
		postParams.add(new BasicNameValuePair("maritalstatus", maritalstatus));
		postParams.add(new BasicNameValuePair("passport_no", passport_no));
		postParams.add(new BasicNameValuePair("passport_expired_date",
				passport_expired_date));
		postParams.add(new BasicNameValuePair("passport_national_id",
				passport_national_id));
		postParams.add(new BasicNameValuePair("emara", emara));
		postParams.add(new BasicNameValuePair("is_special", is_special));
		postParams
				.add(new BasicNameValuePair("national_exdate", national_exdate));
		// Added after national_exdate although dob is the twelfth argument in the signature; only
		// list order is affected, not which value goes with which name.
		postParams.add(new BasicNameValuePair("dob", dob));
		// The PlacePassport argument is sent under the name "passport_place", the one pair here
		// whose name differs from its argument.
		postParams.add(new BasicNameValuePair("passport_place", PlacePassport));
		postParams.add(new BasicNameValuePair("nat_no", nat_no));

		return postParams;
	}
}
