/*
 * Exercises the scholarship tab: its two study options, read from and saved to student 1001's
 * Info1 and Info2 rows, its three attachments, and the final submission. Tests seed rows with
 * record, open the tab through loaded and pick list items with pick, then check the codes standIn
 * stored. finalMessage walks the two dialogs of the final step and returns the text of the second,
 * so a test can answer it and check what followed.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIn;

/** J19-J21: the scholarship tab's two options, its three attachments and the final submission. */
@RunWith(RobolectricTestRunner.class)
public class OldScholarshipTest extends OldScreenTest {

	private Regscholarshipinfo loaded() {
		Regscholarshipinfo scholarship = open(Regscholarshipinfo.class, 1001, -1);
		// Waits until no progress dialog shows, so every look-up and saved option is applied
		// before the screen is read.
		settle();
		return scholarship;
	}

	private static void pick(Regscholarshipinfo scholarship, int field, String item) {
		// Opens the field's single-choice dialog; choose fails the test if no item has exactly
		// this text.
		scholarship.findViewById(field).performClick();
		choose(item);
	}

	@Test
	public void theSavedOptionsAreShownAndChangedOptionsSaved() {
		// The first option is stored in Info1 as codes; the second lives in Info2 under the same
		// names with a 1 on the end.
		record("Info1", "1001", "sc_study_type", "1", "sc_country", "2", "sc_city", "3", "sc_university", "4",
				"sc_major", "2", "sc_level", "1");
		record("Info2", "1001", "sc_country1", "3");
		Regscholarshipinfo scholarship = loaded();
		assertEquals("بكالوريوس", text(scholarship, R.id.studytypetext));
		assertEquals("المملكة المتحدة", text(scholarship, R.id.country));
		assertEquals("لندن", text(scholarship, R.id.city));
		assertEquals("إمبريال كوليدج لندن", text(scholarship, R.id.univercity));
		assertEquals("الطب", text(scholarship, R.id.major));
		assertEquals("السنة الأولى", text(scholarship, R.id.studystagetext));

		pick(scholarship, R.id.city, "مانشستر");
		pick(scholarship, R.id.univercity, "جامعة مانشستر");
		pick(scholarship, R.id.studytypetext2, "ماجستير");
		// Picking the second study type shows the country already coded in Info2 (3), which the
		// test never picked.
		assertEquals("الولايات المتحدة الأمريكية", text(scholarship, R.id.country2));
		pick(scholarship, R.id.city2, "بوسطن");
		pick(scholarship, R.id.univercity2, "جامعة بوسطن");
		pick(scholarship, R.id.major2, "القانون");
		pick(scholarship, R.id.studystagetext2, "السنة الثانية");
		scholarship.OptionsSave(null);
		waitForToast(scholarship.getString(R.string.operationsuccess));
		Map<String, Object> options = standIn.row("Info1", "st_no", "1001");
		// Names go back as codes: the city and university picked here save 4 and 5, while the
		// major, left alone, keeps 2.
		assertEquals("4", options.get("sc_city"));
		assertEquals("5", options.get("sc_university"));
		assertEquals("2", options.get("sc_major"));
		options = standIn.row("Info2", "st_no", "1001");
		assertEquals("2", options.get("sc_study_type1"));
		// sc_country1 stays 3 because the second country was never picked again.
		assertEquals("3", options.get("sc_country1"));
		assertEquals("5", options.get("sc_city1"));
		assertEquals("6", options.get("sc_university1"));
		assertEquals("8", options.get("sc_major1"));
		assertEquals("2", options.get("sc_level1"));
	}

	@Test
	public void theOptionsSayWhatIsMissing() {
		standIn.table("Info1").removeAll(standIn.rows("Info1", "st_no", "1001"));
		standIn.table("Info2").removeAll(standIn.rows("Info2", "st_no", "1001"));
		Regscholarshipinfo scholarship = loaded();
		// A city cannot be chosen before a country, nor the second university before the second
		// city; each refusal is a toast.
		scholarship.findViewById(R.id.city).performClick();
		assertEquals(scholarship.getString(R.string.choosecountry), toast());
		scholarship.findViewById(R.id.univercity2).performClick();
		assertEquals(scholarship.getString(R.string.choosecity), toast());
		pick(scholarship, R.id.country, "أستراليا");
		pick(scholarship, R.id.city, "سيدني");
		// Only the first option is filled, so saving asks to fill the options.
		scholarship.OptionsSave(null);
		assertEquals(scholarship.getString(R.string.filloptions), toast());
	}

