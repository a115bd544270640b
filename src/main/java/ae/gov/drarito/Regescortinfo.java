/*
 * Lists a student's escorts fetched from a web service and lets the user add more, up to three.
 * onCreate reads studentId from the intent and starts GetRelative, which downloads relation codes
 * into a local DatabaseHandler table. onStart clears the list and runs GetEscorts, which posts
 * st_no, turns each escort's relation number into its description through that table, drops rows
 * with relation 0 and shows the rest through escortsLazyAdapter. Both tasks start with execute(),
 * which on API 11 and later runs tasks one at a time in submission order. Back asks for
 * confirmation before returning to Login.
 */
package ae.gov.drarito;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Regescortinfo extends ListActivity {

	/**
	 * The response's relation array holds pairs of l_no and l_desc.
	 */
	private static String RELATIVE_URL = "https://203.0.113.10/Service/Service1.asmx/SelectLTable";

	private static final String TAG_RELATION = "relation";

	private static final String TAG_LOCA_NO = "l_no";

	private static final String TAG_OCA_DESC = "l_desc";

	private static String GET_ESCORTS = "https://203.0.113.10/Service/Service1.asmx/GetStudentDependents";
	
	static final String REGISTER_URL = "https://203.0.113.10/Service/Service1.asmx/UpdateInfo";

	// ALL JSON node names for student data
	static final String TAG_RESULT = "result";
	/**
	 * These keys are used both to read each escort from the JSON and to name the same values in
	 * each row map given to escortsLazyAdapter.
	 */
	static final String TAG_ROW_ID = "dep_no";
	static final String TAG_STUDENT_ID = "st_no";
	static final String TAG_FIRST_ES = "dep_first_name";
	static final String TAG_SECOND_ES = "dep_second_name";
	static final String TAG_LAST_ES = "dep_last_name";
	static final String TAG_BIRTH_ES = "dep_dob";
	static final String TAG_ESCORT_ID = "dep_social_no";
	static final String TAG_ES_RELATION = "dep_relation";

	JParser jsonParser = new JParser();
	JSONParser jParserparam = new JSONParser();

	/**
	 * escorts is kept as a field so onPostExecute can tell a response with rows from an empty or
	 * failed one.
	 */
	JSONArray realativearray = null;
	JSONArray escorts = null;
	JSONArray deleteescort = null;

	/**
	 * Parallel arrays filled by GetRelative: index i holds a relation number and its description.
	 */
	String[] array_relation_no = null;
	String[] array_relation_desc = null;

	String value;
	Integer studentidnu, status;

	String escortID;

	ListView list;
	TextView escortid;
	

	escortsLazyAdapter adapterr;

	ArrayList<HashMap<String, String>> escortslist;

	private ProgressDialog escortDialog;
	private ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.escortsinfo);

		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		Intent intent = getIntent();
		studentidnu = intent.getExtras().getInt("studentId");
		status = intent.getExtras().getInt("status");
		escortid = (TextView) findViewById(R.id.escortid);

		// the relations load in the background, before the escorts (onStart) that read them
		new GetRelative().execute();

	}

	@Override
	protected void onStart() {
		super.onStart();

		// onStart runs again when returning from Addescort, so the list is cleared and then
		// reloaded, which brings newly added escorts into view.
		setListAdapter(null);

		new GetEscorts().execute();

	}

	public void onResume(Bundle savedInstanceState) {
		super.onResume();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	public void addescort(View v) {
		// Adding is refused once the adapter holds three rows. Before the first load finishes,
		// adapterr is null and adding is allowed.
		if (adapterr != null && adapterr.getCount() >= 3) {
			Toast toast = Toast.makeText(
					getApplicationContext(),
					getResources().getString(
							R.string.maxescort), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

		else {
			Intent popup = new Intent(Regescortinfo.this, Addescort.class);
			popup.putExtra("studentId", studentidnu);
			// Addescort receives the student number and a flag of 0.
			popup.putExtra("flag", 0);
			startActivity(popup);
		}
	}
	
	public void popupescort(View v) {

		Intent popup = new Intent(Regescortinfo.this, Popupescorts.class);
		startActivity(popup);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and replaced by a confirmation dialog; other keys keep their
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			exitByBackKey();

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void exitByBackKey() {

		// The positive button is labelled no and only dismisses the dialog; the negative button,
		// labelled yes, leaves for Login.
		new AlertDialog.Builder(this)
				.setMessage(R.string.mainback)
				.setPositiveButton(R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {

							}
						})

				.setNegativeButton(R.string.yes,
						new DialogInterface.OnClickListener() {
							// go back to the login screen
							public void onClick(DialogInterface arg0, int arg1) {

								Intent back = new Intent(Regescortinfo.this,
										Login.class);
								startActivity(back);
								// Finishing removes this screen, so pressing Back on Login does
								// not return here.
								finish();
								overridePendingTransition(
										R.layout.animation_leave,
										R.layout.animation_enter);

							}
						}).show();

	}

	
	class GetRelative extends AsyncTask<String, String, String> {

		boolean failure = false;

		protected String doInBackground(String... path) {
			JSONObject jsonFromUrl = jsonParser.getJSONFromUrl(RELATIVE_URL);

			try {

				// A missing relation key throws a JSONException, which is caught and leaves the
				// local table as it was.
				realativearray = jsonFromUrl.getJSONArray(TAG_RELATION);
				array_relation_no = new String[realativearray.length()];
				array_relation_desc = new String[realativearray.length()];
				for (int i = 0; i < realativearray.length(); i++) {
					JSONObject c = realativearray.getJSONObject(i);

					Integer locationNo = c.getInt(TAG_LOCA_NO);

					String locationDesc = c.getString(TAG_OCA_DESC);
					array_relation_desc[i] = locationDesc;

					array_relation_no[i] = locationNo.toString();

					// Each pass of the outer loop clears the table and inserts every array slot,
					// including slots not filled yet, which are still null. With 2 relations, pass
					// 0 writes (no0, desc0) and (null, null), and pass 1 rewrites both real pairs.
					// The table therefore ends up holding the complete list.
					DatabaseHandler db = new DatabaseHandler(
							getApplicationContext());
					db.clearrelation(getApplicationContext());

					for (int ii = 0; ii < realativearray.length(); ii++) {
						// add the relation data to the database
						db.insertrelation(array_relation_no[ii],
								array_relation_desc[ii]);
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPostExecute(String file_url) {

		}

	}

	class GetEscorts extends AsyncTask<Void, Void, Void> {
		Integer RELation;
		String escort_Fname;
		String escort_relation;
		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			escortDialog = new ProgressDialog(Regescortinfo.this);
			escortDialog.setMessage(getString(R.string.connect));
			escortDialog.setIndeterminate(false);
			escortDialog.setCancelable(true);
			escortDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// A new list on every run, so a reload in onStart does not append to the rows from an
			// earlier run.
			escortslist = new ArrayList<HashMap<String, String>>();

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("st_no", studentidnu.toString()));
			JSONObject jsonn = jParserparam.getJSONFromUrl(GET_ESCORTS, params);
			try {
				// get the array of escorts from the json object
				escorts = jsonn.getJSONArray(TAG_RESULT);
				if (escorts.length() != 0) {

					for (int i = 0; i < escorts.length(); i++) {
						JSONObject c = escorts.getJSONObject(i);

						// get the required data from the json object
						String row_id = c.getString(TAG_ROW_ID); // row number
						String student_id = c.getString(TAG_STUDENT_ID); // student
																			// NO

						RELation = c.getInt(TAG_ES_RELATION);// relation NO
						escort_Fname = c.getString(TAG_FIRST_ES);// first Name

						// second name
						String escort_Sname = c.getString(TAG_SECOND_ES);

						String escort_Lname = c.getString(TAG_LAST_ES); // Last
																		// Name
						String escort_birth = c.getString(TAG_BIRTH_ES);// birth
																		// date
						String escort_N_ID = c.getString(TAG_ESCORT_ID);// national
																		// no.
						String stringrelatio;
						stringrelatio = RELation.toString();

						// get the realtive from the local data base
						DatabaseHandler db = new DatabaseHandler(
								getApplicationContext());
						// The relation number becomes its description through the table that
						// GetRelative filled.
						stringrelatio = db.setrealtive(stringrelatio);
						HashMap<String, String> map = new HashMap<String, String>();
						// Rows with relation 0 are left out of the list, but they still count in
						// escorts.length(), which onPostExecute checks.
						if (RELation != 0) {
							map.put(TAG_ES_RELATION, stringrelatio);
							map.put(TAG_FIRST_ES, escort_Fname);
							map.put(TAG_SECOND_ES, escort_Sname);
							map.put(TAG_LAST_ES, escort_Lname);
							map.put(TAG_BIRTH_ES, escort_birth);
							map.put(TAG_ESCORT_ID, escort_N_ID);
							map.put(TAG_ROW_ID, row_id);
							map.put(TAG_STUDENT_ID, student_id);
							
							escortslist.add(map);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			/*
			 * the usage of custom adapter to display the list of escorts in
			 * list view
			 */
			if (escorts != null && escorts.length() != 0) {
				adapterr = new escortsLazyAdapter(Regescortinfo.this,
						escortslist);
				setListAdapter(adapterr);

				getListView();

			}

			// onPreExecute always creates this dialog, so it is dismissed here without a null
			// check.
			escortDialog.dismiss();
		}

	}

}
