/*
 * Registration screen that collects a username, a password typed twice, an email, a phone number,
 * a postal entry chosen from a spinner and an ID typed in four parts. On creation it requests the
 * postal list, and onTaskCompleted fills AllPostals and the spinner from the reply. The sign-up
 * button leads to makeSignUp, which validates the fields with isValidToSignUp and posts them. Both
 * replies come back through onTaskCompleted and are told apart by their connection tag. AllPostals
 * and SelectedIndex are the state shared between the reply handler, the spinner listener and the
 * sign-up step.
 */
package ae.gov.selvevia;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppTracker;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.PopupMainreg;
import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The activity is its own click listener, async-reply callback and spinner selection listener, so
 * every event on this screen is routed to its own methods below.
 */
public class RegistrationActivity extends Activity implements View.OnClickListener, AppAsync.OnTaskCompleted, AdapterView.OnItemSelectedListener {
    /**
     * The last four fields hold the parts of the ID, which are always joined with hyphens before
     * they are checked or sent.
     */
    EditText edtuserName, edtPassword, edtConfirmPassword, edtEmail, edtphone, idthreeinputet, idfourinputet, idseveninputet, idoneinputet;
    TextView idnotv;

    Spinner spnPhoneKeys;

    Button btnSignUp;

    /**
     * Stays null until the first postal reply is parsed. Its order matches the spinner rows,
     * because the spinner labels are built from it in the same order.
     */
    ArrayList<PostalCodeObject> AllPostals;
    /**
     * Starts at 0 and changes only in onItemSelected. It is used as an index into AllPostals at
     * sign-up.
     */
    int SelectedIndex;

    /**
     * The lookaheads require at least one lowercase letter, one uppercase letter and one digit,
     * and the length must be 5 to 40. For example, "Abc12" matches and "abc12" fails because it
     * has no uppercase letter.
     */
    String passwordPattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{5,40}$";

