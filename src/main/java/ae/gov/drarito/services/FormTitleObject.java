/*
 * Holds a form's title, type and ID; FinancialServicesAdapter shows the title as a row's text.
 */
package ae.gov.drarito.services;

public class FormTitleObject {

	String Formtitle;
	int FormType;
	int FormID;

	public String getFormtitle() {
		return Formtitle;
	}

	public void setFormtitle(String formtitle) {
		Formtitle = formtitle;
	}

	public int getFormType() {
		return FormType;
	}

	public void setFormType(int formType) {
		FormType = formType;
	}

	public int getFormID() {
		return FormID;
	}

	public void setFormID(int formID) {
		FormID = formID;
	}

	public FormTitleObject(String formtitle,int formType,int formID) {

		FormType = formType;
		FormID = formID;
		Formtitle = formtitle;
	}

	/**
	 * Title starts non-null, and type and ID start as 0.
	 */
	public FormTitleObject() {
		Formtitle = "";

	}

}
