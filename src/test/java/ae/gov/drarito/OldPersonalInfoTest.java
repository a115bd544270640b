/*
 * Drives the personal-data tab through its load, photo and save paths against standIn, whose
 * Students row for student 1001 the tab reads and writes. Each test seeds that row, opens the tab
 * through loaded, acts with the base class's click, type, choose and press helpers, then checks
 * the screen or the row standIn kept. Because record returns the row held in the table, changing
 * it and calling loaded again serves the changed values to a new tab.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIn;

/** J8-J10: the personal-data tab loads the student's record, takes a photo and saves both. */
@RunWith(RobolectricTestRunner.class)
public class OldPersonalInfoTest extends OldScreenTest {

	/**
	 * Parallel to COLUMNS: the view at index i must show the Students column at the same index, so
	 * both arrays keep one length and order; a shorter COLUMNS would throw in the loop that walks
	 * FIELDS.
	 */
	private static final int[] FIELDS = { R.id.arabicfirstname, R.id.secondarabicname, R.id.thirdarabicname,
			R.id.fortharabicname, R.id.firstEnglishName, R.id.secondEnglishName, R.id.thirdenglishname,
			R.id.forthenglishname, R.id.birthplacetext, R.id.uninumtext, R.id.familynumtext, R.id.idnumtext };
	private static final String[] COLUMNS = { "first_name", "second_name", "third_name", "last_name", "first_nameEN",
			"second_namEN", "third_nameEN", "last_nameEN", "pob", "unifiednumber", "family_no", "passport_national_id" };

	/**
	 * The first Arabic name matching the record proves the student's reply arrived; settle then
	 * waits out any progress dialog still showing from the tab's other loads.
	 */
	private regpersonalinfo loaded(Map<String, Object> record) {
		regpersonalinfo personal = open(regpersonalinfo.class, 1001, -1);
		waitFor(() -> text(personal, R.id.arabicfirstname).equals(record.get("first_name")));
		settle();
		return personal;
	}

	/**
	 * Creates or updates student 1001's Students row and returns it; the coded columns (gender,
	 * maritalstatus, emara) and the empty picture are what the tests below expect the screen to
	 * turn into words or warnings.
	 */
	private Map<String, Object> saraOnRecord() {
		return record("Students", "1001", "first_name", "سارة", "second_name", "علي", "third_name", "سالم",
				"last_name", "الكعبي", "first_nameEN", "Sara", "second_namEN", "Ali", "third_nameEN", "Salem",
				"last_nameEN", "Alkaabi", "pob", "العين", "unifiednumber", "123456", "family_no", "77",
				"passport_national_id", "784-2007-1234567-1", "dob", "2007/05/01", "passport_expired_date", "2030/01/01",
				"gender", "2", "maritalstatus", "1", "emara", "3", "picture", "", "town_no", "", "nat_no", "");
	}

