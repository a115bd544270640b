/*
 * Central table of fixed values for the app: web-service endpoint URLs, each formed by appending a
 * method name to one shared base, alongside integer tags, string image-type codes, key names and
 * note-type labels. Nothing here runs or holds mutable state. Every member is public static final,
 * and the String and int members are compile-time constants. Java therefore copies their values
 * into any class that reads them, so those classes must be recompiled after a value here changes.
 */
package ae.gov.talrolor.controller;

/**
 * All members are static, so values are read through the class name without creating an instance.
 */
public class AppConstants {
    /**
     * domain name
     */
    public static final String DOMAIN_NAME = "https://www.scholarship-portal.example/s/WebserviceScholarship/Scholarships.asmx/";
    /**
     * Used only to build API_TEST; every other endpoint below is built from DOMAIN_NAME, so
     * pointing the app at this host means changing those concatenations, not just this line.
     */
    public static final String DOMAIN_TEST = "https://192.168.10.50/Test/test.asmx/";
    /**
     * Unlike the API_ endpoints, the three upload addresses here and below are written out whole
     * rather than built from DOMAIN_NAME, so a change to the base does not reach them and they
     * must be edited separately.
     */
    public static final String DOMAIN_NAME_IMAGE2 = "https://www.scholarship-portal.example/s/WebserviceScholarship/Scholarships.asmx/SavePicAndroid";
    public static final String DOMAIN_NAME_IMAGE = "https://www.scholarship-portal.example/s/WebserviceScholarship/Scholarships.asmx/SavePic";
    public static final String DOMAIN_SERVICES_IMAGES = "https://www.scholarship-portal.example/s/WebserviceScholarship/Scholarships.asmx/SavePicAndroid_new";
    /**
     * DOMAIN_TEST ends in a slash, so the method name is appended directly after it.
     */
    public static final String API_TEST = DOMAIN_TEST + "HelloWorld";

    /**
     * login api
     */
    public static final String API_LOGIN = DOMAIN_NAME + "SignIn";
    /**
     * Every endpoint below follows the SignIn pattern: DOMAIN_NAME already ends with a slash, so
     * an appended method name must not begin with one, or the path would contain a double slash.
     */
    public static final String API_SIGN_UP = DOMAIN_NAME + "SignUp";
    public static final String API_CHANGE_PASSWORD = DOMAIN_NAME + "Changepassword";
    public static final String API_GET_STUDENT_CARD = DOMAIN_NAME + "StudentsCard";
    public static final String API_FINAL_SAVE = DOMAIN_NAME + "FinalSave";
    public static final String API_SAVE_RESONS = DOMAIN_NAME + "UpdateNoNeed";
    public static final String API_GET_RESONS = DOMAIN_NAME + "CheckNoNeed";
    /**
     * Image codes are held as text rather than int, so comparisons against them need equals rather
     * than ==; they are not declared in numeric order.
     */
    public static final String API_IMAGE_CER = "9";
    public static final String API_IMAGE_PERSONAL = "1";
    public static final String API_IMAGE_MEDICAL = "2";
    public static final String API_IMAGE_MARAGE = "3";
    public static final String API_IMAGE_PASSPORT = "4";
    public static final String API_IMAGE_CONSTRAINT = "5";
    public static final String API_IMAGE_PERSONAL_CARD = "6";
    public static final String API_IMAGE_PERSONAL_STATUS = "7";
    public static final String API_IMAGE_QUAL = "8";
    public static final String API_IMAGE_ADD_CER = "10";
    /**
     * Shares the value 17 with API_IMAGE_SC_MARKS, so the two cannot be told apart by value alone.
     */
    public static final String API_IMAGE_EXEMPTION = "17";
    /**
     * Likewise shares 18 with API_IMAGE_SC_SOCIAL.
     */
    public static final String API_IMAGE_PARENT_APPRO = "18";
    public static final String API_IMAGE_ENGLISH_LANG_DEGREE = "16";
    public static final String API_IMAGE_SC_UNI_ACCEPT = "13";
    public static final String API_IMAGE_SC_SCHOOL_ACCEPT = "14";
    public static final String API_IMAGE_SC_MARKS = "17";
    public static final String API_IMAGE_SC_SOCIAL = "18";

    /**
     * Each integer tag sits beside the endpoints it is named after.
     */
    public static final int API_TAG_GET_STU_INFO = 1;
    public static final int API_TAG_EDIT_STU_INFO = 3;
    public static final String API_GET_STU_INFO = DOMAIN_NAME + "GetStudentInfo";
    public static final String API_EDIT_STU_INFO = DOMAIN_NAME + "EditStudentInfo";

