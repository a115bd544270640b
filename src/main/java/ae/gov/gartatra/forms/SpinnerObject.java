/*
 * One option of a spinner field. ServicesScrollDrawer uses ChildTitle as the visible label and
 * passes the chosen object to onSpinnerChangeValue.
 */
package ae.gov.gartatra.forms;

public class SpinnerObject {

	int ID, ItemID;
	String ChildTitle, ChildID;

	/**
	 * Stores all four values unchanged. The no-argument constructor leaves the ints at zero and
	 * the strings null.
	 */
	public SpinnerObject(int iD, int itemID, String childTitle, String childID) {
		super();
		ID = iD;
		ItemID = itemID;
		ChildTitle = childTitle;
		ChildID = childID;
	}

	public SpinnerObject() {
		super();
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getItemID() {
		return ItemID;
	}

	public void setItemID(int itemID) {
		ItemID = itemID;
	}

	public String getChildTitle() {
		return ChildTitle;
	}

	public void setChildTitle(String childTitle) {
		ChildTitle = childTitle;
	}

	public String getChildID() {
		return ChildID;
	}

	public void setChildID(String childID) {
		ChildID = childID;
	}

}
