/*
 * Holds one dynamic form field in two parts. The first part is its definition data: type, title,
 * hint, caption, spinner children and the required flag. The second part is references to the live
 * widgets created for it once ServicesScrollDrawer has built its row. The drawer reads the type
 * and the texts to choose and fill a layout, then stores the EditText, Spinner, date TextView or
 * save Button back here so that other code can read the entered values later. The value fields,
 * such as ItemEditTextValue and ItemDateValue, change only through their setters; this class never
 * copies them from the widgets.
 */
package ae.gov.gartatra.forms;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemObject {

    String Hint;
    /**
     * Starts false; only setIsRequired changes it.
     */
    boolean isRequired = false;

    public String getHint() {
        return Hint;
    }

    public void setHint(String hint) {
        Hint = hint;
    }

    String captionText;

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    int ID, FormID, ItemType;
    String ItemTitle;

    /**
     * Text fields start as empty strings rather than null, so callers can compare or join them
     * without a null check until a setter stores null.
     */
    String ItemImageExtention = "";

    /**
     * Stays null until a choice is stored through setItemSpinnerSelected.
     */
    SpinnerObject ItemSpinnerSelected = null;
    /**
     * Widget references stay null until the drawer builds the row or the full constructor supplies
     * them. ItemTextView holds the date field for date rows.
     */
    EditText ItemEditText = null;
    /**
     * ItemImageType starts as "11"; the full constructor overwrites it with whatever value it is
     * given.
     */
    String ItemImagePath = "", ItemDateValue = "", ItemImageType = "11";
    TextView ItemTextView = null;
    String ItemEditTextValue = "";

    public boolean isRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public String getItemTextViewText() {
        return itemTextViewText;
    }

    public void setItemTextViewText(String itemTextViewText) {
        this.itemTextViewText = itemTextViewText;
    }

    /**
     * Has no default and stays null until set. A text row shows it only when the item title does
     * not replace it.
     */
    String itemTextViewText;

    public SpinnerObject getItemSpinnerSelected() {
        return ItemSpinnerSelected;
    }

    public void setItemSpinnerSelected(SpinnerObject itemSpinnerSelected) {
        ItemSpinnerSelected = itemSpinnerSelected;
    }

    public String getItemImageExtention() {
        return ItemImageExtention;
    }

    public void setItemImageExtention(String itemImageExtention) {
        ItemImageExtention = itemImageExtention;
    }

    public String getItemDateValue() {
        return ItemDateValue;
    }

    public void setItemDateValue(String itemDateValue) {
        ItemDateValue = itemDateValue;
    }

    public String getItemEditTextValue() {
        return ItemEditTextValue;
    }

    public void setItemEditTextValue(String itemEditTextValue) {
        ItemEditTextValue = itemEditTextValue;
    }

    /**
     * Starts as an empty list, so a spinner row with no children renders with no entries instead
     * of failing.
     */
    ArrayList<SpinnerObject> AllChilds = new ArrayList<SpinnerObject>();

    public ArrayList<SpinnerObject> getAllChilds() {
        // Returns the live list, not a copy. The drawer also reads the field directly.
        return this.AllChilds;
    }

    public void setAllChilds(ArrayList<SpinnerObject> allChilds) {
        // Stores the given list reference, so later changes the caller makes to that list are seen
        // here.
        this.AllChilds = allChilds;
    }

    Spinner ItemSpinner = null;
    Button ItemButtonSave = null;

    /**
     * All fields keep their declared defaults.
     */
    public ItemObject() {
        super();
    }

    /**
     * Sets the identity and widget fields only. Hint, caption, required flag, text view text and
     * children keep their defaults.
     */
    public ItemObject(int iD, int formID, int itemType, String itemTitle,
                      EditText itemEditText, String itemImagePath, String itemImageType,
                      TextView itemTextView, Spinner itemSpinner, Button itemButtonSave) {
        super();
        ID = iD;
        FormID = formID;
        ItemType = itemType;
        ItemTitle = itemTitle;
        ItemEditText = itemEditText;
        ItemImagePath = itemImagePath;
        ItemImageType = itemImageType;
        ItemTextView = itemTextView;
        ItemSpinner = itemSpinner;
        ItemButtonSave = itemButtonSave;
    }

    public int getID() {
        return this.ID;
    }

    public void setID(int iD) {
        this.ID = iD;
    }

    public int getFormID() {
        return this.FormID;
    }

    public void setFormID(int formID) {
        this.FormID = formID;
    }

    public int getItemType() {
        return this.ItemType;
    }

    public void setItemType(int itemType) {
        this.ItemType = itemType;
    }

    public String getItemTitle() {
        return this.ItemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.ItemTitle = itemTitle;
    }

    public EditText getItemEditText() {
        return this.ItemEditText;
    }

    public void setItemEditText(EditText itemEditText) {
        this.ItemEditText = itemEditText;
    }

    public String getItemImagePath() {
        return this.ItemImagePath;
    }

    public void setItemImagePath(String itemImagePath) {
        this.ItemImagePath = itemImagePath;
    }

    public String getItemImageType() {
        return this.ItemImageType;
    }

    public void setItemImageType(String itemImageType) {
        this.ItemImageType = itemImageType;
    }

    public TextView getItemTextView() {
        return this.ItemTextView;
    }

    public void setItemTextView(TextView itemTextView) {
        this.ItemTextView = itemTextView;
    }

    public Spinner getItemSpinner() {
        return this.ItemSpinner;
    }

    public void setItemSpinner(Spinner itemSpinner) {
        this.ItemSpinner = itemSpinner;
    }

    public Button getItemButtonSave() {
        return this.ItemButtonSave;
    }

    public void setItemButtonSave(Button itemButtonSave) {
        this.ItemButtonSave = itemButtonSave;
    }

}
