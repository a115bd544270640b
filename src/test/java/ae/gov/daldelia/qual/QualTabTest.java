/*
 * Shared steps for tests of the registration's qualifications tab. onQualTab signs a student in,
 * builds RegTabsActivityFragment and selects navigation item 2, and tabs then holds that activity
 * for openFromTab, list and the form helpers. Screens reached from the tab go through started,
 * which checks the class named by the next started intent and then builds that screen with the
 * same intent. The failure helpers switch one call of the Scholarships service to a 500 reply
 * through standIn and reset it afterwards, so later steps in the same test get normal answers. The
 * main looper is idled after taps and selections so that queued work runs before the asserts.
 */
package ae.gov.daldelia.qual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.fragments.RegTabsActivityFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

/** The qualifications tab (tab 3 of the registration) and the screens it opens, as a signed-in student uses them. */
public abstract class QualTabTest extends AppTest {
	/**
	 * Set only by onQualTab; openFromTab and the list helpers read it, so onQualTab must run first
	 * in each test.
	 */
	protected RegTabsActivityFragment tabs;

	/** Opens the registration tabs as the student and turns to the qualifications tab. */
	protected void onQualTab(String stNo) {
		signedInAs(stNo);
		tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		// Navigation items count from 0, so index 2 is the third tab; the idle lets that tab's
		// queued work run before any view is looked up.
		tabs.getActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view of the tab and opens the screen it starts, with the intent it starts it with. */
	protected <T extends Activity> T openFromTab(int view, Class<T> screen) {
		tabs.findViewById(view).performClick();
		// The click only records the start request; started is what creates the screen.
		return started(tabs, screen);
	}

	/** Sara's empty form, opened from the tab's view, once its spinner is filled. */
	protected <T extends Activity> T newForm(int view, Class<T> screen, int spinner) {
		onQualTab("1001");
		T form = openFromTab(view, screen);
		Spinner filled = form.findViewById(spinner);
		// Tests that choose spinner items must wait for this adapter, because a choice made before
		// it is set has nothing to select.
		waitFor(() -> filled.getAdapter() != null);
		return form;
	}

	/**
	 * Takes the next intent that from started and fails when it names a class other than screen.
	 * It then builds screen through its full setup with that intent, so the intent's extras reach
	 * the new screen.
	 */
	protected static <T extends Activity> T started(Activity from, Class<T> screen) {
		Intent intent = nextStarted(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Picks a picture from the gallery through the screen's own dialog and result; its width tells it apart. */
	protected void pickPicture(Activity screen, int view, String name, int width) {
		screen.findViewById(view).performClick();
		// Item 1 of the chooser dialog is the gallery choice, and fromGallery then answers the
		// ACTION_PICK request with a picture of the given width.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		fromGallery(screen, Intent.ACTION_PICK, name, width);
	}

	/** Opens the screen from the tab while the call that loads it fails; once that reply has come, the call answers again. */
	protected <T extends Activity> T openFailing(int view, Class<T> screen, String call) throws IOException {
		// Every call with this name on the Scholarships service now answers 500 with an empty
		// body, until reset.
		standIn.failing("Scholarships", call, 500, "");
		T opened = openFromTab(view, screen);
		// Resetting only after finishRequests keeps the screen's first load on the failing reply.
		finishRequests();
		standIn.reset();
		return opened;
	}

	/** The width of the picture the view shows (0 while it shows none); Picasso hands its pictures on in timed batches. */
	protected static int pictureWidth(Activity screen, int view) {
		// Each call moves the clock 100 ms forward so that a waiting batch can be delivered;
		// callers poll this inside waitFor instead of relying on one call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Drawable shown = ((ImageView) screen.findViewById(view)).getDrawable();
		// Any other drawable, or none, counts as 0, so tests can compare widths such as 88 and 72
		// to tell which picked picture a view shows.
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
	}

	/**
	 * Idling after setSelection lets the spinner's selection listener run before the next step.
	 */
	protected static void choose(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The student's list, on the screen that the tab's view opens, once it has come. */
	protected ListView list(String stNo, int view, Class<? extends Activity> screen) {
		onQualTab(stNo);
		return list(openFromTab(view, screen));
	}

	/** Waits for the list of the screen and returns it. */
	protected static ListView list(Activity screen) {
		// The qualification and work list screens both use the acadamicqual_listview id, so one
		// helper serves both.
		ListView list = screen.findViewById(ae.gov.drarito.R.id.acadamicqual_listview);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/** Taps the view (modify) of the list's row. */
	protected static void tapRow(ListView list, int row, int view) {
		// The row view is built afresh through the adapter instead of being read from a laid-out
		// child, so the list never has to be measured.
		list.getAdapter().getView(row, null, list).findViewById(view).performClick();
	}

	/** Deletes the list's only row while the call fails: the screen says so; then the call answers again. */
	protected static void deleteFails(ListView list, String call, String message) throws IOException {
		// Uses the same 500 switch as openFailing, this time on the delete call.
		standIn.failing("Scholarships", call, 500, "");
		deleteOnlyRow(list);
		// The toast text is the only sign of the failure that is checked; the list itself is
		// reopened by the caller.
		waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
		standIn.reset();
	}

	/** Deletes the list's only row, "yes" when asked: the "no data" row, with no modify button, takes its place. */
	protected static void deleteOnlyRow(ListView list) {
		tapRow(list, 0, ae.gov.drarito.R.id.deletetv);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the delete the adapter holds exactly one item, and the next line tells it apart
		// from a data row because it has no modifytv.
		assertEquals(1, list.getAdapter().getCount());
		assertNull(list.getAdapter().getView(0, null, list).findViewById(ae.gov.drarito.R.id.modifytv));
	}
}