    String emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9._-]+\\.[A-Za-z]{2,4}";

    /**
     * The pattern requires digit groups of 3, 4, 7 and 1 separated by hyphens, for example
     * "784-1990-1234567-1".
     */
    String idPattern = "[0-9]{3}\\-[0-9]{4}\\-[0-9]{7}\\-[0-9]{1}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_register);

        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setDisplayShowTitleEnabled(false);
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_textview, null);
        TextView ActionBartitle = (TextView) v.findViewById(R.id.title);
        ActionBartitle.setText(getResources().getString(R.string.newreg));

        ActionBartitle.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

        getActionBar().setCustomView(v);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarpic));

        // Hides the parent of the home icon view so that only the custom title view shows in the
        // action bar.
        View homeIcon = findViewById(android.R.id.home);
        ((View) homeIcon.getParent()).setVisibility(View.GONE);

        //Get Refrances
        edtuserName = ((EditText) findViewById(R.id.usernameet));
        idthreeinputet = ((EditText) findViewById(R.id.idthreeinputet));
        idfourinputet = ((EditText) findViewById(R.id.idfourinputet));
        idseveninputet = ((EditText) findViewById(R.id.idseveninputet));
        idoneinputet = ((EditText) findViewById(R.id.idoneinputet));
        idnotv = ((TextView) findViewById(R.id.idnotv));

        edtPassword = ((EditText) findViewById(R.id.passwordet));
        edtConfirmPassword = ((EditText) findViewById(R.id.repeatpasset));
        edtEmail = ((EditText) findViewById(R.id.emailet));
        edtphone = ((EditText) findViewById(R.id.phonenumet));
        spnPhoneKeys = ((Spinner) findViewById(R.id.postalspinner));
        // Without this listener SelectedIndex would stay 0 and sign-up would always send the first
        // postal entry.
        spnPhoneKeys.setOnItemSelectedListener(this);

        btnSignUp = ((Button) findViewById(R.id.reguserbtn));
        edtuserName.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        edtPassword.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        edtConfirmPassword.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        edtEmail.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        edtphone.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        btnSignUp.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        idnotv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        idthreeinputet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        idfourinputet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        idseveninputet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
        idoneinputet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

        btnSignUp.setOnClickListener(this);

        // The postal list is requested only when online (and again at sign-up if it never came).
        // Until a reply arrives, AllPostals stays null and the spinner stays empty.
        if (AppInternetConnections.getInstance().isInternetOn(getApplicationContext()))
            new AppAsync(this, AppConstants.API_TAG_POSTAL, "https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/GetPostalCode", this, AppAsync.GetMethod, null).execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_register, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        switch (item.getItemId()) {

            case R.id.action_info:

                intent = new Intent(RegistrationActivity.this, PopupMainreg.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTaskCompleted(String result, int ConnectionType) {
        // A null reply of either kind is dropped, so the screen stays as it was.
        if (result != null) {
            if (ConnectionType == AppConstants.API_TAG_POSTAL) {
                AllPostals = AppParser.getInstance().getPostalCodes(result);
                // Position i in SpinnerData holds the name of AllPostals.get(i), which is what
                // lets SelectedIndex point back into AllPostals.
                ArrayList<String> SpinnerData = new ArrayList<>();
                for (int i = 0; i < AllPostals.size(); i++)
                    SpinnerData.add(AllPostals.get(i).getPostalName());

                SpinnerCostumAdapter adpter = new SpinnerCostumAdapter(this, R.layout.spinner_label, R.id.label, SpinnerData);
                spnPhoneKeys.setAdapter(adpter);
            } else if (ConnectionType == AppConstants.API_TAG_SIGN_UP) {
                // There is An Utils Class To Save Student data
                AppTracker.getInstance().sentTrackEvent(RegistrationActivity.this, "register new student", "Registeration");
                // The email is saved under "KEY_USER_EMAIL" and the tabs screen is opened only
                // when saveStudentData returns true. Otherwise nothing further happens here.
                if (AppParser.getInstance().saveStudentData(result, this)) {
                    // The email is read from the field when the reply arrives.
                    AppSharedPrefrences.getInstance().sharedPreferancesCreator(getApplicationContext(), "KEY_USER_EMAIL", edtEmail.getText().toString());
                    Intent intent = new Intent(this, RegTabsActivityFragment.class);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the sign-up button is handled, and any other view id falls into the empty default.
        switch (v.getId()) {
            case R.id.reguserbtn: {
                makeSignUp();
            }
            break;
            default: {

            }
            break;
        }
    }

    /**
     * Does nothing when offline or when the checks fail, and asks for the postal list again when it
     * never arrived. The ID is sent as the four fields joined by hyphens, in the same form idPattern
     * checks.
     */
    private void makeSignUp() {
        // The else below pairs with the inner if, so a tap while offline sends nothing at all,
        // neither the postal request nor the sign-up.
        if (AppInternetConnections.getInstance().isInternetOn(getApplicationContext()))
            if (AllPostals == null || AllPostals.isEmpty())
                new AppAsync(this, AppConstants.API_TAG_POSTAL, "https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/GetPostalCode", this, AppAsync.GetMethod, null).execute();
            else if (isValidToSignUp()) {
                // The fields are joined in the same way isValidToSignUp checks them. For example,
                // "784", "1990", "1234567" and "1" are sent as "784-1990-1234567-1".
                List<NameValuePair> postData = AppWebService.getInstance().postRegistrationAPI(edtuserName.getText().toString(), edtPassword.getText().toString(), edtphone.getText().toString(), edtEmail.getText().toString(), AllPostals.get(SelectedIndex).getPostalID(), idthreeinputet.getText().toString() + "-" + idfourinputet.getText().toString() + "-" + idseveninputet.getText().toString() + "-" + idoneinputet.getText().toString());
                // The reply is tagged API_TAG_SIGN_UP, which sends it to the sign-up branch of
                // onTaskCompleted.
                new AppAsync(this, AppConstants.API_TAG_SIGN_UP, "https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/SignUp", this, AppAsync.PostMethod, postData).execute();
            }
    }

    ///Validation
    private boolean isValidToSignUp() {
        // The checks run in order, and the first one that fails shows its toast and leaves isvalid
        // false, so a tap shows at most one message.
        boolean isvalid = false;

        // Only these five fields are tested for emptiness here. The ID parts are covered by the
        // pattern check below.
        if (!edtConfirmPassword.getText().toString().equals("") && !edtEmail.getText().toString().equals("") && !edtPassword.getText().toString().equals("") && !edtphone.getText().toString().equals("") && !edtuserName.getText().toString().equals("")) {

            // With && the pattern message shows only when neither field matches. If only one of
            // them matches, the two texts differ, so the equality check further down shows
            // password_error instead.
            if (!edtPassword.getText().toString().matches(passwordPattern) && !edtConfirmPassword.getText().toString().matches(passwordPattern)) {
                AppDrawer.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.passwordpattern));

            } else if (!edtEmail.getText().toString().matches(emailPattern)) {
                AppDrawer.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.emailpattern));

            } else if (!(idthreeinputet.getText().toString() + "-" + idfourinputet.getText().toString() + "-" + idseveninputet.getText().toString() + "-" + idoneinputet.getText().toString()).matches(idPattern)) {
                AppDrawer.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.idalert));

            } else if (idthreeinputet.getText().toString().isEmpty() || idfourinputet.getText().toString().isEmpty() || idseveninputet.getText().toString().isEmpty() || idoneinputet.getText().toString().isEmpty()) {
                AppDrawer.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.idnotcorrect));

            } else if (!edtConfirmPassword.getText().toString().equals(edtPassword.getText().toString())) {
                AppDrawer.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.password_error));
            } else
                isvalid = true;
        } else {

            // Shown when any of the five text fields checked above is empty.
            AppDrawer.getInstance().showToast(getApplicationContext(), getResources().getString(R.string.pleasefillfields));
        }
        return isvalid;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored as an index into AllPostals.
        SelectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
