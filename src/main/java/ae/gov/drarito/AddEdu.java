/*
 * Adds or edits one education record for a student and saves it to the s_qualifications table on a
 * server through an AsyncTask. The launching intent supplies studentId and a flag; flag 1 means
 * edit, which prefills the fields and supplies the record key under Edurow. Country and study are
 * chosen from single-choice dialogs filled from DatabaseHandler lists. saveedu maps the shown
 * names back through the database and builds a comma-joined values string. On Success it finishes
 * the Register screen and starts it again with success set to openedu and the student id.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEdu extends Activity {
	/**
	 * Refilled on every tap of the picker, just before showDialog; the dialog callbacks index into
	 * these arrays.
	 */
	String[] country_list = null;
	String[] study_list = null;
	Integer studentidnu,flag;
	EditText average,institution;
	TextView study,country;
	/**
	 * saveedu writes these on the UI thread and AttemptSaveedu reads them in the background, so
	 * saveedu must set them all before calling execute; result goes the other way, from
	 * doInBackground to onPostExecute.
	 */
	String primname,coloumns,Row,values,PrimarykeyValue,result,PicturColName,is_inserture,studentID;
	static final int RADIOBUTTON_COUNTRYDIALOG = 1;
	static final int RADIOBUTTON_STUDYDIALOG = 2;
	private static final String TAG_RESULT = "result";
	private static String REGISTER_URL = "https://203.0.113.10/Service/Service1.asmx/UpdateInfo";
	private ProgressDialog pDialog;
	JSONParser jsonParserparam = new JSONParser();
	String INSTITUTE,Country,Study,Average;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addeducational);

		country = (TextView)findViewById(R.id.educountryText);
		study    = (TextView)findViewById(R.id.studyText);
		institution   = (EditText)findViewById(R.id.organizationText);
		average   = (EditText)findViewById(R.id.averageText);
		
		Intent intent = getIntent();
		
		// getInt gives 0 when a key is absent, so a missing flag means add mode.
		studentidnu = intent.getExtras().getInt("studentId"); 
		
		flag = intent.getExtras().getInt("flag");
		if (flag == 1) {
			
			String countryName = intent.getExtras().getString("countries");
			String Study = intent.getExtras().getString("study");
			String institue = intent.getExtras().getString("institue");
			String Average = intent.getExtras().getString("average");
			// The key of the record being edited; it is set only in edit mode, where it becomes
			// the primary key value.
			Row = intent.getExtras().getString("Edurow");
			country.setText(countryName);
			institution.setText(institue,TextView.BufferType.EDITABLE);
			average.setText(Average,TextView.BufferType.EDITABLE);
			study.setText(Study);
		}
	
		country.setOnClickListener( new View.OnClickListener(){
			public void onClick(View v){

			// The list is read from the database on every tap, before showDialog.
			DatabaseHandler db = new DatabaseHandler(getApplicationContext());
					 List<String> countrieslist = db.getAllcountreis();
					 country_list = new String[countrieslist.size()];
					 country_list = countrieslist.toArray(country_list);
					 showDialog(RADIOBUTTON_COUNTRYDIALOG);
				
			}
		});
		study.setOnClickListener( new View.OnClickListener(){
			public void onClick(View v){
				DatabaseHandler db = new DatabaseHandler(getApplicationContext());
				 List<String> studieslist = db.getAllstudy();
				 study_list = new String[studieslist.size()];
				 study_list = studieslist.toArray(study_list);
				 showDialog(RADIOBUTTON_STUDYDIALOG);
			}
		});


	}

	/**
	 * Bound from the layout's onClick; closes without saving.
	 */
	public void canceledu(View v) {
		finish();
	}

	/** radio button dialogs for country and study */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = null;
		switch(id) {


		// -1 means no item starts checked. Picking an item writes its name into the field and
		// closes the dialog.
		case RADIOBUTTON_COUNTRYDIALOG :
			builder = new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.country))
			.setSingleChoiceItems(country_list, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) { 
					country.setText(country_list[which]);
					dialog.dismiss();
				}
			}
					);
			dialog = builder.create();
			break;


		case RADIOBUTTON_STUDYDIALOG :
			builder = new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.study))
			.setSingleChoiceItems(study_list, -1, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) { 
					study.setText(study_list[which]);
					dialog.dismiss();
				}
			}
					);
			dialog = builder.create();
			break;

		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Managed dialogs are reused, so every check is cleared before each showing; otherwise the
		// last pick would stay marked.
		switch(id) {
		case RADIOBUTTON_COUNTRYDIALOG:
			AlertDialog prepare_checkbox_dialog = (AlertDialog) dialog;
			ListView list_checkbox = prepare_checkbox_dialog.getListView();

			for (int i=0; i<list_checkbox.getCount(); i++) {
				list_checkbox.setItemChecked(i, false);
			}
			break;
			
		case RADIOBUTTON_STUDYDIALOG:
			AlertDialog prepare_chec_dialog = (AlertDialog) dialog;
			ListView list_check = prepare_chec_dialog.getListView();

			for (int i=0; i<list_check.getCount(); i++) {
				list_check.setItemChecked(i, false);
			}
			break;
		}
		 
	}
	
	public void saveedu(View v){
		// The column order must match the order of the values string built below.
		coloumns = "st_no,q_country,q_study,q_school_name,q_score" ;
		Country = country.getText().toString();
		DatabaseHandler db = new DatabaseHandler(this);
		 // The shown names are turned back into the values the database stores for them; the
		 // emptiness check below tests these mapped values.
		 Country = db.getcountry(Country);
		Study = study.getText().toString();
		Study = db.getstudy(Study);
		// the values go to the server joined by commas: a comma typed in one would shift the columns,
		// so a decimal comma becomes a point and a comma in the name the Arabic comma
		Average = average.getText().toString().replace(',', '.');
		INSTITUTE =  institution.getText().toString().replace(',', '\u060c');
		studentID=studentidnu.toString();
		// Add mode keys the insert on st_no with the student id and sends is_inserture 1. Edit
		// mode keys on q_no with the Edurow value and sends 0.
		primname = "st_no";
		if (flag == 1) {
			
			primname = "q_no";
		}

		is_inserture  ="1";
		PrimarykeyValue = studentID;
		if (flag == 1) {
			
			is_inserture  ="0";
			PrimarykeyValue = Row;
		}
		
		// Example: student 12, mapped country 5, mapped study 3, institution "Al Noor, Dubai" and
		// average "3,5" give "12,5,3,Al Noor، Dubai,3.5".
		values =studentID+","+Country+","+Study+","+INSTITUTE+","+Average;

		
		// studentID is not checked because it always comes from the int extra.
		if (Country.length() != 0 && Study.length() != 0 && Average.length() != 0 && INSTITUTE.length() != 0) {
			new AttemptSaveedu().execute();
		}
		else {
			
			Toast toast =  Toast.makeText(getApplicationContext(),getResources().getString(R.string.editwarning),Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show(); 
		}
		
	}

	class AttemptSaveedu extends AsyncTask<String, String, String> {
		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AddEdu.this);
			pDialog.setMessage(getString(R.string.progsave));
			pDialog.setIndeterminate(false);
			// The dialog can be dismissed by the user, but the request keeps running and
			// onPostExecute still acts on its result.
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... path) {

			try {
				// Building Parameters
				List<NameValuePair> params =  new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("columns", coloumns));
				params.add(new BasicNameValuePair("values", values));
				params.add(new BasicNameValuePair("primery_key_name",  primname ));
				params.add(new BasicNameValuePair("primery_key_value",  PrimarykeyValue));
				params.add(new BasicNameValuePair("table_name","s_qualifications"));
				params.add(new BasicNameValuePair("is_inserture",is_inserture));
				params.add(new BasicNameValuePair("picture",""));
				params.add(new BasicNameValuePair("PicturColName",PicturColName));
				params.add(new BasicNameValuePair("IsScholarship","0"));

				// The request blocks only this background thread, and only the result key of the
				// reply is read.
				JSONObject json = jsonParserparam.getJSONFromUrl(REGISTER_URL,params);   

				// checking  result 
				result = json.getString(TAG_RESULT);

			} catch (JSONException e) {

				e.printStackTrace();

			}

			// The return value is not used; onPostExecute reads the shared result field instead.
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {

			if (pDialog != null) {
				pDialog.dismiss();
			} 

			// Any reply other than exactly Success, including a JSONException that leaves result
			// unset, shows the failure toast and keeps this screen open.
			if ("Success".equals(result)) {
				Toast toast =  Toast.makeText(getApplicationContext(),getResources().getString(R.string.eduadded),Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show(); 
				
				// Register.getInstance() is expected to be the open Register screen; it is closed
				// and started again with the success marker and student id.
				Register.getInstance().finish();
				Intent i = new Intent(AddEdu.this,Register.class);
 				i.putExtra("success", "openedu");
 				i.putExtra("studentId", studentidnu);
				startActivity(i);
				AddEdu.this.finish();
			}

			else {

				Toast toast =  Toast.makeText(getApplicationContext(),getResources().getString(R.string.operationfailed),Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show(); 
			}



		}
	}

}
