/*
 * Shows a student's stored qualifications as a list and lets the student attach a picture and a
 * score to four certificate slots, each uploaded on its own. onCreate takes the student id from
 * the launching intent and starts getcertificate, which fills the four image views and score
 * fields from the server. It also starts GetLookUp, which refreshes the local country and study
 * tables in DatabaseHandler. onStart runs GetEdu whenever the activity becomes visible; GetEdu
 * turns each qualification's numeric country and study codes into text through those tables and
 * hands the rows to EduLazyAdapter. Each slot's pick method opens a gallery-or-camera dialog, and
 * the request code routes the result through onActivityResult into one of bitmap to bitmap4 and
 * its ImageView. The matching save method then checks for a score and a bitmap before a background
 * task encodes the image and posts it with the score to REGISTER_URL.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ListActivity so that setListAdapter in onStart and GetEdu fills the list view of the
 * educationalinfo layout.
 */
public class Regeduinfo extends ListActivity {

	/**
	 * Fetched with no parameters by GetLookUp; the reply must hold both a Country and a Study
	 * array, or the local tables are left untouched.
	 */
	private static String LTABLE_URL = "https://203.0.113.10/Service/Service1.asmx/SelectLTable";

	/**
	 * jsonParser is used only for the parameterless lookup fetch; jParserparam takes a list of
	 * name-value pairs and serves the qualification, certificate and update calls.
	 */
	JParser jsonParser = new JParser();
	JSONParser jParserparam = new JSONParser();

	/**
	 * Each slot has one camera code and one gallery code: 0 and 1 feed bitmap and iletsIV, 2 and 3
	 * feed bitmap2 and ibtIV, 4 and 5 feed bitmap3 and cbtIV, 6 and 7 feed bitmap4 and pbtIV.
	 * onActivityResult dispatches only on these values, so they must stay distinct.
	 */
	protected static final int CAMERA_REQUEST = 0;
	protected static final int GALLERY_PICTURE = 1;
	protected static final int CAMERA_REQUEST2 = 2;
	protected static final int GALLERY_PICTURE2 = 3;
	protected static final int CAMERA_REQUEST3 = 4;
	protected static final int GALLERY_PICTURE3 = 5;
	protected static final int CAMERA_REQUEST4 = 6;
	protected static final int GALLERY_PICTURE4 = 7;

	/**
	 * Keys of each qualification record in the GET_QUAL reply; they are also reused as the keys of
	 * the row maps given to EduLazyAdapter. TAG_STUDENT_ID doubles as the request parameter name
	 * and as the primary key name in every update.
	 */
	static final String TAG_ROW_ID = "q_no";
	static final String TAG_STUDENT_ID = "st_no";
	static final String TAG_Q_STUDY = "q_study";
	static final String TAG_Q_COUNTRY = "q_country";
	static final String TAG_Q_INSTITUE = "q_school_name";
	static final String TAG_AVERAGE = "q_score";
	/**
	 * Both endpoints take the student id as their only parameter and answer with an array under
	 * TAG_RESULT.
	 */
	private static String GET_QUAL = "https://203.0.113.10/Service/Service1.asmx/GetStudentQualifications";
	private static String GET_CERTIFECATE = "https://203.0.113.10/Service/Service1.asmx/GetCertificates";

	/**
	 * Each array is written from a doInBackground method and kept as a field; certifecate is read
	 * again in getcertificate's onPostExecute.
	 */
	JSONArray countryarray = null;
	JSONArray studyarray = null;
	JSONArray qualarray = null;
	JSONArray certifecate = null;

	// Country
	static final String TAG_COUNTRY = "Country";
	/**
	 * Country and Study entries share these two keys: a number and its description.
	 */
	private static final String TAG_LOCA_NO = "l_no";
	private static final String TAG_OCA_DESC = "l_desc";

	// Study
	static final String TAG_STUDY = "Study";

	// array to take data from loaction table
	String[] array_country_no = null;
	/**
	 * Parallel arrays: index i holds the number and the description of the same entry, and each is
	 * sized to its reply array before the loop fills it.
	 */
	String[] array_country_desc = null;
	String[] array_study_no = null;
	String[] array_study_desc = null;

	/**
	 * TAG_RESULT is an array in the qualification and certificate replies but a plain string in an
	 * update reply.
	 */
	static final String TAG_RESULT = "result";
	/**
	 * Attachment N and mark N belong to the same slot: 2 to iletsIV, 3 to ibtIV, 4 to cbtIV and 5
	 * to pbtIV. The save tasks write to these same column names, and getcertificate reads them
	 * back, so the strings must match the server exactly, including mark_2 with its underscore.
	 */
	static final String TAG_ATT_2 = "up_att_2";
	static final String TAG_ATT_3 = "up_att_3";
	static final String TAG_ATT_4 = "up_att_4";
	static final String TAG_ATT_5 = "up_att_5";
	static final String TAG_MARK_2 = "mark_2";
	static final String TAG_MARK_3 = "mark3";
	static final String TAG_MARK_4 = "mark4";
	static final String TAG_MARK_5 = "mark5";

