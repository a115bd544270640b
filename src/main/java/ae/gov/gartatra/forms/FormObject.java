/*
 * Plain holder for one form entry. FormsFragment keeps only entries whose FormType matches the
 * requested type, and FormsAdapter shows FormTitle and reads APITag as the integer id handed to
 * the next screen.
 */
package ae.gov.gartatra.forms;

public class FormObject {
	int ID, FormID, FormType;
	/**
	 * APITag must hold decimal integer text, because FormsAdapter parses it with Integer.parseInt
	 * when the row is tapped.
	 */
	String FormTitle, APITag;

	public FormObject(int iD, int formID, int formType, String formTitle,
			String aPITag) {
		super();
		ID = iD;
		FormID = formID;
		FormType = formType;
		FormTitle = formTitle;
		APITag = aPITag;
	}

	public FormObject() {
		super();
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getFormID() {
		return FormID;
	}

	public void setFormID(int formID) {
		FormID = formID;
	}

	public int getFormType() {
		return FormType;
	}

	public void setFormType(int formType) {
		FormType = formType;
	}

	public String getFormTitle() {
		return FormTitle;
	}

	public void setFormTitle(String formTitle) {
		FormTitle = formTitle;
	}

	public String getAPITag() {
		return APITag;
	}

	public void setAPITag(String aPITag) {
		APITag = aPITag;
	}

}
