/*
 * Tests of the education tab, its list of qualifications and its four English-test fields,
 * together with the AddEdu form that adds or edits a qualification. The rows are added straight
 * into the "Qualifications" and "ConAll" tables of standIn, and the tab is then opened on student
 * 1001. Some tests read the same maps again after a save, to see what the server stored.
 * unreadableFromGallery is package-visible, so other tests can answer a gallery request with a
 * picture that cannot be decoded.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

import standin.StandIn;

/** J15-J18: the education tab lists the qualifications and English tests; AddEdu and the rows change them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OldScreenTest.LayoutTabHost.class)
public class OldEducationTest extends OldScreenTest {

	/**
	 * Adds a qualification for student 1001 under the next free q_no and returns the map that was
	 * put into the table, so later assertions can read edits to that row through it.
	 */
	private Map<String, Object> qualification() {
		Map<String, Object> row = new LinkedHashMap<>(Map.of("q_no", standIn.nextId("Qualifications", "q_no"),
				"st_no", "1001", "q_study", "1", "q_country", "1", "q_school_name", "ثانوية العين", "q_score", "95"));
		standIn.table("Qualifications").add(row);
		return row;
	}

	/** The row of the list that shows this qualification. */
	private static View row(Regeduinfo education, Map<String, Object> qualification) {
		// Only rows that carry an eduid view are matched, and a row is chosen when that view's
		// text equals q_no.
		for (int i = 0; i < education.getListAdapter().getCount(); i++) {
			View row = education.getListAdapter().getView(i, null, education.getListView());
			TextView number = row.findViewById(R.id.eduid);
			if (number != null && qualification.get("q_no").equals(number.getText().toString())) {
				return row;
			}
		}
		// Ends the test when the tab does not list the qualification at all.
		throw new AssertionError("no row for " + qualification);
	}

	private static void savedAndBackOnTheTab(AddEdu form) {
		// Saving the form must show the eduadded message and return with "openedu", which leads
		// back to the education tab.
		savedAndBackOnTheTab(form, () -> form.saveedu(null), R.string.eduadded, "openedu");
	}

	/** Answers the screen's request to the gallery with a picture that has no file path, as one kept online. */
	static void unreadableFromGallery(Activity screen) {
		// Bitmap decoding now fails on fake image data, the same way it fails for a picture the
		// device does not have locally.
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no bitmap from it
		// The content URI below is served by this provider under the "documents" authority, and
		// that provider gives the screen no file path for it.
		Robolectric.setupContentProvider(Documents.class, "documents"); // no file path column
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://documents/online/picture.jpg")));
		// A picture that cannot be read must end in the generic failure toast and not in a crash.
		assertEquals(screen.getString(R.string.operationfailed), toast());
	}

	@Test
	public void theTabListsTheQualificationsAndTheirRowsEditThem() {
		Map<String, Object> school = qualification();
		// The IELTS mark is 7 and the other three tests are 0, so the tab shows the 7 and leaves
		// each zero mark blank, as the two assertions further down expect.
		record("ConAll", "1001", "mark_2", "7", "mark3", "0", "mark4", "0", "mark5", "0");
		Regeduinfo education = listed(Regeduinfo.class);
		// Every qualification the table holds for 1001 gets one list entry.
		assertEquals(standIn.rows("Qualifications", "st_no", "1001").size(), education.getListAdapter().getCount());
		View row = row(education, school);
		assertEquals("ثانوية عامة", ((TextView) row.findViewById(R.id.studyview)).getText());
		assertEquals("الإمارات العربية المتحدة", ((TextView) row.findViewById(R.id.countryV)).getText());
		assertEquals("ثانوية العين", ((TextView) row.findViewById(R.id.institview)).getText());
		assertTrue(((TextView) row.findViewById(R.id.educationalheader)).getText().toString()
				.startsWith(education.getString(R.string.eduhead) + " -"));
		assertEquals("7", text(education, R.id.ieltsAverage));
		assertEquals("", text(education, R.id.ibtaverage));

		row.findViewById(R.id.modifyedu).performClick();
		Intent edit = shadowOf(education).getNextStartedActivity();
		// Flag 1 opens the form in edit mode, and Edurow carries the q_no of the row being edited.
		assertEquals(1, edit.getExtras().getInt("flag"));
		assertEquals(school.get("q_no"), edit.getStringExtra("Edurow"));
		AddEdu form = overRegister(AddEdu.class, edit);
		assertEquals("ثانوية عامة", text(form, R.id.studyText));
		assertEquals("95", text(form, R.id.averageText));
		type(form, R.id.averageText, "97.5");
		savedAndBackOnTheTab(form);
		// The edited score reaches the server, while the country, which was left untouched, keeps
		// its code 1.
		assertEquals("97.5", school.get("q_score"));
		assertEquals("1", school.get("q_country"));
	}

	@Test
	public void aRowIsDeletedOnlyWhenTheServerDeletesIt() {
		Map<String, Object> school = qualification();
		Map<String, Object> gone = qualification();
		Regeduinfo education = listed(Regeduinfo.class);
		int count = education.getListAdapter().getCount();

		// Taking the row out of the table first makes the server's delete fail, and the list must
		// then keep every row.
		standIn.table("Qualifications").remove(gone);
		row(education, gone).findViewById(R.id.deletedu).performClick();
		// In this dialog the negative button is the one that confirms.
		press(AlertDialog.BUTTON_NEGATIVE); // "yes"
		waitForToast(education.getString(R.string.operationfailed));
		assertEquals(count, education.getListAdapter().getCount());

		row(education, school).findViewById(R.id.deletedu).performClick();
		// the screen is free while the server answers
		assertTrue(whileAnswersWait(() -> {
			press(AlertDialog.BUTTON_NEGATIVE); // "yes"
			assertEquals(count, education.getListAdapter().getCount());
		}));
		waitForToast(education.getString(R.string.edudel));
		assertNull(standIn.row("Qualifications", "q_no", (String) school.get("q_no")));
		assertEquals(count - 1, education.getListAdapter().getCount());
	}

	@Test
	public void aNewQualificationIsAddedThroughTheForm() {
		Regeduinfo education = listed(Regeduinfo.class);
		// ADDedu opens AddEdu empty, and saving it with no fields filled must show editwarning.
		education.ADDedu(null);
		Intent add = shadowOf(education).getNextStartedActivity();
		assertEquals(AddEdu.class.getName(), add.getComponent().getClassName());
		AddEdu form = overRegister(AddEdu.class, add);
		form.saveedu(null);
		assertEquals(form.getString(R.string.editwarning), toast());

		form.findViewById(R.id.educountryText).performClick();
		choose("المملكة المتحدة");
		form.findViewById(R.id.studyText).performClick();
		choose("بكالوريوس");
		// the values go joined by commas: commas typed in them stay out of the message
		type(form, R.id.organizationText, "جامعة لندن, كلية الطب");
		// A comma typed inside a value is replaced by the Arabic comma, and a decimal comma
		// becomes a point, so "3,6" is stored as "3.6".
		type(form, R.id.averageText, "3,6");
		savedAndBackOnTheTab(form);
		List<Map<String, Object>> saras = standIn.rows("Qualifications", "st_no", "1001");
		Map<String, Object> added = saras.get(saras.size() - 1);
		// The chosen country and level of study are saved as their look-up codes, 2 and 4.
		assertEquals("2", added.get("q_country"));
		assertEquals("4", added.get("q_study"));
		assertEquals("جامعة لندن، كلية الطب", added.get("q_school_name"));
		assertEquals("3.6", added.get("q_score"));
	}

	@Test
	public void eachEnglishTestIsSavedWithItsCertificate() throws Exception {
		Regeduinfo education = listed(Regeduinfo.class);
		// The four lists run in parallel by index i, in the order IELTS, iBT, CBT and PBT, and the
		// test at index i stores its mark in marks[i] and its certificate in up_att_(i+2).
		List<Consumer<Regeduinfo>> picks = List.of(e -> e.pickilets(null), e -> e.pickibt(null), e -> e.pickcbt(null),
				e -> e.pickpbt(null));
		List<Consumer<Regeduinfo>> saves = List.of(e -> e.saveilets(null), e -> e.saveibt(null), e -> e.savecbt(null),
				e -> e.savepbt(null));
		int[] fields = { R.id.ieltsAverage, R.id.ibtaverage, R.id.cbtAverage, R.id.pbtAverage };
		String[] marks = { "mark_2", "mark3", "mark4", "mark5" };
		String[] marksGiven = { "7", "95", "230", "550" };
		// a device's camera app takes the picture for an app that declares no CAMERA permission, and refuses one that does
		assertFalse(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
				.requestedPermissions).contains(Manifest.permission.CAMERA));
		for (int i = 0; i < 4; i++) {
			// whole marks only: the tab reads them back as whole numbers
			assertEquals(InputType.TYPE_CLASS_NUMBER, ((TextView) education.findViewById(fields[i])).getInputType());
			// An empty mark is refused with fillaverage, and a mark without a certificate is
			// refused with pickattach.
			type(education, fields[i], "");
			saves.get(i).accept(education);
			assertEquals(education.getString(R.string.fillaverage), toast());
			type(education, fields[i], marksGiven[i]);
			saves.get(i).accept(education);
			assertEquals(education.getString(R.string.pickattach), toast());
			picks.get(i).accept(education);
			// The gallery is tried first and fails, so the saved certificate can only come from
			// the camera.
			press(AlertDialog.BUTTON_POSITIVE); // the gallery
			unreadableFromGallery(education);

			picks.get(i).accept(education);
			press(AlertDialog.BUTTON_NEGATIVE); // the camera
			ShadowActivity.IntentForResult shot = shadowOf(education).getNextStartedActivityForResult();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
			// The camera's reply carries its picture as a Bitmap in the "data" extra, the way an
			// image-capture intent without an output path returns a thumbnail.
			shadowOf(education).receiveResult(shot.intent, Activity.RESULT_OK,
					new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
			saves.get(i).accept(education);
			waitForToast(education.getString(R.string.operationsuccess));
			Map<String, Object> tests = standIn.row("ConAll", "st_no", "1001");
			assertEquals(marksGiven[i], tests.get(marks[i]));
			// Each certificate is stored as a link under FILES_URL.
			assertTrue(String.valueOf(tests.get("up_att_" + (i + 2))).startsWith(StandIn.FILES_URL));
			// Clearing the started activities keeps the next round's gallery and camera requests
			// from being confused with this round's.
			shadowOf(education).clearNextStartedActivities();
		}
		// A newly opened tab reads the marks back from the server, so the last saved PBT mark
		// shows there.
		Regeduinfo again = listed(Regeduinfo.class);
		assertEquals("550", text(again, R.id.pbtAverage));
	}

	@Test
	public void theTabOpensWhileTheServerIsSlowAndWhenItsRepliesFail() {
		Map<String, Object> school = qualification();
		Regeduinfo[] slow = new Regeduinfo[1];
		// The tab is opened while the server holds its replies, and the test waits until the list
		// adapter is set.
		assertTrue(whileAnswersWait(() -> slow[0] = open(Regeduinfo.class, 1001, -1)));
		waitFor(() -> slow[0].getListAdapter() != null);
		// the look-ups and the certificates fail: the look-ups kept from before still name the country
		standIn.failing("Service1", "SelectLTable", 500, "");
		standIn.failing("Service1", "GetCertificates", 500, "");
		Regeduinfo failed = listed(Regeduinfo.class);
		// With the look-ups failing, the country name still comes from look-ups loaded earlier,
		// and the failed certificate call leaves the IELTS field empty.
		assertEquals("الإمارات العربية المتحدة", text(row(failed, school), R.id.countryV));
		assertEquals("", text(failed, R.id.ieltsAverage));
	}
}
