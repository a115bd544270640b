/*
 * Implements a login screen. When the keyboard's Done action fires on the password field, the
 * network is connected and both trimmed fields are non-empty, it starts AttemptLogin. That task
 * posts the user name and password to a web service on a background thread, reads a status and a
 * student number from the reply's result array, and moves on to FollowReq or Register. The outer
 * fields username, password, id and student_no are shared between the UI thread and that task: the
 * Done handler writes the first two, the background pass writes the last two, and onPostExecute
 * reads id. The login button and login(View) open RegTabsActivityFragment without contacting the
 * service, while the back key asks before closing.
 */
package ae.gov.drarito;

import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selvevia.RegistrationActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login extends Activity implements View.OnTouchListener {

	// Progress Dialog
	private ProgressDialog pDialog;
	// url to make request
	private static final String LOGIN_URL = "https://service.example/iservices/Service1.asmx/GetLevel";

	// JSON IDS:
	private static final String TAG_RESULT = "result";
	/**
	 * Keys read from every element of the result array: the status code and the student number.
	 */
	private static final String TAG_ID = "ID";
	private static final String TAG_STUDENT_NU = "st_no";
	// users JSONArray
	JSONArray result = null;
	// JSON parser class
	JSONParser jsonParser = new JSONParser();
	Button login;
	/**
	 * Status from the reply's last array element. It stays null until a reply is parsed, and both
	 * status checks test for null first. Nothing clears it before a new attempt, so the earlier
	 * value remains.
	 */
	Integer id;
	Integer student_no;
	private EditText user, pass;
	private RelativeLayout getlogin;
	TextView register;
	/**
	 * username and password are trimmed copies that the Done handler takes just before starting
	 * the task. doInBackground reads them from these fields, not from its arguments.
	 */
	String username, password, resultf;
	String key = "REPLACE_WITH_KEY";
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// Keeps the soft keyboard closed when the screen first appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Edit Text
		user = (EditText) findViewById(R.id.username);
		pass = (EditText) findViewById(R.id.password);
		register = (TextView) findViewById(R.id.register);
		login = (Button) findViewById(R.id.loginbtn);
		getlogin = (RelativeLayout) findViewById(R.id.mainlogin);
		// A touch on the root layout reaches onTouch, which hides the keyboard.
		getlogin.setOnTouchListener(this);
		pass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
				// Only the Done action is handled. Any other editor action goes straight to the
				// unconsumed return.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					// A missing active network, or one that is not connected, shows the
					// no-connection toast instead of starting a request.
					if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
						// Because of the trim, input of only spaces counts as empty and gets the
						// warning toast.
						username = user.getText().toString().trim();
						password = pass.getText().toString().trim();
						if(username.isEmpty() || password.isEmpty())
						{
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.editwarning), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
							toast.show();
						}
						else
						new AttemptLogin().execute();
					} else {
						Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.noconnection), Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
						toast.show();
					}
				}
				// Returning false leaves the action unconsumed, so the system's default handling
				// of Done still runs after this code.
				return false;
			}

		});
		// Register button click event
		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(), RegistrationActivity.class);
				startActivity(intent);
				// close this activity
				overridePendingTransition(R.layout.in_animation_leave, R.layout.in_animation_enter);
				finish();
			}
		});
		
		// Login button click event
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the registration tabs screen without sending anything to the service.
				// Login is not finished, so back returns here.
				Intent i = new Intent(Login.this, RegTabsActivityFragment.class);
				startActivity(i);
			}
		});
		String fontPath = "fonts/gess.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		register.setTypeface(tf);
		login.setTypeface(tf);
		user.setTypeface(tf);
		pass.setTypeface(tf);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean returnValue = false;
		// Only touches on the root layout are consumed; touches on any other view return false.
		if (v == getlogin) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
       imm.hideSoftInputFromWindow(user.getWindowToken(), 0);
       returnValue = true;}
		return returnValue;
	}

	/**
	 * Same target as the login button's listener, available as a public method taking a View.
	 */
	public void login(View v) throws Exception {
		Intent i = new Intent(Login.this, RegTabsActivityFragment.class);
		startActivity(i);
	}

	/**
	 * Back is consumed (returns true) and shows the exit question instead of closing. Every other
	 * key falls through to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rc = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitByBackKey();
			break;
		default:
			rc = super.onKeyDown(keyCode, event);
			break;
		}
		return rc;
	}

	protected void exitByBackKey() {

		// The positive button carries the "no" label and only dismisses the dialog. The negative
		// button carries "yes" and finishes the activity.
		AlertDialog alertbox = new AlertDialog.Builder(this).setMessage(R.string.exitQ).setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}
		}).setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				finish();
			}
		}).show();
	}

	/**
	 * Same transition as the register text's listener: open RegistrationActivity, set the
	 * animation, and finish this screen.
	 */
	public void register(View v) {
		Intent intent = new Intent(Login.this, RegistrationActivity.class);
		startActivity(intent);
		overridePendingTransition(R.layout.in_animation_leave, R.layout.in_animation_enter);
		finish();
	}

	/**
	 * onPreExecute shows a progress dialog on the UI thread, doInBackground sends the request and
	 * chooses the next screen, and onPostExecute closes the dialog and reports status 0. The
	 * String arguments go unused; every input comes from the outer fields.
	 */
	class AttemptLogin extends AsyncTask<String, String, String> {
		boolean failure = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Login.this);
			pDialog.setMessage(getString(R.string.proglogin));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("UserName", username));
				params.add(new BasicNameValuePair("Password", password));
				// The user name and password travel as form pairs. A reply lacking the result key
				// throws JSONException, which the catch below handles.
				JSONObject json = jsonParser.getJSONFromUrl(LOGIN_URL, params);
				result = json.getJSONArray(TAG_RESULT);
				// Each pass overwrites id and student_no, so the last element wins. For example,
				// entries with ID 3 and then 0 leave id at 0. An empty array leaves both fields as
				// they were.
				for (int i = 0; i < result.length(); i++) {
					JSONObject c = result.getJSONObject(i);
					id = c.getInt(TAG_ID);
					student_no = c.getInt(TAG_STUDENT_NU);
				}
				// Statuses 2 to 8 open FollowReq and -1 opens Register, each with the student
				// number and status. Any other status, or none (an empty or failed reply), only
				// prints and stays on this screen.
				if (id != null && (id == 2 || id == 3 || id == 4 || id == 5 || id == 6 || id == 7 || id == 8)) {
					Intent i = new Intent(Login.this, FollowReq.class);
					i.putExtra("studentId", student_no);
					i.putExtra("status", id);
					startActivity(i);
					overridePendingTransition(R.layout.in_animation_leave, R.layout.in_animation_enter);
					finish();
				} else if (id != null && id == -1) {

					Intent i = new Intent(Login.this, Register.class);
					i.putExtra("studentId", student_no);
					i.putExtra("status", id);
					i.putExtra("success", "noescort");

					startActivity(i);
					overridePendingTransition(R.layout.in_animation_leave, R.layout.in_animation_enter);
					finish();
				} else

				System.out.print("error");
			} catch (JSONException e) {
				// On a parse error nothing is opened, but onPostExecute still runs and dismisses
				// the dialog.
				e.printStackTrace();

			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 **/
		protected void onPostExecute(String file_url) {
			// The null check guards against the dialog field never having been set.
			if (pDialog != null) {
				pDialog.dismiss();
			}
			// This runs on the UI thread after doInBackground, so it reads the status the
			// background pass stored (none when the reply failed). Only status 0 shows the
			// invalid-login message.
			if (id != null && id == 0) {
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.invalid), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			}
		}
	}
}
