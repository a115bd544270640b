/*
 * Tests of the escorts tab and of the Addescort form, run against the "Dependents" table in which
 * student 1001 starts with a single escort, dep_no 1, the father. Each test opens the tab, acts on
 * a row or on the add button, and then checks the toasts and the stored rows. Birthdays are picked
 * relative to YEAR, so the age limits the form enforces are tested the same way in every year.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J12-J14: the escorts tab lists the student's escorts; Addescort and the list's rows add, edit and delete them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OldScreenTest.LayoutTabHost.class)
public class OldEscortsTest extends OldScreenTest {
	/**
	 * The current year, read once when the class loads, from which each birthday is set back or
	 * forward.
	 */
	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	private static View row(Regescortinfo escorts, int position) {
		return escorts.getListAdapter().getView(position, null, escorts.getListView());
	}

	private static void birthday(Addescort form, int year) {
		// The month is 1-based here: the saved date for month 3 and day 4 is "yyyy/03/04".
		pickDate(form, R.id.escortbirthdaytxt, year, 3, 4);
	}

	private static void savedAndBackOnTheTab(Addescort form) {
		savedAndBackOnTheTab(form, () -> form.saveescort(null), R.string.escortadded, "openescort");
	}

	@Test
	public void theTabListsTheEscortsAndTheirRowsEditThem() {
		Regescortinfo[] slow = new Regescortinfo[1];
		assertTrue(whileAnswersWait(() -> slow[0] = open(Regescortinfo.class, 1001, -1))); // opens on a slow network
		Regescortinfo escorts = slow[0];
		waitFor(() -> escorts.getListAdapter() != null);
		// Student 1001 starts with one escort, so its header is numbered "-1".
		assertEquals(1, escorts.getListAdapter().getCount());
		View row = row(escorts, 0);
		assertEquals(escorts.getString(R.string.escorthead) + " -1", ((TextView) row.findViewById(R.id.escortheader)).getText());
		assertEquals("أب", ((TextView) row.findViewById(R.id.relatives)).getText());
		assertEquals("علي", ((TextView) row.findViewById(R.id.firstview)).getText());
		assertEquals("784-1972-1234567-1", ((TextView) row.findViewById(R.id.IDview)).getText());

		row.findViewById(R.id.modifyescort).performClick();
		Intent edit = shadowOf(escorts).getNextStartedActivity();
		assertEquals(1, edit.getExtras().getInt("flag"));
		// Flag 1 means edit mode, and Escortrow carries the escort's dep_no.
		assertEquals("1", edit.getStringExtra("Escortrow"));
		Addescort form = overRegister(Addescort.class, edit);
		assertEquals("أب", text(form, R.id.realtivetext));
		assertEquals("1972/03/14", text(form, R.id.escortbirthdaytxt));
		type(form, R.id.firstnametext, "علي حسن");
		savedAndBackOnTheTab(form);
		Map<String, Object> father = standIn.row("Dependents", "dep_no", "1");
		assertEquals("علي حسن", father.get("dep_first_name"));
		// The relation code 5, for the father, survives an edit of the name.
		assertEquals("5", father.get("dep_relation"));
	}

	@Test
	public void aRowIsDeletedOnlyWhenTheServerDeletesIt() {
		// The father's row is copied with a new dep_no, relation code 7 and its own ID, so the tab
		// lists two escorts.
		Map<String, Object> brother = new LinkedHashMap<>(standIn.row("Dependents", "dep_no", "1"));
		brother.putAll(Map.of("dep_no", "2", "dep_relation", "7", "dep_social_no", "784-1999-1234567-2"));
		standIn.table("Dependents").add(brother);
		Regescortinfo escorts = listed(Regescortinfo.class);
		ListAdapter adapter = escorts.getListAdapter();
		assertEquals(2, adapter.getCount());

		// The brother's row is removed from the table before the delete, so the server's delete
		// fails and both rows must stay.
		standIn.table("Dependents").remove(brother); // already gone on the server
		row(escorts, 1).findViewById(R.id.deleteescort).performClick();
		press(AlertDialog.BUTTON_NEGATIVE); // "yes"
		waitForToast(escorts.getString(R.string.operationfailed));
		assertEquals(2, adapter.getCount());

		row(escorts, 0).findViewById(R.id.deleteescort).performClick();
		// In this dialog the positive button means "no", and pressing it must leave both rows in
		// place.
		press(AlertDialog.BUTTON_POSITIVE); // "no"
		assertEquals(2, adapter.getCount());
		row(escorts, 0).findViewById(R.id.deleteescort).performClick();
		// the server is busy for a while (it answers one call at a time): the screen does not wait for it
		assertTrue(whileAnswersWait(() -> {
			press(AlertDialog.BUTTON_NEGATIVE); // "yes"
			// While the server holds the reply, the latest toast is still the earlier failure and
			// both rows remain.
			assertEquals(escorts.getString(R.string.operationfailed), toast());
			assertEquals(2, adapter.getCount());
		}));
		waitForToast(escorts.getString(R.string.escortsdel));
		assertNull(standIn.row("Dependents", "dep_no", "1"));
		assertEquals(1, adapter.getCount());
		// After the father's row is deleted, the brother moves up to position 0.
		assertEquals("أخ", ((TextView) row(escorts, 0).findViewById(R.id.relatives)).getText());
	}

	@Test
	public void aNewEscortIsAddedThroughTheForm() {
		Regescortinfo escorts = listed(Regescortinfo.class);
		escorts.addescort(null);
		Intent add = shadowOf(escorts).getNextStartedActivity();
		assertEquals(Addescort.class.getName(), add.getComponent().getClassName());
		// Flag 0 opens the form for a new escort.
		assertEquals(0, add.getExtras().getInt("flag"));

		Addescort form = overRegister(Addescort.class, add);
		form.findViewById(R.id.realtivetext).performClick();
		choose(form.getString(R.string.son));
		birthday(form, YEAR - 5);
		type(form, R.id.firstnametext, "حمد");
		type(form, R.id.secondnametext, "سعيد");
		type(form, R.id.lastname, "الكعبي");
		type(form, R.id.escortidnumtxt, "784-2020-1234567-3");
		savedAndBackOnTheTab(form);
		List<Map<String, Object>> saras = standIn.rows("Dependents", "st_no", "1001");
		Map<String, Object> son = saras.get(saras.size() - 1);
		// A son is stored with relation code 3, and his date is saved as "yyyy/03/04".
		assertEquals("3", son.get("dep_relation"));
		assertEquals("حمد", son.get("dep_first_name"));
		assertEquals(String.format("%d/03/04", YEAR - 5), son.get("dep_dob"));
	}

	@Test
	public void theFormAndTheTabSayWhatIsWrong() {
		Regescortinfo escorts = listed(Regescortinfo.class);
		Addescort form = overRegister(Addescort.class, new Intent(app, Addescort.class).putExtra("studentId", 1001).putExtra("flag", 0));
		form.saveescort(null);
		assertEquals(form.getString(R.string.editwarning), toast());

		form.findViewById(R.id.realtivetext).performClick();
		choose(form.getString(R.string.dauter));
		// A daughter aged 25 is refused with escortlimit, and one who turns 19 this year is
		// refused too, which clears the date field.
		birthday(form, YEAR - 25);
		assertEquals(form.getString(R.string.escortlimit), toast());
		pickDate(form, R.id.escortbirthdaytxt, YEAR - 19, 1, 1); // 19 already
		assertEquals("", text(form, R.id.escortbirthdaytxt));
		Calendar today = Calendar.getInstance();
		// Calendar.MONTH is 0-based, so adding 1 gives the month pickDate expects, and today's
		// date is accepted.
		pickDate(form, R.id.escortbirthdaytxt, YEAR, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
		assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(today.getTime()), text(form, R.id.escortbirthdaytxt));
		form.findViewById(R.id.realtivetext).performClick();
		choose("أم");
		// A birthday next year is refused with invalidbirth.
		birthday(form, YEAR + 1);
		assertEquals(form.getString(R.string.invalidbirth), toast());
		birthday(form, YEAR - 45);

		EditText id = form.findViewById(R.id.escortidnumtxt);
		id.setText("784-1972");
		// Pressing done on an incomplete ID shows idalert and clears the field.
		id.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(form.getString(R.string.idalert), toast());
		assertEquals("", id.getText().toString());

		type(form, R.id.firstnametext, "مريم");
		type(form, R.id.secondnametext, "سالم");
		type(form, R.id.lastname, "الكعبي");
		// The ID already belongs to the father, so the save is refused with idexists and no row is
		// added.
		id.setText("784-1972-1234567-1"); // the father's
		form.saveescort(null);
		waitForToast(form.getString(R.string.idexists));
		assertEquals(1, standIn.rows("Dependents", "st_no", "1001").size());

		// Two more copies bring the student to three escorts, after which adding one shows
		// maxescort and opens no form.
		for (int i = 0; i < 2; i++) {
			Map<String, Object> more = new LinkedHashMap<>(standIn.row("Dependents", "dep_no", "1"));
			more.put("dep_no", String.valueOf(10 + i));
			standIn.table("Dependents").add(more);
		}
		escorts = listed(Regescortinfo.class);
		escorts.addescort(null);
		assertEquals(escorts.getString(R.string.maxescort), toast());
		assertNull(shadowOf(escorts).getNextStartedActivity());
	}
}
