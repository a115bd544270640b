/*
 * Robolectric tests of signing in and signing up that drive the real activities and check which
 * screen each path starts, what lands in shared preferences and which Student rows exist
 * afterwards. Outcomes that depend on the service's answer are awaited with waitFor, while checks
 * made on the device are asserted at once. Helpers such as logIn, signUpForm, nextStarted, pref
 * and standIn.row come from AppTest.
 */
package ae.gov.almetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.dorraro.SampleCirclesDefault;
import ae.gov.drarito.MainServicesNav;
import ae.gov.drarito.PopupMainreg;
import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selvevia.RegistrationActivity;
import ae.gov.talrolor.controller.AppSharedPrefrences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Spinner;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

@RunWith(RobolectricTestRunner.class)
public class LoginSignUpTest extends AppTest {

	@Test
	public void logInOpensTheScreenOfTheStudentsState() {
		// Each account is routed to a different first screen, and KEY_ST_NUM is overwritten by
		// every sign-in: 1001, then 1002.
		Intent next = nextStarted(logIn("sara", "Sara2026"));
		assertEquals(RegTabsActivityFragment.class.getName(), next.getComponent().getClassName());
		assertEquals("1001", pref("KEY_ST_NUM"));
		assertEquals("sara@mail.ae", pref("KEY_USER_EMAIL"));
		// The stored password is checked through isPassword because the random salt makes it
		// differ from any fresh hash.
		assertTrue(AppSharedPrefrences.getInstance().isPassword(pref("KEY_ST_PASSWORD"), "Sara2026"));
		assertFalse(pref("KEY_ST_PASSWORD").contains("Sara2026")); // kept only as a hash

		next = nextStarted(logIn("ahmed", "Ahmed2026"));
		assertEquals(SampleCirclesDefault.class.getName(), next.getComponent().getClassName());
		// Using -9 as the default makes a missing extra fail rather than match 3.
		assertEquals(3, next.getIntExtra("KEY_LEVEL", -9));
		assertEquals("1002", pref("KEY_ST_NUM"));

		next = nextStarted(logIn("mariam", "Mariam2026"));
		assertEquals(MainServicesNav.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void logInShowsWhyItFails() {
		LoginActivity login = logIn("sara", "wrong");
		// The rejection toast follows the server's answer, so the test waits for it.
		waitFor(() -> "اسم المستخدم أو كلمة المرور غير صحيحة".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());

		// A password of a single space is refused at once, so its toast is read without waiting.
		login = logIn("sara", " ");
		assertEquals(login.getString(R.string.pleasefillfields), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void signUpCreatesTheAccountAndOpensTheRegistrationTabs() {
		RegistrationActivity form = signUpForm("huda", "Huda2026", "Huda2026", "huda@mail.ae", "784", "2007", "1234567", "1");
		((Spinner) form.findViewById(R.id.postalspinner)).setSelection(2);
		// Idling the main looper delivers the spinner selection made just above before the click;
		// position 2 is stored on the new row as postal "3".
		shadowOf(android.os.Looper.getMainLooper()).idle();
		form.findViewById(R.id.reguserbtn).performClick();

		Intent next = nextStarted(form);
		assertEquals(RegTabsActivityFragment.class.getName(), next.getComponent().getClassName());
		Map<String, Object> account = standIn.row("Student", "username", "huda");
		assertNotNull(account);
		assertEquals("3", account.get("postal"));
		// The four ID parts are joined with hyphens into one value.
		assertEquals("784-2007-1234567-1", account.get("passport_national_id"));
		assertEquals(account.get("st_no"), pref("KEY_ST_NUM"));
		assertEquals("huda@mail.ae", pref("KEY_USER_EMAIL"));

		// The new account can sign in straight away.
		next = nextStarted(logIn("huda", "Huda2026"));
		assertEquals(RegTabsActivityFragment.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aSignUpFormOpenedOfflineAsksForThePostalCodesWhenSent() {
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// The form is created with no network, so its postal list is not loaded when it opens; the
		// network is restored before any field is typed.
		shadowOf(network).setActiveNetworkInfo(null);
		RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		shadowOf(network).setActiveNetworkInfo(online);
		int[] fields = {R.id.usernameet, R.id.passwordet, R.id.repeatpasset, R.id.emailet, R.id.phonenumet,
				R.id.idthreeinputet, R.id.idfourinputet, R.id.idseveninputet, R.id.idoneinputet};
		String[] values = {"huda", "Huda2026", "Huda2026", "huda@mail.ae", "0509876543", "784", "2007", "1234567", "1"};
		for (int i = 0; i < fields.length; i++) {
			type(form, fields[i], values[i]);
		}
		// The first click only loads the five postal entries and creates no account; the second,
		// with the list present, registers.
		form.findViewById(R.id.reguserbtn).performClick();
		Spinner postal = form.findViewById(R.id.postalspinner);
		waitFor(() -> postal.getAdapter() != null && postal.getAdapter().getCount() == 5);
		assertNull(standIn.row("Student", "username", "huda"));

		form.findViewById(R.id.reguserbtn).performClick();
		assertEquals(RegTabsActivityFragment.class.getName(), nextStarted(form).getComponent().getClassName());
	}

	@Test
	public void signUpChecksEachFieldAndSendsNothingOnBadInput() {
		// Each row holds the eight field values and the name of the string resource expected as
		// the toast; null marks a taken username, which only the server detects.
		String[][] cases = {
				{"", "Huda2026", "Huda2026", "huda@mail.ae", "784", "2007", "1234567", "1", "pleasefillfields"},
				{"huda", "huda", "huda", "huda@mail.ae", "784", "2007", "1234567", "1", "passwordpattern"},
				{"huda", "Huda2026", "Huda2026", "huda-mail.ae", "784", "2007", "1234567", "1", "emailpattern"},
				{"huda", "Huda2026", "Huda2026", "huda@mail.ae", "784", "207", "1234567", "1", "idalert"},
				{"huda", "Huda2026", "Huda2027", "huda@mail.ae", "784", "2007", "1234567", "1", "password_error"},
				{"sara", "Huda2026", "Huda2026", "huda@mail.ae", "784", "2007", "1234567", "1", null}};
		for (String[] c : cases) {
			RegistrationActivity form = signUpForm(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]);
			form.findViewById(R.id.reguserbtn).performClick();
			if (c[8] == null) {
				waitFor(() -> "اسم المستخدم مستخدم من قبل".equals(ShadowToast.getTextOfLatestToast()));
			} else {
				// The case's resource name is resolved to an id at run time and doubles as the
				// assertion message, so a failure names its case.
				int message = form.getResources().getIdentifier(c[8], "string", form.getPackageName());
				assertEquals(c[8], form.getString(message), ShadowToast.getTextOfLatestToast());
			}
			assertNull(shadowOf(form).getNextStartedActivity());
		}
		// None of the rejected attempts may have created the account.
		assertNull(standIn.row("Student", "username", "huda"));
	}

	@Test
	public void helpPopUpOfTheSignUpScreenDialsTheOffice() {
		RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		// The info menu item opens the help pop-up as a separate activity.
		form.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
		Intent popup = shadowOf(form).getNextStartedActivity();
		assertEquals(PopupMainreg.class.getName(), popup.getComponent().getClassName());

		Activity help = Robolectric.buildActivity(PopupMainreg.class, popup).setup().get();
		help.findViewById(R.id.dialer).performClick();
		Intent dial = shadowOf(help).getNextStartedActivity();
		// ACTION_DIAL only opens the dialer with the number filled in; it places no call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+15550100000", dial.getDataString());
	}
}
