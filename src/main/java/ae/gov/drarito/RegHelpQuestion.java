/*
 * A technical-support screen where the user writes a message and sends it from an action-bar menu
 * item. onCreate replaces the action-bar title with an inflated TextView in a font loaded from
 * assets, hides the home icon's container and enables Up, which opens RegTabsActivityFragment.
 * send checks the connection and the text, then starts an AppAsync POST whose body comes from
 * AppWebService.postHelpAPI. The activity implements AppAsync.OnTaskCompleted; its onTaskCompleted
 * shows a toast based on AppParser's verdict and closes the screen.
 */
package ae.gov.drarito;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.drarito.fragments.RegTabsActivityFragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class RegHelpQuestion extends Activity implements AppAsync.OnTaskCompleted {
	EditText btn_helpqsn;
	TextView helpquestiontv;
	TextView ActionBartitle;
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reghelpquestion);

		helpquestiontv = (TextView) findViewById(R.id.helpquestiontv);

		// Despite its type name this is the message text field; send reads and trims it.
		btn_helpqsn = (EditText) findViewById(R.id.btn_helpqsn);

		actionBar = getActionBar();

		actionBar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.actionbarheader));
		// The built-in title is turned off and custom-view display is turned on, so the title view
		// attached at the end of onCreate is what appears.
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.actionbar_textview, null);

		ActionBartitle = (TextView) v.findViewById(R.id.title);
		actionBar = getActionBar();

		// Hides the view that contains the home icon, not just the icon itself.
		View homeIcon = findViewById(android.R.id.home);
		((View) homeIcon.getParent()).setVisibility(View.GONE);
		String fontPath = "fonts/gess.ttf";

		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		// Applying font
		ActionBartitle.setTypeface(tf);
		btn_helpqsn.setTypeface(tf);
		helpquestiontv.setTypeface(tf);
		ActionBartitle.setText("الدعم الفني");
		// The custom view is attached last, after its text and font have been set.
		getActionBar().setCustomView(v);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_helpquestion, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean fl;
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			Intent n = new Intent(RegHelpQuestion.this, RegTabsActivityFragment.class);
			startActivity(n);

			fl = true;
			break;

		// The send item from the activity_helpquestion menu starts the request.
		case R.id.action_help_question:
			send();
			fl = true;
			break;

		default:
			fl = super.onOptionsItemSelected(item);
			break;
		}
		return fl;
	}

	private void send() {
		// When there is no connection, this method does nothing further on its own.
		if (AppInternetConnections.getInstance().isInternetOn(this)) {
			// Trimming means a message made only of spaces is refused with a toast.
			if (btn_helpqsn.getText().toString().trim().isEmpty()) {
				AppDrawer.getInstance().showToast(this,
						"يرجى تعبة نص الرسالة قبل الارسال");
			} else {
				 // The request runs asynchronously, and its outcome arrives later in
				 // onTaskCompleted.
				 new AppAsync(this,
						/* Connection Type */
						1,
						/* Api URL */
						"https://www.portal.example/s/WebserviceScholarship/Scholarships.asmx/AddQuestion",
						/* Context */
						 this,
						/* POST */
						AppAsync.PostMethod,
						 AppWebService.getInstance()
						.postHelpAPI(this,
								btn_helpqsn.getText().toString())).execute();

			}
		}
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {

		// A null result leaves the screen open with no toast. Any other result shows a toast and
		// finishes the activity, whether the send succeeded or not.
		if (result != null) {
			if (AppParser.getInstance().isSuccess(result)) {
				AppDrawer.getInstance()
						.showToast(this, "تم ارسال الرسالة بنجاح");
			} else
				AppDrawer.getInstance().showToast(this, "خطا في ارسال الرسالة");
			finish();
		}

	}

}
