/*
 * Drives registration tab 4, the scholarship request, through RegTabsActivityFragment as a
 * signed-in student. openTab picks the gender on the personal tab, switches to navigation item 3
 * and keeps the RegscholarshipInfoFragment's root view in tab. The small view helpers read that
 * view and idle the main looper after acting. Tests choose study options and attach pictures from
 * the gallery, the camera or PreviewImageActivity, then save. Afterwards they check the Info1,
 * Info2, ConAll, Student and Submissions rows in standIn and the bytes served at their URLs, and
 * reopening the tab checks that the stored choices load back into the spinners.
 */
package ae.gov.daldelia.scholarship;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.daldelia.PersonalInfoTest;
import ae.gov.dorraro.SampleCirclesDefault;
import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selviro.PreviewImageActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

/** J17: the scholarship options of registration tab 4, their attachments, the checks and the final submission. */
@RunWith(RobolectricTestRunner.class)
public class ScholarshipRequestTest extends AppTest {

	/**
	 * Both fields are replaced on each openTab, and the second half of the bachelor test relies on
	 * that to see freshly loaded values.
	 */
	private RegTabsActivityFragment tabs;
	private View tab;

	/**
	 * Tab 4 as a student who has not sent the request yet sees it, once GetConAll and GetInfo3 have answered. The
	 * gender ("ذكر" or "أنثى") is chosen first on the personal tab, which keeps it for tab 4.
	 */
	private void openTab(String stNo, String gender) {
		signedInAs(stNo);
		tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		Spinner genders = (Spinner) tabs.findViewById(R.id.catogryspinner);
		// The gender spinner is filled from a reply, so the test waits for its two items before
		// selecting one.
		waitFor(() -> genders.getCount() == 2);
		// The gender is matched by its text against item 0; any other text selects item 1.
		genders.setSelection(gender.equals(genders.getItemAtPosition(0)) ? 0 : 1);
		shadowOf(Looper.getMainLooper()).idle();
		tabs.getActionBar().setSelectedNavigationItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		// All later lookups in the helpers go through this view. If several fragments match, the
		// last one wins; if none matches, tab keeps its previous value.
		for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
			if (f instanceof RegscholarshipInfoFragment) {
				tab = f.getView();
			}
		}
		// A country list of 4 items and a filled sub-major spinner are taken as the sign that the
		// tab's data has loaded.
		waitFor(() -> spinner(R.id.countryspinner).getCount() == 4 && spinner(R.id.submajorspinner).getCount() > 0);
	}

	private Spinner spinner(int id) {
		return (Spinner) tab.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) tab.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		tab.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void select(int spinner, int position) {
		spinner(spinner).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Joins the shown items of the given spinners with single spaces, in argument order, for one
	 * string compare; a spinner with no selection adds "null".
	 */
	private String selected(int... spinners) {
		StringBuilder shown = new StringBuilder();
		for (int spinner : spinners) {
			shown.append(shown.length() == 0 ? "" : " ").append(spinner(spinner).getSelectedItem());
		}
		return shown.toString();
	}

	/** The student's stored choices of study, the first and the second, then the school results: as the tab last saved them. */
	private static String storedChoices() {
		// Reads nine keys for each choice: the plain keys from Info1 for the first, and the same
		// keys ending in "1" from Info2 for the second. Then come three school keys from Info1,
		// each value followed by a comma. A missing key shows as "null," and a missing row throws
		// NullPointerException.
		StringBuilder stored = new StringBuilder();
		for (String suffix : new String[] { "", "1" }) {
			for (String key : new String[] { "sc_study_type", "sc_country", "sc_city", "sc_university", "sc_major", "sc_major_sub",
					"sc_start_date", "sc_years_wanted", "sc_level" }) {
				stored.append(standIn.row(suffix.isEmpty() ? "Info1" : "Info2", "st_no", "1001").get(key + suffix)).append(',');
			}
		}
		for (String key : new String[] { "school_grade", "school_mark", "school_mark_type" }) {
			stored.append(standIn.row("Info1", "st_no", "1001").get(key)).append(',');
		}
		return stored.toString();
	}

	/**
	 * Each item becomes text through String.valueOf, so the result compares directly with String
	 * arrays.
	 */
	private String[] items(int spinner) {
		String[] items = new String[spinner(spinner).getCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.valueOf(spinner(spinner).getItemAtPosition(i));
		}
		return items;
	}

	/** Taps the view (an attachment with no picture yet, or the preview's) and picks a new picture from the gallery. */
	private File attach(Activity screen, View image, String name, int width) {
		// Per the doc comment, the chooser only appears for an empty attachment or the preview's
		// image; tapping a view that already shows a picture opens the preview instead.
		image.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		return fromGallery(screen, Intent.ACTION_PICK, name, width);
	}

	/**
	 * For views on the tab, tabs is the screen that receives the gallery result.
	 */
	private File attach(int image, String name, int width) {
		return attach(tabs, tab.findViewById(image), name, width);
	}

	/** Saves and waits for the question whether to send the request. */
	private AlertDialog saveUntilAsked() {
		click(R.id.finalsavebtn);
		// The send question is told apart from other dialogs, including the progress one, by its
		// negative button reading notOk.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& tabs.getString(R.string.notOk).equals(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Reads every byte served at the stored URL, so a test can compare it with the file that was
	 * picked.
	 */
	private static byte[] served(Object url) throws Exception {
		try (InputStream in = new URL(String.valueOf(url)).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void bachelorOptionsAndAttachmentsAreSavedAndLoadAgain() throws Exception {
		openTab("1001", "ذكر");
		// bachelor switches the tab to the bachelor options, which include the seek bar and the
		// marks attachment.
		click(R.id.bachelor);
		select(R.id.bachstudytypespinner, 1);
		SeekBar mark = (SeekBar) tab.findViewById(R.id.seekBar1);
		// Progress 80 shows "85" in the counter, so the label is not the raw progress; the later
		// progress 93 is what gets stored as school_mark.
		mark.setProgress(80);
		assertEquals("85", text(R.id.txt_countervalue));
		mark.setProgress(93);
		select(R.id.studytypespinner, 0);
		// Country position 3 has a single city, and its university and sub-major are then selected
		// without a choice by the test.
		select(R.id.countryspinner, 3);
		assertArrayEquals(new String[] { "سيدني" }, items(R.id.cityspinner));
		waitFor(() -> "جامعة سيدني".equals(spinner(R.id.unispinner).getSelectedItem())
				&& "الصيدلة السريرية".equals(spinner(R.id.submajorspinner).getSelectedItem()));
		assertArrayEquals(new String[] { "الصيدلة" }, items(R.id.mainmajorspinner));
		// the choices kept are ones that are not the first of their lists: Dubai, and Khalifa University in Abu Dhabi
		select(R.id.countryspinner, 0);
		select(R.id.cityspinner, 1);
		waitFor(() -> "المحاسبة".equals(spinner(R.id.submajorspinner).getSelectedItem()));
		select(R.id.studyyearsspinner, 4);
		select(R.id.beginyearspinner, 2);
		// Month 9 is stored as 2027/09/01.
		pickDate(tabs, R.id.begindatetv, 2027, 9, 1);
		// Tapping this layout opens the second choice, with its own spinners and date.
		click(R.id.secondoptiontvlayout);
		select(R.id.uni2spinner, 1);
		waitFor(() -> "هندسة الطيران".equals(spinner(R.id.submajor2spinner).getSelectedItem()));
		select(R.id.beginyear2spinner, 1);
		pickDate(tabs, R.id.begindate2tv, 2027, 9, 15);

		attach(R.id.lastgradesreportIV, "marks-first.png", 10);
		// the marks picture is replaced through its preview, which answers request 150
		click(R.id.lastgradesreportIV);
		// Tapping a view that already has a picture starts PreviewImageActivity for a result, and
		// the test builds that screen from the same intent.
		ShadowActivity.IntentForResult previewRequest = shadowOf(tabs).getNextStartedActivityForResult();
		assertEquals(PreviewImageActivity.class.getName(), previewRequest.intent.getComponent().getClassName());
		PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, previewRequest.intent).setup().get();
		File marks = attach(preview, preview.findViewById(R.id.imageView_upload), "marks.png", 20);
		preview.findViewById(R.id.button_save).performClick();
		// The preview's result code and intent are handed back to tabs by hand, because
		// Robolectric does not pass results between activities on its own.
		shadowOf(tabs).receiveResult(previewRequest.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
		File acceptance = attach(R.id.attachacceptanceIV, "acceptance.png", 30);
		File approval = attach(R.id.attachapprovalIV, "approval.png", 40);
		takePhoto(tabs, R.id.socialpartIV, 50); // the parents' approval, photographed

		// The negative button saves without sending, so i_accept stays "0" below.
		saveUntilAsked().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Map<String, Object> info1 = standIn.row("Info1", "st_no", "1001");
		// choice 1: Dubai, its university, business, accounting, 4 years from the third; choice 2: Khalifa University, aeronautics
		String choices = "1,1,2,3,4,5,2027/09/01,4,3," + "1,1,1,2,3,4,2027/09/15,0,2," + "0,93,2,";
		assertEquals(choices, storedChoices());
		Map<String, Object> conAll = standIn.row("ConAll", "st_no", "1001");
		// rbTarget is "1" for this bachelor request, and the sent higher-education request in the
		// last test stores "2".
		assertEquals("1", conAll.get("rbTarget"));
		assertArrayEquals(Files.readAllBytes(marks.toPath()), served(info1.get("marks_att")));
		assertArrayEquals(Files.readAllBytes(acceptance.toPath()), served(conAll.get("up_att_6")));
		assertArrayEquals(Files.readAllBytes(approval.toPath()), served(conAll.get("up_att_7")));
		byte[] photo = served(conAll.get("sharing_att"));
		// The camera picture is checked by decoding it and reading its width, since there is no
		// picked file to compare bytes with.
		assertEquals(50, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
		assertEquals("0", standIn.row("Student", "st_no", "1001").get("i_accept"));

		// Reopening builds a new activity and tab, so everything checked below comes back from the
		// stored rows.
		openTab("1001", "ذكر");
		assertTrue(((RadioButton) tab.findViewById(R.id.bachelor)).isChecked());
		assertEquals(93, ((SeekBar) tab.findViewById(R.id.seekBar1)).getProgress());
		assertTrue(text(R.id.begindatetv).endsWith(": 2027/09/01"));
		waitFor(() -> "المحاسبة".equals(spinner(R.id.submajorspinner).getSelectedItem())
				&& "هندسة الطيران".equals(spinner(R.id.submajor2spinner).getSelectedItem()));
		// The shown texts are compared rather than positions, which proves that the stored codes
		// map back to the same items.
		assertEquals("الإمارات العربية المتحدة دبي الجامعة الأمريكية في دبي إدارة الأعمال 4 السنة الثالثة",
				selected(R.id.countryspinner, R.id.cityspinner, R.id.unispinner, R.id.mainmajorspinner, R.id.studyyearsspinner, R.id.beginyearspinner));
		assertEquals("الإمارات العربية المتحدة أبوظبي جامعة خليفة الهندسة السنة الثانية",
				selected(R.id.countrysspinner, R.id.city2spinner, R.id.uni2spinner, R.id.mainmajor2spinner, R.id.beginyear2spinner));
		saveUntilAsked().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(choices, storedChoices()); // saved again unchanged
		// the saved pictures show, and open in the preview, from the URLs that GetConAll and GetInfo3 give
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso hands its pictures over in batches
			return ((ImageView) tab.findViewById(R.id.attachacceptanceIV)).getDrawable() != null
					&& ((ImageView) tab.findViewById(R.id.lastgradesreportIV)).getDrawable() != null;
		});
		click(R.id.attachacceptanceIV);
		// For a saved picture, the preview is started with the stored URL in its "Image" extra.
		assertEquals(conAll.get("up_att_6"), shadowOf(tabs).getNextStartedActivityForResult().intent.getStringExtra("Image"));
		click(R.id.lastgradesreportIV);
		assertEquals(info1.get("marks_att"), shadowOf(tabs).getNextStartedActivityForResult().intent.getStringExtra("Image"));
	}

	@Test
	public void theChecksStopTheSaveWithTheirMessages() throws Exception {
		openTab("1001", "ذكر");
		click(R.id.bachelor);
		// Each step runs before one save, and messages[i] records the toast from that save. The
		// steps clear one check at a time, so the expected messages line up with them by index.
		Runnable[] before = {
				() -> { },
				() -> {
					pickDate(tabs, R.id.begindatetv, 2027, 9, 1);
					click(R.id.secondoptiontvlayout); // the second choice, once open, needs its own date
				},
				() -> click(R.id.secondoptiontvlayout),
				() -> PersonalInfoTest.pickWithoutPath(tabs, tab.findViewById(R.id.attachapprovalIV)),
				() -> attach(R.id.attachapprovalIV, "approval.png", 40),
				() -> attach(R.id.attachacceptanceIV, "acceptance.png", 30),
				() -> attach(R.id.lastgradesreportIV, "marks.png", 20) };
		String[] messages = new String[before.length];
		for (int i = 0; i < before.length; i++) {
			before[i].run();
			click(R.id.finalsavebtn);
			messages[i] = ShadowToast.getTextOfLatestToast();
		}
		assertArrayEquals(new String[] { tabs.getString(R.string.pickstartdate), tabs.getString(R.string.pickstartdate),
				tabs.getString(R.string.choose_img_prog_acceptance), tabs.getString(R.string.choose_img_prog_acceptance),
				tabs.getString(R.string.choose_img_uni_acceptance),
				tabs.getString(R.string.choose_img_marks), tabs.getString(R.string.choose_img_social) }, messages);
		// No Info1 row exists, even though all pictures but the social one were attached at the
		// end.
		assertNull(standIn.row("Info1", "st_no", "1001"));
	}

	@Test
	public void withoutItsDataTheTabNeitherAttachesNorSaves() {
		signedInAs("1001");
		// With no active network the tab never gets its data, so no chooser dialog and no toast
		// appear below.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		tabs.getActionBar().setSelectedNavigationItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		// The views are found through the activity, because tab is not set in this test.
		for (int image : new int[] { R.id.attachacceptanceIV, R.id.attachapprovalIV, R.id.lastgradesreportIV, R.id.socialpartIV }) {
			tabs.findViewById(image).performClick();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		pickDate(tabs, R.id.begindatetv, 2027, 9, 1);
		tabs.findViewById(R.id.finalsavebtn).performClick();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void researchTopicsTakeThePlaceOfTheMajorsInBothChoices() {
		openTab("1001", "أنثى");
		assertTrue(((RadioButton) tab.findViewById(R.id.highedu)).isChecked()); // a new request
		assertEquals(View.INVISIBLE, tab.findViewById(R.id.lastgradesreportIV).getVisibility());
		click(R.id.secondoptiontvlayout);
		waitFor(() -> spinner(R.id.mainmajor2spinner).getCount() == 2);
		String[] majors = { "الهندسة", "الطب" };
		String[] topics = { "الطاقة المتجددة", "تحلية المياه", "الأمن السيبراني" };

		// Position 1 swaps both major spinners to the topic list, relabels the major field and
		// hides the sub-major; position 0 brings the majors back.
		select(R.id.highschoolaveragespinner, 1);
		assertArrayEquals(topics, items(R.id.mainmajorspinner));
		assertArrayEquals(topics, items(R.id.mainmajor2spinner));
		assertEquals(tabs.getString(R.string.search_topic), text(R.id.mainmajortv));
		assertEquals(View.INVISIBLE, tab.findViewById(R.id.submajorspinner).getVisibility());
		select(R.id.mainmajorspinner, 2);
		select(R.id.mainmajor2spinner, 2);
		assertEquals("الأمن السيبراني", spinner(R.id.mainmajorspinner).getSelectedItem());

		select(R.id.highschoolaveragespinner, 0);
		assertArrayEquals(majors, items(R.id.mainmajorspinner));
		assertArrayEquals(majors, items(R.id.mainmajor2spinner));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.submajor2spinner).getVisibility());
	}

	@Test
	public void theSentRequestIsUnderReviewAndTheNextLogInFollowsIt() throws Exception {
		openTab("1001", "أنثى");
		select(R.id.higheducationspinner, 1);
		pickDate(tabs, R.id.begindatetv, 2027, 1, 15);
		attach(R.id.attachacceptanceIV, "acceptance.png", 30);
		attach(R.id.attachapprovalIV, "approval.png", 40);
		// The positive button sends the request. A progress dialog shows first, so the wait is for
		// a TextView dialog with the success text.
		saveUntilAsked().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof TextView // not the progress
				&& ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString().startsWith("تم إرسال طلبك بنجاح"));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		// The success dialog cannot be cancelled, so its button is the only way on.
		assertFalse(shadowOf(done).isCancelable());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent state = shadowOf(tabs).getNextStartedActivity();
		assertEquals(SampleCirclesDefault.class.getName(), state.getComponent().getClassName());
		// The default of -9 makes a missing extra fail; the level is 1 right after sending and 0
		// at the next log in.
		assertEquals(1, state.getIntExtra("KEY_LEVEL", -9));
		// The three stored values are joined with spaces for one compare: rbTarget 2, target_2 2
		// and school_grade 1.
		assertEquals("2 2 1", standIn.row("ConAll", "st_no", "1001").get("rbTarget") + " "
				+ standIn.row("ConAll", "st_no", "1001").get("target_2") + " " + standIn.row("Info1", "st_no", "1001").get("school_grade"));
		assertEquals("1001", standIn.row("Submissions", "st_no", "1001").get("st_no"));

		// A fresh log in with the same student opens the same screen class, now with KEY_LEVEL 0.
		state = nextStarted(logIn("sara", "Sara2026"));
		assertEquals(SampleCirclesDefault.class.getName(), state.getComponent().getClassName());
		assertEquals(0, state.getIntExtra("KEY_LEVEL", -9));
	}
}
