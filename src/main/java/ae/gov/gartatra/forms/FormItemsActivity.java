/*
 * Builds a service request form at run time from a structure fetched by form ID, collects what the
 * user enters, posts it, and then uploads any attached images. onCreate requests the structure.
 * onTaskCompleted with CONN_FORM_ITEMS parses it into AllItems and draws one row per item into
 * linearContainer. The drawers' callbacks then write each control's current value back into its
 * ItemObject. On save, onSaveButtonClicked checks required entries and joins IDs and values,
 * sendFormAPI posts them, and a successful reply either closes the screen or starts saveImages
 * with the ID the server returned. Date and image pickers answer later, so the row and view they
 * serve wait in the Public* fields until onDateSet or onActivityResult runs.
 */
package ae.gov.gartatra.forms;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.zenvatro.DBReader;
import ae.gov.drarito.R;
import ae.gov.drarito.services.AppConstants;
import ae.gov.daldelia.personal.StuInfoImageObject;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class FormItemsActivity extends Activity implements onSavePressedListener,
		DatePickerDialog.OnDateSetListener, DialogInterface.OnClickListener,
		View.OnFocusChangeListener, AppAsync.OnTaskCompleted {

	private ActionBar actionBar;
	ScrollView scrollView;
	int FormID;
	String title;

	/**
	 * Request codes for startActivityForResult. They match the dialog indexes handled in onClick,
	 * where choice 0 opens the camera and 1 the gallery, in the order of cameraChoices.
	 */
	protected static final int CAMERA_REQUEST = 0;
	protected static final int GALLERY_PICTURE = 1;

	/**
	 * These hold a single pending picker target: each is set when a picker opens and read when its
	 * result returns, so opening another picker replaces the earlier target.
	 */
	TextView PublicTextView;
	EditText PublicEditText;
	ImageView PublicImage;
	int PublicPostion;
	String PublicString;

	Context context;

	TextView ActionBartitle;
	LinearLayout linearContainer;
	/**
	 * Tags handed to AppAsync and returned as ConnectionType, so onTaskCompleted can tell which
	 * request a result belongs to.
	 */
	private final static int CONN_SAVE_FROM = 1;
	private final static int CONN_SAVE_IMAGES = 2;
	private final static int CONN_FORM_ITEMS = 3;

	/**
	 * Parallel comma-joined lists: the nth ID pairs with the nth value. A comma typed in a value
	 * is sent as the Arabic comma, so the pairing holds.
	 */
	String ControlsID = "";
	String ControlsValues = "";
	String Comma = ",";

	/**
	 * Null until the structure request completes. The picker and save callbacks index into it by
	 * the position each drawer was given.
	 */
	ArrayList<ItemObject> AllItems;
	FormAPIObject formAPI = new FormAPIObject();

	// Alert Dialog Items..
	CharSequence[] cameraChoices = { "التقاط صورة من الكاميرا",
			"اختيار صورة من الاستوديو" };

	/**
	 * Refilled on every save attempt, with one entry per attached image. Whether it is empty
	 * decides if a successful form post closes the screen or goes on to upload files.
	 */
	ArrayList<StuInfoImageObject> AllImages = new ArrayList<StuInfoImageObject>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newservicesdynamic);
		context = this;

		Intent intent = getIntent();
		// Falls back to form 1 when the starting intent carries no ID.
		FormID = intent.getIntExtra("FORM_ID_KEY", 1);
		formAPI = new FormAPIObject();

		actionBar = getActionBar();
		linearContainer = (LinearLayout) findViewById(R.id.linearLayout_container);
		scrollView = (ScrollView) findViewById(R.id.scrollView_services);
		actionBar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.actionbarheader));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_textview, null);
		ActionBartitle = (TextView) v.findViewById(R.id.title);
		actionBar = getActionBar();
		View homeIcon = findViewById(android.R.id.home);
		((View) homeIcon.getParent()).setVisibility(View.GONE);
		String fontPath = "fonts/gess.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		ActionBartitle.setTypeface(tf);
		ActionBartitle.setText("تقديم الطلب");
		getActionBar().setCustomView(v);

		// The structure is requested only when online. Otherwise no request is made, AllItems
		// stays null and no controls are drawn.
		if (AppInternetConnections.getInstance().isInternetOn(context))
			new AppAsync(this, CONN_FORM_ITEMS,
					"https://portal.example/s/WebserviceScholarship/Scholarships.asmx/Get_Service_structure",
					context, AppAsync.PostMethod, AppWebService
							.getInstance()
							.getServiceStructue(context, FormID)).execute();
		// Read after the structure request has been started. setDefultAPIKeys below copies it into
		// formAPI as the service name.
		title = intent.getStringExtra("FORM_TITLE_KEY");
		setDefultAPIKeys();

	}

	/**
	 * Fills formAPI with the stored student details and with the API type that DBReader maps from
	 * FormID. formAPI is later handed to each drawer.
	 */
	void setDefultAPIKeys() {
		formAPI.setMajor(AppSharedPrefrences.getInstance()
				.getSharedPreferances(context, "KEY_ST_MAJOR"));
		formAPI.setSt_no(AppSharedPrefrences.getInstance()
				.getSharedPreferances(context, "KEY_ST_NUM"));
		formAPI.setUniversity(AppSharedPrefrences.getInstance()
				.getSharedPreferances(context, "KEY_ST_COUNTRY"));
		formAPI.setStudentName(AppSharedPrefrences.getInstance()
				.getSharedPreferances(context, "KEY_ST_NAME"));
		formAPI.setType("" + DBReader.getInstance().getAPIID(context, FormID));
		formAPI.setServiceName(title);
	}

	@Override
	public void onDatePickerClicked(int position, TextView TvAdate) {
		// Remembers the label and the row so that onDateSet, which fires after the dialog closes,
		// knows where to write the chosen date. The label's current text seeds the dialog.
		this.PublicTextView = TvAdate;
		AppDrawer.getInstance().showDatePicker(context,
				"" + TvAdate.getText().toString(), this);

		ItemObject item = AllItems.get(position);
		item.setItemTextView(PublicTextView);
		this.PublicPostion = position;
	}

	@Override
	public void onImagePickerClicked(int position, ImageView img) {
		this.PublicImage = img;
		this.PublicPostion = position;

		AppDrawer.getInstance().showDialog(context,
				context.getResources().getString(R.string.pickimage),
				cameraChoices, this);

	}

	@Override
	public void onDateSet(DatePicker dp, int year, int monthOfYear,
			int dayOfMonth) {
		// Builds a year/month/day string with a two-digit month and day. DatePicker months start
		// at zero, so monthOfYear 0 becomes "01", and dayOfMonth 5 becomes "05".
		// onDatePickerClicked must run first, since it sets PublicPostion and PublicTextView.
		String day = "" + dayOfMonth;
		String month = "" + (monthOfYear + 1);
		String Year = "" + year;

		if (day.length() < 2) {
			day = "0" + day;
		}

		if (month.length() < 2) {
			month = "0" + month;
		}

		String fullDate = Year + "/" + month + "/" + day;

		ItemObject item = AllItems.get(PublicPostion);
		item.setItemDateValue(fullDate);
		PublicTextView.setText(fullDate);

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Handles the source dialog opened by onImagePickerClicked: index 0 starts the camera,
		// index 1 the gallery, and any other index does nothing.
		if (which == 0) {
			// Open Camera...
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);

		} else {
			if (which == 1) {
				// Open Gallery..
				Intent i = new Intent(Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, GALLERY_PICTURE);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Without returned data nothing is stored, and the item keeps any earlier image.
		if (data != null) {
			Uri selectedImage = data.getData();
			// A result that brings no content URI ends here, with a toast asking for a gallery
			// image instead.
			if (selectedImage == null) {
				AppDrawer
						.getInstance()
						.showToast(
								context,
								"خطا في الكاميرا يرجى رفع الصورة من الاستوديو");
			} else {
				// Looks up the picked image's file path through the MediaStore DATA column. The
				// path, not the bitmap, is what the save step later uploads.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = context.getContentResolver().query(
						selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				cursor.close();

				// Keeps only the text after the last dot: "dir/a.b.jpg" gives "jpg". A path with
				// no dot is kept whole.
				String extension = picturePath.replaceAll("^.*\\.", "");

				ItemObject item = AllItems.get(PublicPostion);
				item.setItemImagePath(picturePath);
				item.setItemImageExtention(extension);

				// Gallery files are decoded at one eighth of their width and height to keep the
				// preview small. The camera branch shows the thumbnail bitmap returned in the
				// "data" extra.
				if (requestCode == GALLERY_PICTURE) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 8;
					PublicImage.setImageBitmap(BitmapFactory.decodeFile(picturePath, options));
				} else {
					Bitmap thumb = (Bitmap) data.getExtras().get("data");
					PublicImage.setImageBitmap(thumb);
				}

			}
		}
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {

	}

	@Override
	public void onEditTextPickerClicked(int position, EditText edt, String s) {
		// Reads the text from the field itself rather than from s, and keeps the field so the item
		// stays linked to the live view.
		PublicEditText = edt;

		String text = PublicEditText.getText().toString();
		ItemObject item = AllItems.get(position);
		item.setItemEditTextValue(text);
		item.setItemEditText(PublicEditText);

	}

	@Override
	public void onSpinnerChangeValue(int position, Spinner spnItems,
			SpinnerObject SpinnerItem) {

		// Stores the chosen option on the item. onSaveButtonClicked later sends its child ID.
		ItemObject item = AllItems.get(position);
		item.setItemSpinnerSelected(SpinnerItem);
		item.setItemSpinner(spnItems);

	}

	@Override
	public void onSaveButtonClicked(int Position) {

		// Start from scratch on every attempt so values are not collected twice
		ControlsID = "";
		ControlsValues = "";
		AllImages.clear();

		// Walks AllItems in order and stops at the first missing required entry, showing a toast
		// and scrolling to that row. Text view and button items add nothing. Example: an edit
		// field with ID 5 holding "a,b" and a spinner with ID 7 on child 3 give ControlsID "5,7,"
		// and ControlsValues "a،b,3,". sendFormAPI then drops both trailing commas.
		for (int i = 0; i < AllItems.size(); i++) {
			ItemObject item = AllItems.get(i);
			switch (item.getItemType()) {
			case AppConstants.TYPE_EDIT_FIELD:
				if (!item.getItemEditTextValue().trim().isEmpty()) {
					ControlsID += item.getID() + Comma;
					ControlsValues += item.getItemEditTextValue().replace(Comma, "،") + Comma;

				} else {
					if (item.isRequired() && item.getItemEditTextValue().trim().isEmpty()) {
						AppDrawer
								.getInstance()
								.showToast(
										context,
										"رجاءا قم بتعبئة جميع الحقول ");
						// Scrolling to the bottom of the previous row brings row i to the top.
						// This relies on child i of linearContainer being the row for item i, in
						// the order drawControlls adds them.
						scrollView.smoothScrollTo(0, i > 0 ? linearContainer
								.getChildAt(i - 1).getBottom() : 0);
						linearContainer.getChildAt(i).requestFocus();
						return;
					}
				}
				break;
			case AppConstants.TYPE_EDIT_FIELD_BIG:
				if (!item.getItemEditTextValue().trim().isEmpty()) {
					ControlsID += item.getID() + Comma;
					ControlsValues += item.getItemEditTextValue().replace(Comma, "،") + Comma;

				} else {
					if (item.isRequired() && item.getItemEditTextValue().trim().isEmpty()) {
						AppDrawer
								.getInstance()
								.showToast(
										context,
										"رجاءا قم بتعبئة جميع الحقول ");
						scrollView.smoothScrollTo(0, i > 0 ? linearContainer
								.getChildAt(i - 1).getTop() : 0);

						linearContainer.getChildAt(i).requestFocus();
						return;
					}
				}
				break;
			case AppConstants.TYPE_IMAGE_VIEW:
				// Every image item must have a picked file, whether or not it is marked required.
				// The file ID is filled in later by saveImages.
				if (!item.getItemImagePath().isEmpty()) {
					AllImages.add(new StuInfoImageObject(item.getItemImagePath(), "" + item.getID(), ""
									+ FormID, item.getItemImageExtention()));
				} else {
					AppDrawer
							.getInstance()
							.showToast(
									context,
									"رجاءا قم اختيار المرفقات ");
					return;
				}
				break;
			case AppConstants.TYPE_SPINNER:
				// A spinner value is sent for every spinner, with no empty check.
				ControlsID += item.getID() + Comma;
				ControlsValues += item.getItemSpinnerSelected()
						.getChildID() + Comma;

				break;
			case AppConstants.TYPE_DATE_PICKER:
				if (!item.getItemDateValue().trim().isEmpty()) {

					ControlsID += item.getID() + Comma;
					ControlsValues += item.getItemDateValue() + Comma;

				} else {
					// A missing required date names the field in the toast by its hint. Unlike the
					// text cases, it does not move focus.
					if (item.isRequired() && item.getItemDateValue().trim().isEmpty()) {
						
						AppDrawer.getInstance().showToast(context,
						 "رجاءا قم بتعبئة " + item.getHint());
						scrollView.smoothScrollTo(0, i > 0 ? linearContainer
								.getChildAt(i - 1).getTop() : 0);
						return;
					}
				}

				break;
			}

		}

		// Sending Dynamic Form API..
		sendFormAPI();
	}

	private void sendFormAPI() {
		// Drops the single trailing comma the loop leaves behind; when nothing was collected, both
		// strings stay empty. Without a connection, nothing is posted and no message is shown.
		if (ControlsID.endsWith(Comma)) {
			ControlsID = ControlsID.substring(0, ControlsID.length() - 1);
		}

		if (ControlsValues.endsWith(Comma)) {
			ControlsValues = ControlsValues.substring(0, ControlsValues
					.length() - 1);
		}

		if (AppInternetConnections.getInstance().isInternetOn(context))
			new AppAsync(this, CONN_SAVE_FROM,
					"https://portal.example/s/WebserviceScholarship/Scholarships.asmx/Insertservice",
					context, AppAsync.PostMethod, AppWebService.getInstance().postService(context,
							"" + FormID, ControlsID, ControlsValues)).execute();

	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null result is ignored and leaves the screen as it was.
		if (result != null) {
			switch (ConnectionType) {
			case CONN_SAVE_FROM:
				// On success with images pending, the form ID parsed from the reply is passed on
				// so the files attach to the new request. With no images, the screen closes.
				if (AppParser.getInstance().isSuccess(result)) {
					if (AllImages.isEmpty()) {
						AppDrawer.getInstance().showToast(context,
								"تم ارسال الطلب بنجاح");
						finish();
					} else {
						saveImages(AppParser.getInstance()
								.getDynamicFormID(result));
					}

				} else {
					AppDrawer.getInstance().showToast(context,
							"خطا في ارسال الطلب");
				}
				break;

			case CONN_SAVE_IMAGES:
				// The upload reply counts as success only if it is exactly "OK".
				if (result.equals("OK")) {
					AppDrawer.getInstance().showToast(context,
							"تم ارسال الطلب مع المرفقات بنجاح");
					finish();
				} else {
					AppDrawer.getInstance().showToast(context,
							"خطا في ارسال مرفقات الطلب");
				}
				break;
			case CONN_FORM_ITEMS:
				// Form structure received: build the controls
				AllItems = AppParser.getInstance().getServiceItems(result);
				drawControlls();
				Log.d("WORKS","YEEES");
				break;

			}

		}
	}

	/**
	 * Stamps each pending image with the form ID from the server (the parameter hides the int
	 * field of the same name), then uploads all of them in one AppAsync file request.
	 */
	private void saveImages(String FormID) {
		for (int i = 0; i < AllImages.size(); i++) {
			StuInfoImageObject image = AllImages.get(i);
			image.setFileID(FormID);
			AllImages.set(i, image);
		}

		if (AppInternetConnections.getInstance().isInternetOn(context))
			new AppAsync(this, AppAsync.ServicesFileMethod, CONN_SAVE_IMAGES, AllImages,
					context).execute();

	}

	/**
	 * Appends one row per item to linearContainer in AllItems order, which onSaveButtonClicked
	 * relies on when it scrolls to and focuses child i.
	 */
	public void drawControlls() {

		for (int i = 0; i < AllItems.size(); i++) {
			// A new drawer per item, given index i so that its callbacks report the position in
			// AllItems.
			ServicesScrollDrawer drawer = new ServicesScrollDrawer(
					context, this, this, i, formAPI, title);
			linearContainer.addView(drawer.setItemView(AllItems.get(i), i,
					linearContainer));

		}

	}
}
