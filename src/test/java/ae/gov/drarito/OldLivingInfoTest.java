/*
 * Tests of the living-data tab, which reads the "Address" row of student 1001 and the country
 * look-up and saves its fields back through savelivinginformation. loaded() puts a full address
 * row into the table, opens the tab and waits until its replies have settled.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: the living-data tab loads the student's address and saves it back. */
@RunWith(RobolectricTestRunner.class)
public class OldLivingInfoTest extends OldScreenTest {

	private Reglivinginfo loaded() {
		record("Address", "1001", "add_country", "2", "add_Address_desc1", "شارع الجامعة", "add_phone1", "037123456",
				"add_mobile1", "0501234567", "parent_email", "ali@mail.ae", "parent_phone", "0507654321");
		Reglivinginfo living = open(Reglivinginfo.class, 1001, -1);
		settle();
		return living;
	}

	@Test
	public void theTabShowsTheAddressAndSavesTheChanges() {
		Reglivinginfo living = loaded();
		// Country code 2 is shown under its look-up name.
		assertEquals("المملكة المتحدة", text(living, R.id.countrytext));
		assertEquals("شارع الجامعة", text(living, R.id.addresstext));
		assertEquals("037123456", text(living, R.id.phonetext));
		assertEquals("0501234567", text(living, R.id.mobiletext));
		assertEquals("0507654321", text(living, R.id.parentphonetext));
		assertEquals("ali@mail.ae", text(living, R.id.parentemailtext));

		living.findViewById(R.id.countrytext).performClick();
		choose("أستراليا");
		// A comma in the address is saved as the Arabic comma, and the chosen country is saved as
		// code 4.
		type(living, R.id.addresstext, "شارع جورج, سيدني"); // a comma would split the values the server reads
		living.savelivinginformation(null);
		waitForToast(living.getString(R.string.operationsuccess));
		Map<String, Object> address = standIn.row("Address", "st_no", "1001");
		assertEquals("4", address.get("add_country"));
		assertEquals("شارع جورج، سيدني", address.get("add_Address_desc1"));
		// A field the user did not touch, such as the parent's email, is saved back unchanged.
		assertEquals("ali@mail.ae", address.get("parent_email"));
	}

	@Test
	public void failedRepliesLeaveTheTabEmptyAndAFailedSaveSaysSo() throws Exception {
		// With the look-up failing, the address reply is still read, but the address field stays
		// empty and the country dialog lists nothing.
		standIn.failing("Service1", "SelectLTable", 500, "");
		standIn.failing("Service1", "GetStudentAddress", 200, "{\"result\":[{\"add_country\":\"2\"}]}");
		Reglivinginfo living = open(Reglivinginfo.class, 1001, -1);
		settle();
		assertEquals("", text(living, R.id.addresstext));
		living.findViewById(R.id.countrytext).performClick();
		assertEquals(0, dialog().getListView().getCount());

		// reset() clears the failures that were set up before it.
		standIn.reset();
		living = loaded();
		// A failed update ends in the operationfailed toast.
		standIn.failing("Service1", "UpdateInfo", 500, "");
		living.savelivinginformation(null);
		waitForToast(living.getString(R.string.operationfailed));
	}

	@Test
	public void savingSaysWhatIsWrong() {
		Reglivinginfo living = loaded();
		// An email without "@" is refused with invalidemail, and an empty mobile number is refused
		// with editwarning.
		type(living, R.id.parentemailtext, "ali-at-mail");
		living.savelivinginformation(null);
		assertEquals(living.getString(R.string.invalidemail), toast());

		type(living, R.id.mobiletext, "");
		living.savelivinginformation(null);
		assertEquals(living.getString(R.string.editwarning), toast());
	}
}
