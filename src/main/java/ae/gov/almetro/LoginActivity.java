/*
 * Shows a sign-in form, checks that both fields are non-blank and the device is online, then posts
 * the credentials to the sign-in web service through AppAsync, with this activity as the
 * completion listener. The reply arrives in onTaskCompleted, which parses a StudentObject and
 * picks the next screen from its accept flag and level. A flag of 0 opens the registration tabs,
 * and a flag of 1 opens a level screen or the main services menu. Touching the background layout
 * hides the keyboard.
 */
package ae.gov.almetro;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppTracker;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.MainServicesNav;
import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selvevia.RegistrationActivity;
import ae.gov.dorraro.SampleCirclesDefault;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoginActivity extends   Activity implements View.OnClickListener, AppAsync.OnTaskCompleted,View.OnTouchListener{

	private Button btnLogin;
	private TextView txtRegister;
	private EditText edtUserName,edtPassword;
	private ImageView imgLogo;
	private RelativeLayout relativelayoutLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);


		imgLogo = (ImageView)findViewById(R.id.logoimageView);
		edtUserName = (EditText)findViewById(R.id.username);
		edtPassword = (EditText)findViewById(R.id.password);
		btnLogin = (Button)findViewById(R.id.loginbtn);
		txtRegister = (TextView)findViewById(R.id.register);
		relativelayoutLogin = (RelativeLayout)findViewById(R.id.mainlogin);
		edtPassword.setTypeface(FontFactory.getInstance().setAppFont(this));
		edtUserName.setTypeface(FontFactory.getInstance().setAppFont(this));

		btnLogin.setTypeface(FontFactory.getInstance().setAppFont(this));
		txtRegister.setTypeface(FontFactory.getInstance().setAppFont(this));

		// The root layout's touch listener is what lets a tap outside the fields dismiss the
		// keyboard; see onTouch.
		relativelayoutLogin.setOnTouchListener(this);
		btnLogin.setOnClickListener(this);
		txtRegister.setOnClickListener(this);

		AppDrawer.getInstance().animateFadeIn(getApplicationContext(), imgLogo);
		AppDrawer.getInstance().hideSoftKeyboard(this);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginbtn:
			makeLogin();
			break;
		case R.id.register :
			Intent intent = new Intent( this , RegistrationActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}


	/**
	 * Blank means empty after trimming, so fields holding only spaces fail. The toast is shown
	 * here, so callers only branch on the boolean.
	 */
	private boolean isValidToLogin(){
		if(!edtPassword.getText().toString().trim().equals("") && !edtUserName.getText().toString().trim().equals("")){
			return true ;
		}else{
			AppDrawer.getInstance().showToast(this, getResources().getString(R.string.pleasefillfields));
			return false;
		}
	}


	private void makeLogin(){
		// The connectivity check runs first and && short-circuits, so when offline the field check
		// and its toast are skipped. The untrimmed text is posted, so surrounding spaces reach the
		// server.
		if(AppInternetConnections.getInstance().isInternetOn(this)&&isValidToLogin()){

			// Request type 1 comes back as ConnectionType in onTaskCompleted, which does not read
			// it.
			new AppAsync(
					this,
					1,
					"https://www.scholarship-portal.example/s/WebserviceScholarship/Scholarships.asmx/SignIn",
					this,
					AppAsync.PostMethod,
					AppWebService.getInstance().postLoginAPI(edtUserName.getText().toString(), edtPassword.getText().toString())).execute();

		}
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {

		// A null result gives no message and leaves the form as it is.
		if(result!=null){

			StudentObject student = AppParser.getInstance().getStudent(result, this);
			// Both student fields are expected to hold integer text; parseInt throws
			// NumberFormatException on anything else, and nothing here catches it.
			final int AccpetValue = Integer.parseInt(student.getI_accept().trim());
			int Level = Integer.parseInt(student.getStudent_Level());

			switch (AccpetValue) {
			case 0:
				// Flag 0 stores the email under KEY_USER_EMAIL before opening the registration
				// tabs, and finishes this screen so Back does not return to it.
				AppSharedPrefrences.getInstance().sharedPreferancesCreator(getApplicationContext(), "KEY_USER_EMAIL", student.getEmail());
				Intent intent = new Intent( LoginActivity.this , RegTabsActivityFragment.class);
				edtPassword.setText("");
				edtUserName.setText("");
				startActivity(intent);

				finish();
				break;

			case 1:
				
				AppTracker.getInstance().sentTrackEvent(this, "make login", "Login");
				// Below full level, values from 2 up are raised by one before one is subtracted,
				// so the extra is Level-1 for 0 and 1 and Level itself from 2 up. Example: level 1
				// sends 0 and level 2 sends 2, so 1 is never sent.
				if(Level<AppConstants.LOGIN_LEVEL_FULL){
					if(Level>=2){
						Level++;
					}


					Intent ItentNewServicewNew = new Intent( LoginActivity.this , SampleCirclesDefault.class);
					ItentNewServicewNew.putExtra("KEY_LEVEL", Level-1);
					edtPassword.setText("");
					edtUserName.setText("");
					startActivity(ItentNewServicewNew);
					finish();


				}else{


					// At LOGIN_LEVEL_FULL or above, the main services menu opens instead and no
					// level is passed.
					Intent ItentNewServicew = new Intent( LoginActivity.this , MainServicesNav.class);
					startActivity(ItentNewServicew);
					edtPassword.setText("");
					edtUserName.setText("");
					finish();

				}
				break;
			// Any other flag value leaves the user on the form with no message.
			default:
				break;
			}

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returning true consumes the touch on the root layout; any other view gets false, so its
		// own touch handling goes on.
		if(v == relativelayoutLogin){
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// Any window token of this screen works for hiding the keyboard; the username field's
			// is the one used.
			imm.hideSoftInputFromWindow(edtUserName.getWindowToken(), 0);
			return true ;
		}
		return false;
	}
}
