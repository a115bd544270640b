/*
 * Tests the AcadmicInfoService screen reached from the MainServicesNav drawer: row 2 shows the
 * academic results and row 3 the financial statement. open signs in as 1003, builds a new nav and
 * waits for the year spinner to fill. search picks a year and a semester, taps tvSearch, and waits
 * until the result list gets a new adapter or a toast appears. It returns null in the toast case.
 * nav and screen are shared by the helpers and replaced on each open, so one test can open both
 * screens in turn.
 */
package com.nordatec.services.acadmic.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.MainServicesNav;
import ae.gov.drarito.R;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

/** J7-J9: the academic results with their subject grades, and the financial statement, of a chosen term. */
@RunWith(RobolectricTestRunner.class)
public class AcademicAndFinanceTest extends AppTest {
	private MainServicesNav nav;
	private AcadmicInfoService screen;

	/** Opens the drawer row as mariam, once the years and semesters have arrived. */
	private void open(int row) {
		signedInAs("1003");
		nav = Robolectric.buildActivity(MainServicesNav.class).setup().get();
		screen = (AcadmicInfoService) select(nav, row);
		// The year adapter is set only when the terms answer arrives, so this wait orders every
		// later step after that request.
		waitFor(() -> screen.spnYear.getAdapter() != null);
	}

	private static List<String> entries(Spinner spinner) {
		// String.valueOf turns the spinner's items into text so they compare against plain string
		// lists.
		String[] entries = new String[spinner.getAdapter().getCount()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = String.valueOf(spinner.getAdapter().getItem(i));
		}
		return Arrays.asList(entries);
	}

	/** Chooses the year and the semester, searches and returns the rows shown (null when none came). */
	private ListAdapter search(int year, int semester) {
		screen.spnYear.setSelection(year);
		screen.spnPart.setSelection(semester);
		// Idling lets the selection listeners run before the search tap reads the chosen term.
		shadowOf(Looper.getMainLooper()).idle();
		// The previous adapter is kept so that a new one can be detected by identity.
		ListAdapter before = screen.listSearchResult.getAdapter();
		ShadowToast.reset();
		screen.tvSearch.performClick();
		// Either outcome ends the wait: a new adapter when rows came, or a toast when none did.
		waitFor(() -> screen.listSearchResult.getAdapter() != before || ShadowToast.getLatestToast() != null);
		// When only a toast appeared, the old adapter is still in place, and the result is null.
		return screen.listSearchResult.getAdapter() == before ? null : screen.listSearchResult.getAdapter();
	}

	private View row(ListAdapter rows, int position) {
		return rows.getView(position, null, screen.listSearchResult);
	}

	@Test
	public void searchWithNoYearsOrOfflineBeforeTheTermsCameSendsNothing() {
		// Removing every Finance row of 1003 leaves the financial screen with no years to choose.
		standIn.table("Finance").removeIf(row -> row.get("st_no").equals("1003"));
		open(3);
		assertEquals(0, screen.spnYear.getAdapter().getCount());
		// With no years, the search tap sets no result adapter.
		screen.tvSearch.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(screen.listSearchResult.getAdapter());

		// Null network info puts the device offline; the academic screen selected afterwards never
		// gets a year adapter, and its search still sends nothing.
		shadowOf((ConnectivityManager) nav.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		screen = (AcadmicInfoService) select(nav, 2);
		screen.tvSearch.performClick();
		assertNull(screen.spnYear.getAdapter());
	}

	@Test
	public void theResultsOfAChosenTermOpenTheirSubjectGrades() {
		open(2);
		assertEquals(nav.getString(R.string.acadmic_label), screen.txtTitle.getText().toString());
		assertEquals(Arrays.asList("2024/2025", "2023/2024"), entries(screen.spnYear));
		assertEquals(Arrays.asList("الفصل الأول", "الفصل الثاني", "الفصل الصيفي"), entries(screen.spnPart));

		// Year index 1 is "2023/2024" and semester index 1 is the second term.
		ListAdapter rows = search(1, 1);
		String[] labels = nav.getResources().getStringArray(R.array.array_acadmic_service);
		// One row per label, plus a final row that opens the subject grades.
		assertEquals(labels.length + 1, rows.getCount());
		assertEquals(labels[4], text(row(rows, 4), R.id.textView_key));
		assertEquals("3.62", text(row(rows, 4), R.id.textView_value));
		assertEquals("ممتاز", text(row(rows, 5), R.id.textView_value));

		// Clicking the final row, at index labels.length, starts the activity whose Intent is then
		// used to build AcademicSubjectsActivity.
		row(rows, labels.length).performClick();
		Intent subjects = nextStarted(nav);
		AcademicSubjectsActivity grades = Robolectric.buildActivity(AcademicSubjectsActivity.class, subjects).setup().get();
		ListView list = grades.findViewById(R.id.ListView_academicsubjects);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("علم التشريح 2", text(first, R.id.textView_subject));
		assertEquals("A", text(first, R.id.textView_grade));
	}

	@Test
	public void theFinancialStatementOfAChosenTermIsGroupedByAllocation() {
		open(3);
		assertEquals(nav.getString(R.string.bank_label), screen.txtTitle.getText().toString());
		assertEquals(Arrays.asList("2025/2026", "2024/2025"), entries(screen.spnYear));

		// Year index 1 here is "2024/2025", searched for its first semester.
		ListAdapter rows = search(1, 0);
		assertEquals(3, rows.getCount());
		View fees = row(rows, 0), books = row(rows, 1), monthly = row(rows, 2);
		// The first row of a group shows the group header; the next row of the same group hides
		// it.
		assertEquals(View.VISIBLE, fees.findViewById(R.id.linearLayout_parent).getVisibility());
		assertEquals("المخصصات الدراسية", text(fees, R.id.textView_parent_title));
		assertEquals("الرسوم الدراسية", text(fees, R.id.textView_childTitle));
		assertEquals("45000", text(fees, R.id.textView_fund));
		assertEquals(View.GONE, books.findViewById(R.id.linearLayout_parent).getVisibility());
		assertEquals("بدل الكتب", text(books, R.id.textView_childTitle));
		assertEquals("1500", text(books, R.id.textView_balance));
		assertEquals("المخصصات الشهرية", text(monthly, R.id.textView_parent_title));
		// The monthly row hides its child block and shows the spend date instead.
		assertEquals(View.GONE, monthly.findViewById(R.id.linearLayout_child).getVisibility());
		assertEquals("2024/10/30", text(monthly, R.id.textView_spend_date));
	}

	@Test
	public void aTermWithoutRecordsSaysSoAndOneWithoutGradesHasNoSubjectsRow() {
		open(2);
		assertEquals(null, search(0, 1));
		assertEquals("لا توجد نتائج لهذا الفصل", ShadowToast.getTextOfLatestToast());
		// The summer term has results but no grades: the count equals the label count, with no
		// extra subjects row.
		ListAdapter summer = search(0, 2);
		assertEquals(nav.getResources().getStringArray(R.array.array_acadmic_service).length, summer.getCount());
		assertEquals("قيد التقييم", text(row(summer, 5), R.id.textView_value));

		// Reopening builds a new nav and screen, this time for the financial statement.
		open(3);
		assertEquals(null, search(0, 1));
		assertEquals("لا توجد حركات مالية لهذا الفصل", ShadowToast.getTextOfLatestToast());
	}
}
