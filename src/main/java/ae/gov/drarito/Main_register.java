/*
 * Shows a registration form with username, password, repeated password, email and phone fields and
 * a register button, all drawn in one font loaded from the app's assets. onCreate binds the views
 * and styles the action bar. The action bar's Up button opens the Login screen.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

public class Main_register extends Activity {

	EditText reguser, regpass, regcon, regemail, regphone;
	String userreg, phonereg, passreg, emailreg, conreg, error_name,
			postalvalue, result;
	Button registeruserbtn, popuobtn;
	Button backbutton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_register);
		// Keeps the soft keyboard hidden when the screen opens, so it appears only after the user
		// taps a field.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		reguser = (EditText) findViewById(R.id.usernameet);
		

		regpass = (EditText) findViewById(R.id.passwordet);
		

		regcon = (EditText) findViewById(R.id.repeatpasset);
		

		regemail = (EditText) findViewById(R.id.emailet);
		

		regphone = (EditText) findViewById(R.id.phonenumet);
		

		registeruserbtn = (Button) findViewById(R.id.reguserbtn);
		
		
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.mainregtitle));

		// Shows the Up arrow; its taps reach onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		String fontPath = "fonts/gess.ttf";
		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		// Applying font 
		reguser.setTypeface(tf);
		regpass.setTypeface(tf);
		regcon.setTypeface(tf);
		regemail.setTypeface(tf);
		regphone.setTypeface(tf);
		registeruserbtn.setTypeface(tf);
	}



	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean fl; 
		// Up starts Login as a new activity without finishing this one; every other item falls
		// through to the framework's default handling.
		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			Intent n=new Intent(Main_register.this,Login.class);
            startActivity(n);
              
			fl= true;
			break;

		default:
			fl= super.onOptionsItemSelected(item);
		}
		return fl;
	}

}
