/*
 * Holds one form field's title, ID, form ID and the Type code that FieldsAdapter switches on to
 * choose its row layout.
 */
package ae.gov.drarito.services;

public class FormObject {
	
	String Title;
	int ID;
	int FormID;
	int Type;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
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

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	/**
	 * Type stays 0, which matches no FieldsAdapter case, so such a field gets the default text
	 * row.
	 */
	public FormObject() {
		Title = "";

	}
	
	public FormObject(String title, int iD, int formID, int type) {
		
		Title = title;
		ID = iD;
		FormID = formID;
		Type = type;
	}
	
	
}
