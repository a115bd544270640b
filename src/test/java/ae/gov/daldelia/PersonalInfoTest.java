/*
 * Exercises the personal tab of the registration activity and the picture preview screen under
 * Robolectric. Tests sign in as 1001 and build the tabs activity. They then fill text fields,
 * spinners, a switch, date pickers and seven picture slots through helpers that go through the
 * same dialogs and picker results a user would trigger. A save is judged by its toast, the pager
 * position, a preference and the Students row in standIn, and a second opening of the tabs checks
 * that this row is loaded back. The preview test starts PreviewImageActivity with the intent the
 * tab issued and hands its result back to the tab.
 */
package ae.gov.daldelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selviro.PreviewImageActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;
import standin.StandIn;

/** Tab 1 of the registration: the personal data, its pictures and the picture preview. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest extends AppTest {
	/** The picture slots in the order the save checks them, their upload's file, column and message. */
	private static final int[] SLOTS = {R.id.personalpictureiv, R.id.medicalreportiv, R.id.passportpicIV, R.id.idpicIV,
			R.id.constraintpicIV, R.id.behaviorIV, R.id.contractiv};
	/**
	 * Must match SLOTS in length. Each saved URL is checked to end with the slot's entry here plus
	 * ".jpg".
	 */
	private static final String[] FILES = {"personal", "medical", "passport", "id_card", "family_book", "conduct",
			"contract"};
	/**
	 * For example, the medical report slot, second in SLOTS, is stored in the is_special_att
	 * column.
	 */
	private static final String[] COLUMNS = {"picture", "is_special_att", "att_passport", "att_passport_national_id",
			"att_nat_no", "att_secu", "att_married"};
	/**
	 * Before slot i is picked, a save must show MESSAGES[i]. This is how
	 * eachCheckOfTheSaveShowsItsMessageAndSendsNothing walks through the slots.
	 */
	private static final int[] MESSAGES = {R.string.choose_img_personal, R.string.choose_img_medical,
			R.string.choose_img_passport, R.string.choose_img_personal_card, R.string.choose_img_constraint,
			R.string.choose_img_behavior, R.string.choose_img_marege};
	private static final int[] FIELDS = {R.id.firstnameet, R.id.secondnameet, R.id.thirdnameet, R.id.fourthnameet,
			R.id.firstenameet, R.id.secondenameet, R.id.thirdenameet, R.id.forthenameet, R.id.unifiednoet,
			R.id.familynoet, R.id.townnoet, R.id.constraintet, R.id.birthplaceet, R.id.passportnoet,
			R.id.idthreeinputet, R.id.idfourinputet, R.id.idseveninputet, R.id.idoneinputet};
	/**
	 * Parallel to FIELDS. The last four entries are saved joined by dashes, as
	 * passport_national_id "784-2005-7654321-3".
	 */
	private static final String[] VALUES = {"سارة", "علي", "حمد", "الكعبي", "Sara", "Ali", "Hamad", "Al Kaabi", "556677",
			"12", "34", "7788", "العين", "P9988776", "784", "2005", "7654321", "3"};

	/**
	 * Replaced on every call to openTabs; the helpers below always act on the latest activity.
	 */
	private RegTabsActivityFragment tabs;

	/** Taps the view and picks, from the gallery its pick dialog offers, a picture with no file path: refused. */
	public static void pickWithoutPath(Activity screen, View view) {
		view.performClick();
		// Item 1 of the pick dialog is the gallery choice, the same one pick uses.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Registers Documents under the "documents" authority, so the content URI handed back
		// below is answered by that provider.
		Robolectric.setupContentProvider(Documents.class, "documents");
		IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, shadowOf(screen).getNextStartedActivity().getAction());
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents/photo.jpg")));
		// The refusal is shown with the same pickimage string that titles the pick dialog.
		assertEquals(screen.getString(R.string.pickimage), ShadowToast.getTextOfLatestToast());
	}

	/** Taps a picture slot and picks a new picture (name.jpg) from the gallery that the pick dialog offers. */
	private void pick(Activity screen, View slot, String name) {
		slot.performClick();
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(choices.isShowing());
		assertEquals(screen.getString(R.string.pickimage), shadowOf(choices).getTitle());
		shadowOf(choices).clickOnItem(1);
		// The file handed back through fromGallery is named after the caller's argument, which is
		// how the saved URLs can be matched to FILES.
		fromGallery(screen, Intent.ACTION_PICK, name + ".jpg", 16);
	}

	/**
	 * Taps a date label and sets the date in its picker. The app bounds the pickers by the real time, the
	 * pickers take today from Robolectric's clock: it is brought past the real time first.
	 */
	private void date(int label, int year, int month, int day) {
		// Set from real time plus one minute on each call, not added to the previous value, so
		// repeated calls do not drift.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 60_000);
		pickDate(tabs, label, year, month, day);
	}

	private void openTabs() {
		signedInAs("1001");
		tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		// Two entries in the category spinner mark the arrival of the tab's lookup data, which the
		// selections in choose depend on.
		waitFor(() -> ((Spinner) tabs.findViewById(R.id.catogryspinner)).getCount() == 2);
	}

	private void fillTexts() {
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) tabs.findViewById(FIELDS[i])).setText(VALUES[i]);
		}
	}

	/** Female, married (the contract slot shows), Sharjah, passport from Ajman, special needs (the medical slot shows). */
	private void choose() {
		int[] spinners = {R.id.catogryspinner, R.id.socialspinner, R.id.emaraspinner, R.id.spinnerPassportPlace};
		// For this data each position is stored as one more: category 1 becomes gender "2", social
		// 1 becomes maritalstatus "2", emara 2 becomes "3" and passport place 3 becomes "4".
		int[] positions = {1, 1, 2, 3};
		for (int i = 0; i < spinners.length; i++) {
			((Spinner) tabs.findViewById(spinners[i])).setSelection(positions[i]);
		}
		((Switch) tabs.findViewById(R.id.tarbeaswitch)).setChecked(true);
		// Idled so the selection and switch listeners run, which is what makes the contract and
		// medical slots appear.
		shadowOf(tabs.getMainLooper()).idle();
	}

	private String save() {
		tabs.findViewById(R.id.savepersonalinfo).performClick();
		// If the click shows no toast, this returns the text of whatever toast came before.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void savedPersonalDataAndPicturesComeBackWhenTheTabOpensAgain() {
		openTabs();
		fillTexts();
		choose();
		// Month 3 and day 5 come back as "2005/03/05" in the dob column and in the label.
		date(R.id.birthdatepicker, 2005, 3, 5);
		date(R.id.passportdatepicker, 2031, 6, 30);
		date(R.id.iddatetv, 2030, 1, 15);
		for (int i = 0; i < SLOTS.length; i++) {
			pick(tabs, tabs.findViewById(SLOTS[i]), FILES[i]);
		}
		save();
		ViewPager pager = tabs.findViewById(R.id.pager);
		// The pager moving to page 1 is the sign that the save succeeded.
		waitFor(() -> pager.getCurrentItem() == 1);
		assertEquals("تم حفظ الملف الشخصي بنجاح", ShadowToast.getTextOfLatestToast());
		// The gender preference is written from category position 1 as part of the save.
		assertEquals("KEY_USER_GENDER_FEMALE", pref("KEY_USER_GENDER"));

		Map<String, Object> saved = standIn.row("Students", "st_no", "1001");
		String[] keys = {"first_name", "second_name", "third_name", "last_name", "first_nameEN", "second_namEN",
				"third_nameEN", "last_nameEN", "unifiednumber", "family_no", "town_no", "nat_no", "pob", "passport_no",
				"passport_national_id", "gender", "maritalstatus", "emara", "passport_place", "is_special", "dob",
				"passport_expired_date", "national_exdate"};
		String[] values = {"سارة", "علي", "حمد", "الكعبي", "Sara", "Ali", "Hamad", "Al Kaabi", "556677", "12", "34",
				"7788", "العين", "P9988776", "784-2005-7654321-3", "2", "2", "3", "4", "1", "2005/03/05", "2031/06/30",
				"2030/01/15"};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], values[i], saved.get(keys[i]));
		}
		for (int i = 0; i < COLUMNS.length; i++) {
			String url = String.valueOf(saved.get(COLUMNS[i]));
			// Matches FILES_URL, then digits, an underscore, the slot's file and ".jpg", e.g.
			// FILES_URL + "123_personal.jpg".
			assertTrue(url, url.matches(Pattern.quote(StandIn.FILES_URL) + "\\d+_" + FILES[i] + "\\.jpg"));
		}

		openTabs();
		// The reopened tab fills its fields only after loading, so the checks wait for the first
		// name to appear.
		waitFor(() -> ((TextView) tabs.findViewById(R.id.firstnameet)).getText().length() > 0);
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(VALUES[i], ((EditText) tabs.findViewById(FIELDS[i])).getText().toString());
		}
		int[] spinners = {R.id.catogryspinner, R.id.socialspinner, R.id.emaraspinner, R.id.spinnerPassportPlace};
		int[] positions = {1, 1, 2, 3};
		for (int i = 0; i < spinners.length; i++) {
			assertEquals(positions[i], ((Spinner) tabs.findViewById(spinners[i])).getSelectedItemPosition());
		}
		assertTrue(((Switch) tabs.findViewById(R.id.tarbeaswitch)).isChecked());
		// No selection was made in this activity, so the contract slot can only be shown because
		// of the restored marital status.
		assertTrue(tabs.findViewById(R.id.contractiv).isShown());
		assertTrue(((TextView) tabs.findViewById(R.id.birthdatepicker)).getText().toString().endsWith(":2005/03/05"));
		assertTrue(((TextView) tabs.findViewById(R.id.iddatetv)).getText().toString().endsWith(":2030/01/15"));

		// Tapping a slot that already holds a picture opens the preview, passing the stored URL in
		// the "Image" extra.
		tabs.findViewById(R.id.personalpictureiv).performClick();
		IntentForResult preview = shadowOf(tabs).getNextStartedActivityForResult();
		assertEquals(PreviewImageActivity.class.getName(), preview.intent.getComponent().getClassName());
		assertEquals(saved.get("picture"), preview.intent.getStringExtra("Image"));
	}

	@Test
	public void eachCheckOfTheSaveShowsItsMessageAndSendsNothing() {
		openTabs();
		// With nothing filled in, the text fields are reported first, before any date or picture.
		assertEquals(tabs.getString(R.string.pleasefillfields), save());
		fillTexts();
		choose();
		// The dates are checked in a fixed order: passport expiry, then ID expiry, then birth
		// date.
		assertEquals("اختر تاريخ نهايه جواز السفر", save());
		date(R.id.passportdatepicker, 2031, 6, 30);
		assertEquals("اختر تاريخ نهايه الهوية", save());
		date(R.id.iddatetv, 2030, 1, 15);
		assertEquals("اختر تاريخ الميلاد", save());
		// A birth date sixteen years back is refused at the picker with age_condition and stays
		// unset, so the next save still asks for a birth date.
		date(R.id.birthdatepicker, Calendar.getInstance().get(Calendar.YEAR) - 16, 1, 1);
		assertEquals(tabs.getString(R.string.age_condition), ShadowToast.getTextOfLatestToast());
		assertEquals("اختر تاريخ الميلاد", save());
		date(R.id.birthdatepicker, 2005, 3, 5);
		// Each save names the first slot still empty, which is then filled. No save follows the
		// last pick, so no Students row may exist.
		for (int i = 0; i < SLOTS.length; i++) {
			assertEquals(tabs.getString(MESSAGES[i]), save());
			pick(tabs, tabs.findViewById(SLOTS[i]), FILES[i]);
		}
		assertNull(standIn.row("Students", "st_no", "1001"));
	}

	@Test
	public void previewShowsThePictureAndBringsTheNewOneBackToTheSlot() {
		openTabs();
		((Switch) tabs.findViewById(R.id.tarbeaswitch)).setChecked(true);
		pickWithoutPath(tabs, tabs.findViewById(R.id.medicalreportiv)); // the slot still asks for a picture
		// The photo is 45 pixels wide; the preview must receive this width back through its file
		// path.
		takePhoto(tabs, R.id.medicalreportiv, 45);

		tabs.findViewById(R.id.medicalreportiv).performClick();
		IntentForResult preview = shadowOf(tabs).getNextStartedActivityForResult();
		// Only the low 16 bits are compared with 150, so anything packed above them does not
		// affect the check.
		assertEquals(150, preview.requestCode & 0xffff);
		assertEquals(45, BitmapFactory.decodeFile(preview.intent.getStringExtra("ImagePath")).getWidth()); // the photo's
		PreviewImageActivity screen = Robolectric.buildActivity(PreviewImageActivity.class, preview.intent).setup().get();
		pickWithoutPath(screen, screen.findViewById(R.id.imageView_upload));
		// A photo 50 pixels wide replaces the one shown in the preview, and the check reads the
		// width of the drawable actually displayed.
		takePhoto(screen, R.id.imageView_upload, 50);
		assertEquals(50, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageView_preview)).getDrawable()).getBitmap().getWidth());
		pick(screen, screen.findViewById(R.id.imageView_upload), "new_report");
		// Saving after a new pick finishes the preview with RESULT_OK, and its result intent is
		// delivered to the tab as the answer to the preview request.
		screen.findViewById(R.id.button_save).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		shadowOf(tabs).receiveResult(preview.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

		tabs.findViewById(R.id.medicalreportiv).performClick();
		preview = shadowOf(tabs).getNextStartedActivityForResult();
		// The slot now opens the preview with the path of the picture chosen inside the preview.
		assertTrue(preview.intent.getStringExtra("ImagePath").endsWith("new_report.jpg"));
		screen = Robolectric.buildActivity(PreviewImageActivity.class, preview.intent).setup().get();
		screen.findViewById(R.id.button_save).performClick();
		// Saving without a new pick returns the same path it was given.
		assertEquals(preview.intent.getStringExtra("ImagePath"), shadowOf(screen).getResultIntent().getStringExtra("ImagePath"));

		// Uses the picture URL stored for student 1002; a preview of a stored picture saved
		// unchanged ends with RESULT_CANCELED.
		Intent stored = new Intent(app, PreviewImageActivity.class).putExtra("Image",
				String.valueOf(standIn.row("Students", "st_no", "1002").get("picture")));
		screen = Robolectric.buildActivity(PreviewImageActivity.class, stored).setup().get();
		screen.findViewById(R.id.button_save).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

		// With an empty "Image" extra, the save shows a toast and the screen stays open.
		screen = Robolectric.buildActivity(PreviewImageActivity.class, stored.putExtra("Image", "")).setup().get();
		screen.findViewById(R.id.button_save).performClick();
		assertEquals("الرجاءا اختيار صوره", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
	}
}
