/*
 * Lets a student add a new academic qualification or edit one passed in through the launching
 * Intent, with a spinner each for study type and certificate country and two image attachments. On
 * start it fetches the study and country lists, fills both spinners, then fills the form from the
 * passed qualification. Save validates the form and posts an insert or an edit, and the reply's
 * tag selects the next step in onTaskCompleted. If attachments were picked, they are uploaded in a
 * second request stamped with the record's ID; only after that upload succeeds does the screen
 * return to the qualification list. Date pickers and image pickers report back through onDateSet
 * and onActivityResult, which read SelectedDate and SelectedImage to know which field the result
 * belongs to.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;
import ae.gov.daldelia.contact.CountryObject;
import ae.gov.daldelia.personal.StuInfoImageObject;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class AddQualActivity extends Activity implements View.OnClickListener, AppAsync.OnTaskCompleted,
		AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener, DatePickerDialog.OnDateSetListener {

	/**
	 * Spinner positions are stored in CountrySelectedIndex and QualSelectedIndex and map straight
	 * into AllCountries and AllStudies, because setSpinnerData builds the adapters in list order.
	 */
	Spinner spnCertificateCountry, spnQualfication;
	/**
	 * graduateyeardate and cerapprovaldateet hold "label :date" once a date is picked; saveForm
	 * reads the date back by splitting this text on ":".
	 */
	TextView ActionBartitle, cercountrytv, studyqualtv, qualattachtv, cerapprovaltv, graduateyeardate, textViewavgAlert,
			cerapprovaldateet;
	EditText majoret, colunimoset, averageet;
	ImageView imgQualAttachment, imgCertificateAttachment;
	Button save;
	Context context;
	ArrayList<QualStudyObject> AllStudies = new ArrayList<QualStudyObject>();
	ArrayList<CountryObject> AllCountries = new ArrayList<CountryObject>();
	/**
	 * Request codes for startActivityForResult; onClick(DialogInterface) relies on cameraChoices
	 * listing the camera first (which == 0) and the gallery second (which == 1).
	 */
	protected static final int CAMERA_REQUEST = 0;
	protected final static int GALLERY_PICTURE = 1;
	// Dialogs
	protected final static int DIALOG_QUAL = 11;
	/**
	 * Stored in SelectedImage to route a picked image to the qualification or certificate
	 * attachment; the value also becomes part of the camera thumbnail file name.
	 */
	protected final static int DIALOG_CER = 12;
	CharSequence[] cameraChoices = { "الكاميرا", "اختر صورة" };
	/**
	 * Set just before a picker opens and read when its result arrives, so only one picker can be
	 * pending at a time.
	 */
	int SelectedImage = 0;
	int SelectedDate = 0;
	int CountrySelectedIndex = 0, QualSelectedIndex = 0;
	/**
	 * Stored in SelectedDate; these share values with the request codes above but are only ever
	 * compared with SelectedDate.
	 */
	private static final int DATE_GRADUATE_YEAR = 1;
	private static final int DATE_CER_APRROV = 2;
	/**
	 * Replaced in onCreate by the Intent extra; saveForm picks insert or edit by whether getQ_no()
	 * is empty.
	 */
	QualificationObject selectedQual = new QualificationObject();
	/**
	 * Holds at most one entry per attachment type, because onActivityResult replaces an existing
	 * entry of the same type instead of adding another.
	 */
	ArrayList<StuInfoImageObject> AllImages = new ArrayList<StuInfoImageObject>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.addingqual);
		context = this;
		initControls();
		AppUtilty.getInstance().setMainFont(this, R.id.full_layout);
		setFonts();

		// A missing extra leaves the form in add mode with a fresh object, so the later null
		// checks on selectedQual do not fire after this point.
		selectedQual = (QualificationObject) getIntent().getSerializableExtra("QualificationObject");
		if (selectedQual == null) {
			selectedQual = new QualificationObject();
		}
		// When offline no request is sent and both lists stay empty; saveForm then retries the
		// fetch instead of saving.
		if (AppInternetConnections.getInstance().isInternetOn(context)) {

			new AppAsync(this, AppConstants.API_TAG_GET_QUA,
					"https://www.portal.example/s/WebserviceScholarship/Scholarships.asmx/GetQualifications", context, AppAsync.PostMethod,
					AppWebService.getInstance().postStudentInfoAPI(context)).execute();

		}
	}

	/**
	 * Must run after setContentView and before setFonts, which uses save and ActionBartitle.
	 */
	private void initControls() {

		ActionBartitle = ((TextView) findViewById(R.id.title));
		cercountrytv = ((TextView) findViewById(R.id.cercountrytv));
		studyqualtv = ((TextView) findViewById(R.id.studyqualtv));
		qualattachtv = ((TextView) findViewById(R.id.qualattachtv));
		textViewavgAlert = ((TextView) findViewById(R.id.textViewavgAlert));
		cerapprovaltv = ((TextView) findViewById(R.id.cerapprovaltv));
		majoret = ((EditText) findViewById(R.id.majoret));
		colunimoset = ((EditText) findViewById(R.id.colunimoset));
		graduateyeardate = ((TextView) findViewById(R.id.graduateyeardate));
		averageet = ((EditText) findViewById(R.id.averageet));
		save = ((Button) findViewById(R.id.savebtn));
		cerapprovaldateet = (TextView) findViewById(R.id.cerapprovaldateet);
		spnCertificateCountry = ((Spinner) findViewById(R.id.cercountryspinner));
		spnQualfication = ((Spinner) findViewById(R.id.studyqualspinner));
		imgQualAttachment = ((ImageView) findViewById(R.id.qualattachIV));
		imgCertificateAttachment = ((ImageView) findViewById(R.id.cerapprovalIV));

		save.setOnClickListener(this);
		imgQualAttachment.setOnClickListener(this);
		imgCertificateAttachment.setOnClickListener(this);
		cerapprovaldateet.setOnClickListener(this);
		graduateyeardate.setOnClickListener(this);
		spnCertificateCountry.setOnItemSelectedListener(this);
		spnQualfication.setOnItemSelectedListener(this);
	}

	/**
	 * Rebuilds every entry with its path, type and extension unchanged but with the given ID,
	 * replacing the placeholder taken from shared preferences when the image was picked. It then
	 * uploads the whole list in one request, and the reply comes back tagged API_TAG_QUAL_IMAGES.
	 */
	private void setImageID(String ID) {
		for (int i = 0; i < AllImages.size(); i++) {
			AllImages.set(i, new StuInfoImageObject(AllImages.get(i).getPath(), AllImages.get(i).getType(), ID, AllImages
					.get(i).getFileExtention()));
		}
		new AppAsync(this, AppAsync.FileMethod, AppConstants.API_TAG_QUAL_IMAGES, AllImages, context).execute();
	}

	private void setFonts() {
		save.setTypeface(FontFactory.getInstance().setAppFont(this));
		ActionBartitle.setTypeface(FontFactory.getInstance().setAppFont(this));
	}

	// Image type "8" is the qualification attachment, "9" the certificate approval attachment
	private boolean isValidImages() {
		// The while(true) block acts as an early exit: the first missing image shows its toast and
		// breaks with false.
		boolean isValidImg = false;
		while (true) {
			// Both images are required only when the qualification has no stored attachment; an
			// edit of a record that has one passes with no new images.
			if (selectedQual.getAtt().isEmpty()) {
				if ((getImageIndex("8") == -1)) {
					AppDrawer.getInstance().showToast(context, getResources().getString(R.string.choose_img_qual));
					break;
				}
				if ((getImageIndex("9") == -1)) {
					AppDrawer.getInstance().showToast(context, getResources().getString(R.string.choose_img_cer));
					break;
				}
			}
			isValidImg = true;
			break;
		}
		return isValidImg;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getId() == R.id.cercountryspinner) {
			CountrySelectedIndex = position;
		} else if (parent.getId() == R.id.studyqualspinner) {
			QualSelectedIndex = position;
			// Shows textViewavgAlert only when the chosen study's name equals one of two fixed
			// names, and hides it otherwise; this runs on every selection, including the one made
			// by setFormData.
			if (AllStudies.get(position).getStudyName().equals("دبلوم")
					|| AllStudies.get(position).getStudyName().equals("دبلوم عالي")) {
				textViewavgAlert.setVisibility(View.VISIBLE);
			} else {
				textViewavgAlert.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null result is dropped silently, so a failed request shows no message.
		if (result != null) {
			switch (ConnectionType) {
			case AppConstants.API_TAG_GET_QUA:
				// Both lists are parsed from the same reply; the spinners must be filled before
				// setFormData so its setSelection calls have entries to select.
				AllStudies = AppParser.getInstance().getQualStudy(result);
				AllCountries = AppParser.getInstance().getCountries(result);
				setSpinnerData();
				setFormData();
				break;
			// 25 is the tag that saveForm gives to both the insert and the edit request, so one
			// branch handles both replies.
			case 25:
				if (AppParser.getInstance().isSuccess(result)) {
					if (AllImages.size() > 0) {
						// A new record takes the ID from the insert reply; an edit reuses its
						// existing q_no.
						if (selectedQual == null || selectedQual.getQ_no().isEmpty())
							setImageID(AppParser.getInstance().getCreatedID(result));
						else
							setImageID(selectedQual.q_no);
					} else {
						// an edit that keeps the stored attachments: saved, back to the list
						AppDrawer.getInstance().showToast(context, getResources().getString(R.string.datasaved));
						startActivity(new Intent(this, acadamicQualDetalisActivity.class));
						finish();
					}
				} else {
					AppDrawer.getInstance().showToast(context, getResources().getString(R.string.msg_qual_fail));
				}

				break;
			case AppConstants.API_TAG_QUAL_IMAGES:
				// Only a reply exactly equal to "OK" counts as success; anything else keeps the
				// user on the form.
				if (result.equals("OK")) {
					AppDrawer.getInstance().showToast(context, getResources().getString(R.string.msg_attachments_success));
					Intent n = new Intent(this, acadamicQualDetalisActivity.class);
					startActivity(n);
					finish();
				} else {
					AppDrawer.getInstance().showToast(context, getResources().getString(R.string.msg_attachments_fail));
				}

				break;
			}
		}
	}

	private void setFormData() {
		if (selectedQual != null) {

			// Fields left unset in the qualification are filled into the form as they are; the
			// dates are written only when non-empty, so their text keeps no ":" and validation
			// still asks for them.
			majoret.setText(selectedQual.getQ_section());
			colunimoset.setText(selectedQual.getQ_school_name());
			if (!selectedQual.getQ_completed_year().isEmpty())
				graduateyeardate.setText(getString(R.string.gradyear) + " :" + selectedQual.getQ_completed_year());
			averageet.setText(selectedQual.getQ_score());
			if (!selectedQual.getScholarship_date().isEmpty())
				cerapprovaldateet.setText(getResources().getString(R.string.cerapprovaldate) + " :"
						+ selectedQual.getScholarship_date());
			// A stored attachment is loaded from its encoded URL only as a preview and is not
			// added to AllImages, so it is not uploaded again.
			if (!selectedQual.getScholarship_att().trim().isEmpty()) {
				Picasso.with(context)
						.load(AppUtilty.getInstance().encodeUrl(selectedQual.getScholarship_att())).into(imgCertificateAttachment);
			}
			if (!selectedQual.getAtt().trim().isEmpty()) {
				Picasso.with(context).load(AppUtilty.getInstance().encodeUrl(selectedQual.getAtt()))
						.into(imgQualAttachment);
			}
			// Stored IDs are trimmed and matched against the trimmed list IDs; an ID with no match
			// selects position 0.
			CountrySelectedIndex = getCountryIndex(selectedQual.getQ_country().trim());
			QualSelectedIndex = getStudyIndex(selectedQual.getQ_study().trim());
			spnCertificateCountry.setSelection(CountrySelectedIndex);
			spnQualfication.setSelection(QualSelectedIndex);

		}
	}

	/**
	 * Linear search that returns the first match, or 0 when nothing matches or the list is empty.
	 * Example: with country IDs [" 1", "2"] and ID "1", the trimmed first entry matches and 0 is
	 * returned.
	 */
	private int getCountryIndex(String ID) {
		int index = 0;
		for (int i = 0; i < AllCountries.size(); i++) {
			if (AllCountries.get(i).getID().trim().equals(ID)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Same search over AllStudies; 0 is also returned for "not found", so a missing study shows as
	 * the first entry.
	 */
	private int getStudyIndex(String ID) {
		int index = 0;
		for (int i = 0; i < AllStudies.size(); i++) {
			if (AllStudies.get(i).getID().trim().equals(ID)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * The label lists keep the order of AllStudies and AllCountries, which keeps the spinner
	 * positions valid as indices into them.
	 */
	private void setSpinnerData() {
		ArrayList<String> StudyStrings = new ArrayList<String>();
		ArrayList<String> CountriesStrings = new ArrayList<String>();
		for (int i = 0; i < AllStudies.size(); i++) {
			StudyStrings.add(AllStudies.get(i).getStudyName());
		}
		for (int i = 0; i < AllCountries.size(); i++) {
			CountriesStrings.add(AllCountries.get(i).getCountryName());
		}
		SpinnerCostumAdapter StudyAdapter = new SpinnerCostumAdapter(context, R.layout.spinner_label, R.id.label, StudyStrings);
		SpinnerCostumAdapter CountryAdapter = new SpinnerCostumAdapter(context, R.layout.spinner_label, R.id.label,
				CountriesStrings);
		spnCertificateCountry.setAdapter(CountryAdapter);
		spnQualfication.setAdapter(StudyAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.savebtn:
			saveForm();

			break;
		case R.id.graduateyeardate:
			// The picker is shown before SelectedDate is set; this still works because onDateSet
			// only fires later, on user action.
			AppDrawer.getInstance().showpastDatePicker(context, getResources().getString(R.string.gradyear), this);
			SelectedDate = DATE_GRADUATE_YEAR;
			break;
		case R.id.qualattachIV:
			SelectedImage = DIALOG_QUAL;
			AppDrawer.getInstance().showDialog(context, getResources().getString(R.string.pick_attach), cameraChoices, this);
			break;
		case R.id.cerapprovaldateet:
			AppDrawer.getInstance().showpastDatePicker(context, getResources().getString(R.string.cerapprovaldate), this);
			SelectedDate = DATE_CER_APRROV;
			break;
		case R.id.cerapprovalIV:
			SelectedImage = DIALOG_CER;
			AppDrawer.getInstance().showDialog(context, getResources().getString(R.string.pick_attach), cameraChoices, this);
			break;
		}
	}

	private void saveForm() {
		if (AppInternetConnections.getInstance().isInternetOn(context) && AllStudies.isEmpty()) {
			// the lists never came (offline at start or a failed reply): they are asked for again
			new AppAsync(this, AppConstants.API_TAG_GET_QUA,
					"https://www.portal.example/s/WebserviceScholarship/Scholarships.asmx/GetQualifications", context, AppAsync.PostMethod,
					AppWebService.getInstance().postStudentInfoAPI(context)).execute();
		} else if (AppInternetConnections.getInstance().isInternetOn(context) && isValidToSaveForm()) {
			// Both branches send the same fields, and the edit adds getQ_no(); split(":")[1]
			// relies on isValidToSaveForm having checked that each date text contains ":".
			if (selectedQual != null && selectedQual.getQ_no().isEmpty()) {
				List<NameValuePair> postParams = AppWebService.getInstance().postAddQualAPI(context,
						AllStudies.get(QualSelectedIndex).getID(), majoret.getText().toString(),
						colunimoset.getText().toString(), graduateyeardate.getText().toString().split(":")[1].trim(),
						averageet.getText().toString(), AllCountries.get(CountrySelectedIndex).getID(),
						cerapprovaldateet.getText().toString().split(":")[1].trim());
				new AppAsync(this, 25,
						"https://www.portal.example/s/WebserviceScholarship/Scholarships.asmx/InsertQualifications",
						context, AppAsync.PostMethod, postParams).execute();
			} else {
				List<NameValuePair> postParams = AppWebService.getInstance().postEditQualAPI(context, selectedQual.getQ_no(),
						AllStudies.get(QualSelectedIndex).getID(), majoret.getText().toString(),
						colunimoset.getText().toString(), graduateyeardate.getText().toString().split(":")[1].trim(),
						averageet.getText().toString(), AllCountries.get(CountrySelectedIndex).getID(),
						cerapprovaldateet.getText().toString().split(":")[1].trim());
				new AppAsync(this, 25,
						"https://www.portal.example/s/WebserviceScholarship/Scholarships.asmx/EditQualifications",
						context, AppAsync.PostMethod, postParams).execute();
			}
		}
	}

	private boolean isValidToSaveForm() {
		boolean isValid = false;
		while (true) {
			// Checks run in this order: certificate date, graduation date, empty text fields, then
			// images. Only the first failure is reported, and a non-null hint is shown after the
			// label_pick text.
			String hint = AppUtilty.getInstance().isEmptyEditText(this, R.id.full_layout);
			if (!cerapprovaldateet.getText().toString().contains(":")) {
				AppDrawer.getInstance().showToast(context, getResources().getString(R.string.choose_exp_certificate));
				break;
			} else if (!graduateyeardate.getText().toString().contains(":")) {
				AppDrawer.getInstance().showToast(context, getString(R.string.label_pick) + getString(R.string.gradyear));
				break;
			} else if (hint != null) {
				AppDrawer.getInstance().showToast(context, getString(R.string.label_pick) + hint);
				break;
			} else if (!isValidImages()) {
				break;
			}
			isValid = true;
			break;
		}
		return isValid;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Month is 0-based in the callback, so 1 is added, and single digits are zero-padded.
		// Example: monthOfYear 2 and dayOfMonth 5 give month "03" and day "05", so fullDate is
		// "Y/03/05".
		String day = dayOfMonth + "";
		String month = (monthOfYear + 1) + "";
		String Year = year + "";
		if (day.length() < 2)
			day = "0" + day;
		if (month.length() < 2)
			month = "0" + month;

		String fullDate = Year + "/" + month + "/" + day;
		// With SelectedDate still 0, no date has been requested and the date is ignored.
		switch (SelectedDate) {
		case DATE_GRADUATE_YEAR:
			graduateyeardate.setText(getResources().getString(R.string.gradyear) + " :" + fullDate);
			break;

		case DATE_CER_APRROV:
			cerapprovaldateet.setText(getResources().getString(R.string.cerapprovaldate) + " :" + fullDate);
			break;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == 0) {
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
		} else if (which == 1) {
			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, GALLERY_PICTURE);
		}
	}

	/**
	 * Returns the first entry whose type equals Type, or -1 when there is none.
	 */
	private int getImageIndex(String Type) {
		int index = -1;
		for (int i = 0; i < AllImages.size(); i++) {
			if (Type.equals(AllImages.get(i).getType())) {
				index = i;
				break;
			}
		}
		return index;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap b;
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or gallery pick returns null data, which leaves the form and
		// AllImages unchanged.
		if (data == null) {
			return;
		}
		String picturePath;
		if (requestCode == CAMERA_REQUEST) {
			// The camera hands back only a thumbnail, no Uri: it is kept in a file, to be uploaded as a picked picture is
			picturePath = AppUtilty.getInstance().keepThumbnail(this, data, "camera" + SelectedImage + ".jpg");
			if (picturePath == null) {
				AppDrawer.getInstance().showToast(context, "خطا في الكاميرا يرجى رفع الصورة من الاستوديو");
				return;
			}
		} else {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// Resolves the gallery Uri to a file path through the MediaStore DATA column, taking
			// the first row.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			picturePath = cursor.getString(columnIndex);
			cursor.close();
		}
		// Drops everything up to the last dot. For example, "/x/img.photo.png" gives "png", while
		// a path with no dot is kept whole.
		String extension = picturePath.replaceAll("^.*\\.", "");
		switch (SelectedImage) {
		case DIALOG_QUAL:
			if (requestCode == GALLERY_PICTURE) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at 1/8 of the width and height to keep the preview small, so a 4000x3000
				// image is shown at 500x375. The full file path is what gets uploaded.
				options.inSampleSize = 8;
				b = BitmapFactory.decodeFile(picturePath, options);
				imgQualAttachment.setImageBitmap(b);
			} else {
				// A camera result previews the thumbnail Bitmap carried in the "data" extra, the
				// same image that keepThumbnail stored.
				Bitmap thumb = (Bitmap) data.getExtras().get("data");
				imgQualAttachment.setImageBitmap(thumb);
			}
			// The third argument is a placeholder ID from shared preferences, which setImageID
			// overwrites before upload.
			int index = getImageIndex("8");
			if (index == -1) {
				AllImages
						.add(new StuInfoImageObject(picturePath, "8", AppSharedPrefrences.getInstance()
								.getSharedPreferances(this, "KEY_ST_NUM"), extension));
			} else {
				AllImages
						.set(index, new StuInfoImageObject(picturePath, "8", AppSharedPrefrences.getInstance()
								.getSharedPreferances(this, "KEY_ST_NUM"), extension));
			}
			break;
		case DIALOG_CER:
			if (requestCode == GALLERY_PICTURE) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 8;
				b = BitmapFactory.decodeFile(picturePath, options);
				imgCertificateAttachment.setImageBitmap(b);
			} else {
				Bitmap thumb = (Bitmap) data.getExtras().get("data");
				imgCertificateAttachment.setImageBitmap(thumb);
			}
			// Same add-or-replace step as the qualification image, for type "9".
			int indexCer = getImageIndex("9");
			if (indexCer == -1) {
				AllImages
						.add(new StuInfoImageObject(picturePath, "9", AppSharedPrefrences.getInstance()
								.getSharedPreferances(this, "KEY_ST_NUM"), extension));
			} else {
				AllImages.set(indexCer,
						new StuInfoImageObject(picturePath, "9", AppSharedPrefrences.getInstance()
								.getSharedPreferances(this, "KEY_ST_NUM"), extension));
			}
			break;
		}

	}
}
