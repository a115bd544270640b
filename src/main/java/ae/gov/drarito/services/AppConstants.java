package ae.gov.drarito.services;

public class AppConstants {

	/**
	 * View type codes read by the switch in FieldsAdapter; text view, date picker and web view
	 * codes fall to its default, a plain text row with the title.
	 */
	public static final int TYPE_EDIT_FIELD = 1;
	public static final int TYPE_EDIT_FIELD_BIG = 2;
	public static final int TYPE_IMAGE_VIEW = 3;
	public static final int TYPE_TEXT_VIEW = 4;
	public static final int TYPE_SPINNER = 5;
	public static final int TYPE_DATE_PICKER = 7;
	public static final int TYPE_BUTTON = 11;
	public static final int TYPE_WEB_VIEW = 13;

	public static final String FORM_TITLE_KEY = "FORM_TITLE_KEY";
	public static final String FORM_ID_KEY = "FORM_ID_KEY";
	public static final String FORM_TYPE = "FORM_TYPE";

	public static final int FORM_ACADMIC = 1;
	public static final int FORM_MONEY = 2;

}
