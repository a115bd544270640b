/*
 * Drives the contact tab of the registration activity under Robolectric. Each test signs in as
 * student 1001, builds the tabs activity, moves its pager to the second page and works on the
 * form, which it finds as the parent of the save button. A click on save counts as successful once
 * the pager reaches the third page. The result is then read back as the Address row of that
 * student from standIn. Opening the tab again checks that the spinners and fields are loaded from
 * that row.
 */
package ae.gov.daldelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.talrolor.controller.AppSharedPrefrences;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

/** Tab 2 of the registration: the contact data. */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest extends AppTest {
	/**
	 * FIELDS and VALUES are parallel: FIELDS[i] is always filled with VALUES[i], and the saved row
	 * is checked against the same entries, so both arrays must keep equal length and order.
	 */
	private static final int[] FIELDS = {R.id.addresset, R.id.phonenumberet, R.id.mobilenumberet, R.id.faxet,
			R.id.ponumet, R.id.parentmobileet, R.id.parentemailet};
	/**
	 * Compared as text both with the stored columns and with the reloaded fields, so each entry
	 * must come back unchanged through the save and the reload.
	 */
	private static final String[] VALUES = {"شارع الجامعة، مانشستر", "1612345", "4567890", "1612346", "98765", "5678901",
			"ali@mail.ae"};
	/** The spinners of country, city and the three phone codes. */
	private static final int[] SPINNERS = {R.id.countryspinner, R.id.cityspinner, R.id.phonepostalspinner,
			R.id.mobilepostalspinner, R.id.parentmobilespinner};

	/**
	 * Set on every call to openContactTab, so after a second opening the waits on page changes
	 * watch the new activity's pager.
	 */
	private ViewPager pager;

	/** Spinners tell their listener of a selection at their next layout, as on a device, not at once. */
	@Before
	public void selectAsOnADevice() {
		// Set before any activity is built in the test, so the spinners created by openContactTab
		// already use it.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void selectAsRobolectricDoes() {
		// Cleared so the setting does not carry over into later tests running in the same JVM.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/** The registration tabs after sara's log-in (st_no 1001, her e-mail kept), on the contact tab: its form. */
	private View openContactTab() {
		signedInAs("1001");
		// Stored before the activity is built, because the tab shows this preference in emailet at
		// setup, as the first test asserts.
		AppSharedPrefrences.getInstance().sharedPreferancesCreator(app, "KEY_USER_EMAIL", "sara@mail.ae");
		RegTabsActivityFragment tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		pager = tabs.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		// Looking views up from this parent keeps every lookup inside the contact page's layout.
		View form = (View) tabs.findViewById(R.id.savecontactinfoinfo).getParent();
		// Returns only once the parent mobile code spinner has an adapter, so the callers can set
		// selections without racing the load of the lists.
		waitFor(() -> spinner(form, R.id.parentmobilespinner).getAdapter() != null);
		return form;
	}

	private static Spinner spinner(View form, int id) {
		return form.findViewById(id);
	}

	private static EditText field(View form, int id) {
		return form.findViewById(id);
	}

	@Test
	public void savedContactDataMovesToTheNextTabAndLoadsAgain() {
		View form = openContactTab();
		assertEquals("sara@mail.ae", field(form, R.id.emailet).getText().toString());
		// Four countries and two cities come from the data behind standIn for the country selected
		// at first.
		assertEquals(4, spinner(form, R.id.countryspinner).getCount());
		assertEquals(2, spinner(form, R.id.cityspinner).getCount());
		spinner(form, R.id.countryspinner).setSelection(1);
		// Idling the main looper lets the country listener run, which reloads the city spinner for
		// the second country before its items are read.
		shadowOf(form.getContext().getMainLooper()).idle();
		assertEquals("لندن", spinner(form, R.id.cityspinner).getItemAtPosition(0));
		assertEquals("مانشستر", spinner(form, R.id.cityspinner).getItemAtPosition(1));
		// positions[i] is the spinner position for SPINNERS[i]. Index 0 (country, 1) is already
		// set above, so the loop starts at 1. The rest are city 1, phone code 3, mobile code 1 and
		// parent code 2.
		int[] positions = {1, 1, 3, 1, 2};
		for (int i = 1; i < SPINNERS.length; i++) {
			spinner(form, SPINNERS[i]).setSelection(positions[i]);
		}
		for (int i = 0; i < FIELDS.length; i++) {
			field(form, FIELDS[i]).setText(VALUES[i]);
		}
		// Idled so the spinner listeners have seen every selection before the save reads them.
		shadowOf(form.getContext().getMainLooper()).idle();
		form.findViewById(R.id.savecontactinfoinfo).performClick();
		// The move to page 2 is the only sign of a successful save that the test waits for.
		waitFor(() -> pager.getCurrentItem() == 2);
		assertEquals("تم الحفظ", ShadowToast.getTextOfLatestToast());

		Map<String, Object> saved = standIn.row("Address", "st_no", "1001");
		// keys and values are parallel, and each assertion carries its key as the message, so a
		// failure names the column.
		String[] keys = {"add_Address_desc1", "add_phone1", "add_mobile1", "add_fax", "add_zip", "parent_phone",
				"parent_email", "s_mail", "add_country", "countryDesc", "add_city", "cityDesc", "code01", "code03",
				"code05", "code05Desc"};
		// Traced from the selections: country position 1 is stored as "2" with its description,
		// city position 1 as "4". Phone code position 3 gives code01 "4", mobile position 1 gives
		// code03 "2", and parent position 2 gives code05 "3" with description "056". s_mail holds
		// the preference e-mail, which was never typed.
		String[] values = {VALUES[0], VALUES[1], VALUES[2], VALUES[3], VALUES[4], VALUES[5], VALUES[6], "sara@mail.ae",
				"2", "المملكة المتحدة", "4", "مانشستر", "4", "2", "3", "056"};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], values[i], saved.get(keys[i]));
		}

		View again = openContactTab();
		// Waits until the city spinner reaches position 1 before checking all spinners, so the
		// checks do not run while the saved row is still being applied.
		waitFor(() -> spinner(again, R.id.cityspinner).getSelectedItemPosition() == 1);
		for (int i = 0; i < SPINNERS.length; i++) {
			assertEquals(positions[i], spinner(again, SPINNERS[i]).getSelectedItemPosition());
		}
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals(VALUES[i], field(again, FIELDS[i]).getText().toString());
		}
	}

	@Test
	public void emptyFieldsAreRefusedAndNothingIsSent() {
		View form = openContactTab();
		// the address is asked for only with a phone number, which itself may stay empty
		int[] required = {R.id.addresset, R.id.mobilenumberet, R.id.parentmobileet, R.id.parentemailet, R.id.emailet,
				R.id.faxet, R.id.ponumet};
		// Each pass refills every field and then empties just one, so each refusal can only come
		// from that field.
		for (int empty : required) {
			for (int i = 0; i < FIELDS.length; i++) {
				field(form, FIELDS[i]).setText(VALUES[i]);
			}
			// emailet is not in FIELDS, so it is refilled on its own in every pass.
			field(form, R.id.emailet).setText("sara@mail.ae");
			field(form, empty).setText("");
			// Reset so the toast read afterwards is the one from this click, not one left from the
			// pass before.
			ShadowToast.reset();
			form.findViewById(R.id.savecontactinfoinfo).performClick();
			assertEquals(form.getContext().getString(R.string.pleasefillfields), ShadowToast.getTextOfLatestToast());
		}
		// No Address row exists after all seven refusals, so none of the clicks sent anything.
		assertNull(standIn.row("Address", "st_no", "1001"));
	}

	@Test
	public void aCountryWithoutCitiesIsSavedWithoutOneAndTheSaveWaitsForThePhoneCodes() {
		// Removing the cities of country "4" before the tab opens leaves the fourth country, at
		// position 3, with none.
		standIn.table("City").removeIf(city -> "4".equals(city.get("country_no")));
		View form = openContactTab();
		spinner(form, R.id.countryspinner).setSelection(3);
		for (int i = 0; i < FIELDS.length; i++) {
			field(form, FIELDS[i]).setText(VALUES[i]);
		}
		shadowOf(form.getContext().getMainLooper()).idle();
		assertEquals(0, spinner(form, R.id.cityspinner).getCount());
		form.findViewById(R.id.savecontactinfoinfo).performClick();
		waitFor(() -> pager.getCurrentItem() == 2);
		assertEquals("4", standIn.row("Address", "st_no", "1001").get("add_country"));
		// With no city to choose, add_city is saved as an empty string rather than left out.
		assertEquals("", standIn.row("Address", "st_no", "1001").get("add_city"));

		// the phone codes do not come: the filled form is not sent
		standIn.table("PostalCode").clear();
		// Reopened after PostalCode is cleared, so the code spinners get no data even though the
		// fields load from the saved row.
		View again = openContactTab();
		ShadowToast.reset();
		again.findViewById(R.id.savecontactinfoinfo).performClick();
		// The save is refused with the fill-fields message, the same one shown for an empty field.
		assertEquals(again.getContext().getString(R.string.pleasefillfields), ShadowToast.getTextOfLatestToast());
	}
}
