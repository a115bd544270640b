/*
 * Lets the user add a new escort record for a student, or edit an existing one, and send it to the
 * server as a row of the s_dependents table. onCreate reads the student number and an edit flag
 * from the intent and pre-fills the fields when the flag is 1. Tapping the birthday or relative
 * text opens a date picker or a single-choice list of relatives loaded through DatabaseHandler.
 * saveescort copies the field texts into activity fields, checks that none is empty and starts
 * AttemptSaveescort, which posts them in the background and, on Success, restarts Register. Those
 * activity fields are the only channel between saveescort and the task, so they must be set before
 * execute runs.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Addescort extends Activity{
	EditText firstN,secN,thirdN,IDnum;
	String[] relatives_list=null;
	TextView birthday,relative;
	String firstname,secname,lastname,Birthday,idnum,Relative;
	/**
	 * flag is 1 when an existing escort is being edited and 0 otherwise. studentidnu is the
	 * student's number, sent as st_no.
	 */
	Integer flag,studentidnu;
	/**
	 * Server key of the edited escort, taken from the Escortrow extra and sent as
	 * primery_key_value when flag is 1.
	 */
	String Row;
	/**
	 * Request fields written by saveescort and read by AttemptSaveescort on its background thread;
	 * result holds the server's reply for onPostExecute.
	 */
	String coloumns,studentID,primname,is_inserture,tablename,PrimarykeyValue,values,picture,picturecolname,result;
	private ProgressDialog pDialog;
	private static String REGISTER_URL = "https://203.0.113.10/Service/Service1.asmx/UpdateInfo";
	JSONParser jsonParserparam = new JSONParser();
	private static final String TAG_RESULT = "result";
	/**
	 * Hold today at start and the last picked date afterwards; onCreateDialog builds the picker
	 * from them.
	 */
	private int year;
	private int month;
	private int day;

	/**
	 * Ids passed to showDialog and matched again in onCreateDialog and onPrepareDialog.
	 */
	static final int  DATE_PICKER_ONE = 1111;
	static final int  RADIOBUTTON_RELATIVEDIALOG= 1;
	//=================================================================//=================================================================
	@Override
	   public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
			 setContentView(R.layout.addescort);
		        firstN=(EditText) findViewById(R.id.firstnametext);
		        secN=(EditText) findViewById(R.id.secondnametext);
		        thirdN=(EditText) findViewById(R.id.lastname);
		        IDnum=(EditText) findViewById(R.id.escortidnumtxt);
		        birthday =(TextView) findViewById(R.id.escortbirthdaytxt);
		        relative=(TextView) findViewById(R.id.realtivetext);
		  	   //=================================================================
		        //=======================Taking intent
		        Intent intent= getIntent();
		        // getExtras must not be null, so the caller has to pass extras. getInt gives 0 for
		        // a missing key, so a missing flag means add mode.
		        studentidnu=intent.getExtras().getInt("studentId");
		        flag=intent.getExtras().getInt("flag");
		  	   //=================================================================
		        //========If an existing escort is edited we will fill its info

		        if (flag==1)
		        {
		        	
		        	   String rel=intent.getExtras().getString("relative");
		        	   String first=intent.getExtras().getString("firstname");
		        	   String sec=intent.getExtras().getString("Secondname");
		        	   String third=intent.getExtras().getString("Thirdname");
		        	   String ID=intent.getExtras().getString("id");
		        	   String birth=intent.getExtras().getString("birthday");
		        	   // Kept for saveescort, which sends it as the key of the row to update.
		        	   Row=intent.getExtras().getString("Escortrow");
		        	   relative.setText(rel);
		        	   firstN.setText(first,TextView.BufferType.EDITABLE);
		        	   secN.setText(sec,TextView.BufferType.EDITABLE);
		        	   thirdN.setText(third,TextView.BufferType.EDITABLE);
		        	   IDnum.setText(ID,TextView.BufferType.EDITABLE);
		        	   birthday.setText(birth);
		        }
		       //=================================================================
		         //================Getting the Date==================
		        final Calendar c = Calendar.getInstance();
		        // Seeds the date fields with today so the first picker opens on the current date.
		        year = c.get(Calendar.YEAR);
		        month = c.get(Calendar.MONTH);
		        day = c.get(Calendar.DAY_OF_MONTH);        
		      //=================================================================
		        birthday.setOnClickListener(new View.OnClickListener(){

		        	@Override
		        	public void onClick(View v) {
		        		showDialog(DATE_PICKER_ONE);	        	
		        	}
		        });
		        		
		      //=================================================================
		        relative.setOnClickListener(new View.OnClickListener(){

		        	@Override
		        	public void onClick(View v) {
		        		// The relatives array is rebuilt from the local database on each tap and
		        		// must be filled before showDialog, because onCreateDialog reads
		        		// relatives_list when it builds the list.
		        		DatabaseHandler db=new DatabaseHandler(getApplicationContext());
		        		List<String > relativeslist = db.getAllrelatives();
		        		relatives_list  = new String[relativeslist.size()];
		        		relatives_list = relativeslist.toArray(relatives_list);
		        		showDialog(RADIOBUTTON_RELATIVEDIALOG);
		        	}
		        });
		      //=================================================================
		         // ID number format: xxx-xxxx-xxxxxxx-x
				IDnum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		        @Override
		        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		            // The check runs only when the keyboard's Done action fires. The pattern needs
		            // groups of 3, 4, 7 and 1 digits joined by hyphens, so 123-4567-1234567-8 is
		            // kept, while 1234567 gets a centred toast and the field is cleared. Returning
		            // false leaves the default Done handling in place.
		            if (actionId == EditorInfo.IME_ACTION_DONE) {
		            	String idpattern="[0-9]{3}+-[0-9]{4}+-[0-9]{7}+-[0-9]";
		            	idnum=IDnum.getText().toString();
		            	if (!idnum.matches(idpattern)){
		            		Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.idalert), Toast.LENGTH_LONG);
							  toast.setGravity(Gravity.CENTER, 0, 0);
							  toast.show();
			            	IDnum.setText("");
		            		
		            	}
		            }
		            return false;
		        }
		   });


	   }
	@Override
	protected void onStart() {
		super.onStart();
	}
   //=================================================================
     //=================THIS IS THE DIALOGS 

	@Override
	  protected Dialog onCreateDialog(int id) {
		// The framework calls this once per id and keeps the dialog it returns; later showDialog
		// calls reuse it, running onPrepareDialog before each show.
		Dialog generic_checkbox_dialog =null;
		switch (id) {
		case RADIOBUTTON_RELATIVEDIALOG:
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
		      .setTitle(getResources().getString(R.string.relative))
		      .setSingleChoiceItems(relatives_list, -1, 
		      new DialogInterface.OnClickListener() {

			    public void onClick(DialogInterface dialog, int which) {
				    // which is the index of the tapped row in relatives_list. The text goes
				    // straight into the relative view and the dialog closes with no OK step.
				    relative.setText(relatives_list[which]);
		            dialog.dismiss();
		      }
		     }
		    ); 
		    	    generic_checkbox_dialog = builder.create();
		    	    break;
		case DATE_PICKER_ONE:
			// Built from the current year, month and day fields.
			generic_checkbox_dialog= new DatePickerDialog(this, pickerListener ,year, month , day);
			
			break;
	}
		return generic_checkbox_dialog;
	  }

	  @Override
	  protected void onPrepareDialog(int id, Dialog dialog) {
	    switch (id) {
	    case RADIOBUTTON_RELATIVEDIALOG:
	      // Unchecks every row before each showing, so the reused list never opens with the
	      // previous choice marked.
	      AlertDialog prepare_checkbox_dialog = (AlertDialog)dialog; 
	      ListView list_checkbox = prepare_checkbox_dialog.getListView();
	      //uncheck all options on each new creation
	      for (int i = 0; i < list_checkbox.getCount(); i++)
	      {
	        list_checkbox.setItemChecked(i, false);
	      }
	      break;
	  }
	}
	//If I would like to cancel this page.
	public void cancel (View v)
	{
		// Closes without saving; nothing has been sent at this point.
		finish();
	}