    /**
     * Only the edit request has a tag in this group; API_GET_STU_ADDRESS has none.
     */
    public static final int API_TAG_EDIT_STU_ADDRESS = 23;
    public static final String API_GET_STU_ADDRESS = DOMAIN_NAME + "GetContactInfo";
    public static final String API_GET_ADDRESS_INFO = DOMAIN_NAME + "GetAddressRead";
    public static final String API_EDIT_STU_ADDRESS = DOMAIN_NAME + "EditContactInfo";
    public static final String API_POST_CON_ALL = DOMAIN_NAME + "UpdateConAll";
    public static final String API_EDIT_INFO = DOMAIN_NAME + "EditInfo";


    /**
     * Qualification tags run from 24 to 28 but are not declared in numeric order: add is 25, and
     * the images tag, 26, falls between add and edit.
     */
    public static final int API_TAG_GET_QUA = 24;
    public static final int API_TAG_QUAL_IMAGES = 26;
    public static final int API_TAG_ADD_QUA = 25;
    public static final int API_TAG_EDIT_QUA = 27;
    public static final int API_TAG_DELETE_QUA = 28;
    public static final String API_GET_QUA = DOMAIN_NAME + "GetQualifications";
    public static final String API_ADD_QUA = DOMAIN_NAME + "InsertQualifications";
    public static final String API_EDIT_QUA = DOMAIN_NAME + "EditQualifications";
    public static final String API_DELETE_QUA = DOMAIN_NAME + "DeleteQualifications";

    /**
     * Certificate tags run from 31 to 34, with delete at 32 and add at 33.
     */
    public static final int API_TAG_GET_CERTIFICATES = 31;
    public static final int API_TAG_ADD_CERTIFICATES = 33;
    public static final int API_TAG_DELETE_CERTIFICATES = 32;
    public static final int API_TAG_EDIT_CERTIFICATES = 34;
    public static final String API_GET_CERTIFICATES = DOMAIN_NAME + "GetCertificates";
    public static final String API_ADD_CERTIFICATES = DOMAIN_NAME + "InsertCertificates";
    public static final String API_EDIT_CERTIFICATES = DOMAIN_NAME + "EditCertificates";
    public static final String API_DELETE_CERTIFICATES = DOMAIN_NAME + "DeleteCertificates";

    /**
     * Named for API_GET_CON_ALL, whose URL is declared further down, beside
     * API_GET_STUDENT_SERVICES.
     */
    public static final int API_TAG_GET_CON_ALL = 35;

    public static final int API_TAG_GET_WORK = 36;
    public static final int API_TAG_Add_WORK = 37;
    public static final int API_TAG_DELETE_WORK = 38;
    public static final int API_TAG_EDIT_WORK = 39;
    public static final String API_GET_WORK = DOMAIN_NAME + "GetWork";
    public static final String API_Add_WORK = DOMAIN_NAME + "InsertWork";
    public static final String API_DELETE_WORK = DOMAIN_NAME + "DeleteWork";
    public static final String API_EDIT_WORK = DOMAIN_NAME + "EditWork";


    public static final int API_TAG_GET_SCHOLAR_INFO_1 = 40;
    public static final int API_TAG_GET_SCHOLAR_INFO_2 = 41;
    public static final String API_GET_SCHOLAR_INFO_1 = DOMAIN_NAME + "GetInfoReadOnly";
    public static final String API_GET_SCHOLAR_INFO_2 = DOMAIN_NAME + "GetInfo2ReadOnly";

    public static final int API_TAG_GET_ACADIMIC_YEAR = 42;
    public static final int API_TAG_GET_ACADIMIC_RESULT = 43;
    public static final String API_GET_ACADIMIC_YEAR = DOMAIN_NAME + "Getyear";
    public static final String API_GET_ACADIMIC_RESULT = DOMAIN_NAME + "GetAcadimic";

    public static final int API_TAG_GET_BANK_RESULT = 44;
    public static final String API_GET_BANK_RESULT = DOMAIN_NAME + "GetFinance";

    /**
     * Named GET_MY_INFO but appends GetBank, while API_GET_BANK_RESULT appends GetFinance; go by
     * the appended method name when choosing between them.
     */
    public static final String API_GET_MY_INFO = DOMAIN_NAME + "GetBank";

    /**
     * Year-type selectors are the strings "0" and "1", not ints.
     */
    public static final String API_YEAR_TYPE_MONEY = "0";
    public static final String API_YEAR_TYPE_ACADMIC = "1";

