/*
 * Runs the academic-qualification screens end to end as signed-in students. Each test fills
 * AddQualActivity, saves it and reads back the Qualifications rows in standIn, then reopens the
 * saved record from acadamicQualDetalisActivity for editing. Every save is followed by started,
 * which confirms that the list screen opens. The other tests cover a form whose lists first fail
 * to load, a delete that fails once before it succeeds, and the form's checks in the order it
 * reports them.
 */
package ae.gov.daldelia.qual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ae.gov.drarito.R;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** J11-J12: academic qualifications, added with their attachments, listed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class QualificationsTest extends QualTabTest {

	@Test
	public void aQualificationIsAddedWithItsAttachmentsThenEdited() {
		AddQualActivity form = newForm(R.id.addnewqual, AddQualActivity.class, R.id.studyqualspinner);
		// The positions chosen here are stored one higher: study position 1 becomes q_study "2"
		// and country position 2 becomes q_country "3". Choosing study 1 also shows the average
		// alert.
		choose(form, R.id.studyqualspinner, 1);
		assertEquals(View.VISIBLE, form.findViewById(R.id.textViewavgAlert).getVisibility());
		choose(form, R.id.cercountryspinner, 2);
		type(form, R.id.majoret, "تقنية المعلومات");
		type(form, R.id.colunimoset, "كليات التقنية العليا");
		type(form, R.id.averageet, "3.4");
		// The month is passed as 6 and saved as 06, and day 5 below is saved as 05, so both dates
		// are stored zero-padded as year/month/day.
		pickDate(form, R.id.graduateyeardate, 2025, 6, 20);
		pickDate(form, R.id.cerapprovaldateet, 2025, 7, 5);
		// Widths 88 and 72 mark the two pictures, so the edit screen can later prove that each one
		// came back to its own view.
		pickPicture(form, R.id.qualattachIV, "diploma.jpg", 88);
		pickPicture(form, R.id.cerapprovalIV, "approval.jpg", 72);
		form.findViewById(R.id.savebtn).performClick();

		acadamicQualDetalisActivity list = started(form, acadamicQualDetalisActivity.class);
		// This save reports with the attachments message, not with datasaved as the edit does.
		assertEquals(form.getString(R.string.msg_attachments_success), ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> saras = standIn.rows("Qualifications", "st_no", "1001");
		assertEquals(1, saras.size());
		Map<String, Object> saved = saras.get(0);
		assertEquals("2", saved.get("q_study"));
		assertEquals("3", saved.get("q_country"));
		assertEquals("2025/06/20", saved.get("q_completed_year"));
		assertEquals("2025/07/05", saved.get("scholarship_date"));
		// att is stored as a URL under FILES_URL rather than as a local path; scholarship_att is
		// only checked to end with the picked file's name.
		assertTrue(String.valueOf(saved.get("att")).startsWith(StandIn.FILES_URL));
		assertTrue(String.valueOf(saved.get("scholarship_att")).endsWith("approval.jpg"));

		ListView rows = list(list);
		// The row shows text for the chosen study, not the stored code "2".
		assertEquals("دبلوم", text(rows.getAdapter().getView(0, null, rows), R.id.studyqual));
		tapRow(rows, 0, R.id.modifytv);
		AddQualActivity edit = started(list, AddQualActivity.class);
		// The edit screen receives the whole QualificationObject as a serializable extra, and its
		// att equals the stored URL.
		assertEquals(saved.get("att"), ((QualificationObject) edit.getIntent().getSerializableExtra("QualificationObject")).getAtt());
		// The fields are filled after setup returns, so the test waits on one of them before it
		// reads the spinners.
		waitFor(() -> "كليات التقنية العليا".equals(text(edit, R.id.colunimoset)));
		assertEquals(2, ((Spinner) edit.findViewById(R.id.cercountryspinner)).getSelectedItemPosition());
		assertEquals(edit.getString(R.string.gradyear) + " :2025/06/20", text(edit, R.id.graduateyeardate));
		// The widths 88 and 72 show that each stored picture was loaded back into its own view.
		waitFor(() -> pictureWidth(edit, R.id.qualattachIV) == 88 && pictureWidth(edit, R.id.cerapprovalIV) == 72);
		type(edit, R.id.averageet, "3.6");
		edit.findViewById(R.id.savebtn).performClick();
		started(edit, acadamicQualDetalisActivity.class); // saved with the stored attachments: back to the list
		assertEquals(edit.getString(R.string.datasaved), ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
		// saved is the map fetched before the edit. These asserts expect that same row to carry
		// the new score, and the count of 1 shows the edit replaced the row rather than adding
		// one.
		assertEquals("3.6", saved.get("q_score"));
		assertEquals(1, standIn.rows("Qualifications", "st_no", "1001").size());
		assertEquals("2025/07/05", saved.get("scholarship_date"));
	}

	@Test
	public void listsThatNeverCameAreAskedForAgainAndPhotosAreTaken() throws Exception {
		onQualTab("1001");
		// The form opens while GetQualifications answers 500, so its lists do not arrive when it
		// opens.
		AddQualActivity form = openFailing(R.id.addnewqual, AddQualActivity.class, "GetQualifications");
		pickDate(form, R.id.graduateyeardate, 2025, 6, 20);
		pickDate(form, R.id.cerapprovaldateet, 2025, 7, 5);
		// takePhoto uses the camera route instead of the gallery, and the widths again tell the
		// two attachments apart.
		takePhoto(form, R.id.qualattachIV, 88);
		takePhoto(form, R.id.cerapprovalIV, 72);
		// Two passes are needed: the first save only brings the lists, and the second save, with
		// the study spinner now filled, is the one that opens the list screen.
		for (int save = 0; save < 2; save++) { // the lists come at the first save
			type(form, R.id.majoret, "تقنية المعلومات");
			type(form, R.id.colunimoset, "كليات التقنية العليا");
			type(form, R.id.averageet, "3.4");
			form.findViewById(R.id.savebtn).performClick();
			Spinner studies = form.findViewById(R.id.studyqualspinner);
			waitFor(() -> studies.getAdapter() != null);
		}
		started(form, acadamicQualDetalisActivity.class);
		// Both camera pictures end up stored as FILES_URL addresses, just like gallery picks.
		Map<String, Object> saved = standIn.row("Qualifications", "st_no", "1001");
		assertTrue(String.valueOf(saved.get("att")).startsWith(StandIn.FILES_URL));
		assertTrue(String.valueOf(saved.get("scholarship_att")).startsWith(StandIn.FILES_URL));
	}

	@Test
	public void aListedQualificationIsDeleted() throws Exception {
		// Student 1002 starts with a single qualification row, q_no 1, which the final wait
		// expects to disappear.
		ListView rows = list("1002", R.id.previewqual, acadamicQualDetalisActivity.class);
		deleteFails(rows, "DeleteQualifications", "خطا في حذف المؤهل العلمي");
		// The list is reopened after the failed delete to show that the row is still there.
		rows = list("1002", R.id.previewqual, acadamicQualDetalisActivity.class);
		assertEquals("ثانوية الشارقة", text(rows.getAdapter().getView(0, null, rows), R.id.studygeha));
		deleteOnlyRow(rows);
		assertEquals(R.id.noedus, rows.getAdapter().getView(0, null, rows).getId()); // the "no data" row
		// The store may lag behind the screen, hence the wait for the row to vanish.
		waitFor(() -> standIn.row("Qualifications", "q_no", "1") == null);
	}

	@Test
	public void theFormSaysWhatIsMissingAndSendsNothing() {
		AddQualActivity form = newForm(R.id.addnewqual, AddQualActivity.class, R.id.studyqualspinner);
		// The form reports one missing item per save, in this order. Each message pairs with the
		// step at the same index in nextStep, which supplies exactly the item that message asked
		// for.
		String[] expected = { form.getString(R.string.choose_exp_certificate),
				form.getString(R.string.label_pick) + form.getString(R.string.gradyear),
				form.getString(R.string.label_pick) + "التخصص", form.getString(R.string.choose_img_qual),
				form.getString(R.string.choose_img_cer) };
		Runnable[] nextStep = { () -> pickDate(form, R.id.cerapprovaldateet, 2025, 7, 5),
				() -> pickDate(form, R.id.graduateyeardate, 2025, 6, 20), () -> {
					type(form, R.id.majoret, "تقنية المعلومات");
					type(form, R.id.colunimoset, "كليات التقنية العليا");
					type(form, R.id.averageet, "3.4");
				}, () -> pickPicture(form, R.id.qualattachIV, "diploma.jpg", 88), null };
		for (int i = 0; i < expected.length; i++) {
			form.findViewById(R.id.savebtn).performClick();
			assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
			if (nextStep[i] != null) {
				nextStep[i].run();
			}
		}
		// After five refused saves, no row exists for the student.
		assertTrue(standIn.rows("Qualifications", "st_no", "1001").isEmpty());
	}
}
