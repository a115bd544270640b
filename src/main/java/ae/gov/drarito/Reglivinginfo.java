/*
 * Manages the living-information form for a student: address, phone, mobile, parent phone, parent
 * email and country. onCreate starts two background tasks. GetCountry fills parallel country
 * number and description arrays and stores them through DatabaseHandler. GetAddress loads the
 * student's saved row and fills the fields, turning the stored country number into its
 * description. The country field opens a single-choice dialog built from the fetched descriptions.
 * Saving checks the form, turns the description back into a number, joins the values with commas
 * in the column order, and posts them as an update through AttemptRigester. The tasks and the UI
 * share state through instance fields, so each task reads values that another method set just
 * before it.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity include the living information child tab:
 * address, phone, mobile, parent phone and email and the country.
 * Existing values are loaded from the web service and saved back with an update operation.
 */
public class Reglivinginfo extends Activity {


    /**
     * country displays the chosen country description, not its number; the number is looked up
     * only when saving.
     */
    TextView country, countryview;

    String Sphone,Country;
    private ProgressDialog pDialog;

    private ProgressDialog addressdialog;

    String Smobile,parentphone,parentemail;

    EditText street, phone, mobile, Pphone, Pemail;

    /**
     * array_country_no and array_country_desc are parallel, so index i holds the number and the
     * description of the same country; the description array starts empty so the dialog is never
     * given a null list.
     */
    String[] array_country_no, array_study_no,
            array_section_no, array_country_desc = {}, array_study_desc, array_section_desc;

    /**
     * savelivinginformation fills these before it starts AttemptRigester, and the task reads them
     * from its background thread.
     */
    String result, picturecolname,ba1, tablename,PrimarykeyValue,coloumns, values, primname, serture,idstudent,streetA,parentsemail,parentsmobile;
    Integer  studentidnu,status;

    JSONArray countryarray = null;
    JSONArray studyarray = null;
    JSONArray sectionarray = null;
    JSONArray array=null;
    /**
     * jsonParserparam posts name/value parameters, while jsonParser below fetches a URL with no
     * parameters.
     */
    JSONParser jsonParserparam = new JSONParser();

    /////Show country Dialog
    static final int RADIOBUTTON_COUNTRYDIALOG = 1;
    // GET_ADDRESS loads the already saved information into the text views
    private static String REGISTER_URL = "https://203.0.113.10/Service/Service1.asmx/UpdateInfo";
    private static String GET_ADDRESS="https://203.0.113.10/Service/Service1.asmx/GetStudentAddress";
    /**
     * The reply carries a "Country" array whose items have an l_no number and an l_desc
     * description.
     */
    private static String COUNTRY_URL = "https://203.0.113.10/Service/Service1.asmx/SelectLTable";
    private static final String TAG_RESULT = "result";
    private static final String TAG_LOCA_NO = "l_no";
    private static final String TAG_OCA_DESC = "l_desc";

    // JSONKey name(getAddress Code
    private static final String TAG_DESC_ADDRESS = "add_Address_desc1";
    /**
     * Keys read from each row of the "result" array returned by GET_ADDRESS.
     */
    private static final String TAG_MOBILE = "add_mobile1";
    private static final String TAG_PHONE = "add_phone1";
    private static final String TAG_GET_COUNTRY = "add_country";

    private static final String TAG_PARENT_PHONE = "parent_phone";
    private static final String TAG_PARENT_EMAIL = "parent_email";

    JParser jsonParser = new JParser();

    private static final String TAG_COUNTRY = "Country";
    private static final String TAG_STUDY = "Study";
    private static final String TAG_SECTION = "Section";

    /**
     * Builds the single-choice country dialog; the chosen description is shown in the country text view.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {
            case RADIOBUTTON_COUNTRYDIALOG:
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle(R.string.country)
                        // Add the radio buttons
                        .setSingleChoiceItems(array_country_desc, -1,
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        country.setText(array_country_desc[which]);

                                        dialog.dismiss();
                                    }
                                });
                dialog = builder.create();
            default:

                break;
        }
        return dialog;
    }

    /**
     * Clears the previous country selection before the dialog is shown.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // showDialog reuses the dialog built by onCreateDialog, so this runs on every showing to
        // clear the last checked item.
        switch (id) {

            case RADIOBUTTON_COUNTRYDIALOG:
                // Uncheck all country items
                AlertDialog prepare_radio_country = (AlertDialog) dialog;
                ListView list_country = prepare_radio_country.getListView();
                for (int i = 0; i < list_country.getCount(); i++) {
                    list_country.setItemChecked(i, false);
                }

            default:

                break;
        }
    }

    /**
     * Allows network access on the main thread, binds the fields and starts
     * loading the countries and the saved address.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livinginforeg);

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Intent intent = this.getIntent();
        // A missing key gives 0, which would then be sent as st_no "0" to both the load and the
        // save.
        studentidnu = intent.getExtras().getInt("studentId");
        status = intent.getExtras().getInt("status");

        street = (EditText) findViewById(R.id.addresstext);
        phone = (EditText) findViewById(R.id.phonetext);
        mobile = (EditText) findViewById(R.id.mobiletext);
        Pphone = (EditText) findViewById(R.id.parentphonetext);
        Pemail = (EditText) findViewById(R.id.parentemailtext);

        country = (TextView) findViewById(R.id.countrytext);
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(Reglivinginfo.RADIOBUTTON_COUNTRYDIALOG);

            }
        });

        // Each task has its own progress dialog field, so one finishing does not dismiss the
        // other's dialog.
        new GetCountry().execute();
        new GetAddress().execute();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Retrieves the country list (No and Descriptive) from the web service
     * and stores it in the local sqlite database, then releases the progress
     */
    class GetCountry extends AsyncTask<String, String, String> {