    public static final String API_GET_NOTES = DOMAIN_NAME + "GetNotification";
    public static final String API_GET_MAJOR = DOMAIN_NAME + "GetMajor";
    public static final String API_GET_SUB_MAJOR = DOMAIN_NAME + "GetMajorSub";
    public static final String API_GET_QUAL_INFO = DOMAIN_NAME + "GetQualificationsReadOnly";
    public static final String API_GET_PERSONAL_INFO = DOMAIN_NAME + "PersonalInfo";
    public static final String API_SEND_HELP = DOMAIN_NAME + "AddQuestion";
    public static final String API_GET_SERVICES = DOMAIN_NAME + "GetServices";
    public static final String API_GET_SERVICES_STRUCTURE = DOMAIN_NAME + "Get_Service_structure";
    public static final String API_GET_APPLIED_SERVICES = DOMAIN_NAME + "GetStudentServices";
    public static final String API_SAVE_SERVICE = DOMAIN_NAME + "Insertservice";


    public static final String API_GET_CON_ALL = DOMAIN_NAME + "GetConAll";

    public static final String API_GET_STUDENT_SERVICES = DOMAIN_NAME + "Get_Services";
    public static final String API_POSTAL_CODE = DOMAIN_NAME + "GetPostalCode";
    public static final String API_GET_INFO = DOMAIN_NAME + "GetInfo3";
    /**
     * Each key's string is exactly its constant name, e.g. KEY_USER_ID is "KEY_USER_ID"; renaming
     * a constant leaves its string unchanged unless both are edited.
     */
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_USER_EMAIL = "KEY_USER_EMAIL";
    public static final String KEY_ST_PASSWORD = "KEY_ST_PASSWORD";
    public static final String KEY_ST_UNI = "KEY_ST_UNI";
    public static final String KEY_ST_NAME = "KEY_ST_NAME";
    public static final String KEY_ST_COUNTRY = "KEY_ST_COUNTRY";
    public static final String KEY_ST_MAJOR = "KEY_ST_MAJOR";
    public static final String KEY_INFO_TYPE = "KEY_INFO_TYPE";
    public static final String KEY_NOTES_TYPE = "KEY_NOTES_TYPE";
    public static final String KEY_LEVEL = "KEY_LEVEL";
    public static final String SERVICE_TITLE = "SERVICE_TITLE";
    public static final String KEY_ST_NUM = "KEY_ST_NUM";
    public static final String KEY_USER_GENDER = "KEY_USER_GENDER";
    /**
     * The gender values are key-style strings as well, so they must be compared with equals.
     */
    public static final String KEY_USER_GENDER_FEMALE = "KEY_USER_GENDER_FEMALE";
    public static final String KEY_USER_GENDER_MALE = "KEY_USER_GENDER_MALE";
    /**
     * levels
     */
    public static final int LOGIN_LEVEL_FULL = 7;
    /**
     * tags
     */
    public static final int LOGIN_TAG_REG = 0;
    public static final int LOGIN_TAG_FOLLOW_REQUEST = 1;
    public static final int LOGIN_TAG_SERVICE = 2;


    /**
     * Note-type labels are capitalised words, and a comparison with equals is case-sensitive, so
     * "notes" would not match TYPE_NOTE_NOTES.
     */
    public static final String TYPE_NOTE_NOTES = "Notes";
    public static final String TYPE_NOTE_WARNINGS = "Warnings";
    public static final String TYPE_NOTE_ALERTS = "Alerts";
    public static final String TYPE_NOTE_PLEDGES = "Pledges";

    /**
     * These tags, 29 and 30, are named for API_GET_RESONS and API_SAVE_RESONS, which are declared
     * near the top.
     */
    public static final int API_TAG_GET_RESONS = 29;
    public static final int API_TAG_SAVE_RESON = 30;
    /**
     * Parent types are consecutive from 1 to 5, with no zero value.
     */
    public static final int PARENT_TYPE_BANK = 1;
    public static final int PARENT_TYPE_HEALTH = 2;
    public static final int PARENT_TYPE_EDU = 3;
    public static final int PARENT_TYPE_VISA = 4;
    public static final int PARENT_TYPE_CONN = 5;
    /**
     * From here the tags reuse small numbers already taken: 1 is also API_TAG_GET_STU_INFO, so a
     * switch over tags cannot use both as cases, because Java rejects duplicate case constants.
     */
    public static final int API_TAG_POSTAL = 1;
    public static final int API_TAG_UPLOAD_IMAGE = 2;
    public static final int API_TAG_EDIT_INFO = 58;
    /**
     * Also 2, the same as API_TAG_UPLOAD_IMAGE two lines above.
     */
    public static final int API_TAG_SIGN_UP = 2;
    public static final int API_TAG_GET_INFO = 333;


}
