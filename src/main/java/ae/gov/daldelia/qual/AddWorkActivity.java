/*
 * Shows a form for one work record, used both to add a new record and, when a WorkObject extra is
 * passed in, to edit an existing one. On start it requests the company and company-type lists, and
 * the reply fills both spinners and, when editing, preselects the record's values. saveForm reads
 * back the spinner positions, the dates written into the two date labels and the text fields, then
 * sends either an insert or an edit request. Both kinds of reply come back through
 * onTaskCompleted, told apart by their tag, and a successful save closes the screen.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Acts as its own listener for clicks, spinner selection, web replies and the date picker, so
 * every callback lands in this instance and works on its shared fields.
 */
public class AddWorkActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, AppAsync.OnTaskCompleted,
		DatePickerDialog.OnDateSetListener {
	Spinner spnWork, spnWorkType;
	EditText workphoneet, workemailet, yearsofexperienceet,
			directinchargeet, workfaxet, workpositionet, txtOtherDesc;
	TextView employertv, worktypetv, title, vecationtypetv;

	TextView txtStartDate, txtEndDate;

	RadioButton paid, nonpaid;

	Button save;
	Context context;
	/**
	 * Values for selectedDate that tell onDateSet which label receives the picked date.
	 */
	private static final int DATE_START = 1;
	private static final int DATE_END = 2;

	/**
	 * Filled from the same reply as AllCompaniesType, so spinner position i maps to element i of
	 * each list. Null until that reply arrives.
	 */
	ArrayList<CompanyObject> AllCompanies;
	ArrayList<CompanyTypeObject> AllCompaniesType;
	/**
	 * Null means a new record is being added. Non-null means edit mode, which prefills the form
	 * and sends the record's number with the edit request.
	 */
	WorkObject selectedWork = null;
	String otherDesc="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.addingwork);
		initControls();
		setFonts();
		context = this;
		// Read here, before the lists arrive, so setSelectedWorkData can use it when the reply
		// comes in.
		selectedWork = (WorkObject) getIntent()
				.getSerializableExtra("WorkObject");
		if (AppInternetConnections.getInstance().isInternetOn(context)) {
			// The spinners stay empty until this reply arrives. With no connection nothing is
			// requested, and AllCompanies stays null until saveForm asks again.
			new AppAsync(AddWorkActivity.this, AppConstants.API_TAG_GET_WORK,
					"https://www.service-portal.example/s/WebserviceScholarship/Scholarships.asmx/GetWork",
					context, AppAsync.PostMethod, AppWebService.getInstance()
							.postStudentInfoAPI(context)).execute();
		}
	}

	/**
	 * Set by onClick to DATE_START or DATE_END before the picker opens. It stays 0 until a date
	 * label is first tapped.
	 */
	int selectedDate;

	private void initControls() {
		employertv = (TextView) findViewById(R.id.employertv);
		worktypetv = (TextView) findViewById(R.id.worktypetv);
		title = (TextView) findViewById(R.id.title);
		vecationtypetv = (TextView) findViewById(R.id.vecationtypetv);
		txtEndDate = (TextView) findViewById(R.id.vecationenddateet);
		txtStartDate = (TextView) findViewById(R.id.vecationstartet);

		paid = (RadioButton) findViewById(R.id.paidyes);
		nonpaid = (RadioButton) findViewById(R.id.paidno);
		txtOtherDesc = (EditText) findViewById(R.id.txtOtherDesc);

		workphoneet = (EditText) findViewById(R.id.workphoneet);
		workemailet = (EditText) findViewById(R.id.workemailet);
		yearsofexperienceet = (EditText) findViewById(R.id.yearsofexperienceet);
		directinchargeet = (EditText) findViewById(R.id.directinchargeet);
		workfaxet = (EditText) findViewById(R.id.workfaxet);
		workpositionet = (EditText) findViewById(R.id.workpositionet);
		save = (Button) findViewById(R.id.saveworkbtn);
		spnWork = (Spinner) findViewById(R.id.employerspinner);
		spnWorkType = (Spinner) findViewById(R.id.worktypespinner);

		save.setOnClickListener(this);
		txtEndDate.setOnClickListener(this);
		txtStartDate.setOnClickListener(this);

		spnWorkType.setOnItemSelectedListener(this);
		spnWork.setOnItemSelectedListener(this);

	}

	/**
	 * Requires all six text fields to be non-empty and both date labels to hold a picked date. It
	 * stops at the first failure and shows only that toast. Content is not checked beyond
	 * emptiness.
	 */
	private boolean isValidToASave() {
		if (workphoneet.getText().toString().isEmpty()
				|| workemailet.getText().toString().isEmpty()
				|| yearsofexperienceet.getText().toString().isEmpty()
				|| directinchargeet.getText().toString().isEmpty()
				|| workfaxet.getText().toString().isEmpty()
				|| workpositionet.getText().toString().isEmpty())

		{
			AppDrawer
					.getInstance()
					.showToast(
							context,
							getResources().getString(R.string.pleasefillfields));

			return false;
		} else if (!txtStartDate.getText().toString().contains(":")) {
			// a date label only contains ":" once a date has been picked
			AppDrawer.getInstance().showToast(
					context,
					getResources().getString(R.string.work_start));
			return false;
		}

		else if (!txtEndDate.getText().toString().contains(":")) {

			AppDrawer.getInstance().showToast(
					context,
					getResources().getString(R.string.work_end));
			return false;
		}
		// In edit mode both labels already hold ':' from setSelectedWorkData, so the stored dates
		// pass without being picked again.
		return true;
	}

	/**
	 * Gives each label, field, radio button and the save button the typeface returned by
	 * FontFactory.
	 */
	private void setFonts() {
		workfaxet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		employertv
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		worktypetv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		yearsofexperienceet
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

		txtStartDate
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		directinchargeet
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		workpositionet
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

		vecationtypetv
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		paid.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		nonpaid.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		txtEndDate
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

		workphoneet
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		workemailet
				.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

		save.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		title.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

	}

	/**
	 * A null result is dropped silently. A failed list request therefore leaves the spinners empty
	 * and AllCompanies null, which makes the next save click request the lists again.
	 */
	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		if (result != null) {
			switch (ConnectionType) {
			case AppConstants.API_TAG_GET_WORK:
				// Both lists are parsed from the one reply. setSpinnerData must run before
				// setSelectedWorkData, because preselection sets positions on adapters that exist
				// only after it.
				AllCompanies = AppParser.getInstance().getCompaines(result);
				AllCompaniesType = AppParser.getInstance().getCompanyType(
						result);
				setSpinnerData();
				setSelectedWorkData();
				break;

			// saveForm passes tag 37 for both insert and edit, so this one branch handles either
			// reply.
			case 37:
				
				// When the reply does not report success, nothing is shown and the form stays open
				// with its input.
				if (AppParser.getInstance().isSuccess(result)) {
					AppDrawer
							.getInstance()
							.showToast(
									context,
									getResources().getString(
											R.string.datasaved));
					finish();
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Linear search comparing each trimmed list ID with TypeID as given. With no match, or with an
	 * empty list, it returns 0, so the first type is selected.
	 */
	private int getSelectedTypeIndex(String TypeID) {
		for (int i = 0; i < AllCompaniesType.size(); i++) {
			if (AllCompaniesType.get(i).getID().trim().equals(TypeID)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Same search over AllCompanies: for IDs ['7', ' 4'], CompanyID '4' gives 1 by match, while
	 * CompanyID '9' gives 0 as the fallback.
	 */
	private int getSelectedCompanyIndex(String CompanyID) {
		for (int i = 0; i < AllCompanies.size(); i++) {
			if (AllCompanies.get(i).getID().trim().equals(CompanyID)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Runs only in edit mode, after the spinners have their adapters.
	 */
	private void setSelectedWorkData() {
		if (selectedWork != null) {

			spnWork.setSelection(getSelectedCompanyIndex(selectedWork
					.getW_company()));
			spnWorkType.setSelection(getSelectedTypeIndex(selectedWork
					.getW_company_type()));
			yearsofexperienceet.setText(selectedWork.getW_experience_years());
			directinchargeet.setText(selectedWork.getW_officer());
			workfaxet.setText(selectedWork.getW_company_fax());
			workphoneet.setText(selectedWork.getW_company_phone());
			workemailet.setText(selectedWork.getW_company_email());
			workpositionet.setText(selectedWork.getW_jobtitle());
			// A non-empty second company text reveals the free-text field and fills it. Otherwise
			// its visibility is left as the layout or the company spinner set it.
			if(!selectedWork.getW_company2().equals(""))
			{
				txtOtherDesc.setVisibility(View.VISIBLE);
				txtOtherDesc.setText(selectedWork.getW_company2());
			}
			// Only a stored '0', after trimming, marks the record unpaid. Any other value checks
			// paid, which mirrors getVocationType.
			if (selectedWork.getW_vocation_type().trim().equals("0")) {
				paid.setChecked(false);
				nonpaid.setChecked(true);
			} else {
				paid.setChecked(true);
				nonpaid.setChecked(false);
			}
			// Appends '    : date' to each label's caption, giving the same 'caption : date' shape
			// that onDateSet writes and saveForm splits.
			txtEndDate.setText(txtEndDate.getText().toString() + "    : "
					+ selectedWork.getW_vocation_expdate());
			txtStartDate.setText(txtStartDate.getText().toString() + "    : "
					+ selectedWork.getW_vocation_date());
		}

	}

	/**
	 * Names are added in list order, so a spinner position can be used directly as an index into
	 * AllCompanies or AllCompaniesType.
	 */
	private void setSpinnerData() {
		ArrayList<String> CompanysString = new ArrayList<String>();

		for (int i = 0; i < AllCompanies.size(); i++) {
			CompanysString.add(AllCompanies.get(i).getCompanyName());
		}

		ArrayList<String> TypeString = new ArrayList<String>();

		for (int i = 0; i < AllCompaniesType.size(); i++) {
			TypeString.add(AllCompaniesType.get(i).getCompanyTypeName());
		}

		SpinnerCostumAdapter adapterCompany = new SpinnerCostumAdapter(context,
				R.layout.spinner_label, R.id.label, CompanysString);
		spnWork.setAdapter(adapterCompany);

		SpinnerCostumAdapter adapterTypes = new SpinnerCostumAdapter(context,
				R.layout.spinner_label, R.id.label, TypeString);
		spnWorkType.setAdapter(adapterTypes);
	}

	/**
	 * Last positions picked in each spinner. Both default to 0, which selects the first entry if a
	 * spinner is never changed.
	 */
	int CompanyIndex = 0, TypeIndex = 0;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// A company whose ID parses to 1 shows the free-text field, and any other company hides
		// it. Hiding it also makes checkOtherDesc send an empty string.
		if (parent.getId() == R.id.employerspinner) {
			CompanyIndex = position;
			if (Integer.parseInt(AllCompanies.get(CompanyIndex).getID()) == 1) {
				txtOtherDesc.setVisibility(View.VISIBLE);
			} else {
				txtOtherDesc.setVisibility(View.GONE);
			}
		} else if (parent.getId() == R.id.worktypespinner) {
			TypeIndex = position;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onClick(View v) {
		// selectedDate is set before the picker opens, so onDateSet knows which label to update.
		// The current label text is handed to the picker.
		switch (v.getId()) {
		case R.id.vecationstartet:
			selectedDate = DATE_START;
			AppDrawer.getInstance().showDatePicker(context,
					txtStartDate.getText().toString(), this);

			break;
		case R.id.vecationenddateet:

			selectedDate = DATE_END;
			AppDrawer.getInstance().showDatePicker(context,
					txtEndDate.getText().toString(), this);

			break;

		case R.id.saveworkbtn:
			saveForm();
			break;
		default:
			break;
		}
	}

	/**
	 * Nothing happens while offline: neither branch runs and no message is shown.
	 */
	private void saveForm() {
		if (AppInternetConnections.getInstance().isInternetOn(context)
				&& AllCompanies == null) {
			// the lists never came (offline at start or a failed reply): they are asked for again
			new AppAsync(AddWorkActivity.this, AppConstants.API_TAG_GET_WORK,
					"https://www.service-portal.example/s/WebserviceScholarship/Scholarships.asmx/GetWork",
					context, AppAsync.PostMethod, AppWebService.getInstance()
							.postStudentInfoAPI(context)).execute();
		} else if (AppInternetConnections.getInstance().isInternetOn(context)
				&& isValidToASave()) {
			// Without a selected record this is an insert. The edit branch sends the same fields
			// plus the record's W_no.
			if (selectedWork == null) {

				// Each date is the text after the first ':' in its label, so 'Start    :
				// 2021/03/05' gives '2021/03/05'. isValidToASave has already checked that the ':'
				// is there.
				List<NameValuePair> postParams = AppWebService
						.getInstance()
						.postAddWorkAPI(
								context,
								AllCompanies.get(CompanyIndex).getID(),
								AllCompaniesType.get(TypeIndex).getID(),
								workpositionet.getText().toString(),
								yearsofexperienceet.getText().toString(),
								getVocationType(),
								txtStartDate.getText().toString().trim()
										.split(":")[1].trim(),
								txtEndDate.getText().toString().trim()
										.split(":")[1].trim(),
								directinchargeet.getText().toString(),
								workphoneet.getText().toString(),
								workfaxet.getText().toString(),
								workemailet.getText().toString(),checkOtherDesc());
				// Sent with tag 37, so onTaskCompleted closes the screen on a successful reply.
				new AppAsync(
						AddWorkActivity.this,
						37,
						"https://www.service-portal.example/s/WebserviceScholarship/Scholarships.asmx/InsertWork",
						context,
						AppAsync.PostMethod,
						postParams).execute();
			} else {
				List<NameValuePair> postParams = AppWebService
						.getInstance()
						.postEditWorkAPI(
								context,
								selectedWork.getW_no(),
								AllCompanies.get(CompanyIndex).getID(),
								AllCompaniesType.get(TypeIndex).getID(),
								workpositionet.getText().toString(),
								yearsofexperienceet.getText().toString(),
								getVocationType(),
								txtStartDate.getText().toString().trim()
										.split(":")[1].trim(),
								txtEndDate.getText().toString().trim()
										.split(":")[1].trim(),
								directinchargeet.getText().toString(),
								workphoneet.getText().toString(),
								workfaxet.getText().toString(),
								workemailet.getText().toString(),checkOtherDesc());
				new AppAsync(
						AddWorkActivity.this,
						37,
						"https://www.service-portal.example/s/WebserviceScholarship/Scholarships.asmx/EditWork",
						context,
						AppAsync.PostMethod,
						postParams).execute();
			}
		}
	}

	/**
	 * Text in the field is sent only while the field is visible. A hidden field yields an empty
	 * string even if it still holds text. The result is also kept in otherDesc.
	 */
	private String checkOtherDesc() {
		if(txtOtherDesc.getVisibility()==View.VISIBLE)
		{
			otherDesc=txtOtherDesc.getText().toString();
		}else{
			otherDesc="";
		}
		return otherDesc;
	}

	/**
	 * Encodes the radio choice as '1' for paid and '0' otherwise, including when neither button is
	 * checked.
	 */
	private String getVocationType() {
		if (paid.isChecked()) {
			return "1";
		} else {
			return "0";
		}
	}

	/**
	 * monthOfYear is zero-based, hence the +1. Day and month are zero-padded, so year 2021,
	 * monthOfYear 2 and day 5 give '2021/03/05'.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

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

		switch (selectedDate) {
		case DATE_START:
			// A label that already shows a date is first cut back to its caption, so repeated
			// picks do not pile up: 'Start    : 2021/03/05' becomes 'Start' and then 'Start    :
			// 2021/04/01'. This relies on the caption holding no ':' of its own.
			if (txtStartDate.getText().toString().contains(":")) {
				txtStartDate.setText(txtStartDate.getText().toString().trim()
						.split(":")[0].trim());

			}
			txtStartDate.setText(txtStartDate.getText().toString() + "    : "
					+ fullDate);

			break;
		case DATE_END:
			if (txtEndDate.getText().toString().contains(":")) {
				txtEndDate.setText(txtEndDate.getText().toString().trim()
						.split(":")[0].trim());

			}
			txtEndDate.setText(txtEndDate.getText().toString() + "    : "
					+ fullDate);

			break;

		// A selectedDate of 0, meaning no label has been tapped yet, lands here and the date is
		// dropped.
		default:
			break;
		}

	}
}
