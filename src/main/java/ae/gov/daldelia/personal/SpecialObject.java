/*
 * A mutable pair of text values, an ID and a Title, both null until set and passed through
 * unchanged by the accessors.
 */
package ae.gov.daldelia.personal;

/**
 * One answer of the special-needs choice (Value / Text).
 */
public class SpecialObject {
	String ID;
	String Title;

	public SpecialObject() {}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}
}
