/*
 * Callbacks that ServicesScrollDrawer fires for form-row widget events. position is the row
 * position given to setItemView, and the widget passed is the one that row created.
 */
package ae.gov.gartatra.forms;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * onSavePressedListener is interface implements the the interactions of the
 * dynamic forms.
 * **/
public interface onSavePressedListener {
	public void onDatePickerClicked(int position, TextView date_textview);

	public void onImagePickerClicked(int position, ImageView image_view);

	/**
	 * Called twice for each edit with the same text, once from onTextChanged and once from
	 * afterTextChanged.
	 */
	public void onEditTextPickerClicked(int position, EditText edit_text,
			String text);

	public void onSpinnerChangeValue(int position, Spinner spinner,
			SpinnerObject obj);

	public void onSaveButtonClicked(int position);
}
