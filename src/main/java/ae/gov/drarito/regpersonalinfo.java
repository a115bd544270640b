/*
 * Screen where a student reviews and edits their personal record: Arabic and English names, birth
 * date and place, gender, marital state, emirate, identity numbers, passport expiry and photo.
 * onCreate wires the widgets and starts two background tasks. One downloads the emirate list into
 * the local DatabaseHandler tables and the emirate dialog. The other fetches the student's saved
 * record and fills the form. Choice fields are TextViews that open managed dialogs, and a gallery
 * or camera photo sets a picture flag in DatabaseHandler. PersonalinfoUpload turns the form into
 * parallel comma-joined column and value strings, checks them, and hands them to AttemptRigester,
 * which posts them with the photo as Base64.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class regpersonalinfo extends Activity implements OnTouchListener {
	// /////////////
	private static final String TAG_OCA_DESC = "l_desc";
	/**
	 * JSON keys of each entry in the emirate list reply, and the key that holds the reply's array;
	 * TAG_RESULT is also read as the plain status string of the update reply.
	 */
	private static final String TAG_LOCA_NO = "l_no";
	private static final String TAG_RESULT = "result";
	// ////////////
	String Emarah;
	/**
	 * Each of these names does two jobs: it is the key read from the GetStudentInfo reply, and it
	 * is the column name sent in the comma-joined column list on upload.
	 */
	private static final String FIRST_NAME = "first_name";
	private static final String SECOND_NAME = "second_name";
	private static final String THIRD_NAME = "third_name";
	private static final String LAST_NAME = "last_name";
	private static final String F_ENGLISH_NAME = "first_nameEN";
	private static final String S_ENGLISH_NAME = "second_namEN";
	private static final String TH_ENGLISH_NAME = "third_nameEN";
	private static final String LAST_ENGLISH_NAME = "last_nameEN";
	private static final String ID_NUMBER = "passport_national_id";
	private static final String UNIFIED_NU = "unifiednumber";
	private static final String FAMILY_NU = "family_no";
	private static final String CITY_NU = "town_no";
	private static final String NATIONAL_NU = "nat_no";
	/**
	 * Posted with the student number as "st_no"; the reply's "result" array holds the stored
	 * record.
	 */
	private static final String GET_INFO = "https://portal.example/iservices/Service1.asmx/GetStudentInfo";
	private static final String BIRTH_DATE = "dob";
	private static final String GENDER = "gender";
	private static final String BIRTH_PLACE = "pob";
	private static final String PICTURE = "picture";
	private static final String MARTIAL_STATE = "maritalstatus";
	private static final String EMARAH = "emara";
	private static final String PASSPORT_EXPIRE = "passport_expired_date";
	private static final String PASSPORT_NO = "passport_no";
	private static final String PASSPORT_PLACE = "passport_place";
	// ///////
	private TextView birthday;
	private TextView passdate;
	private TextView gender;
	private TextView state;
	private TextView emarah;
	/**
	 * Current date at start, so the birth date picker opens on today. The listener then stores the
	 * chosen date with a 1-based month.
	 */
	private int year;
	private int month;
	private int day;
	private RelativeLayout personalRel;
	/**
	 * Same as the birth date fields, but for the passport expiry picker, kept apart so each picker
	 * has its own date.
	 */
	private int passportyear;
	private int passportmonth;
	private int passportday;
	ImageView img_logo;
	private ProgressDialog pDialog;

	// ///////
	// ///////////////////////////////////
	static final int RADIOBUTTON_GENDERDIALOG = 1;
	static final int RADIOBUTTON_STATERDIALOG = 2;
	static final int RADIOBUTTON_EMARAHDIALOG = 3;
	static final int DATE_PICKER_BIRTH = 1111;
	static final int DATE_PICKER_PASS = 1112;
	// the choices are the texts PersonalinfoUpload maps to the codes 1/2 and 1..4 (filled in onCreate)
	CharSequence[] gender_list;
	CharSequence[] state_list;
	// ///////////
	protected static final int CAMERA_REQUEST = 0;
	protected static final int GALLERY_PICTURE = 1;
	private Intent pictureActionIntent = null;

	// ///////////////
	// /////////////
	JSONParser jsonParser = new JSONParser();
	JParser jparser = new JParser();
	JSONArray array = null;
	JSONArray emaraharray = null;
	JSONArray infoarray = null;
	Integer studentidnu;
	Integer status;

	// ////////////////////////uploading to db
	private static final String REGISTER_URL = "https://portal.example/iservices/Service1.asmx/UpdateInfo";
	private static String EMARAH_URL = "https://portal.example/iservices/Service1.asmx/SelectEmarates";

	/**
	 * Upload state filled by PersonalinfoUpload and read by AttemptRigester on its worker thread.
	 * GetInfo also writes the name and number fields when the saved record arrives.
	 */
	String tablename;
	String coloumns;
	String primname;
	String values;
	String PrimarykeyValue;
	String faname;
	String saname;
	String thaname;
	String fthaname;
	String fename;
	String sename;
	String thename;
	String fthename;
	String Bplace;
	String uninum;
	String familynum;
	String IDnum;
	String birthdate;
	String Gender;
	String State;
	String passportdate;
	String picturecolname;
	String serture;
	/**
	 * Parallel arrays filled by GetEmarah: index i of each holds the number and the name of the
	 * same emirate. The names start empty so the emirate dialog can be built before the download
	 * ends.
	 */
	String[] array_emarah_no;
	String[] array_emarah_desc = {};
	String ba1;
	/**
	 * Prefix joined directly, with no separator, to the picture path from the server to form the
	 * image URL.
	 */
	String picurl = "https://www.portal.example/ss";

	// edit texts
	EditText firstA_name;
	EditText secondA_name;
	EditText thirdA_name;
	EditText fourthA_name;
	EditText Birthplace;
	EditText uninumber;
	EditText familynumber;
	EditText IDnumber;
	EditText firstE_name;
	EditText secondE_name;
	EditText thirdE_name;
	EditText fourthE_name;
	/**
	 * Separate from pDialog because GetEmarah, started just before GetInfo, holds pDialog. Each
	 * task then dismisses its own dialog.
	 */
	private ProgressDialog infoDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personalinforeg);
		// Built at run time from string resources, so the shown choice texts are the exact strings
		// later compared when mapping to and from the server codes.
		gender_list = new CharSequence[] { getString(R.string.male), getString(R.string.female) };
		state_list = new CharSequence[] { getString(R.string.single), getString(R.string.maried),
				getString(R.string.devorce), getString(R.string.widow) };
		// to fix android.os.NetworkOnMainThreadException
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// remove soft keypad from starting
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Bundle.getInt gives 0 when the extra is missing; studentidnu becomes the "st_no" key for
		// both loading and saving.
		Intent intent = getIntent();
		studentidnu = intent.getExtras().getInt("studentId");
		status = intent.getExtras().getInt("status");

		firstA_name = (EditText) findViewById(R.id.arabicfirstname);
		secondA_name = (EditText) findViewById(R.id.secondarabicname);
		thirdA_name = (EditText) findViewById(R.id.thirdarabicname);
		fourthA_name = (EditText) findViewById(R.id.fortharabicname);
		firstE_name = (EditText) findViewById(R.id.firstEnglishName);
		secondE_name = (EditText) findViewById(R.id.secondEnglishName);
		thirdE_name = (EditText) findViewById(R.id.thirdenglishname);
		fourthE_name = (EditText) findViewById(R.id.forthenglishname);
		Birthplace = (EditText) findViewById(R.id.birthplacetext);
		uninumber = (EditText) findViewById(R.id.uninumtext);
		familynumber = (EditText) findViewById(R.id.familynumtext);
		IDnumber = (EditText) findViewById(R.id.idnumtext);
		img_logo = (ImageView) findViewById(R.id.pickimage);

		// /////////////////////////
		birthday = (TextView) findViewById(R.id.birthdaytext);
		passdate = (TextView) findViewById(R.id.passbordtext);
		gender = (TextView) findViewById(R.id.catogrytext);
		state = (TextView) findViewById(R.id.socialtext);
		personalRel = (RelativeLayout) findViewById(R.id.personalrelative);
		personalRel.setOnTouchListener(this);
		emarah = (TextView) findViewById(R.id.emarahtext);
		// One Calendar read seeds both pickers with today's date.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		passportyear = c.get(Calendar.YEAR);
		passportmonth = c.get(Calendar.MONTH);
		passportday = c.get(Calendar.DAY_OF_MONTH);
		// Each choice field is a TextView, not an EditText; tapping it opens the matching managed
		// dialog by id.
		birthday.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_PICKER_BIRTH);
			}
		});
		passdate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_PICKER_PASS);
			}
		});
		gender.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(RADIOBUTTON_GENDERDIALOG);
			}
		});
		state.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(RADIOBUTTON_STATERDIALOG);
			}
		});
		emarah.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(RADIOBUTTON_EMARAHDIALOG);
			}
		});
		// check id number patern
		IDnumber.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					// matches() needs the whole text to fit: 3 digits, dash, 4 digits, dash, 7
					// digits, dash, 1 digit, as in "123-4567-1234567-1". The possessive {n}+ forms
					// match the same text as plain {n}.
					String idpattern = "[0-9]{3}+-[0-9]{4}+-[0-9]{7}+-[0-9]";
					IDnum = IDnumber.getText().toString();

					// A wrong ID is wiped, so the blank field later fails PersonalinfoUpload's
					// empty-field check as well.
					if (!IDnum.matches(idpattern)) {
						Toast toast = Toast.makeText(getApplicationContext(),
								getResources().getString(R.string.idalert),
								Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						IDnumber.setText("");

					}
				}
				// Returning false leaves the Done action to the default handling, so the keyboard
				// still closes.
				return false;
			}
		});

		// The emirate list is started first. Both tasks show their own progress dialog and run in
		// the background.
		new GetEmarah().execute();
		new GetInfo().execute();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the blank area of the form hides the soft keyboard; any window token of the
		// activity works, so the first name field's is used. Returning true consumes the touch.
		if (v == personalRel) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(firstA_name.getWindowToken(), 0);
			return true;
		}
		return false;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// With managed dialogs the activity calls this once per id and keeps the dialog; later
		// showDialog calls reuse it and go through onPrepareDialog.
		AlertDialog alertdialog = null;
		AlertDialog.Builder builder;
		DialogInterface.OnClickListener dialogClick;
		switch (id) {

		// Builds the picker from the stored date fields. Because the dialog is kept, it is built
		// only once, from the date current at that moment.
		case DATE_PICKER_BIRTH:
			alertdialog = new DatePickerDialog(this, pickerListener, year,
					month, day);
			break;
		case DATE_PICKER_PASS:
			alertdialog = new DatePickerDialog(this, passpickerListener,
					passportyear, passportmonth, passportday);
			break;
		case RADIOBUTTON_STATERDIALOG:
			builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.social));
			// OnClickListener to handle event on click
			dialogClick = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int index) {
					// The index from the single-choice list selects the same position in
					// state_list, so the shown text is always one of the four resource strings.
					state.setText(state_list[index]);
					// Close dialog
					dialog.dismiss();
				}
			};
			// Set a list of items to be displayed in the dialog as the
			// content, you will be notified of the
			// selected item via the supplied listener
			builder.setSingleChoiceItems(state_list, -1, dialogClick);
			alertdialog = builder.create();
			break;
		case RADIOBUTTON_EMARAHDIALOG:
			builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.emarah));
			// OnClickListener to handle event on click
			dialogClick = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int index) {

					// The emirate shown is the name only; PersonalinfoUpload later converts it
					// back through db.getemarah.
					emarah.setText(array_emarah_desc[index]);

					dialog.dismiss();
				}
			};
			// Set a list of items to be displayed in the dialog as the
			// content, you will be notified of the
			// selected item via the supplied listener
			builder.setSingleChoiceItems(array_emarah_desc, -1, dialogClick);
			alertdialog = builder.create();
			break;
		case RADIOBUTTON_GENDERDIALOG:
			builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.catogry));
			// OnClickListener to handle event on click
			dialogClick = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int index) {
					gender.setText(gender_list[index]);

					dialog.dismiss();
				}
			};
			// Set a list of items to be displayed in the dialog as the
			// content, you will be notified of the
			// selected item via the supplied listener
			builder.setSingleChoiceItems(gender_list, -1, dialogClick);
			alertdialog = builder.create();
			break;
		}
		return alertdialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Clears the radio ticks before each showing, so a kept dialog always opens with nothing
		// checked, whatever was picked last time.
		switch (id) {
		case RADIOBUTTON_STATERDIALOG:
			AlertDialog prepare_radio_dialog = (AlertDialog) dialog;
			ListView list_radio = prepare_radio_dialog.getListView();
			// de-select all choices
			for (int i = 0; i < list_radio.getCount(); i++) {
				list_radio.setItemChecked(i, false);
			}
			break;
		case RADIOBUTTON_EMARAHDIALOG:
			AlertDialog prepare_radio_emarah = (AlertDialog) dialog;
			ListView list_emarah = prepare_radio_emarah.getListView();
			// de-select all choices
			for (int i = 0; i < list_emarah.getCount(); i++) {
				list_emarah.setItemChecked(i, false);
			}
			break;
		case RADIOBUTTON_GENDERDIALOG:
			AlertDialog prepare_checkbox_dialog = (AlertDialog) dialog;
			ListView list_checkbox = prepare_checkbox_dialog.getListView();
			// de-select all choices
			for (int i = 0; i < list_checkbox.getCount(); i++) {
				list_checkbox.setItemChecked(i, false);
			}
			break;
		}
	}

	// /////////////////////////////////////////
	// /////////////date picker
	/**
	 * This function handle the Birth Date View.
	 */
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// Read only to compare the chosen year with the current year.
			Calendar c = Calendar.getInstance();
			year = selectedYear;
			// DatePicker months run 0 to 11, so adding 1 gives the calendar month shown and sent.
			month = selectedMonth + 1;
			day = selectedDay;
			String syear = Integer.toString(year);
			String smonth = Integer.toString(month);
			String sday = Integer.toString(day);
			// Adding the int 0 to a String concatenates, so month 3 becomes "03" and the text
			// always reads yyyy/MM/dd, e.g. 5 March gives "/03/05".
			if (smonth.length() < 2) {
				smonth = 0 + smonth;
			}
			if (sday.length() < 2) {
				sday = 0 + sday;
			}
			// If the current year is N, a birth year of N−17 or earlier is accepted and N−16 is
			// refused with a warning. The first test is already implied by the second. The month
			// and day do not take part.
			if (year < c.get(Calendar.YEAR)
					&& year <= (c.get(Calendar.YEAR) - 17)) {
				birthday.setText(syear + "/" + smonth + "/" + sday);
			} else {
				Toast toast = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.stagealert),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	};

	/**
	 * This function handle the passport Date View.
	 */
	private DatePickerDialog.OnDateSetListener passpickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// The passport date has no range check, so any date is accepted, past or future.
			passportyear = selectedYear;

			passportmonth = selectedMonth + 1;

			passportday = selectedDay;
			String syear = Integer.toString(passportyear);
			String smonth = Integer.toString(passportmonth);
			String sday = Integer.toString(passportday);
			if (smonth.length() < 2) {
				smonth = 0 + smonth;
			}
			if (sday.length() < 2) {
				sday = 0 + sday;
			}
			// Shown as yyyy/MM/dd with zero padding, the same text format as the birth date.
			passdate.setText(syear + "/" + smonth + "/" + sday);

		}
	};

	// /////////////////////////////
	/****************************************************************************************
	 * take a new personal pic
	 ****************************************************************************************/

	public void poppersonalinfo(View v) {
		// Opens PopupPersonalInfo on top of this screen; this activity keeps running underneath.
		Intent pop = new Intent(this, PopupPersonalInfo.class);
		startActivity(pop);
	}

	public void uploadpic(View v) {
		startDialog();

	}

	/**
	 * Two-button chooser: the positive button picks from the gallery (GALLERY_PICTURE) and the
	 * negative one takes a camera shot (CAMERA_REQUEST). The result comes back in
	 * onActivityResult.
	 */
	private void startDialog() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle(getResources().getString(R.string.uploadimg));
		myAlertDialog.setMessage(getResources().getString(R.string.imagehow));

		myAlertDialog.setPositiveButton(
				getResources().getString(R.string.studio),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						pictureActionIntent = new Intent(
								Intent.ACTION_GET_CONTENT, null);

						pictureActionIntent.setType("image/*");

						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent,
								GALLERY_PICTURE);
					}
				});

		myAlertDialog.setNegativeButton(
				getResources().getString(R.string.camera),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// With no output file given, the camera app returns a small bitmap in the
						// "data" extra, which onActivityResult reads.
						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(pictureActionIntent,
								CAMERA_REQUEST);

					}

				});
		myAlertDialog.show();
	}

	/**
	 * The photo chosen last, kept so AttemptRigester can compress and send it.
	 */
	Bitmap bitmap;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ///////////gallery//////////////
		if (requestCode == GALLERY_PICTURE) {

			if (resultCode == RESULT_OK) {
				if (data != null) {
					// inSampleSize 2 makes the decoder read every second pixel in each direction,
					// e.g. a 4000x3000 file decodes to 2000x1500, a quarter of the memory.
					int scale = 2;
					// downsizing image as it throws OutOfMemory Exception for
					// larger images
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inSampleSize = scale;

					// The file path is looked up through the media column DATA. When the column is
					// absent or the file can't be decoded, the stream route below is used instead.
					Cursor cursor = getContentResolver().query(data.getData(),
							null, null, null, null);
					if (cursor != null) {
						// The single returned row is the picked image; moveToFirst positions the
						// cursor on it before reading.
						cursor.moveToFirst();
						int idx = cursor
								.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						String fileSrc = idx < 0 ? null : cursor.getString(idx);
						Bitmap picked = fileSrc == null ? null : BitmapFactory.decodeFile(fileSrc, o);
						// a picture with no file path (from a documents provider), or one whose file can't be read,
						// is read through its content
						try {
							if (picked == null) {
								picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()), null, o);
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
						if (picked == null) {
							Toast toast = Toast.makeText(getApplicationContext(),
									getResources().getString(R.string.canceled),
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							return;
						}
						// Stretched to exactly 400x400 whatever the source shape, so a 2000x1500
						// image is squeezed, not cropped.
						bitmap = Bitmap.createScaledBitmap(picked, 400, 400,
								false);
						img_logo.setImageBitmap(bitmap);

						// save to db
						DatabaseHandler db = new DatabaseHandler(this);
						db.clearbitmap(getApplicationContext());
						db.insertbitmap("1");

					} else {

						BitmapDrawable bmpDrawable = new BitmapDrawable(
								getResources(), data.getData().getPath());
						img_logo.setImageDrawable(bmpDrawable);
					}

				} else {
					Toast toast = Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.canceled),
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}

			} else if (resultCode == RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
		// //////////camera///////////
		else if (requestCode == CAMERA_REQUEST) {
			if (resultCode == RESULT_OK) {
				// The camera thumbnail sits in the "data" extra; it is scaled to 100x100, smaller
				// than the 400x400 used for gallery pictures.
				if (data.hasExtra("data")) {
					bitmap = (Bitmap) data.getExtras().get("data");
					bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);

					img_logo.setImageBitmap(bitmap);
					// save to db
					DatabaseHandler db = new DatabaseHandler(this);
					db.clearbitmap(getApplicationContext());
					db.insertbitmap("1");

				} else if (data.getExtras() == null) {
					Toast.makeText(getApplicationContext(),
							"No extras to retrieve!", Toast.LENGTH_SHORT)
							.show();

					// Shows the picture straight from the file path of the returned URI and marks
					// the flag as set.
					BitmapDrawable thumbnail = new BitmapDrawable(
							getResources(), data.getData().getPath());
					img_logo.setImageDrawable(thumbnail);

					// save to db
					DatabaseHandler db = new DatabaseHandler(this);
					db.clearbitmap(getApplicationContext());
					db.insertbitmap("1");

				}

			} else if (resultCode == RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	/**
	 * Runs from the save button. It gathers the form into two comma-joined strings, then checks in
	 * order: no empty field, the picture flag, then the ID pattern. Only when all three pass does
	 * it start AttemptRigester.
	 */
	public void PersonalinfoUpload(View v) {
		// The order here must match the order of the values string below, one to one. There are 17
		// names and 17 values, so the server pairs them by position.
		coloumns = (FIRST_NAME + "," + SECOND_NAME + "," + THIRD_NAME + ","
				+ LAST_NAME + "," + BIRTH_DATE + "," + GENDER + ","
				+ BIRTH_PLACE + "," + MARTIAL_STATE + "," + F_ENGLISH_NAME
				+ "," + S_ENGLISH_NAME + "," + TH_ENGLISH_NAME + ","
				+ LAST_ENGLISH_NAME + "," + PASSPORT_EXPIRE + "," + UNIFIED_NU
				+ "," + FAMILY_NU + "," + ID_NUMBER + "," + EMARAH);
		faname = firstA_name.getText().toString();
		saname = secondA_name.getText().toString();
		thaname = thirdA_name.getText().toString();
		fthaname = fourthA_name.getText().toString();
		fename = firstE_name.getText().toString();
		sename = secondE_name.getText().toString();
		thename = thirdE_name.getText().toString();
		fthename = fourthE_name.getText().toString();
		Bplace = Birthplace.getText().toString();
		uninum = uninumber.getText().toString();
		familynum = familynumber.getText().toString();
		IDnum = IDnumber.getText().toString();
		birthdate = birthday.getText().toString();
		passportdate = passdate.getText().toString();
		Gender = gender.getText().toString();
		// A gender text that matches neither resource string is left as the text itself; for an
		// unset field that is the empty string, which the empty-field check then refuses.
		if (Gender.equals(getResources().getString(R.string.male))) {
			Gender = "1";
		}
		;
		if (Gender.equals(getResources().getString(R.string.female))) {
			Gender = "2";
		}
		;

		//
		State = state.getText().toString();
		// The four checks are independent. Once State becomes a digit, the later ones compare that
		// digit with the texts and never match, so each state maps to exactly one code from 1 to
		// 4.
		if (State.equals(getString(R.string.single))) {
			State = "1";
		}
		;
		if (State.equals(getString(R.string.maried))) {
			State = "2";
		}
		;
		if (State.equals(getString(R.string.devorce))) {
			State = "3";
		}
		;
		if (State.equals(getString(R.string.widow))) {
			State = "4";
		}
		;
		String amarah = emarah.getText().toString();
		DatabaseHandler db = new DatabaseHandler(this);
		// The emirate name shown is replaced by what db.getemarah returns for it, and that
		// returned value is what is checked and sent.
		amarah = db.getemarah(amarah);
		// Table, key column and key value for the update; the record is found by the student
		// number given to this screen.
		tablename = "s_student";
		// the picture is sent with the name of its column, as every other upload does
		picturecolname = PICTURE;
		primname = "st_no";
		// Sent as "is_inserture"; this screen always sends "0".
		serture = "0";
		PrimarykeyValue = studentidnu.toString();
		// the server splits the values at each comma: one typed in the place of birth goes as an Arabic comma
		values = faname + "," + saname + "," + thaname + "," + fthaname + ","
				+ birthdate + "," + Gender + "," + Bplace.replace(",", "،") + "," + State + ","
				+ fename + "," + sename + "," + thename + "," + fthename + ","
				+ passportdate + "," + uninum + "," + familynum + "," + IDnum
				+ "," + amarah;

		// Every one of the 17 values must be non-empty before anything is sent. A single blank
		// field only shows the warning and stops here.
		if (faname.length() == 0 || saname.length() == 0
				|| thaname.length() == 0 || fthaname.length() == 0
				|| fename.length() == 0 || sename.length() == 0
				|| thename.length() == 0 || fthename.length() == 0
				|| Bplace.length() == 0 || uninum.length() == 0
				|| familynum.length() == 0 || IDnum.length() == 0
				|| birthdate.length() == 0 || passportdate.length() == 0
				|| Gender.length() == 0 || amarah.length() == 0
				|| State.length() == 0) {
			Toast toast = Toast.makeText(getApplicationContext(), getResources()
					.getString(R.string.editwarning), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// "1" is the flag set when a photo is picked or taken, or when GetInfo finds a photo
			// on the server. Without it the user is asked to pick one.
			if (db.getbitmap("0").equals("1")) {
				// The same pattern as the Done-key check in onCreate, checked again because the
				// user may never press Done.
				String idpattern = "[0-9]{3}+-[0-9]{4}+-[0-9]{7}+-[0-9]";
				IDnum = IDnumber.getText().toString();

				if (!IDnum.matches(idpattern)) {
					Toast toast = Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.idalert),
							Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					IDnumber.setText("");

				}

				else {
					// Runs in the background and reads the fields just set above, so they must all
					// be filled before this call.
					new AttemptRigester().execute();

				}

			}
			// check the img
			else {
				Toast toast = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.pickpic),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			}
		}

	}

	/****************************************************************************************
	 * END take a new personal pic
	 ****************************************************************************************/
	// ///////////get info

	class GetInfo extends AsyncTask<String, String, String> {
		/**
		 * Picture path from the server, appended to picurl when non-empty.
		 */
		String picturedb;
		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cancelable, so the user can dismiss the wait while the request still runs.
			infoDialog = new ProgressDialog(regpersonalinfo.this);
			infoDialog.setMessage(getString(R.string.connect));
			infoDialog.setIndeterminate(false);
			infoDialog.setCancelable(true);
			infoDialog.show();
		}

		@Override
		protected String doInBackground(String... path) {

			JSONObject json;

			try {

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The only request parameter is the student number; a JSONException below,
				// including a missing key, sets failure so onPostExecute fills nothing.
				params.add(new BasicNameValuePair("st_no", studentidnu
						.toString()));
				json = jsonParser.getJSONFromUrl(GET_INFO, params);
				// returns json array
				infoarray = json.getJSONArray("result");

				// Each entry overwrites the same fields, so if the array had several records the
				// last one would win.
				if (infoarray.length() != 0) {
					for (int i = 0; i < infoarray.length(); i++) {
						JSONObject jsonobject = infoarray.getJSONObject(i);

						// retrieve data
						faname = jsonobject.getString(FIRST_NAME);
						saname = jsonobject.getString(SECOND_NAME);
						thaname = jsonobject.getString(THIRD_NAME);
						fthaname = jsonobject.getString(LAST_NAME);
						fename = jsonobject.getString(F_ENGLISH_NAME);
						sename = jsonobject.getString(S_ENGLISH_NAME);
						thename = jsonobject.getString(TH_ENGLISH_NAME);
						fthename = jsonobject.getString(LAST_ENGLISH_NAME);
						uninum = jsonobject.getString(UNIFIED_NU);
						familynum = jsonobject.getString(FAMILY_NU);
						jsonobject.getString(CITY_NU);
						jsonobject.getString(NATIONAL_NU);
						birthdate = jsonobject.getString(BIRTH_DATE);
						Gender = jsonobject.getString(GENDER);
						Bplace = jsonobject.getString(BIRTH_PLACE);
						picturedb = jsonobject.getString(PICTURE);
						State = jsonobject.getString(MARTIAL_STATE);
						passportdate = jsonobject.getString(PASSPORT_EXPIRE);
						IDnum = jsonobject.getString(ID_NUMBER);
						Emarah = jsonobject.getString(EMARAH);

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
				failure = true;
			}

			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// set text; a failed reply, or one that lacks a field, fills nothing
			if (!failure && infoarray.length() != 0) {

				if ((faname.equals(null)) == false) {
					firstA_name.setText(faname, TextView.BufferType.EDITABLE);
				}
				if ((saname.equals(null)) == false) {
					secondA_name.setText(saname, TextView.BufferType.EDITABLE);
				}
				if ((thaname.equals(null)) == false) {
					thirdA_name.setText(thaname, TextView.BufferType.EDITABLE);
				}
				if ((fthaname.equals(null)) == false) {
					fourthA_name.setText(fthaname, TextView.BufferType.EDITABLE);

				}
				if ((fename.equals(null)) == false) {
					firstE_name.setText(fename, TextView.BufferType.EDITABLE);
				}
				if ((sename.equals(null)) == false) {
					secondE_name.setText(sename, TextView.BufferType.EDITABLE);
				}
				if ((thename.equals(null)) == false) {
					thirdE_name.setText(thename, TextView.BufferType.EDITABLE);
				}
				if ((fthename.equals(null)) == false) {
					fourthE_name
							.setText(fthename, TextView.BufferType.EDITABLE);
				}
				if ((uninum.equals(null)) == false) {
					uninumber.setText(uninum, TextView.BufferType.EDITABLE);
				}
				if ((Bplace.equals(null)) == false) {
					Birthplace.setText(Bplace, TextView.BufferType.EDITABLE);
				}
				if ((familynum.equals(null)) == false) {
					familynumber.setText(familynum,
							TextView.BufferType.EDITABLE);
				}
				if ((IDnum.equals(null)) == false) {
					IDnumber.setText(IDnum, TextView.BufferType.EDITABLE);
				}
				if ((birthdate.equals(null)) == false) {
					birthday.setText(birthdate);
				}
				if ((passportdate.equals(null)) == false) {
					passdate.setText(passportdate);
				}
				// The server sends codes; "1" and "2" map back to the same resource texts that
				// PersonalinfoUpload maps forward, so a loaded value saves unchanged.
				if (Gender.equals("1")) {
					gender.setText(R.string.male);
				}
				if (Gender.equals("2")) {
					gender.setText(R.string.female);
				}
				// set state text
				if (State.equals("1")) {
					// Codes 1 to 4 map to the four marital state texts in the same order as
					// state_list.
					state.setText(R.string.single);
				}
				if (State.equals("2")) {
					state.setText(R.string.maried);
				}
				if (State.equals("3")) {
					state.setText(R.string.devorce);
				}
				if (State.equals("4")) {
					state.setText(R.string.widow);
				}
				// ///////////////
				if (!Emarah.equals("0")) {
					// "0" is skipped, leaving the field empty. Any other emirate number is turned
					// into the text db.setemarah returns for it.
					DatabaseHandler db = new DatabaseHandler(regpersonalinfo.this);
					Emarah = db.setemarah(Emarah);
					emarah.setText(Emarah);
				}
				// A stored server picture counts as chosen: it is shown through ImageLoader, with
				// uploadbtn as the placeholder, and the picture flag is set to "1" so saving needs
				// no new photo.
				if (picturedb.length() != 0) {
					int loader = R.drawable.uploadbtn;
					// The server path is appended directly to picurl, with no separator added.
					String image_url = picurl + picturedb;
					// ImageLoader class instance
					ImageLoader imgLoader = new ImageLoader(
							getApplicationContext());
					imgLoader.DisplayImage(image_url, loader, img_logo);
					// save to db with bit 1
					DatabaseHandler db = new DatabaseHandler(regpersonalinfo.this);
					db.clearbitmap(getApplicationContext());
					db.insertbitmap("1");
				}
				// no picture on the server: clear the stored picture flag
				else {
					DatabaseHandler db = new DatabaseHandler(regpersonalinfo.this);
					db.clearbitmap(getApplicationContext());
				}

			}
			// //////

			infoDialog.dismiss();
		}

	}

	// //////////GetEmarahs
	class GetEmarah extends AsyncTask<String, String, String> {
		/**
		 * Set when the reply can't be read, so onPostExecute then adds nothing to the database.
		 */
		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Uses pDialog; AttemptRigester later reassigns the same field for its own dialog.
			pDialog = new ProgressDialog(regpersonalinfo.this);
			pDialog.setMessage(getString(R.string.connect));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		// json parser
		@Override
		protected String doInBackground(String... path) {
			JSONObject json;
			try {
				// Fetched with no parameters; the reply's "result" array holds one object per
				// emirate.
				json = jparser.getJSONFromUrl(EMARAH_URL);

				emaraharray = json.getJSONArray(TAG_RESULT);
				// numbers and names of all emirates
				array_emarah_no = new String[emaraharray.length()];
				// Both arrays take the reply's length, so index i in each refers to the same
				// emirate.
				array_emarah_desc = new String[emaraharray.length()];
				for (int i = 0; i < emaraharray.length(); i++) {
					JSONObject c = emaraharray.getJSONObject(i);
					// The number is read as an int, so a non-numeric value throws and sets
					// failure, then stored as its decimal string.
					Integer locationNo = c.getInt(TAG_LOCA_NO);
					String locationDesc = c.getString(TAG_OCA_DESC);
					array_emarah_desc[i] = locationDesc;
					array_emarah_no[i] = locationNo.toString();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				failure = true;
			}

			return null;
		}

		// ///////////////filling emarah db; a failed or unreadable reply adds none
		@Override
		protected void onPostExecute(String file_url) {
			// Runs on the main thread after the download.
			DatabaseHandler db = new DatabaseHandler(regpersonalinfo.this);
			// Because !failure is tested first, after a failed reply emaraharray.length() is never
			// reached. Each emirate is then stored as its number and name pair.
			for (int i = 0; !failure && i < emaraharray.length(); i++) {
				db.insertemarah(array_emarah_no[i], array_emarah_desc[i]);
			}
			pDialog.dismiss();
		}

	}

	// ////////////////////attemptregister
	class AttemptRigester extends AsyncTask<String, String, String> {
		/**
		 * result stays null when the reply can't be parsed, and onPostExecute treats null as a
		 * failure.
		 */
		boolean failure = false;
		String result;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable-blocking: the user may close it while the post continues.
			pDialog = new ProgressDialog(regpersonalinfo.this);
			pDialog.setMessage(getString(R.string.progsave));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		// json parser
		@Override
		protected String doInBackground(String... path) {
			// get bitmap send in byte array to server
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// The photo is JPEG at quality 95 and then Base64 text. With no bitmap in memory, ba1
			// keeps whatever it held before, null at first.
			if (bitmap != null) {
				// soo check that the image is not null before encode to base64
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bao);
				byte[] ba = bao.toByteArray();
				// base64
				ba1 = Base64.encodeBytes(ba);
			}
			JSONObject json;
			try {
				// building parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The server gets the column list, the matching value list, the key column and its
				// value, the table name, the picture and its column name, and a fixed scholarship
				// flag of "0".
				params.add(new BasicNameValuePair("columns", coloumns));
				params.add(new BasicNameValuePair("values", values));
				params.add(new BasicNameValuePair("primery_key_name", primname));
				params.add(new BasicNameValuePair("primery_key_value",
						PrimarykeyValue));
				params.add(new BasicNameValuePair("table_name", tablename));
				params.add(new BasicNameValuePair("is_inserture", serture));
				// get bitmap send in byte array to server
				params.add(new BasicNameValuePair("picture", ba1));
				params.add(new BasicNameValuePair("PicturColName",
						picturecolname));
				// is scholar ship
				params.add(new BasicNameValuePair("IsScholarship", "0"));
				// getting JSON Object
				json = jsonParser.getJSONFromUrl(REGISTER_URL, params);
				Log.d("POST", params.toString());
				// The reply's "result" is a plain status string; onPostExecute knows "Duplicate"
				// and "Success".
				result = json.getString(TAG_RESULT);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String file_url) {
			if (pDialog != null) {
				pDialog.dismiss();
			}
			// The constant is on the left, so a null result after a parse error simply fails both
			// tests and lands in the failure branch.
			if ("Duplicate".equals(result)) {
				Toast toast = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.idexists),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			}

			else if ("Success".equals(result)) {
				Toast toast = Toast.makeText(getApplicationContext(),
						getResources()
								.getString(R.string.operationsuccess),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

			else {
				// Any other reply, including null, shows the generic failure message; the form
				// stays as it is, so the user can try again.
				Toast toast = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.operationfailed),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean Bvalue = false;

		// Back does not close the screen directly; returning true stops the default finish, and
		// the confirmation dialog decides.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByBackKey();
			Bvalue = true;
		} else {
			Bvalue = super.onKeyDown(keyCode, event);
		}

		return Bvalue;
	}

	protected void exitByBackKey() {

		// The button labelled "no" only closes the dialog. The one labelled "yes" opens Login,
		// finishes this screen and sets the transition animation.
		AlertDialog alertbox = new AlertDialog.Builder(this)
				.setMessage(R.string.mainback)
				.setPositiveButton(R.string.no,
						new DialogInterface.OnClickListener() {
							// do something when the button is clicked
							public void onClick(DialogInterface arg0, int arg1) {
							}
						})
				.setNegativeButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							// do something when the button is clicked
							public void onClick(DialogInterface arg0, int arg1) {
								// MAIN AT FIRST PAGE
								Intent back = new Intent(regpersonalinfo.this,
										Login.class);
								// finish() after starting Login removes this screen from the back
								// stack, so Back from Login does not return here.
								startActivity(back);
								finish();
								overridePendingTransition(
										R.layout.animation_leave,
										R.layout.animation_enter);

							}
						}).show();

	}

}