        /**
         * Set when the reply lacks the "Country" array or an item lacks l_no or l_desc;
         * onPostExecute then stores nothing.
         */
        boolean failure = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Reglivinginfo.this);
            pDialog.setMessage(getString(R.string.connect));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... path) {

            JSONObject json = jsonParser.getJSONFromUrl(COUNTRY_URL);

            try {

                countryarray = json.getJSONArray(TAG_COUNTRY);

                // Both arrays are replaced with new ones sized to this reply, which drops any
                // earlier list.
                array_country_no = new String[countryarray.length()];
                array_country_desc = new String[countryarray.length()];

                for (int i = 0; i < countryarray.length(); i++) {

                    JSONObject c = countryarray.getJSONObject(i);

                    // Storing each json item in variable
                    Integer location_no = c.getInt(TAG_LOCA_NO);
                    String location_desc = c.getString(TAG_OCA_DESC);
                    array_country_desc[i] = location_desc;
                    // An item {"l_no":5,"l_desc":"X"} becomes array_country_no[i] = "5" and
                    // array_country_desc[i] = "X".
                    array_country_no[i] = location_no.toString();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                failure = true;
            }

            return null;
        }

        protected void onPostExecute(String file_url) {
            // Every successful fetch passes all the countries to insertcountry again, pairing each
            // number with its description by index.
            DatabaseHandler db = new DatabaseHandler(getApplicationContext());

            // a failed or unreadable reply adds no country
            for (int j = 0; !failure && j < countryarray.length(); j++) {
                db.insertcountry(array_country_no[j], array_country_desc[j]);
            }

            // Dismissed whether or not the fetch failed.
            pDialog.dismiss();
        }
    }


    class GetAddress extends AsyncTask<String, String, String>{

        boolean failure = false;
        /**
         * Stays null unless a row is read from the reply.
         */
        Integer countryNo;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            addressdialog = new ProgressDialog(Reglivinginfo.this);
            addressdialog.setMessage(getString(R.string.connect));
            addressdialog.setIndeterminate(false);
            addressdialog.setCancelable(true);
            addressdialog.show();
        }

        @Override
        protected String doInBackground(String ... path){
            try {

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The student id from the intent is the only parameter, sent as st_no.
                params.add(new BasicNameValuePair("st_no", studentidnu.toString()));
                JSONObject json = jsonParserparam.getJSONFromUrl(GET_ADDRESS,params);
                    array=json.getJSONArray(TAG_RESULT);
                    if(array.length()!=0)
                    {
                        // Each row overwrites the shared fields, so when there are several rows
                        // the last one wins.
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject jsonobject = array.getJSONObject(j);
                            countryNo= jsonobject.getInt(TAG_GET_COUNTRY);
                            streetA = jsonobject.getString(TAG_DESC_ADDRESS);
                            Sphone = jsonobject.getString(TAG_PHONE);
                            Smobile= jsonobject.getString(TAG_MOBILE);
                            parentemail = jsonobject.getString(TAG_PARENT_EMAIL);
                            parentphone = jsonobject.getString(TAG_PARENT_PHONE);

                        }

                    }
                    else {
                        // An empty result leaves all fields as they were, and onPostExecute skips
                        // filling them.
                        System.out.print("array is null");
                    }
            }

            catch (JSONException e) {
                e.printStackTrace();
                failure = true;
            }
            return null;
        }
        protected void onPostExecute(String file_url) {
            // a failed reply, or one that lacks a field, fills nothing
            if(!failure && array.length()!=0)
            {
                if(streetA!=null)
                {
                    street.setText(streetA, TextView.BufferType.EDITABLE);
                }
                if(Sphone!=null)
                {
                    phone.setText(Sphone, TextView.BufferType.EDITABLE);
                }
                if(Smobile!=null)
                {
                    mobile.setText(Smobile, TextView.BufferType.EDITABLE);
                }
                if(parentemail!=null)
                {
                    Pemail.setText(parentemail, TextView.BufferType.EDITABLE);
                }
                if(parentphone!=null)
                {
                    Pphone.setText(parentphone, TextView.BufferType.EDITABLE);
                }
                // 0 is treated as no country set; any other value, for example 5, becomes "5" and
                // is turned into its description through setcountry.
                if(countryNo!=0)
                {
                    Country = countryNo.toString();
                    DatabaseHandler db=new DatabaseHandler(getApplicationContext());
                    Country = db.setcountry(Country);
                    country.setText(Country);

                }
            }
            addressdialog.dismiss();
        }




    }

    /**
     * Validates the living information form (required fields and the parent
     * email pattern) and sends it to the web service as an update of the
     * student's address row.
     */
    public void savelivinginformation(View v) {
        // This order must match the order of values below: parent email, parent phone, country,
        // address, phone, mobile.
        coloumns = "parent_email,parent_phone,add_country,add_Address_desc1,add_phone1,add_mobile1";
        streetA = street.getText().toString();
        Sphone = phone.getText().toString();
        Smobile = mobile.getText().toString();
        Country = country.getText().toString();
        parentphone = Pphone.getText().toString();
        parentemail = Pemail.getText().toString();


        //GET THE CORRECT VALUE
        DatabaseHandler db = new DatabaseHandler(Reglivinginfo.this);
        // getcountry turns the shown description back into the country number that the server
        // stores.
        Country = db.getcountry(Country);
        // The update targets table s_address at the row whose st_no is the student id.
        tablename = "s_address";
        primname = "st_no";
        serture = "0";

        String emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9._-]+\\.[A-Za-z]{2,4}";

        // No picture is sent with this update.
        ba1 = null;

        PrimarykeyValue = studentidnu.toString();
        // the server splits the values at each comma: one typed in the address goes as an Arabic comma
        values = parentemail + "," + parentphone + "," + Country + "," + streetA.replace(",", "،")
                + "," + Sphone + "," + Smobile;

        // The phone field is not required. Because these checks run after values is built, a
        // rejected form builds values but never sends them.
        if (streetA.length() == 0
                || Smobile.length() == 0 || parentphone.length()==0 || parentemail.length()==0)
        {
            Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.editwarning),  Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        else {
            if (parentemail.matches(emailPattern)) {
            new AttemptRigester().execute();
        }else {
                Toast toast = Toast.makeText(getApplicationContext(),getResources().getString(R.string.invalidemail),  Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    public void popupliving (View v){
        // Opens Popuplivinginfo with no extras.
        Intent pop=new Intent(this,Popuplivinginfo.class);
        startActivity(pop);

    }

    class AttemptRigester extends AsyncTask<String, String, String> {

        boolean failure = false;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Reuses the pDialog field also used by GetCountry, replacing whatever dialog it held.
            pDialog = new ProgressDialog(Reglivinginfo.this);
            pDialog.setMessage(getString(R.string.progsave));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // no result from an earlier save stands for this one
            result = null;
            try {
                // Building Parameters

                List<NameValuePair> params = new ArrayList<NameValuePair>();

                params.add(new BasicNameValuePair("columns", coloumns));
                params.add(new BasicNameValuePair("values", values));
                params.add(new BasicNameValuePair("primery_key_name", primname));
                params.add(new BasicNameValuePair("primery_key_value", PrimarykeyValue));
                params.add(new BasicNameValuePair("table_name", tablename));
                params.add(new BasicNameValuePair("is_inserture", serture));
                // ba1 is null here, and IsScholarship "0" goes with every living-information save.
                params.add(new BasicNameValuePair("picture", ba1));
                params.add(new BasicNameValuePair("PicturColName", picturecolname));
                params.add(new BasicNameValuePair("IsScholarship", "0"));


                // sending the information by making HTTP request
                JSONObject json = jsonParserparam.getJSONFromUrl(REGISTER_URL,params);


                // A reply without "result" throws JSONException and leaves result null, which
                // onPostExecute reports as a failure.
                result = json.getString(TAG_RESULT);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(String file_url) {
            // dismiss the dialog once the information is saved
            if (pDialog != null) {
                pDialog.dismiss();
            }

            // Only the exact text "Success" counts as saved; any other value, or null, shows the
            // failure toast.
            if ("Success".equals(result)) {



            // Showing a toast message (success)
            Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationsuccess), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {

                // Showing a toast message (fail)
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }

    }

    //ask for confirmation on the back key

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The back key is consumed by returning true, so the default handling does not close the
        // activity; the confirmation dialog runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByBackKey();
            flag = true;
        } else {
            // All other keys go to the default handling.
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    protected void exitByBackKey() {

        // The button labelled "no" only closes the dialog; the one labelled "yes" opens Login,
        // finishes this activity and applies the transition animations.
        AlertDialog alertbox = new AlertDialog.Builder(this)
                .setMessage(R.string.mainback)
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                        Intent back = new Intent(Reglivinginfo.this, Login.class);
                        startActivity(back);
                        Reglivinginfo.this.finish();
                        overridePendingTransition(R.layout.animation_leave, R.layout.animation_enter);
                    }

                })
                .show();
    }

}
