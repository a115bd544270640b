package ae.gov.daldelia.qual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.fragments.RegTabsActivityFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.AppTest;

/** The qualifications tab (tab 3 of the registration) and the screens it opens, as a signed-in student uses them. */
public abstract class QualTabTest extends AppTest {
	protected RegTabsActivityFragment tabs;

	/** The gallery: answers the MediaStore path column the screens read with the path of the picked Uri. */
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

	/** Opens the registration tabs as the student and turns to the qualifications tab. */
	protected void onQualTab(String stNo) {
		signedInAs(stNo);
		tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		tabs.getActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view of the tab and opens the screen it starts, with the intent it starts it with. */
	protected <T extends Activity> T openFromTab(int view, Class<T> screen) {
		tabs.findViewById(view).performClick();
		return started(tabs, screen);
	}

	protected static <T extends Activity> T started(Activity from, Class<T> screen) {
		Intent intent = nextStarted(from);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Picks a picture from the gallery through the screen's own dialog and result; its width tells it apart. */
	protected void pickPicture(Activity screen, int view, String name, int width) {
		File picture = new File(app.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		Robolectric.setupContentProvider(Gallery.class, "qual.gallery");
		screen.findViewById(view).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivity().getAction());
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://qual.gallery" + picture.getPath())));
	}

	/** The width of the picture the view shows (0 while it shows none); Picasso hands its pictures on in timed batches. */
	protected static int pictureWidth(Activity screen, int view) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Drawable shown = ((ImageView) screen.findViewById(view)).getDrawable();
		return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
	}

	protected static void pickDate(Activity screen, int view, int year, int month, int day) {
		screen.findViewById(view).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month - 1, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity screen, int view, String text) {
		((EditText) screen.findViewById(view)).setText(text);
	}

	protected static String text(Activity screen, int view) {
		return text(screen.findViewById(android.R.id.content), view);
	}

	protected static String text(View parent, int view) {
		return ((TextView) parent.findViewById(view)).getText().toString();
	}

	protected static void choose(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the list of the screen and returns it. */
	protected static ListView list(Activity screen) {
		ListView list = screen.findViewById(ae.gov.drarito.R.id.acadamicqual_listview);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/** Taps the view of the list's row (modify or delete), and "yes" when it asks. */
	protected static void tapRow(ListView list, int row, int view, boolean confirm) {
		list.getAdapter().getView(row, null, list).findViewById(view).performClick();
		if (confirm) {
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
