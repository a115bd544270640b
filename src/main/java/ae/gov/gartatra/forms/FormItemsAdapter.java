/*
 * Turns each ItemObject into a row view chosen by its item type and wires the row's widget events
 * to an onSavePressedListener. Each callback carries the row's position, so the listener can find
 * the item in its own list. getView inflates a new row on every call, so state survives only
 * through the ItemObject, which is why the text and spinner rows restore earlier values. Created
 * widgets are also written back into each item, and with a null listener, events simply go
 * unreported.
 */
package ae.gov.gartatra.forms;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.zenvatro.DBReader;
import ae.gov.drarito.R;
import ae.gov.drarito.services.AppConstants;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class FormItemsAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list itself: getView reads it, and setItemView writes widget references
	 * into its items.
	 */
	ArrayList<ItemObject> AllItems;
	Context context;
	onSavePressedListener SaveListener;
	View.OnFocusChangeListener OnEditorListener;
	FormAPIObject formAPI;
	String Title;

	/**
	 * Position passed to the most recent getView call.
	 */
	int PublicPostion;

	public FormItemsAdapter(ArrayList<ItemObject> AllItems, Context context,
			onSavePressedListener SaveListener,
			View.OnFocusChangeListener OnEditorListener, FormAPIObject formAPI,
			String Title) {
		this.AllItems = AllItems;
		this.context = context;
		this.SaveListener = SaveListener;
		this.OnEditorListener = OnEditorListener;
		this.formAPI = formAPI;
		this.Title = Title;
	}

	@Override
	public int getCount() {

		return AllItems.size();
	}

	@Override
	public Object getItem(int position) {

		return AllItems.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View Convertview, ViewGroup arg2) {
		this.PublicPostion = position;
		return setItemView(AllItems.get(position), position, arg2);
	}


	/**
	 * Picks the layout by item type; unknown types fall back to a plain text row. Whatever title
	 * view a case finds gets the item title at the end, while button rows leave it null and show
	 * no title.
	 */
	private View setItemView(ItemObject item, final int position,
			ViewGroup viewGroup) {

		View convertView;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		FontTextView title = null;

		switch (item.getItemType()) {
		case AppConstants.TYPE_EDIT_FIELD:
			// Edit Text
			convertView = mInflater.inflate(
					R.layout.item_edit_text, null);
			title = (FontTextView) convertView.findViewById(R.id.hinttv);

			final EditText edt = (EditText) convertView
					.findViewById(R.id.editTextnormal);
			// A redrawn row gets a new field, so it shows the value typed before.
			edt.setText(item.getItemEditTextValue());
			// Both onTextChanged and afterTextChanged report the full text, so each edit reaches
			// the listener twice with the same content. The captured position identifies the item.
			edt.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
					if (SaveListener != null)
						SaveListener.onEditTextPickerClicked(position, edt,
								"" + s.toString());
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (SaveListener != null)
						SaveListener.onEditTextPickerClicked(position, edt,
								"" + s.toString());
				}
			});
			edt.setTag(position);
			item.setItemEditText(edt);

			break;

		case AppConstants.TYPE_EDIT_FIELD_BIG:
			// Edit Text Hight
			convertView = mInflater.inflate(
					R.layout.item_edit_textbig, null);
			title = (FontTextView) convertView
					.findViewById(R.id.hinttv);

			final EditText edt2 = (EditText) convertView
					.findViewById(R.id.editTextbig);
			// Restores and reports text the same way as the single-line field, and also attaches
			// an empty focus listener.
			edt2.setText(item.getItemEditTextValue());
			edt2.setTag(position);
			edt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {

				}
			});

			edt2.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
					if (SaveListener != null)
						SaveListener.onEditTextPickerClicked(position,
								edt2,
								"" + s.toString());
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					if (SaveListener != null)
						SaveListener.onEditTextPickerClicked(position,
								edt2,
								"" + s.toString());

				}

			});

			item.setItemEditText(edt2);
			break;

		case AppConstants.TYPE_IMAGE_VIEW:
			// AttatchmentImage

			convertView = mInflater.inflate(R.layout.item_imageview, null);
			title = (FontTextView) convertView.findViewById(R.id.attachtv);

			final ImageView img = (ImageView) convertView
					.findViewById(R.id.ImageView1);
			// The row only reports the click. The listener stores and shows the chosen picture,
			// and nothing here restores it on a redrawn row.
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (SaveListener != null)
						SaveListener.onImagePickerClicked(position, img);
				}
			});

			break;

		case AppConstants.TYPE_TEXT_VIEW:
			// TextView
			convertView = mInflater.inflate(R.layout.item_text_view, null);
			title = (FontTextView) convertView.findViewById(R.id.textview);

			break;

		case AppConstants.TYPE_SPINNER:
			// Spinnner
			convertView = mInflater.inflate(R.layout.item_spinner, null);
			title = (FontTextView) convertView.findViewById(R.id.textView_title);

			final Spinner spnItems = (Spinner) convertView
					.findViewById(R.id.spinner1);

			// Options come from DBReader by the item's ID. StringData is built in the same order,
			// so a spinner position indexes SpinnerObjs directly.
			final ArrayList<SpinnerObject> SpinnerObjs = DBReader.getInstance()
					.getSpinnerItems(context, item.getID());

			ArrayList<String> StringData = new ArrayList<String>();

			for (int i = 0; i < SpinnerObjs.size(); i++) {
				StringData.add(SpinnerObjs.get(i).getChildTitle());
			}

			SpinnerCostumAdapter adapter = new SpinnerCostumAdapter(context,
					R.layout.spinner_label, R.id.label, StringData);
			spnItems.setAdapter(adapter);
			// A redrawn row starts at the option chosen before, so its first selection callback
			// reports that option again and not the first one.
			for (int i = 0; i < SpinnerObjs.size(); i++) {
				if (item.getItemSpinnerSelected() != null && SpinnerObjs.get(i).getChildID()
						.equals(item.getItemSpinnerSelected().getChildID()))
					spnItems.setSelection(i);
			}

			final int ItemPostion = position;

			// The selection callback also fires for the initial selection, so even an untouched
			// spinner stores an option on its item.
			spnItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0,
						View arg1, int pos, long arg3) {

					if (SaveListener != null)
						SaveListener.onSpinnerChangeValue(ItemPostion,
								spnItems, SpinnerObjs.get(pos));
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			item.setItemSpinner(spnItems);
			// The option list is kept on the item as well as in the widget.
			item.AllChilds = SpinnerObjs;

			break;

		case AppConstants.TYPE_DATE_PICKER:
			// Calendar
			convertView = mInflater.inflate(R.layout.item_date_picker, null);

			// The date label and the title are the same view, datetv, so the item title set at the
			// end of this method is what the row shows until a date is picked.
			final TextView date = (FontTextView) convertView
					.findViewById(R.id.datetv);
			title = (FontTextView) convertView.findViewById(R.id.datetv);

			item.setItemTextView(date);

			title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (SaveListener != null)
						SaveListener.onDatePickerClicked(position, date);
				}
			});

			break;

		case AppConstants.TYPE_BUTTON:
			// Button
			convertView = mInflater.inflate(
			 R.layout.item_button, null);
			final Button btnSave = (Button) convertView
					.findViewById(R.id.savebtn);

			// Stores the button on the item. A click reports this row's position to
			// onSaveButtonClicked, which validates every item, not just this one.
			item.ItemButtonSave = btnSave;

			btnSave.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (SaveListener != null)
						SaveListener.onSaveButtonClicked(position);
				}
			});

			break;
		default:
			convertView = mInflater.inflate(R.layout.item_text_view, null);
			title = (FontTextView) convertView.findViewById(R.id.textview);
			break;

		}

		if (title != null) {
			title.setText(item.getItemTitle());
		}
		return convertView;
	}
	
}
