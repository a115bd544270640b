/*
 * Covers the work-record screens. AddWorkActivity fills and saves a record, WorkDetailsActivity
 * lists it, a row's modify button reopens the record for editing, and a row's delete button
 * removes it. fill types the fields that every test needs and leaves the email, the dates and the
 * employer choice to each test, so the form's checks can be met one at a time. Results are read
 * back from the Work table in standIn by st_no or by w_no.
 */
package ae.gov.daldelia.qual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.drarito.R;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J15-J16: work records, added, listed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest extends QualTabTest {

	/**
	 * Leaves the email and both dates empty, which the missing-fields test relies on for its first
	 * message.
	 */
	private static void fill(AddWorkActivity form) {
		type(form, R.id.workpositionet, "مساعد إداري");
		type(form, R.id.yearsofexperienceet, "2");
		type(form, R.id.directinchargeet, "ناصر البلوشي");
		type(form, R.id.workphoneet, "065551234");
		type(form, R.id.workfaxet, "065551235");
	}

	@Test
	public void aWorkRecordIsAddedThenEdited() {
		AddWorkActivity form = newForm(R.id.addwork, AddWorkActivity.class, R.id.employerspinner);
		// Employer position 0 opens txtOtherDesc; it is stored as w_company "1", with the typed
		// name in w_company2.
		choose(form, R.id.employerspinner, 0);
		assertEquals(View.VISIBLE, form.findViewById(R.id.txtOtherDesc).getVisibility());
		type(form, R.id.txtOtherDesc, "مكتب الأفق للاستشارات");
		// Work type position 1 is stored as w_company_type "2".
		choose(form, R.id.worktypespinner, 1);
		fill(form);
		type(form, R.id.workemailet, "office@ufuq.example");
		((RadioButton) form.findViewById(R.id.paidno)).setChecked(true);
		pickDate(form, R.id.vecationstartet, 2026, 9, 1);
		pickDate(form, R.id.vecationenddateet, 2030, 6, 30);
		form.findViewById(R.id.saveworkbtn).performClick();
		// A successful save finishes the form instead of starting another screen, so the test
		// waits on isFinishing.
		waitFor(form::isFinishing);
		assertEquals(form.getString(R.string.datasaved), ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> saras = standIn.rows("Work", "st_no", "1001");
		assertEquals(1, saras.size());
		Map<String, Object> saved = saras.get(0);
		assertEquals("1", saved.get("w_company"));
		assertEquals("مكتب الأفق للاستشارات", saved.get("w_company2"));
		assertEquals("2", saved.get("w_company_type"));
		assertEquals("0", saved.get("w_vocation_type"));
		assertEquals("2026/09/01", saved.get("w_vocation_date"));
		assertEquals("2030/06/30", saved.get("w_vocation_expdate"));

		// The list is opened from the tab again, because the form only finished.
		WorkDetailsActivity list = openFromTab(R.id.previewwork, WorkDetailsActivity.class);
		ListView rows = list(list);
		assertEquals("مساعد إداري", text(rows.getAdapter().getView(0, null, rows), R.id.workposition));
		tapRow(rows, 0, R.id.modifytv);
		AddWorkActivity edit = started(list, AddWorkActivity.class);
		// Waiting on the years field shows that the record's values have reached the form before
		// the radio button and spinner are read.
		waitFor(() -> "2".equals(text(edit, R.id.yearsofexperienceet)));
		assertTrue(((RadioButton) edit.findViewById(R.id.paidno)).isChecked());
		assertEquals(1, ((Spinner) edit.findViewById(R.id.worktypespinner)).getSelectedItemPosition());
		type(edit, R.id.yearsofexperienceet, "3");
		edit.findViewById(R.id.saveworkbtn).performClick();
		waitFor(edit::isFinishing);
		// saved is the map fetched before the edit; the asserts expect that same row updated,
		// still one row, with the untouched vacation fields unchanged.
		assertEquals("3", saved.get("w_experience_years"));
		assertEquals("0", saved.get("w_vocation_type"));
		assertEquals("2026/09/01", saved.get("w_vocation_date"));
		assertEquals(1, standIn.rows("Work", "st_no", "1001").size());
	}

	@Test
	public void listsThatNeverCameAreAskedForAgainAtSave() throws Exception {
		onQualTab("1001");
		// GetWork fails while the form opens, so the employer spinner has no adapter yet.
		AddWorkActivity form = openFailing(R.id.addwork, AddWorkActivity.class, "GetWork");
		fill(form);
		type(form, R.id.workemailet, "office@ufuq.example");
		pickDate(form, R.id.vecationstartet, 2026, 9, 1);
		pickDate(form, R.id.vecationenddateet, 2030, 6, 30);
		// This first save only brings the lists again, which is why no Work row exists afterwards.
		form.findViewById(R.id.saveworkbtn).performClick();
		Spinner companies = form.findViewById(R.id.employerspinner);
		waitFor(() -> companies.getAdapter() != null);
		assertNull(standIn.row("Work", "st_no", "1001"));
		// The second save, with the lists in place, is stored and finishes the form.
		form.findViewById(R.id.saveworkbtn).performClick();
		waitFor(form::isFinishing);
		// "2" is the years value typed by fill.
		assertEquals("2", standIn.row("Work", "st_no", "1001").get("w_experience_years"));
	}

	@Test
	public void aListedWorkRecordIsDeleted() throws Exception {
		// Student 1003 starts with one work record, w_no 2.
		ListView rows = list("1003", R.id.previewwork, WorkDetailsActivity.class);
		deleteFails(rows, "DeleteWork", "خطا في حذف جهة العمل يرجى المحاولة لاحقا");
		rows = list("1003", R.id.previewwork, WorkDetailsActivity.class);
		assertEquals("أخصائية مختبر", text(rows.getAdapter().getView(0, null, rows), R.id.workposition));
		deleteOnlyRow(rows);
		waitFor(() -> standIn.row("Work", "w_no", "2") == null);
	}

	@Test
	public void theFormSaysWhatIsMissingAndSendsNothing() {
		AddWorkActivity form = newForm(R.id.addwork, AddWorkActivity.class, R.id.employerspinner);
		fill(form);
		// With the email and dates missing, each save gives one message, in this order: fill the
		// fields, then the start date, then the end date.
		form.findViewById(R.id.saveworkbtn).performClick();
		assertEquals(form.getString(R.string.pleasefillfields), ShadowToast.getTextOfLatestToast());
		type(form, R.id.workemailet, "office@ufuq.example");
		form.findViewById(R.id.saveworkbtn).performClick();
		assertEquals(form.getString(R.string.work_start), ShadowToast.getTextOfLatestToast());
		pickDate(form, R.id.vecationstartet, 2026, 9, 1);
		form.findViewById(R.id.saveworkbtn).performClick();
		assertEquals(form.getString(R.string.work_end), ShadowToast.getTextOfLatestToast());
		// None of the three refused saves stored a row.
		assertNull(standIn.row("Work", "st_no", "1001"));
	}
}