	@Test
	public void eachAttachmentIsSavedWithItsPicture() {
		Regscholarshipinfo scholarship = loaded();
		List<Consumer<Regscholarshipinfo>> picks = List.of(s -> s.pickuniaccept(null), s -> s.pickenglish(null),
				s -> s.pickcirteficate(null));
		List<Consumer<Regscholarshipinfo>> saves = List.of(s -> s.saveuniaccept(null), s -> s.savecebaenglish(null),
				s -> s.saveextracer(null));
		// Lined up with picks and saves: round i saves into tables[i] and columns[i]; the last two
		// attachments share ConT1.
		String[] tables = { "ConAll", "ConT1", "ConT1" };
		String[] columns = { "up_att_6", "up_att_9", "up_att_10" };
		// The English certificate needs its test mark first, so saving it now gives the mark
		// toast.
		scholarship.savecebaenglish(null);
		assertEquals(scholarship.getString(R.string.fillceba), toast());
		type(scholarship, R.id.englishtestaverage, "178");
		for (int i = 0; i < 3; i++) {
			saves.get(i).accept(scholarship);
			assertEquals(scholarship.getString(R.string.pickattach), toast());
			picks.get(i).accept(scholarship);
			// The gallery pick is answered by OldEducationTest's unreadable-picture helper, then
			// the camera pick with a 40 by 30 bitmap in the data extra; after these the save must
			// succeed.
			press(AlertDialog.BUTTON_POSITIVE); // the gallery
			OldEducationTest.unreadableFromGallery(scholarship);
			picks.get(i).accept(scholarship);
			press(AlertDialog.BUTTON_NEGATIVE); // the camera
			ShadowActivity.IntentForResult shot = shadowOf(scholarship).getNextStartedActivityForResult();
			shadowOf(scholarship).receiveResult(shot.intent, Activity.RESULT_OK,
					new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
			saves.get(i).accept(scholarship);
			waitForToast(scholarship.getString(R.string.operationsuccess));
			String url = String.valueOf(standIn.row(tables[i], "st_no", "1001").get(columns[i]));
			assertTrue(url, url.startsWith(StandIn.FILES_URL));
			// Empties the queue of started activities so the next round's camera intent is the one
			// read.
			shadowOf(scholarship).clearNextStartedActivities();
		}
		// The typed mark is saved with the English attachment as mark9 and shown again by a
		// freshly loaded tab.
		assertEquals("178", standIn.row("ConT1", "st_no", "1001").get("mark9"));
		assertEquals("178", text(loaded(), R.id.englishtestaverage));
	}

	private static String finalMessage(Regscholarshipinfo scholarship) {
		scholarship.savefinal(null);
		// In the agreement dialog negative means agree; the reply then shows a dialog whose custom
		// view is a TextView, which waitFor waits for.
		assertEquals(scholarship.getString(R.string.finalOK), shadowOf(dialog()).getMessage());
		press(AlertDialog.BUTTON_NEGATIVE); // "agree"
		waitFor(() -> dialog().isShowing() && shadowOf(dialog()).getView() instanceof TextView);
		return ((TextView) shadowOf(dialog()).getView()).getText().toString();
	}

	@Test
	public void theApplicationIsSentOnlyWhenComplete() {
		record("Students", "1001", "first_name", "سارة");
		record("Address", "1001", "add_country", "1");
		// sc_country 0 leaves the first option without a country, so the submission is refused:
		// the tab stays open and i_accept stays 0.
		record("Info1", "1001", "sc_country", "0");
		Regscholarshipinfo scholarship = loaded();
		finalMessage(scholarship);
		press(AlertDialog.BUTTON_POSITIVE); // Ok
		assertFalse(scholarship.isFinishing());
		assertEquals("0", standIn.row("Student", "st_no", "1001").get("i_accept"));

		// With a country set, the reply names the student's mail, Login opens, i_accept becomes 1
		// and exactly one Submissions row is stored.
		record("Info1", "1001", "sc_country", "2");
		assertTrue(finalMessage(scholarship).contains("sara@mail.ae"));
		press(AlertDialog.BUTTON_POSITIVE); // Ok
		assertEquals(Login.class.getName(), shadowOf(scholarship).getNextStartedActivity().getComponent().getClassName());
		assertTrue(scholarship.isFinishing());
		assertEquals("1", standIn.row("Student", "st_no", "1001").get("i_accept"));
		assertEquals(1, standIn.rows("Submissions", "st_no", "1001").size());
	}

	@Test
	public void thePickersWaitForTheLookUpsAndTheTabStaysOpenWhenItsRepliesFail() {
		Regscholarshipinfo[] early = new Regscholarshipinfo[1];
		// True proves the picker opened while no look-up had answered, so its list is empty; after
		// settle the same picker offers its items.
		assertTrue(whileAnswersWait(() -> {
			early[0] = open(Regscholarshipinfo.class, 1001, -1);
			early[0].findViewById(R.id.studytypetext).performClick();
			assertEquals(0, dialog().getListView().getCount());
			dialog().dismiss();
		}));
		settle();
		pick(early[0], R.id.studytypetext, "بكالوريوس");

		// look-ups, options, bachelor and final answer fail
		for (String call : new String[] { "GetlookupData", "GetStudentInfo2", "GetStudentBachelor", "FinalResult" }) {
			// Each call answers 500; the tab must stay empty and open, and the final step must
			// report the failure.
			standIn.failing("Service1", call, 500, "");
		}
		Regscholarshipinfo failed = loaded();
		assertEquals("", text(failed, R.id.country));
		assertEquals("", text(failed, R.id.englishtestaverage));
		failed.findViewById(R.id.studytypetext).performClick();
		assertEquals(0, dialog().getListView().getCount());
		failed.savefinal(null);
		press(AlertDialog.BUTTON_NEGATIVE); // "agree"
		waitForToast(failed.getString(R.string.operationfailed));
		assertFalse(failed.isFinishing());
	}
}