	@Test
	public void theTabShowsTheStudentsRecord() {
		Map<String, Object> sara = saraOnRecord();
		regpersonalinfo personal = loaded(sara);
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(sara.get(COLUMNS[i]), text(personal, FIELDS[i]));
		}
		assertEquals("2007/05/01", text(personal, R.id.birthdaytext));
		assertEquals("2030/01/01", text(personal, R.id.passbordtext));
		// Coded columns are shown as words: gender 2 as the female string, marital status 1 as the
		// single string, and emara 3 as the emirate name asserted next.
		assertEquals(personal.getString(R.string.female), text(personal, R.id.catogrytext));
		assertEquals(personal.getString(R.string.single), text(personal, R.id.socialtext));
		assertEquals("الشارقة", text(personal, R.id.emarahtext));
	}

	@Test
	public void aPhotoFromTheGalleryIsShownAndSentWithTheData() throws Exception {
		regpersonalinfo personal = loaded(saraOnRecord());
		personal.uploadpic(null);
		press(AlertDialog.BUTTON_POSITIVE); // the gallery
		File picture = fromGallery(personal, Intent.ACTION_GET_CONTENT, "photo.jpg", 60);
		assertTrue(((ImageView) personal.findViewById(R.id.pickimage)).getDrawable() instanceof BitmapDrawable);

		// The upload sends the picked photo with the data; standIn keeps a URL under its files
		// address in the picture column.
		personal.PersonalinfoUpload(null);
		waitForToast(personal.getString(R.string.operationsuccess));
		String url = String.valueOf(standIn.row("Students", "st_no", "1001").get("picture"));
		assertTrue(url, url.startsWith(StandIn.FILES_URL));

		ImageView photo = personal.findViewById(R.id.pickimage);
		Drawable first = photo.getDrawable();
		personal.uploadpic(null);
		press(AlertDialog.BUTTON_POSITIVE); // the gallery, through a picker that names no file path
		// This pick answers with a content URI instead of a file path, so the screen must read the
		// picture through the registered documents provider; the photo must become a new bitmap.
		Robolectric.setupContentProvider(Documents.class, "documents");
		shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://documents" + picture.getPath())));
		assertNotSame(first, photo.getDrawable());
		assertTrue(photo.getDrawable() instanceof BitmapDrawable);

		personal.uploadpic(null);
		press(AlertDialog.BUTTON_NEGATIVE); // the camera, then cancelled
		ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.intent.getAction());
		shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertEquals(personal.getString(R.string.canceled), toast());
	}

	@Test
	public void savingSendsTheChoicesOnScreenAsTheirCodes() {
		Map<String, Object> sara = saraOnRecord();
		sara.put("picture", StandIn.FILES_URL + "sara.jpg");
		regpersonalinfo personal = loaded(sara);
		type(personal, R.id.arabicfirstname, "سارا");
		type(personal, R.id.birthplacetext, "العين, أبوظبي");
		personal.findViewById(R.id.catogrytext).performClick();
		choose(personal.getString(R.string.female));
		personal.findViewById(R.id.socialtext).performClick();
		choose(personal.getString(R.string.maried));
		personal.findViewById(R.id.emarahtext).performClick();
		choose("دبي");
		pickDate(personal, R.id.birthdaytext, 2005, 11, 9);
		// The date is kept as year/month/day with a two-digit day, so day 9 becomes 09.
		assertEquals("2005/11/09", text(personal, R.id.birthdaytext));

		personal.PersonalinfoUpload(null);
		waitForToast(personal.getString(R.string.operationsuccess));
		Map<String, Object> saved = standIn.row("Students", "st_no", "1001");
		assertEquals("سارا", saved.get("first_name"));
		// The Latin comma typed above is expected to be stored as an Arabic comma.
		assertEquals("العين، أبوظبي", saved.get("pob"));
		// Each choice is saved as its code, not its words: the female gender, the married state
		// and the emirate chosen all save 2.
		assertEquals("2", saved.get("gender"));
		assertEquals("2", saved.get("maritalstatus"));
		assertEquals("2", saved.get("emara"));
		assertEquals("2005/11/09", saved.get("dob"));
	}

	@Test
	public void failedRepliesLeaveTheTabEmptyAndAFailedSaveSaysSo() throws Exception {
		// The info reply comes back with status 200 but a body holding only a first name under
		// result, and the emirates call fails with 500; the tab must still show an empty first
		// name and an empty emirate list.
		standIn.failing("Service1", "GetStudentInfo", 200, "{\"result\":[{\"first_name\":\"سارة\"}]}");
		standIn.failing("Service1", "SelectEmarates", 500, "");
		regpersonalinfo personal = open(regpersonalinfo.class, 1001, -1);
		settle();
		assertEquals("", text(personal, R.id.arabicfirstname));
		personal.findViewById(R.id.emarahtext).performClick();
		assertEquals(0, dialog().getListView().getCount());

		// Clears the failures so the reload answers; loaded waits for a first name that would
		// otherwise never match.
		standIn.reset();
		Map<String, Object> sara = saraOnRecord();
		sara.put("picture", StandIn.FILES_URL + "sara.jpg");
		personal = loaded(sara);
		standIn.failing("Service1", "UpdateInfo", 500, "");
		personal.PersonalinfoUpload(null);
		waitForToast(personal.getString(R.string.operationfailed));
	}

	@Test
	public void savingSaysWhatIsWrong() {
		Map<String, Object> sara = saraOnRecord();
		regpersonalinfo personal = loaded(sara);
		// The record's picture is empty, so the save is expected to ask for a picture.
		personal.PersonalinfoUpload(null); // no photo yet
		assertEquals(personal.getString(R.string.pickpic), toast());

		sara.put("picture", StandIn.FILES_URL + "sara.jpg");
		// emara 0 leaves no emirate chosen, which the save reports with the edit warning.
		sara.put("emara", "0");
		personal = loaded(sara);
		personal.PersonalinfoUpload(null); // no emirate on screen
		assertEquals(personal.getString(R.string.editwarning), toast());

		personal.findViewById(R.id.emarahtext).performClick();
		choose("دبي");
		EditText id = personal.findViewById(R.id.idnumtext);
		// A short ID confirmed with the Done key is rejected on the spot: the alert shows and the
		// field is emptied.
		id.setText("7842007");
		id.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		assertEquals(personal.getString(R.string.idalert), toast());
		assertEquals("", id.getText().toString());

		// Student 1002 already holds this ID, so the save must be refused as a duplicate.
		record("Students", "1002", "passport_national_id", "784-2001-7654321-2");
		id.setText("784-2001-7654321-2");
		personal.PersonalinfoUpload(null);
		waitForToast(personal.getString(R.string.idexists));

		// A birth date ten years back is refused with the age alert as soon as it is picked, and
		// the student's row must still be on record.
		pickDate(personal, R.id.birthdaytext, Calendar.getInstance().get(Calendar.YEAR) - 10, 1, 1);
		assertEquals(personal.getString(R.string.stagealert), toast());
		assertNotNull(standIn.row("Students", "st_no", "1001"));
	}
}
