/*
 * Turns one ItemObject into a detached row view. setItemView picks a layout from the item type and
 * fills its label from the hint or from item-specific text. It then wires the row's widget events
 * to the onSavePressedListener, always passing the row position given by the caller, and stores
 * the created widgets back into the item. After the switch, any label view that was found is
 * overwritten with the item title, with '#' turned into line breaks. A new view is inflated on
 * every call, and nothing is cached between calls.
 */
package ae.gov.gartatra.forms;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;
import ae.gov.drarito.services.AppConstants;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class ServicesScrollDrawer {

    Context context;
    /**
     * Receives every widget event. Each callback is skipped when this is null, so a drawer built
     * with a null listener only renders rows.
     */
    onSavePressedListener SaveListener;
    int PublicPostion;
    FormAPIObject formAPI;
    String Title;
    View.OnFocusChangeListener OnEditorListener;

    public ServicesScrollDrawer(Context context,
                                onSavePressedListener SaveListener, View.OnFocusChangeListener OnEditorListener,
                                int Postion, FormAPIObject formAPI, String Title) {
        this.context = context;
        this.SaveListener = SaveListener;
        this.OnEditorListener = OnEditorListener;
        this.PublicPostion = Postion;
        this.formAPI = formAPI;
        this.Title = Title;
    }

    /**
     * parent is not used. Inflating with a null root means the root layout parameters from the XML
     * are not applied, so the caller's container decides the row's size.
     */
    public View setItemView(final ItemObject item, final int position,
                            ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View convertView;

        // Stays null for the button and web view cases, which makes the title override after the
        // switch skip them.
        FontTextView title = null;

        switch (item.getItemType()) {
            case AppConstants.TYPE_EDIT_FIELD: // Edit Box field
                convertView = mInflater.inflate(R.layout.item_edit_text, null);
                title = (FontTextView) convertView.findViewById(R.id.hinttv);
                // This hint is replaced by the item title after the switch whenever the title is
                // non-null.
                title.setText(item.getHint());
                final EditText edt = (EditText) convertView
                        .findViewById(R.id.editTextnormal);
                // Both onTextChanged and afterTextChanged report the full current text, so the
                // listener receives each edit twice with the same arguments and must tolerate
                // repeated calls.
                edt.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                        if (SaveListener != null) {
                            SaveListener
                                    .onEditTextPickerClicked(position, edt, s.toString());
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (SaveListener != null) {
                            SaveListener
                                    .onEditTextPickerClicked(position, edt, s.toString());
                        }

                    }
                });
                // The position tag lets code that holds only the EditText find its form row.
                edt.setTag(position);
                // Kept on the item so the typed value can be read back from the widget later.
                item.setItemEditText(edt);
                break;

            // Same wiring as the single-line box, but using the big layout and its own EditText
            // id.
            case AppConstants.TYPE_EDIT_FIELD_BIG: // Big Edit Box
                convertView = mInflater.inflate(R.layout.item_edit_textbig, null);
                title = (FontTextView) convertView.findViewById(R.id.hinttv);
                final EditText edt2 = (EditText) convertView
                        .findViewById(R.id.editTextbig);
                title.setText(item.getHint());
                edt2.setTag(position);
                edt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });
                edt2.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                        if (SaveListener != null) {
                            SaveListener
                                    .onEditTextPickerClicked(position, edt2, s.toString());
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (SaveListener != null) {
                            SaveListener
                                    .onEditTextPickerClicked(position, edt2, s.toString());
                        }
                    }
                });
                item.setItemEditText(edt2);


                break;

            case AppConstants.TYPE_IMAGE_VIEW: // sent image field
                convertView = mInflater.inflate(R.layout.item_imageview, null);
                title = (FontTextView) convertView.findViewById(R.id.attachtv);
                final ImageView img = (ImageView) convertView
                        .findViewById(R.id.ImageView1);
                title.setText(item.getHint());
                // Only the ImageView is handed out, and the item gets no widget reference here.
                // The listener must store any chosen image itself.
                img.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (SaveListener != null) {
                            SaveListener.onImagePickerClicked(position, img);
                        }
                    }
                });
                break;
            case AppConstants.TYPE_TEXT_VIEW: // Plain text field
                convertView = mInflater.inflate(R.layout.item_text_view, null);
                title = (FontTextView) convertView.findViewById(R.id.textview);
                // The text comes from itemTextViewText, but the shared override below replaces it
                // whenever the item title is set.
                title.setText(item.getItemTextViewText());
                break;

            case AppConstants.TYPE_SPINNER: // Combo Box/Spinner
                convertView = mInflater.inflate(R.layout.item_spinner, null);
                title = (FontTextView) convertView
                        .findViewById(R.id.textView_title);
                title.setText(item.getHint());

                final Spinner spnItems = (Spinner) convertView
                        .findViewById(R.id.spinner1);

                // Labels are collected in list order, so spinner index i maps to
                // SpinnerObjs.get(i). With an empty child list, the spinner has no entries.
                final ArrayList<SpinnerObject> SpinnerObjs = item.AllChilds;
                ArrayList<String> StringData = new ArrayList<String>();

                for (int i = 0; i < SpinnerObjs.size(); i++) {
                    StringData.add(SpinnerObjs.get(i).getChildTitle());
                }

                SpinnerCostumAdapter adapter = new SpinnerCostumAdapter(
                        this.context, R.layout.spinner_label, R.id.label,
                        StringData);
                spnItems.setAdapter(adapter);

                // Copied because the position parameter of onItemSelected shadows the row position
                // inside the listener.
                final int ItemPostion = position;
                spnItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                        // Here, position is the spinner index and is used to pick the matching
                        // child. Android usually reports the initial selection as well, so this
                        // can fire before any user action.
                        if (SaveListener != null) {
                            SaveListener.onSpinnerChangeValue(ItemPostion,
                                    spnItems, SpinnerObjs.get(position));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                item.setItemSpinner(spnItems);
                item.AllChilds = SpinnerObjs;
                break;

            case AppConstants.TYPE_DATE_PICKER: // Date picker field
                convertView = mInflater.inflate(R.layout.item_date_picker, null);

                // date and title both point to the datetv view. The hint goes to datehinttv, and
                // the title override after the switch writes the item title into the date field
                // itself.
                final TextView date = (FontTextView) convertView
                        .findViewById(R.id.datetv);
                title = (FontTextView) convertView.findViewById(R.id.datetv);
                TextView datehinttv = (TextView) convertView.findViewById(R.id.datehinttv);
                datehinttv.setText(item.getHint());
                item.setItemTextView(date);
                title.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (SaveListener != null) {
                            SaveListener.onDatePickerClicked(position, date);
                        }
                    }
                });
                break;

            case AppConstants.TYPE_BUTTON:
                convertView = mInflater.inflate(R.layout.item_button, null);
                final Button btnSave = (Button) convertView
                        .findViewById(R.id.savebtn);
                // Button rows have no title label, so the override after the switch leaves them
                // untouched.
                item.setItemButtonSave(btnSave);
                btnSave.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (SaveListener != null) {
                            SaveListener.onSaveButtonClicked(position);

                        }
                    }
                });

                break;

            case AppConstants.TYPE_WEB_VIEW: // Web view for captions
                convertView = mInflater.inflate(R.layout.item_web_view, null);
                WebView webView = (WebView) convertView.findViewById(R.id.webView_caption);

                // JavaScript and file access are turned off, so the caption renders as static
                // HTML. The empty base URL and history URL are passed through unchanged.
                webView.getSettings().setJavaScriptEnabled(false);
                webView.getSettings().setAllowFileAccess(false);
                webView.loadDataWithBaseURL("", item.getCaptionText(), "text/html", "UTF-8", "");


                break;

            // Unknown types fall back to a text row that shows only the item title, if there is
            // one.
            default:
                convertView = mInflater.inflate(R.layout.item_text_view, null);
                title = (FontTextView) convertView.findViewById(R.id.textview);
                break;
        }

        // Every '#' in the title becomes a line break; for example, "First#Second" shows on two
        // lines. The text goes to whichever view title points to, so it overrides text set earlier
        // in the switch.
        if (title != null && item.getItemTitle() != null) {
            title.setText(item.getItemTitle().replace("#", "\n"));
        }

        return convertView;
    }

}