//=================================================================
	
    //------When the save button is clicked 
	  public void saveescort(View v)
	  
	  {
		  // The column order must match the order of the comma-joined values built below, with
		  // st_no first.
		  coloumns = "st_no,dep_relation,dep_first_name,dep_second_name,dep_last_name,dep_dob,dep_social_no";
		  Relative=relative.getText().toString();
		  DatabaseHandler db=new DatabaseHandler(this);
		  // The shown relative text is replaced by what db.getrealtive returns for it. That value
		  // is what gets sent and checked for emptiness.
		  Relative=db.getrealtive(Relative);
		  firstname=firstN.getText().toString();
		  secname=secN.getText().toString();
		  lastname=thirdN.getText().toString();
		  Birthday=birthday.getText().toString();
		  idnum=IDnum.getText().toString();
		  studentID=(studentidnu.toString());
		  primname="dep_no";
		  // 1 with key 0 adds a row. Editing switches to 0 with the escort's Row key, while
		  // EduLazyAdapter's delete sends 2.
		  is_inserture="1";
		  tablename="s_dependents";
		  PrimarykeyValue="0";
		  //Here we are checking if the user opens the contact page for addding a new contact or for updating it 
		  if (flag==1)
		  {
			  is_inserture="0";
			  PrimarykeyValue=Row;


		  }
		  // Joined with commas in column order. For example, student 15 with names A, B and C
		  // gives 15,rel,A,B,C,birth,id, where rel, birth and id stand for the other fields.
		  values=studentID+","+Relative+","+firstname+","+secname+","+lastname+","+Birthday+","+idnum;
		  // Every field except the student number must be non-empty. The ID format is checked only
		  // on Done, so any non-empty ID passes here. If a field is empty, only a warning toast is
		  // shown and nothing is sent.
		  if ((idnum.length()==0)||(Relative.length()==0)||(secname.length()==0)||(firstname.length()==0)||(lastname.length()==0)||(Birthday.length()==0))
		  {
			  Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.editwarning), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();

		  }
		  else {
			  // A fresh task is created per click, since an AsyncTask instance can be executed
			  // only once.
			  new AttemptSaveescort().execute();

		  }



		  }
	  //===================================================
		//-----To ADD the escort in the server 
	  
	class AttemptSaveescort extends AsyncTask<String, String, String> {
		boolean failure = false;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cancelable only lets the user dismiss the spinner; the request keeps running.
			pDialog = new ProgressDialog(Addescort.this);
			pDialog.setMessage(getString(R.string.progsave));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}
		@Override
		protected String doInBackground(String... args) {
			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The parameter names, spelling included, are sent as they stand and must match
				// what UpdateInfo expects.
				params.add(new BasicNameValuePair("columns", coloumns));
				params.add(new BasicNameValuePair("values", values));
				params.add(new BasicNameValuePair("primery_key_name", primname));
				params.add(new BasicNameValuePair("primery_key_value", PrimarykeyValue));
				params.add(new BasicNameValuePair("table_name", tablename));
				params.add(new BasicNameValuePair("is_inserture", is_inserture));
				params.add(new BasicNameValuePair("picture", picture));
				params.add(new BasicNameValuePair("PicturColName", picturecolname));
				params.add(new BasicNameValuePair("IsScholarship", "0"));
				// sending the request to the server
				JSONObject json = jsonParserparam.getJSONFromUrl(REGISTER_URL, params);
				// check json success tag
				result = json.getString(TAG_RESULT);
			} catch (JSONException e) {
				// On a JSON error, result keeps whatever value it held before, and onPostExecute
				// reads that.
				e.printStackTrace();
			}
			// Returns nothing; onPostExecute reads the shared result field, not its argument.
			return null;
		}
		protected void onPostExecute(String file_url) {
			if (pDialog != null)
			{
				pDialog.dismiss();
			}
			// The reply Duplicate leaves the form open so the user can change the values and save
			// again.
			if ("Duplicate".equals(result))
			{
				Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.idexists), Toast.LENGTH_LONG);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();

			}
			else if("Success".equals(result))
			{

				Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.escortadded), Toast.LENGTH_LONG);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
				  // The running Register instance is finished and a new one started with
				  // success=openescort and the student number; this screen then closes.
				  Register.getInstance().finish();
				  Intent i=new Intent(Addescort.this,Register.class);
				  i.putExtra("success", "openescort");
				  i.putExtra("studentId", studentidnu);
				  startActivity(i);
				  finish();
				  
			
			}
			
			else
			{
				// Any other reply, including a missing one, counts as a failure and keeps the form
				// open.
				Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_LONG);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			
			}

		}
	}
	private OnDateSetListener pickerListener = new OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
				int selectedDay) {
			// cal is the current moment. It is the upper bound and, cloned, the base of both
			// comparison dates.
			final Calendar cal= Calendar.getInstance();
			year=selectedYear;
			// The month is stored one-based for display: picker month 2 becomes 3 and is shown as
			// 03.
			month=selectedMonth+1;
			day=selectedDay;
			String syear=Integer.toString(year);
			String smonth=Integer.toString(month);
			String sday=Integer.toString(day);
			
			// zero-pad month and day
			if(smonth.length()<2)
			{
				smonth="0"+smonth;
			}
			if(sday.length()<2)
			{
				sday="0"+sday;
			}
			
			// a son or daughter must be born by today and younger than 19
			String getescort=relative.getText().toString();
			// born keeps the current time of day, so picking today makes born equal to cal, which
			// the not-after test accepts. nineteen is now minus 19 years: a child born 18 years
			// ago passes, one born 19 years and a day ago fails.
			Calendar born=(Calendar)cal.clone();
			born.set(selectedYear, selectedMonth, selectedDay);
			Calendar nineteen=(Calendar)cal.clone();
			nineteen.add(Calendar.YEAR, -19);
			// Compares the shown relative text with the localized son and daughter strings, not
			// with a database value.
			if(getescort.equals(getResources().getString(R.string.son))||getescort.equals(getResources().getString(R.string.dauter)))
			{
			if(!born.after(cal)&&born.after(nineteen))
			{
				
				birthday.setText(syear+"/"+smonth+"/"+sday);
			}
			else
			{
				Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.escortlimit), Toast.LENGTH_LONG);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			}
				}
			else
			{
				// For any other relative only the year is checked and it must be before the
				// current year, so a date earlier this year is still rejected.
				if(year<cal.get(Calendar.YEAR))
				{
					
					birthday.setText(syear+"/"+smonth+"/"+sday);
				}
				else
				{
					// On rejection the birthday text keeps its previous value.
					Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalidbirth), Toast.LENGTH_LONG);
					  toast.setGravity(Gravity.CENTER, 0, 0);
					  toast.show();
				}	
			}
			
		}
	};
	}
