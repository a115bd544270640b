/*
 * Tests of the older Login screen, where pressing done on the password field logs in and the
 * student's status picks the next screen, and of the links and dialogs around it. The registration
 * form is reached through the register link, and the FollowReq screen shows one message for each
 * status from 2 to 8. oldLogIn builds a new Login screen for each attempt, so every attempt starts
 * from an empty screen.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selvevia.RegistrationActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1-J5: the older log-in, its registration form and the follow-up of a sent application. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest extends OldScreenTest {

	/**
	 * The log-in is started by the IME done action on the password field, and no button is
	 * pressed.
	 */
	private Login oldLogIn(String user, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		type(login, R.id.username, user);
		type(login, R.id.password, password);
		((EditText) login.findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		return login;
	}

	@Test
	public void doneOnThePasswordOpensTheScreenOfTheStudentsStatus() {
		// Status -1 opens Register with "noescort", and the Login screen then finishes.
		Login login = oldLogIn("sara", "Sara2026");
		Intent next = nextStarted(login);
		assertEquals(Register.class.getName(), next.getComponent().getClassName());
		assertEquals(1001, next.getExtras().getInt("studentId"));
		assertEquals(-1, next.getExtras().getInt("status"));
		assertEquals("noescort", next.getStringExtra("success"));
		waitFor(login::isFinishing);

		// Statuses 5 and 8 open FollowReq, carrying the student's status.
		next = nextStarted(oldLogIn("ahmed", "Ahmed2026"));
		assertEquals(FollowReq.class.getName(), next.getComponent().getClassName());
		assertEquals(1002, next.getExtras().getInt("studentId"));
		assertEquals(5, next.getExtras().getInt("status"));

		next = nextStarted(oldLogIn("mariam", "Mariam2026"));
		assertEquals(FollowReq.class.getName(), next.getComponent().getClassName());
		assertEquals(8, next.getExtras().getInt("status"));
	}

	@Test
	public void logInSaysWhyNothingOpens() {
		Login login = oldLogIn("sara", "wrong");
		waitForToast(login.getString(R.string.invalid));
		assertNull(shadowOf(login).getNextStartedActivity());

		// A username of one space counts as empty, so the screen shows editwarning.
		login = oldLogIn(" ", "Sara2026");
		assertEquals(login.getString(R.string.editwarning), toast());

		// With no active network the screen shows noconnection and never starts a screen, even
		// after the main looper is idled.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		login = oldLogIn("sara", "Sara2026");
		assertEquals(login.getString(R.string.noconnection), toast());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void anEmptyOrUnreadableLogInReplyLeavesTheScreenOpen() {
		// A reply with an empty result array and a reply that cuts off part way must both leave
		// the Login screen open without starting another.
		for (String reply : new String[] { "{\"result\":[]}", "{\"result\":" }) {
			standIn.failing("Service1", "GetLevel", 200, reply);
			Login login = oldLogIn("sara", "Sara2026");
			settle();
			assertNull(shadowOf(login).getNextStartedActivity());
			assertFalse(login.isFinishing());
		}
	}

	@Test
	public void loginButtonOpensTheNewRegistrationTabs() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// The log-in button goes to the new registration tabs and not to the old log-in.
		login.findViewById(R.id.loginbtn).performClick();
		assertEquals(RegTabsActivityFragment.class.getName(),
				shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerLinkOpensTheSignUpThatMakesTheAccount() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.register).performClick();
		assertEquals(RegistrationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());

		// The sign-up stores the new account's student number in the KEY_ST_NUM preference, and
		// this must equal the st_no of the new Student row.
		RegistrationActivity form = signUpForm("huda", "Huda2026", "Huda2026", "huda@mail.ae", "784", "2007", "1234567", "1");
		form.findViewById(R.id.reguserbtn).performClick();
		nextStarted(form);
		assertEquals(pref("KEY_ST_NUM"), standIn.row("Student", "username", "huda").get("st_no"));
	}

	@Test
	public void backAsksBeforeLeaving() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		back(login);
		// In the leave dialog the positive button means "no" and the negative button means "yes".
		press(AlertDialog.BUTTON_POSITIVE); // "no"
		assertFalse(login.isFinishing());
		back(login);
		press(AlertDialog.BUTTON_NEGATIVE); // "yes"
		assertTrue(login.isFinishing());
	}

	@Test
	public void followRequestShowsEachStateAndOffersEditingOnlyWhenSent() {
		// Status s shows texts[s - 2], so status 2 maps to level1 and status 8 maps to level7.
		int[] texts = { R.string.level1, R.string.level2, R.string.level3, R.string.level4, R.string.level5,
				R.string.level6, R.string.level7 };
		for (int status = 2; status <= 8; status++) {
			FollowReq follow = open(FollowReq.class, 1002, status);
			assertEquals(follow.getString(texts[status - 2]), toast());
			// The edit button shows only at status 2, and pressing it reopens Register with that
			// status and closes FollowReq.
			assertEquals(status == 2 ? View.VISIBLE : View.GONE, follow.findViewById(R.id.editdata).getVisibility());
		}

		FollowReq follow = open(FollowReq.class, 1001, 2);
		follow.findViewById(R.id.editdata).performClick();
		Intent edit = shadowOf(follow).getNextStartedActivity();
		assertEquals(Register.class.getName(), edit.getComponent().getClassName());
		assertEquals(1001, edit.getExtras().getInt("studentId"));
		assertEquals(2, edit.getExtras().getInt("status"));
		assertEquals("noescort", edit.getStringExtra("success"));
		assertTrue(follow.isFinishing());

		follow = open(FollowReq.class, 1002, 5);
		// The back button on FollowReq returns to Login and closes the screen.
		follow.findViewById(R.id.mainregback).performClick();
		assertEquals(Login.class.getName(), shadowOf(follow).getNextStartedActivity().getComponent().getClassName());
		assertTrue(follow.isFinishing());
	}
}
