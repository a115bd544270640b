/*
 * A popup with no title bar where a student types a question, which is posted to a web service
 * along with the student number from the starting intent. sendquestion refuses an empty message
 * with a toast; otherwise it runs AttemptQuestion. In that task, onPreExecute shows a progress
 * dialog and doInBackground posts st_no and QuestionDescription and keeps the service's result
 * string. onPostExecute then dismisses the dialog and closes the popup only when that string is
 * Success. The message and the student number are activity fields that the background thread
 * reads.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupAsk extends Activity {

	String message;
	Integer studentidnu;
	EditText ques;
	private ProgressDialog pDialog;
	JSONParser jsonParserparam = new JSONParser();
	JSONArray questionarray = null;

	private static final String QUESTION_URL = "https://203.0.113.10/Service/Service1.asmx/AddQuestion";

	private static final String TAG_RESULT = "result";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popupask);

		Intent intent = getIntent();
		// The starting intent must carry extras; if the studentId key is missing, getInt gives 0.
		studentidnu = intent.getExtras().getInt("studentId");

		ques = (EditText) findViewById(R.id.askquestiontxt);

	}

	/*
	 * Send the student's question
	 */

	public void sendquestion(View v) {
		message = ques.getText().toString();

		// Only a zero-length message is refused, so a message of just spaces is still sent.
		if (message.length() != 0) {
			new AttemptQuestion().execute();
		} else {
			Toast toast = Toast.makeText(getApplicationContext(), getResources()
					.getString(R.string.fillmessage), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	/**
	 * Background Async Task to add new question
	 * */
	class AttemptQuestion extends AsyncTask<String, String, String> {

		String result;

		boolean failure = false;

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The dialog is kept on the activity so onPostExecute can dismiss it. Because it is
			// cancelable, the user can close it while the request keeps running.
			pDialog = new ProgressDialog(PopupAsk.this);
			pDialog.setMessage(getString(R.string.connect));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		/**
		 * Sending the question
		 * */
		protected String doInBackground(String... path) {
			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("st_no", studentidnu
						.toString()));
				params.add(new BasicNameValuePair("QuestionDescription",
						message));

				Log.d("request!", "starting");
				// sending the question by making HTTP request
				JSONObject json = jsonParserparam.getJSONFromUrl(QUESTION_URL,
						params);

				Log.d("Login attempt", json.toString());

				// Kept in the task field because onPostExecute ignores its argument and decides
				// from this value. A JSONException leaves it null, which counts as failure.
				result = json.getString("result");

				if (result.equals("Success")) {
					System.out.print("success");
				} else {
					Log.d("Login Failure!", result);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog and
		 * show the result
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog
			if (pDialog != null) {
				pDialog.dismiss();
			}

			// Comparing from the literal means a null result is treated as failure instead of
			// throwing.
			if ("Success".equals(result)) {
				Toast toast = Toast.makeText(
						getApplicationContext(),
						getResources().getString(
								R.string.message), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// The popup closes only on success, so after a failure the typed question stays in
				// place for another try.
				finish();
			}

			else {

				Toast toast = Toast
						.makeText(
								getApplicationContext(),
								getResources().getString(
										R.string.operationfailed),
								Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

	}

}
