package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.almetro.LoginActivity;
import ae.gov.drarito.MainServicesNav;
import ae.gov.drarito.R;
import ae.gov.selvevia.RegistrationActivity;
import ae.gov.talrolor.controller.AppSharedPrefrences;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Base of the tests that reach the stand-in web service: it runs in-process, with its data as at start. */
public abstract class AppTest {
	/**
	 * Static so that the static helpers, such as served, can reach it; it is set only in
	 * startStandIn, so it is null before the first test runs.
	 */
	protected static StandIn standIn;
	/**
	 * Read when JUnit makes the test instance, which it does once for each test method, so each
	 * test sees the application Robolectric made for it.
	 */
	protected final Application app = RuntimeEnvironment.getApplication();

	/** The device's picture store, which Robolectric leaves empty: a content Uri names a picture file by its path. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			// Every Uri is reported as JPEG, which is the format fromGallery writes.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A documents provider: it serves the picture but has no file path column, as some gallery apps do. */
	public static class Documents extends Gallery {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has only DISPLAY_NAME, set to the last path segment, so code that looks
			// up the DATA column finds no such column and must read the picture through openFile.
			MatrixCursor cursor = new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME });
			cursor.addRow(new Object[] { uri.getLastPathSegment() });
			return cursor;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// The Uri's path is opened as a read-only file, whatever mode is asked for.
			return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
		}
	}

	@Before
	public void startStandIn() throws Exception {
		standIn = StandIn.start();
		standIn.reset();
	}

	/** Lets the requests still under way answer their screens here, not in the next test. */
	@After
	public void finishRequests() {
		// The cast holds because Android's AsyncTask pool is a ThreadPoolExecutor.
		ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// The wait ends only when no task is running and none is queued; since waitFor idles the
		// looper each round, answers posted back to the main thread are handled here as well.
		waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
	}

	/** Runs the main looper until the condition holds (answers arrive on real background threads). */
	protected static void waitFor(BooleanSupplier condition) {
		for (int tries = 0; ; tries++) {
			// The looper is idled before each check so that results already posted by background
			// threads are handled first.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The check runs 752 times, with 751 sleeps of 20 ms, so the wait gives up after about
			// 15 seconds.
			if (tries > 750) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt fails the test rather than ending the wait silently.
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the activity to start another one and returns its intent. */
	protected static Intent nextStarted(Activity activity) {
		// Peeking leaves the intent in the list, so the condition can be checked again on every
		// round.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// This removes the intent, so a second call waits for another start.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The student the app takes as signed in, as a log-in leaves it. */
	protected void signedInAs(String stNo) {
		// Stores the student number under the same key a log-in writes, so screens that read
		// KEY_ST_NUM take this student as signed in.
		AppSharedPrefrences.getInstance().sharedPreferancesCreator(app, "KEY_ST_NUM", stNo);
	}

	protected String pref(String key) {
		// Reads back a value the app has saved in its shared preferences.
		return AppSharedPrefrences.getInstance().getSharedPreferances(app, key);
	}

	/** Keeps the picture file on the stand-in, as an upload does; the URL it is served under. */
	protected static String served(java.io.File picture) throws java.io.IOException {
		StandIn.Params p = new StandIn.Params();
		// One upload field, named image, carrying the file's own name; the bytes added next belong
		// to it.
		p.fileNames.add(new String[] {"image", picture.getName()});
		p.files.add(java.nio.file.Files.readAllBytes(picture.toPath()));
		// keepFiles returns one URL for each kept file, and the only file here is the first.
		return standIn.keepFiles(p).get(0);
	}

	/**
	 * Answers the screen's request to the gallery (with this action) with a new picture file, as the gallery does;
	 * its width tells it apart. The file.
	 */
	protected File fromGallery(Activity screen, String action, String name, int width) {
		File picture = new File(app.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A real JPEG of width by 30 pixels, so the screen can decode it and a test can tell
			// pictures apart by width.
			Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		// Registers the provider under the authority gallery, which the Uri below names; the
		// screen must already have started its pick.
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		// The same start sits in both the for-result list and the plain list, so both entries are
		// taken off; otherwise a later nextStarted would see this pick.
		assertEquals(action, shadowOf(screen).getNextStartedActivity().getAction()); // the same start, off both lists
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery" + picture.getPath())));
		return picture;
	}

	/** Takes a photo through the screen's own dialog: the camera hands back only a thumbnail, its width telling it apart. */
	protected static void takePhoto(Activity screen, int view, int width) {
		screen.findViewById(view).performClick();
		// Item 0 of the screen's choice dialog is the camera; the action check on the next line
		// fails if it is not.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivity().getAction()); // off both lists
		shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888)));
	}

	/** Logs in on the log-in screen the app starts with; the screen, which opens the next one once answered. */
	protected static LoginActivity logIn(String user, String password) {
		// setup() takes the screen through create, start and resume, so its views exist and are
		// shown.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.username, user);
		type(login, R.id.password, password);
		// The answer comes later, on a background thread, so callers follow this with nextStarted
		// or waitFor.
		login.findViewById(R.id.loginbtn).performClick();
		return login;
	}

	/** The sign-up form, its postal codes loaded, filled with these (and a phone number); not sent yet. */
	protected static RegistrationActivity signUpForm(String user, String password, String repeat, String email, String... id) {
		RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		Spinner postal = form.findViewById(R.id.postalspinner);
		waitFor(() -> postal.getAdapter() != null && postal.getAdapter().getCount() == 5);
		// fields and values are matched by index, so id must have at least four parts; they fill
		// the fields three, four, seven and one, in that order.
		int[] fields = {R.id.usernameet, R.id.passwordet, R.id.repeatpasset, R.id.emailet, R.id.phonenumet,
				R.id.idthreeinputet, R.id.idfourinputet, R.id.idseveninputet, R.id.idoneinputet};
		String[] values = {user, password, repeat, email, "0509876543", id[0], id[1], id[2], id[3]};
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		return form;
	}

	/** Answers the screen's question whether to log out: "no" keeps it, "yes" goes back to the log-in screen. */
	protected static void answerLogOut(Activity screen, boolean yes) {
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		// Checks that the latest dialog is the log-out question and not some other dialog.
		assertEquals(screen.getString(R.string.logout_title), shadowOf(question).getTitle());
		// Item 0 is yes and item 1 is no.
		shadowOf(question).clickOnItem(yes ? 0 : 1);
		if (yes) {
			assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		} else {
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
		// The screen finishes on yes only.
		assertEquals(yes, screen.isFinishing());
	}

	/** Taps the row of the services screen's drawer; the screen it shows. */
	protected static Fragment select(MainServicesNav nav, int row) {
		ListView drawer = nav.findViewById(R.id.list_slidermenu);
		// A fresh row view is made for the click, and its position and id are both row.
		drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
		// Idling lets the fragment transaction the click started commit, so the lookup below finds
		// the new screen; it gives null if none is shown.
		shadowOf(nav.getMainLooper()).idle();
		return nav.getSupportFragmentManager().findFragmentById(R.id.frame_container);
	}

	/** Starts each screen with the extras its caller passes: each stays open and shows its layout. */
	@SuppressWarnings("unchecked")
	protected static void eachOpens(Intent... intents) throws ClassNotFoundException {
		for (Intent intent : intents) {
			// Each intent needs an explicit component, because the screen's class is loaded from
			// that name.
			Class<?> screen = Class.forName(intent.getComponent().getClassName());
			Activity shown = Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup().get();
			// Runs posted work, so a screen that finishes itself just after starting fails the
			// check below.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(intent.toString(), shown.isFinishing());
			// Children under the content frame show that the screen set its layout.
			assertTrue(intent.toString(), ((ViewGroup) shown.findViewById(android.R.id.content)).getChildCount() > 0);
		}
	}

	/** Taps the view and sets the date (month 1 to 12) in the picker it opens. */
	protected static void pickDate(Activity screen, int view, int year, int month, int day) {
		screen.findViewById(view).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker counts months from 0, so month 3 (March) is set as 2.
		picker.updateDate(year, month - 1, day);
		// The positive button delivers the date to the screen's listener; the idle then runs what
		// that listener posted.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity screen, int view, String text) {
		((TextView) screen.findViewById(view)).setText(text);
	}

	protected static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	/**
	 * For views inside a list row or a fragment's layout, rather than an activity.
	 */
	protected static String text(View parent, int view) {
		return ((TextView) parent.findViewById(view)).getText().toString();
	}
}