	/**
	 * Shared by all four save tasks; each one updates one mark column and one attachment column of
	 * the student's row.
	 */
	static final String REGISTER_URL = "https://203.0.113.10/Service/Service1.asmx/UpdateInfo";

	/**
	 * CBT, PBT, IBT and IELTS hold the encoded JPEG text built by the matching save task just
	 * before it is sent as the picture parameter.
	 */
	String CBT;

	String PBT;
	String IBT;
	String IELTS;
	/**
	 * Rebuilt on every button press of the pick dialogs, so it only ever holds the most recent
	 * request.
	 */
	private Intent pictureActionIntent = null;
	// Bitmaps are converted to strings and sent with the other params
	Bitmap bitmap;
	Bitmap bitmap2;
	Bitmap bitmap3;
	Bitmap bitmap4;

	/**
	 * Recreated by each GetEdu run; the old adapter is not reused.
	 */
	EduLazyAdapter adapterr;
	ImageView iletsIV, ibtIV, cbtIV, pbtIV;
	RelativeLayout secondedu, thirdedu;
	/**
	 * studentidnu comes from the studentId extra and keys every server call. Both values come from
	 * Bundle.getInt, which gives 0 when the key is absent.
	 */
	Integer studentidnu, status;
	/**
	 * The score text is copied from its EditText on the UI thread when a save is pressed; the save
	 * task then reads this copy from the background thread.
	 */
	String aveIlets, aveIbt, aveCbt, avePbt;
	/**
	 * Prefix joined with the attachment file name from the certificate reply to form each image
	 * URL.
	 */
	String picurl = "https://203.0.113.10/Service/";

	EditText iletsaverage, ibtaverage, cbtaverage, pbtaverage;

	/**
	 * Replaced with a fresh list at the start of every GetEdu run, so rows never pile up across
	 * reloads.
	 */
	ArrayList<HashMap<String, String>> edulist;

