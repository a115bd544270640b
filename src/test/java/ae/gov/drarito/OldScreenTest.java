/*
 * Base of the tests of Login, Register and its tabs, giving them ways to start screens with a
 * student's extras and to wait for, read and answer their toasts and dialogs. open and register
 * build activities the way Register builds its tabs; settle, waitForToast and whileAnswersWait
 * pace a test against standIn's answers; record seeds standIn's tables. The dialog helpers act on
 * the latest AlertDialog, so a test must read or press a dialog before another one is shown.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabHost;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabActivity;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

/** Base of the tests of the older screens (Login, Register and its tabs): they reach the in-process stand-in. */
public abstract class OldScreenTest extends AppTest {

	/**
	 * Robolectric's TabActivity hands out a detached TabHost; this one gives the layout's, as a device does, so that
	 * Register's tabs are recorded (their activities are not started).
	 */
	@Implements(TabActivity.class)
	public static class LayoutTabHost extends ShadowTabActivity {
		/**
		 * The real activity behind this shadow, whose layout holds the TabHost handed out.
		 */
		@RealObject
		private TabActivity activity;

		@Implementation
		protected TabHost getTabHost() {
			return (TabHost) activity.findViewById(android.R.id.tabhost);
		}
	}

	/** A screen started as Register starts its tabs: with the student's number and status. */
	protected <T extends Activity> T open(Class<T> screen, int stNo, int status) {
		Intent intent = new Intent(app, screen).putExtra("studentId", stNo).putExtra("status", status);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The list tab of sara's, once its rows are shown. */
	protected <T extends ListActivity> T listed(Class<T> tab) {
		T listed = open(tab, 1001, -1);
		// An adapter appearing marks the rows as arrived; settle then waits out the progress
		// dialog.
		waitFor(() -> listed.getListAdapter() != null);
		settle();
		return listed;
	}

	/** Register as it opens for sara on the tab that "success" names ("noescort": the first). */
	protected Register register(String success) {
		Intent intent = new Intent(app, Register.class).putExtra("studentId", 1001).putExtra("status", -1)
				.putExtra("success", success);
		return Robolectric.buildActivity(Register.class, intent).setup().get();
	}

	/** The form a list tab opens, with Register behind it. */
	protected <T extends Activity> T overRegister(Class<T> form, Intent intent) {
		// Builds Register first so that Register.getInstance, which savedAndBackOnTheTab reads,
		// returns a screen behind the form.
		register("noescort");
		return Robolectric.buildActivity(form, intent).setup().get();
	}

	/** Saves the form and waits for its message; Register is opened again for sara on the list tab ("openedu" ...). */
	protected static void savedAndBackOnTheTab(Activity form, Runnable save, int message, String tab) {
		// Taken before saving so the checks below are on the Register that stood behind the form.
		Register old = Register.getInstance();
		save.run();
		waitForToast(form.getString(message));
		assertTrue(old.isFinishing());
		assertTrue(form.isFinishing());
		Intent again = shadowOf(form).getNextStartedActivity();
		assertEquals(Register.class.getName(), again.getComponent().getClassName());
		assertEquals(tab, again.getStringExtra("success"));
		assertEquals(1001, again.getExtras().getInt("studentId"));
	}

	/** Runs the steps while the stand-in holds its answers back, as a slow network does; whether they ended meanwhile. */
	protected static boolean whileAnswersWait(Runnable steps) {
		// holding makes the test wait until the thread owns standIn's monitor; done lets that
		// thread go early once the steps end.
		CountDownLatch holding = new CountDownLatch(1);
		CountDownLatch done = new CountDownLatch(1);
		Thread server = new Thread(() -> {
			synchronized (standIn) {
				holding.countDown();
				try {
					// Holds standIn's monitor for at most 10 seconds, which bounds how long
					// answers wait.
					done.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
		server.start();
		try {
			holding.await();
			steps.run();
			// True when the thread still holds the monitor, meaning the steps ended within those
			// 10 seconds.
			return server.isAlive();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		} finally {
			// Releases the thread in every case, even when a step fails an assertion.
			done.countDown();
		}
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void waitForToast(String text) {
		waitFor(() -> text.equals(toast()));
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a button of the latest dialog (AlertDialog.BUTTON_POSITIVE, ...). */
	protected static void press(int button) {
		dialog().getButton(button).performClick();
		// Runs what the click posted to the main thread before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the screen's loads are done: no progress dialog left showing. */
	protected static void settle() {
		waitFor(() -> {
			for (Dialog shown : ShadowDialog.getShownDialogs()) {
				if (shown instanceof ProgressDialog && shown.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	/** Picks the item with this text in the latest single-choice dialog. */
	protected static void choose(String item) {
		AlertDialog dialog = dialog();
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			// Items are compared by their String.valueOf text, so the adapter's items must print
			// as their labels.
			if (item.equals(String.valueOf(dialog.getListView().getItemAtPosition(i)))) {
				shadowOf(dialog).clickOnItem(i);
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** Presses Back, which each screen answers with its confirmation. */
	protected static void back(Activity screen) {
		// Delivers only a Back key-down to onKeyDown; Register itself is tested through
		// onBackPressed instead.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The student's record in a stand-in table, made if missing, with these values set. */
	protected Map<String, Object> record(String table, String stNo, Object... keysAndValues) {
		Map<String, Object> row = standIn.row(table, "st_no", stNo);
		if (row == null) {
			row = new LinkedHashMap<>();
			row.put("st_no", stNo);
			standIn.table(table).add(row);
		}
		// Arguments are read as key then value; an odd count throws on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		// The row returned is the one held in the table, so the caller's later puts change what
		// standIn answers.
		return row;
	}
}