	/**
	 * pDialog is shared by the four save tasks: each onPreExecute creates a new dialog and stores
	 * it here.
	 */
	private ProgressDialog pDialog;
	private ProgressDialog eduDialog;
	private ProgressDialog certifecateDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.educationalinfo);

		Intent intent = getIntent();
		// getExtras() must be non-null, so this activity has to be started with at least one
		// extra.
		studentidnu = intent.getExtras().getInt("studentId");
		status = intent.getExtras().getInt("status");
		iletsIV = (ImageView) findViewById(R.id.ilets);
		ibtIV = (ImageView) findViewById(R.id.tofelibt);
		cbtIV = (ImageView) findViewById(R.id.tofelcbt);
		pbtIV = (ImageView) findViewById(R.id.tofelpbt);

		iletsaverage = (EditText) findViewById(R.id.ieltsAverage);
		ibtaverage = (EditText) findViewById(R.id.ibtaverage);
		cbtaverage = (EditText) findViewById(R.id.cbtAverage);
		pbtaverage = (EditText) findViewById(R.id.pbtAverage);

		// On the default serial executor the tasks run one at a time in start order: certificates
		// first, then the lookup tables, then GetEdu from onStart.
		new getcertificate().execute();
		// the look-up tables load in the background, before the qualifications (onStart) that read them
		new GetLookUp().execute();
	}

	/**
	 * Downloads the country and study lookup lists and replaces the local tables with them. The
	 * tables are only written after both arrays have parsed without error.
	 */
	class GetLookUp extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			// No request parameters; the same reply carries both the country list and the study
			// list.
			JSONObject json = jsonParser.getJSONFromUrl(LTABLE_URL);

			try {

				// A missing array, or an l_no that is not a number, throws JSONException and ends
				// the task before any table is touched.
				countryarray = json.getJSONArray(TAG_COUNTRY);
				array_country_no = new String[countryarray.length()];
				array_country_desc = new String[countryarray.length()];

				// Get data for location
				for (int i = 0; i < countryarray.length(); i++) {
					JSONObject c = countryarray.getJSONObject(i);

					Integer Loca_no = c.getInt(TAG_LOCA_NO);
					String Loca_desc = c.getString(TAG_OCA_DESC);

					array_country_desc[i] = Loca_desc;
					// The number is kept as text next to its description, in the form later
					// inserted into the local table.
					array_country_no[i] = Loca_no.toString();
				}

				// Study entries use the same l_no and l_desc keys as countries, so they are parsed
				// the same way.
				studyarray = json.getJSONArray(TAG_STUDY);
				array_study_no = new String[studyarray.length()];
				array_study_desc = new String[studyarray.length()];

				// Get data for study
				for (int i = 0; i < studyarray.length(); i++) {
					JSONObject c = studyarray.getJSONObject(i);

					Integer Loca_no = c.getInt(TAG_LOCA_NO);
					String Loca_desc = c.getString(TAG_OCA_DESC);

					array_study_desc[i] = Loca_desc;
					array_study_no[i] = Loca_no.toString();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				return null; // a failed reply keeps the tables as they are
			}
			// The clear comes before the inserts so that the table mirrors the reply exactly: a
			// reply with 3 countries leaves exactly those 3 rows, whatever was stored before.
			DatabaseHandler db = new DatabaseHandler(Regeduinfo.this);
			db.clearcountry(getApplicationContext());
			for (int i = 0; i < countryarray.length(); i++) {
				db.insertcountry(array_country_no[i], array_country_desc[i]);
			}

			// Study rows are replaced the same way, after the country table.
			db.clearstudy(getApplicationContext());
			for (int i = 0; i < studyarray.length(); i++) {
				db.insertstudy(array_study_no[i], array_study_desc[i]);
			}

			return null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clearing the adapter hides the previous list while GetEdu reloads. onStart runs again
		// when the user comes back from AddEdu, so a newly added qualification appears without
		// extra code.
		setListAdapter(null);
		new GetEdu().execute();
	}

	/**
	 * Gallery and camera chooser for the first slot (iletsIV). The positive button opens the
	 * gallery with GALLERY_PICTURE and the negative button opens the camera with CAMERA_REQUEST.
	 */
	private void startDialog() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle(getResources().getString(R.string.uploadattach));
		myAlertDialog.setMessage(getResources().getString(R.string.attachhow));

		myAlertDialog.setPositiveButton(getResources().getString(R.string.studio),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// ACTION_GET_CONTENT returns a content URI, which onActivityResult
						// resolves to a file path through the content resolver.
						pictureActionIntent = new Intent(
								Intent.ACTION_GET_CONTENT, null);

						// to select images from the gallery
						pictureActionIntent.setType("image/*");
						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent,
								GALLERY_PICTURE);

					}
				});

		myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						// here is the image from camera
						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// The camera intent is given no output URI, so the camera app returns only
						// a small thumbnail in the data extra, which onActivityResult reads.
						startActivityForResult(pictureActionIntent,
								CAMERA_REQUEST);

					}

				});
		myAlertDialog.show();

	}

	/**
	 * Same chooser for the second slot (ibtIV), with GALLERY_PICTURE2 for the gallery and
	 * CAMERA_REQUEST2 for the camera.
	 */
	private void startDialog1() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle(getResources().getString(R.string.uploadattach));
		myAlertDialog.setMessage(getResources().getString(R.string.attachhow));
		/**
		 * Open gallery
		 */
		myAlertDialog.setPositiveButton(getResources().getString(R.string.studio),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						pictureActionIntent = new Intent(
								Intent.ACTION_GET_CONTENT, null);
						pictureActionIntent.setType("image/*");
						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent,
								GALLERY_PICTURE2);

					}
				});
		/**
		 * Open camera
		 */
		myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(pictureActionIntent,
								CAMERA_REQUEST2);

					}

				});
		myAlertDialog.show();

	}

	/**
	 * Same chooser for the third slot (cbtIV), with GALLERY_PICTURE3 and CAMERA_REQUEST3.
	 */
	private void startDialog2() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle(getResources().getString(R.string.uploadattach));
		myAlertDialog.setMessage(getResources().getString(R.string.attachhow));

		/**
		 * Open gallery
		 */
		myAlertDialog.setPositiveButton(getResources().getString(R.string.studio),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						pictureActionIntent = new Intent(
								Intent.ACTION_GET_CONTENT, null);
						pictureActionIntent.setType("image/*");
						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent,
								GALLERY_PICTURE3);
					}
				});

		/**
		 * Open camera
		 */
		myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// here is the image from camera
						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(pictureActionIntent,
								CAMERA_REQUEST3);

					}

				});
		myAlertDialog.show();

	}

	/**
	 * Same chooser for the fourth slot (pbtIV), with GALLERY_PICTURE4 and CAMERA_REQUEST4.
	 */
	private void startDialog3() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setTitle(getResources().getString(R.string.uploadattach));
		myAlertDialog.setMessage(getResources().getString(R.string.attachhow));

		/**
		 * Open gallery
		 */
		myAlertDialog.setPositiveButton(getResources().getString(R.string.studio),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						pictureActionIntent = new Intent(
								Intent.ACTION_GET_CONTENT, null);
						pictureActionIntent.setType("image/*");
						pictureActionIntent.putExtra("return-data", true);
						startActivityForResult(pictureActionIntent,
								GALLERY_PICTURE4);
					}
				});

		/**
		 * Open camera
		 */
		myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// here is the image from camera
						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(pictureActionIntent,
								CAMERA_REQUEST4);

					}

				});
		myAlertDialog.show();

	}

	private void deleteDialog() {

		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		// set message of dialog
		TextView myMsg = new TextView(this);
		myMsg.setText(getResources().getString(R.string.deleteedu));
		myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
		myAlertDialog.setView(myMsg);
		/**
		 * Open gallery
		 */
		myAlertDialog.setPositiveButton(getResources().getString(R.string.studio),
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
		/**
		 * Open camera
		 */
		myAlertDialog.setNegativeButton(getResources().getString(R.string.camera),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// here is the image from camera
						pictureActionIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(pictureActionIntent,
								CAMERA_REQUEST);

					}

				});
		myAlertDialog.show();

	}

	/**
	 * Routes a picker result to its slot by request code; the order of the branches does not
	 * matter because the codes are distinct. Only RESULT_OK and RESULT_CANCELED are handled, and
	 * any other result code is ignored. Gallery picks are decoded from a file path, while camera
	 * picks use the thumbnail in the data extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == GALLERY_PICTURE) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {

					// inSampleSize 2 decodes every second pixel in each direction: a 4000x3000
					// photo becomes 2000x1500, a quarter of the memory.
					int scale = 2;// means height or with is half of original
									// image values

					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inSampleSize = scale;

					// A non-null cursor is read for the DATA column, which holds the file path to
					// decode.
					Cursor cursor = getContentResolver().query(
							data.getData(), null, null, null, null);
					if (cursor != null) {

						cursor.moveToFirst();
						// getColumnIndex gives -1 when the provider has no DATA column; mediaPath
						// then stays null, the decode fails and the failure toast is shown.
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						String mediaPath = columnIndex < 0 ? null : cursor.getString(columnIndex);
						// decode a scaled-down copy of the image
						bitmap = BitmapFactory.decodeFile(mediaPath, o);
						if (bitmap == null) { // no file on the device for it, or none that decodes
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_SHORT).show();
							return;
						}
						// Forced to 100x100 whatever the aspect ratio: a 2000x1500 decode is
						// squeezed to 100x100.
						bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100,
								false);

						iletsIV.setImageBitmap(bitmap);

					} else {

						// With no cursor, the drawable is built from the URI path for display
						// only; bitmap is not set here, so saveilets still asks for an attachment
						// unless an earlier pick set it.
						BitmapDrawable bmpDrawable = new BitmapDrawable(
								getResources(), data.getData().getPath());
						iletsIV.setImageDrawable(bmpDrawable);

					}
				} else {
					// A RESULT_OK with no data intent is reported the same way as a cancel.
					Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.canceled) ,
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else if (requestCode == CAMERA_REQUEST) {

			if (resultCode == Activity.RESULT_OK) {
				// The camera thumbnail arrives as a Bitmap in the data extra and is stretched to
				// the same 100x100 used for gallery picks in this slot.
				if (data.hasExtra("data")) {

					bitmap = (Bitmap) data.getExtras().get("data");
					bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);

					iletsIV.setImageBitmap(bitmap);

				}

				else if (data.getExtras() == null) {
					// When camera return a URI
					Toast.makeText(getApplicationContext(),
							"No extras to retrieve!", Toast.LENGTH_SHORT).show();

					BitmapDrawable thumbnail = new BitmapDrawable(getResources(),
							data.getData().getPath());
					iletsIV.setImageDrawable(thumbnail);
				}

			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.canceled) ,
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else if (requestCode == GALLERY_PICTURE2) {

			// Same handling as the first slot's gallery pick, but writes bitmap2 and ibtIV.
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {

					int scale = 2;// means height or with is half of original
									// image values

					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inSampleSize = scale;

					Cursor cursor = getContentResolver().query(
							data.getData(), null, null, null, null);
					if (cursor != null) {

						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						String mediaPath = columnIndex < 0 ? null : cursor.getString(columnIndex);
						// decode a scaled-down copy of the image
						bitmap2 = BitmapFactory.decodeFile(mediaPath, o);
						if (bitmap2 == null) { // no file on the device for it, or none that decodes
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_SHORT).show();
							return;
						}
						bitmap2 = Bitmap.createScaledBitmap(bitmap2, 100,
								100, false);
						ibtIV.setImageBitmap(bitmap2);

					} else {

						BitmapDrawable bmpDrawable = new BitmapDrawable(
								getResources(), data.getData().getPath());
						ibtIV.setImageDrawable(bmpDrawable);
					}
				} else {
					Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.canceled) ,
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else if (requestCode == GALLERY_PICTURE3) {

			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {

					int scale = 2;// means height or with is half of original
									// image values

					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inSampleSize = scale;

					Cursor cursor = getContentResolver().query(
							data.getData(), null, null, null, null);
					if (cursor != null) {

						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						String mediaPath = columnIndex < 0 ? null : cursor.getString(columnIndex);
						// decode a scaled-down copy of the image
						bitmap3 = BitmapFactory.decodeFile(mediaPath, o);
						if (bitmap3 == null) { // no file on the device for it, or none that decodes
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_SHORT).show();
							return;
						}

						// Find width and Height, scale to 400 wide keeping
						// the aspect ratio
						double width = (double) bitmap3.getWidth();
						double height = (double) bitmap3.getHeight();
						double ratio = 400.00 / width;
						int newheight = (int) (ratio * height);
						bitmap3 = Bitmap.createScaledBitmap(bitmap3, 400,
								newheight, false);

						cbtIV.setImageBitmap(bitmap3);

					} else {

						BitmapDrawable bmpDrawable = new BitmapDrawable(
								getResources(), data.getData().getPath());
						cbtIV.setImageDrawable(bmpDrawable);
					}
				} else {
					Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.canceled),
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else if (requestCode == CAMERA_REQUEST3) {

			if (resultCode == Activity.RESULT_OK) {
				if (data.hasExtra("data")) {

					// Camera thumbnails for this slot still go to 100x100, unlike its 400-wide
					// gallery picks.
					bitmap3 = (Bitmap) data.getExtras().get("data");
					bitmap3 = Bitmap.createScaledBitmap(bitmap3, 100, 100, false);

					cbtIV.setImageBitmap(bitmap3);
				}

				else if (data.getExtras() == null) {
					// When camera return a URI
					Toast.makeText(getApplicationContext(),
							"No extras to retrieve!", Toast.LENGTH_SHORT).show();

					BitmapDrawable thumbnail = new BitmapDrawable(getResources(),
							data.getData().getPath());
					cbtIV.setImageDrawable(thumbnail);
				}

			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else if (requestCode == CAMERA_REQUEST2) {

			if (resultCode == Activity.RESULT_OK) {
				if (data.hasExtra("data")) {

					// Second-slot camera result, handled like the first slot but stored in bitmap2
					// and ibtIV.
					bitmap2 = (Bitmap) data.getExtras().get("data");
					bitmap2 = Bitmap.createScaledBitmap(bitmap2, 100, 100, false);

					ibtIV.setImageBitmap(bitmap2);
				}

				else if (data.getExtras() == null) {
					// When camera return a URI
					Toast.makeText(getApplicationContext(),
							"No extras to retrieve!", Toast.LENGTH_SHORT).show();

					BitmapDrawable thumbnail = new BitmapDrawable(getResources(),
							data.getData().getPath());
					ibtIV.setImageDrawable(thumbnail);
				}

			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else if (requestCode == GALLERY_PICTURE4) {

			// Fourth-slot gallery pick, handled like the third slot (400 px wide) but stored in
			// bitmap4 and pbtIV.
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {

					int scale = 2;// means height or with is half of original
									// image values

					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inSampleSize = scale;

					Cursor cursor = getContentResolver().query(
							data.getData(), null, null, null, null);
					if (cursor != null) {

						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						String mediaPath = columnIndex < 0 ? null : cursor.getString(columnIndex);
						// decode a scaled-down copy of the image
						bitmap4 = BitmapFactory.decodeFile(mediaPath, o);
						if (bitmap4 == null) { // no file on the device for it, or none that decodes
							Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_SHORT).show();
							return;
						}

						// Find width and Height, scale to 400 wide keeping
						// the aspect ratio
						double width = (double) bitmap4.getWidth();
						double height = (double) bitmap4.getHeight();
						double ratio = 400.00 / width;
						int newheight = (int) (ratio * height);
						bitmap4 = Bitmap.createScaledBitmap(bitmap4, 400,
								newheight, false);

						pbtIV.setImageBitmap(bitmap4);
					} else {

						BitmapDrawable bmpDrawable = new BitmapDrawable(
								getResources(), data.getData().getPath());
						pbtIV.setImageDrawable(bmpDrawable);

					}
				} else {
					Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.canceled),
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		} else if (requestCode == CAMERA_REQUEST4) {

			if (resultCode == Activity.RESULT_OK) {
				if (data.hasExtra("data")) {

					// Fourth-slot camera thumbnail, stretched to 100x100 like the other camera
					// results.
					bitmap4 = (Bitmap) data.getExtras().get("data");
					bitmap4 = Bitmap.createScaledBitmap(bitmap4, 100, 100, false);

					pbtIV.setImageBitmap(bitmap4);
				}

				else if (data.getExtras() == null) {
					// When camera return a URI
					Toast.makeText(getApplicationContext(),
							"No extras to retrieve!", Toast.LENGTH_SHORT).show();

					BitmapDrawable thumbnail = new BitmapDrawable(getResources(),
							data.getData().getPath());
					pbtIV.setImageDrawable(thumbnail);
				}

			}

			else if (resultCode == Activity.RESULT_CANCELED) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		}

	}

	public void edureginfo(View v) {
		// Opens Popupducational with no extras.
		Intent popup = new Intent(this, Popupducational.class);
		startActivity(popup);
	}

	public void ADDedu(View v) {
		// AddEdu gets the student id and flag 0. When it closes, onStart reloads the qualification
		// list.
		Intent popup = new Intent(this, AddEdu.class);
		popup.putExtra("studentId", studentidnu);
		popup.putExtra("flag", 0);
		startActivity(popup);
	}

	/**
	 * Each pick method takes a View so it can serve as a click handler, and only opens its slot's
	 * chooser.
	 */
	public void pickilets(View v) {

		startDialog();
	}

	public void pickibt(View v) {

		startDialog1();
	}

	public void pickcbt(View v) {

		startDialog2();
	}

	public void pickpbt(View v) {

		startDialog3();
	}

	/**
	 * Checks the score first, then the picture, and starts saveIELTS only when both are present.
	 * Only length is tested, so a single space counts as a score. Images that getcertificate shows
	 * from the server do not set bitmap, so a slot loaded from the server still needs a new pick
	 * before it can be saved.
	 */
	public void saveilets(View v) {

		aveIlets = (iletsaverage.getText().toString());
		if (aveIlets.length() == 0) {

			Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.fillaverage),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {

			if (bitmap != null) {
				new saveIELTS().execute();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickattach),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		}
	}

	/**
	 * Same checks for the second slot, using ibtaverage and bitmap2 before starting saveIBT.
	 */
	public void saveibt(View v) {

		aveIbt = (ibtaverage.getText().toString());
		if (aveIbt.length() == 0) {

			Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.fillaverage),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {

			if (bitmap2 != null) {
				new saveIBT().execute();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickattach),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		}
	}

	/**
	 * Same checks for the third slot, using cbtaverage and bitmap3 before starting saveCBT.
	 */
	public void savecbt(View v) {

		aveCbt = (cbtaverage.getText().toString());
		if (aveCbt.length() == 0) {

			Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.fillaverage),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {

			if (bitmap3 != null) {
				new saveCBT().execute();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickattach),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		}
	}

	/**
	 * Same checks for the fourth slot, using pbtaverage and bitmap4 before starting savePBT.
	 */
	public void savepbt(View v) {

		avePbt = (pbtaverage.getText().toString());
		if (avePbt.length() == 0) {

			Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.fillaverage),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {

			if (bitmap4 != null) {
				new savePBT().execute();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickattach),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}

		}
	}

	/**
	 * Loads the student's qualifications, turns the codes into text through the local lookup
	 * tables, and shows the rows in the list while eduDialog is up.
	 */
	class GetEdu extends AsyncTask<Void, Void, Void> {
		boolean failure = false;
		String qual_country;
		Integer STudy, COntry;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			eduDialog = new ProgressDialog(Regeduinfo.this);
			eduDialog.setMessage(getString(R.string.connect));
			eduDialog.setIndeterminate(false);
			eduDialog.setCancelable(true);
			eduDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			edulist = new ArrayList<HashMap<String, String>>();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The student id is the only parameter, sent as st_no.
			params.add(new BasicNameValuePair(TAG_STUDENT_ID, studentidnu
					.toString()));

			JSONObject jsonn = jParserparam.getJSONFromUrl(GET_QUAL, params);
			try {
				qualarray = jsonn.getJSONArray(TAG_RESULT);

				for (int ii = 0; ii < qualarray.length(); ii++) {
					JSONObject c = qualarray.getJSONObject(ii);

					String row_id = c.getString(TAG_ROW_ID);
					String student_id = c.getString(TAG_STUDENT_ID);
					// q_study and q_country must be numeric; a non-numeric value throws
					// JSONException, which ends the loop but keeps the rows already added.
					STudy = c.getInt(TAG_Q_STUDY);
					COntry = c.getInt(TAG_Q_COUNTRY);
					String qual_institue = c.getString(TAG_Q_INSTITUE);
					String qual_average = c.getString(TAG_AVERAGE);

					// Conversion country and study

					String stringcountry = COntry.toString();
					// A new DatabaseHandler is made for each row; the code text is passed to
					// setcountry and setstudy, and what they return is shown.
					DatabaseHandler db = new DatabaseHandler(
							getApplicationContext());
					stringcountry = db.setcountry(stringcountry);

					String qual_study = STudy.toString();
					qual_study = db.setstudy(qual_study);
					HashMap<String, String> map = new HashMap<String, String>();

					// Rows whose country code is 0 are left out of the list: a record with
					// q_country 0 is read but never shown.
					if (COntry != 0) {
						map.put(TAG_Q_COUNTRY, stringcountry);
						map.put(TAG_Q_STUDY, qual_study);
						map.put(TAG_Q_INSTITUE, qual_institue);
						map.put(TAG_AVERAGE, qual_average);
						map.put(TAG_ROW_ID, row_id);
						map.put(TAG_STUDENT_ID, student_id);
						edulist.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The adapter is built even from an empty list, so a student with no qualifications
			// sees an empty list rather than the old one.
			adapterr = new EduLazyAdapter(Regeduinfo.this, edulist);
			setListAdapter(adapterr);
			ListView lv = getListView();
			eduDialog.dismiss();
		}

	}

	/**
	 * Reads the student's saved certificates and fills the four image views and score fields from
	 * them.
	 */
	class getcertificate extends AsyncTask<String, String, String> {
		boolean failure = false;
		Integer mark2, mark3, mark4, mark5;
		String attach2, attach3, attach4, attach5, result;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			certifecateDialog = new ProgressDialog(Regeduinfo.this);
			certifecateDialog.setMessage(getString(R.string.connect));
			certifecateDialog.setIndeterminate(false);
			certifecateDialog.setCancelable(true);
			certifecateDialog.show();
		}

		@Override
		protected String doInBackground(String... path) {

			try {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair(TAG_STUDENT_ID, studentidnu
						.toString()));
				JSONObject json = jParserparam.getJSONFromUrl(GET_CERTIFECATE,
						params);
				certifecate = json.getJSONArray(TAG_RESULT);
				if (certifecate.length() != 0) {
					// Every row overwrites the same fields, so only the last row's values reach
					// onPostExecute: with two rows, the second one wins.
					for (int i = 0; i < certifecate.length(); i++) {

						JSONObject c = certifecate.getJSONObject(i);

						mark2 = c.getInt(TAG_MARK_2);
						mark3 = c.getInt(TAG_MARK_3);
						mark4 = c.getInt(TAG_MARK_4);
						mark5 = c.getInt(TAG_MARK_5);
						attach2 = c.getString(TAG_ATT_2);
						attach3 = c.getString(TAG_ATT_3);
						attach4 = c.getString(TAG_ATT_4);
						attach5 = c.getString(TAG_ATT_5);

					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// failure stops onPostExecute from reading fields that were never set.
				failure = true;
			}

			return null;
		}

		protected void onPostExecute(String file_url) {

			// a failed or incomplete reply shows no certificates
			if (!failure && certifecate.length() != 0) {

				// Passed to DisplayImage together with each image view and URL.
				int loader = R.drawable.cirteficate;

				ImageLoader imgLoader = new ImageLoader(getApplicationContext());

				// An empty file name leaves that slot's image view as it is.
				if (attach2.length() != 0) {
					String attach2_url = picurl + attach2;
					// download and set image to imageview
					imgLoader.DisplayImage(attach2_url, loader, iletsIV);

				}
				if (attach3.length() != 0) {
					String attach3_url = picurl + attach3;
					imgLoader.DisplayImage(attach3_url, loader, ibtIV);
				}
				if (attach4.length() != 0) {
					String attach4_url = picurl + attach4;
					imgLoader.DisplayImage(attach4_url, loader, cbtIV);
				}
				if (attach5.length() != 0) {
					String attach5_url = picurl + attach5;
					imgLoader.DisplayImage(attach5_url, loader, pbtIV);
				}

				// A stored mark of 0 leaves the score field unchanged, so 0 is never shown as a
				// score.
				if (mark2 != 0) {
					iletsaverage.setText(mark2.toString());
				}
				if (mark3 != 0) {
					ibtaverage.setText(mark3.toString());
				}
				if (mark4 != 0) {
					cbtaverage.setText(mark4.toString());
				}
				if (mark5 != 0) {
					pbtaverage.setText(mark5.toString());
				}

			}

			// The dialog is dismissed on every path, including a failed reply.
			certifecateDialog.dismiss();
		}

	}

	/**
	 * Uploads the fourth slot: mark5 and the up_att_5 picture of the student's con_All row,
	 * showing pDialog while it runs.
	 */
	class savePBT extends AsyncTask<String, String, String> {
		boolean failure = false;
		String result;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Regeduinfo.this);
			pDialog.setMessage(getString(R.string.progsave));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected String doInBackground(String... path) {

			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// Must compress the Image to reduce image size to make upload
			// easy
			if (bitmap4 != null) {
				// JPEG at quality 95 keeps the image sharp while making the upload much smaller
				// than raw pixels; Base64.encodeBytes then turns the bytes into a string.
				bitmap4.compress(Bitmap.CompressFormat.JPEG, 95, bao);
				byte[] ba = bao.toByteArray();
				PBT = Base64.encodeBytes(ba);
			}

			try {
				// Request parameters and other properties.
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Updates a single column, given as columns and values, in the row where st_no
				// equals the student id. is_inserture is 0, and the picture goes into the column
				// named by PicturColName.
				params.add(new BasicNameValuePair("columns", TAG_MARK_5));
				params.add(new BasicNameValuePair("values", avePbt));
				params.add(new BasicNameValuePair("primery_key_name",
						TAG_STUDENT_ID));
				params.add(new BasicNameValuePair("primery_key_value",
						studentidnu.toString()));
				params.add(new BasicNameValuePair("table_name", "con_All"));
				params.add(new BasicNameValuePair("is_inserture", "0"));
				params.add(new BasicNameValuePair("picture", PBT));
				params.add(new BasicNameValuePair("PicturColName", "up_att_5"));
				params.add(new BasicNameValuePair("IsScholarship", "0"));

				// Making a request to url and getting response
				JSONObject json = jParserparam.getJSONFromUrl(REGISTER_URL,
						params);
				// A reply without a result string leaves result null; that happens inside the try,
				// so it is caught.
				result = json.getString(TAG_RESULT);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(String file_url) {
			// dismiss the dialog once done
			if (pDialog != null)
				pDialog.dismiss();

			// Only an exact "Success" counts; written this way round, a null result shows the
			// failure toast without throwing.
			if ("Success".equals(result)) {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationsuccess),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationfailed),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	/**
	 * Uploads the third slot: mark4 and the up_att_4 picture.
	 */
	class saveCBT extends AsyncTask<String, String, String> {
		boolean failure = false;
		String result;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Regeduinfo.this);
			pDialog.setMessage(getString(R.string.progsave));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected String doInBackground(String... path) {

			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// Must compress the Image to reduce image size to make upload
			// easy
			if (bitmap3 != null) {
				// Same JPEG quality 95 and string encoding as the other slots.
				bitmap3.compress(Bitmap.CompressFormat.JPEG, 95, bao);
				byte[] ba = bao.toByteArray();
				CBT = Base64.encodeBytes(ba);
			}

			try {
				// Request parameters and other properties.
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Same single-column update of con_All keyed by st_no, here for mark4 and
				// up_att_4.
				params.add(new BasicNameValuePair("columns", TAG_MARK_4));
				params.add(new BasicNameValuePair("values", aveCbt));
				params.add(new BasicNameValuePair("primery_key_name",
						TAG_STUDENT_ID));
				params.add(new BasicNameValuePair("primery_key_value",
						studentidnu.toString()));
				params.add(new BasicNameValuePair("table_name", "con_All"));
				params.add(new BasicNameValuePair("is_inserture", "0"));
				params.add(new BasicNameValuePair("picture", CBT));
				params.add(new BasicNameValuePair("PicturColName", "up_att_4"));
				params.add(new BasicNameValuePair("IsScholarship", "0"));

				// Making a request to url and getting response
				JSONObject json = jParserparam.getJSONFromUrl(REGISTER_URL,
						params);
				result = json.getString(TAG_RESULT);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(String file_url) {
			// dismiss the dialog once done
			if (pDialog != null)
				pDialog.dismiss();

			// As in the other save tasks, only an exact "Success" shows the success toast.
			if ("Success".equals(result)) {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationsuccess),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationfailed),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	/**
	 * Uploads the second slot: mark3 and the up_att_3 picture.
	 */
	class saveIBT extends AsyncTask<String, String, String> {
		boolean failure = false;
		String result;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Regeduinfo.this);
			pDialog.setMessage(getString(R.string.progsave));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected String doInBackground(String... path) {

			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// Must compress the Image to reduce image size to make upload
			// easy
			if (bitmap2 != null) {
				// bitmap2 holds either the 100x100 gallery decode or the 100x100 camera thumbnail.
				bitmap2.compress(Bitmap.CompressFormat.JPEG, 95, bao);
				byte[] ba = bao.toByteArray();
				IBT = Base64.encodeBytes(ba);
			}

			try {
				// Request parameters and other properties.
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Same single-column update of con_All keyed by st_no, here for mark3 and
				// up_att_3.
				params.add(new BasicNameValuePair("columns", TAG_MARK_3));
				params.add(new BasicNameValuePair("values", aveIbt));
				params.add(new BasicNameValuePair("primery_key_name",
						TAG_STUDENT_ID));
				params.add(new BasicNameValuePair("primery_key_value",
						studentidnu.toString()));
				params.add(new BasicNameValuePair("table_name", "con_All"));
				params.add(new BasicNameValuePair("is_inserture", "0"));
				params.add(new BasicNameValuePair("picture", IBT));
				params.add(new BasicNameValuePair("PicturColName", "up_att_3"));
				params.add(new BasicNameValuePair("IsScholarship", "0"));

				// Making a request to url and getting response
				JSONObject json = jParserparam.getJSONFromUrl(REGISTER_URL,
						params);
				result = json.getString(TAG_RESULT);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(String file_url) {
			// dismiss the dialog once done
			if (pDialog != null)
				pDialog.dismiss();

			// Success shows a long toast here, matching the third and fourth slots.
			if ("Success".equals(result)) {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationsuccess),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationfailed),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	/**
	 * Uploads the first slot: mark_2 and the up_att_2 picture.
	 */
	class saveIELTS extends AsyncTask<String, String, String> {
		boolean failure = false;
		String result;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Regeduinfo.this);
			pDialog.setMessage(getString(R.string.progsave));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		protected String doInBackground(String... path) {

			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// Must compress the Image to reduce image size to make upload
			// easy
			if (bitmap != null) {
				// bitmap comes from onActivityResult for GALLERY_PICTURE or CAMERA_REQUEST.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bao);
				byte[] ba = bao.toByteArray();
				IELTS = Base64.encodeBytes(ba);
			}

			try {
				// Request parameters and other properties.
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// Same single-column update of con_All keyed by st_no, here for mark_2 and
				// up_att_2.
				params.add(new BasicNameValuePair("columns", TAG_MARK_2));
				params.add(new BasicNameValuePair("values", aveIlets));
				params.add(new BasicNameValuePair("primery_key_name",
						TAG_STUDENT_ID));
				params.add(new BasicNameValuePair("primery_key_value",
						studentidnu.toString()));
				params.add(new BasicNameValuePair("table_name", "con_All"));
				params.add(new BasicNameValuePair("is_inserture", "0"));
				params.add(new BasicNameValuePair("picture", IELTS));
				params.add(new BasicNameValuePair("PicturColName", "up_att_2"));
				params.add(new BasicNameValuePair("IsScholarship", "0"));

				// Making a request to url and getting response
				JSONObject json = jParserparam.getJSONFromUrl(REGISTER_URL,
						params);
				result = json.getString(TAG_RESULT);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(String file_url) {
			// dismiss the dialog once done
			if (pDialog != null)
				pDialog.dismiss();

			// This slot shows its success toast briefly, while failures still use the long
			// duration.
			if ("Success".equals(result)) {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationsuccess),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationfailed),
						Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back is consumed by returning true, so the activity only closes through the confirmation
		// dialog; all other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByBackKey();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	protected void exitByBackKey() {
		// The positive button, labelled R.string.no, just closes the dialog. The negative button,
		// labelled R.string.yes, opens Login, finishes this activity and applies the transition.
		new AlertDialog.Builder(this)
				.setMessage(R.string.mainback)
				.setPositiveButton(R.string.no,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								return;
							}
						})
				.setNegativeButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								Intent back = new Intent(Regeduinfo.this,
										Login.class);
								startActivity(back);
								finish();
								overridePendingTransition(
										R.layout.animation_leave,
										R.layout.animation_enter);

							}
						}).show();
	}
}
