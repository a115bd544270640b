/*
 * Tests the certificate form AddCerActivity and the certificate list CerDetailsactivity, both
 * reached from the qualifications tab, using helpers from QualTabTest. A new form is filled
 * through its kind spinner, plus and minus buttons, text fields, a date picker and picture
 * pickers, then saved. A save succeeds when the list activity starts and a Certificates row
 * appears in standIn. The list's modify action reopens the form with the listed CertificateObject,
 * and delete is tried first with a failing call, then with a working one. Validation is checked in
 * the order in which the save reports it.
 */
package ae.gov.daldelia.qual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.R;

import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** J13-J14: language certificates from the local catalogue, added with their attachments, listed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CertificatesTest extends QualTabTest {

	/**
	 * Clicks the button the given number of times, one step of the mark per click, as traced in
	 * the first test.
	 */
	private static void tap(AddCerActivity form, int button, int times) {
		for (int i = 0; i < times; i++) {
			form.findViewById(button).performClick();
		}
	}

	@Test
	public void aCertificateIsAddedWithItsAttachmentsThenEdited() {
		AddCerActivity form = newForm(R.id.addnewcer, AddCerActivity.class, R.id.cerspinner);
		Spinner kind = form.findViewById(R.id.cerspinner);
		assertEquals(3, kind.getAdapter().getCount());
		// Choosing kind 1 fills in that kind's default marks, listening 20 and total 80, and shows
		// cer_types[1] as its warning.
		choose(form, R.id.cerspinner, 1);
		assertEquals("20", text(form, R.id.listeninget));
		assertEquals("80", text(form, R.id.totalgradeet));
		assertEquals(form.getResources().getStringArray(R.array.cer_types)[1], text(form, R.id.alerttv));
		tap(form, R.id.addlistenIV, 15);
		tap(form, R.id.minusreadingIV, 25);
		tap(form, R.id.plustotalgradeIV, 50);
		// Traced: listening 20 plus 15 clicks would be 35 but stops at 30, reading stays at 0
		// after 25 decrements, and total 80 plus 50 would be 130 but stops at 120.
		assertEquals("30", text(form, R.id.listeninget));
		assertEquals("0", text(form, R.id.readinget));
		assertEquals("120", text(form, R.id.totalgradeet));
		// Two decrements from 30 give the 28 later saved as s_l1.
		tap(form, R.id.minuslistenIV, 2);
		type(form, R.id.centernoet, "ETS-AUH-3");
		type(form, R.id.cernoet, "0000-1234");
		pickDate(form, R.id.cerdatepicker, 2026, 4, 11);
		pickPicture(form, R.id.cerattachIV, "toefl.jpg", 40);
		pickPicture(form, R.id.imageViewDegreeAttach, "degree.jpg", 40);
		form.findViewById(R.id.savecerbtn).performClick();

		CerDetailsactivity list = started(form, CerDetailsactivity.class);
		assertEquals("تم اضافه الشهاده مع المرفقات بنجاح", ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> saras = standIn.rows("Certificates", "st_no", "1001");
		assertEquals(1, saras.size());
		Map<String, Object> saved = saras.get(0);
		// Spinner position 1 is stored as kind "2", and the picked date as "2026/04/11".
		assertEquals("2", saved.get("s_kind"));
		assertEquals("2026/04/11", saved.get("s_date"));
		assertEquals("28", saved.get("s_l1"));
		assertEquals("0", saved.get("s_l2"));
		assertEquals("120", saved.get("s_l5"));
		assertTrue(String.valueOf(saved.get("s_file")).startsWith(StandIn.FILES_URL));
		// The second attachment, from imageViewDegreeAttach, is stored in s_file2 and keeps the
		// picked file's name.
		assertTrue(String.valueOf(saved.get("s_file2")).endsWith("degree.jpg"));

		ListView rows = list(list);
		tapRow(rows, 0, R.id.modifytv);
		AddCerActivity edit = started(list, AddCerActivity.class);
		// The form for editing gets the listed row as a serialized extra, which also carries the
		// kind's description and the stored file.
		CertificateObject listed = (CertificateObject) edit.getIntent().getSerializableExtra("CertificateObject");
		assertEquals("TOEFL iBT", listed.getKindDesc());
		assertEquals(saved.get("s_file"), listed.getS_file());
		assertEquals(1, ((Spinner) edit.findViewById(R.id.cerspinner)).getSelectedItemPosition());
		assertEquals("28", text(edit, R.id.listeninget));
		// The date label keeps its own prefix and spacing ahead of the stored date.
		assertEquals("التاريخ     : 2026/04/11", text(edit, R.id.cerdatepicker));
		tap(edit, R.id.plusreadingIV, 3);
		edit.findViewById(R.id.savecerbtn).performClick();
		waitFor(edit::isFinishing);
		assertEquals("تم اضافه الشهادة", ShadowToast.getTextOfLatestToast());
		// saved was read before the edit and now holds 3, three increments from 0, so the edit
		// changed the existing row in place.
		assertEquals("3", saved.get("s_l2"));
		assertEquals(1, standIn.rows("Certificates", "st_no", "1001").size());
	}

	@Test
	public void aCertificateWithNoStoredFileIsEditedToAnotherKindWithAPhoto() {
		onQualTab("1003");
		CerDetailsactivity list = openFromTab(R.id.previewcer, CerDetailsactivity.class);
		tapRow(list(list), 0, R.id.modifytv);
		AddCerActivity edit = started(list, AddCerActivity.class);
		// Idled so the form is filled from the listed certificate before its marks are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("7", text(edit, R.id.listeninget));
		choose(edit, R.id.cerspinner, 1); // the new kind's own marks and warning
		assertEquals("20", text(edit, R.id.listeninget));
		assertEquals(edit.getResources().getStringArray(R.array.cer_types)[1], text(edit, R.id.alerttv));
		// A camera photo stands in for the attachment, and its upload URL replaces s_file.
		takePhoto(edit, R.id.cerattachIV, 40);
		edit.findViewById(R.id.savecerbtn).performClick();
		started(edit, CerDetailsactivity.class);
		List<Map<String, Object>> marias = standIn.rows("Certificates", "st_no", "1003");
		assertEquals(1, marias.size()); // edited, not added
		assertEquals("2", marias.get(0).get("s_kind"));
		assertEquals("20", marias.get(0).get("s_l1"));
		assertTrue(String.valueOf(marias.get(0).get("s_file")).startsWith(StandIn.FILES_URL));
	}

	@Test
	public void aListedCertificateIsDeleted() throws Exception {
		ListView rows = list("1003", R.id.previewcer, CerDetailsactivity.class);
		// The first delete runs with DeleteCertificates failing and must show its error message,
		// leaving row id 2 in place.
		deleteFails(rows, "DeleteCertificates", "خطا في حذف الشهادة يرجى المحاولة لاحقا");
		assertEquals("2", standIn.row("Certificates", "st_no", "1003").get("id"));
		rows = list("1003", R.id.previewcer, CerDetailsactivity.class);
		assertEquals(1, rows.getAdapter().getCount());
		// After reloading the list, which still holds one row, the only row is deleted and the
		// test waits for row id 2 to leave the table.
		deleteOnlyRow(rows);
		waitFor(() -> standIn.row("Certificates", "id", "2") == null);
	}

	@Test
	public void theFormSaysWhatIsMissingAndSendsNothing() {
		AddCerActivity form = newForm(R.id.addnewcer, AddCerActivity.class, R.id.cerspinner);
		form.findViewById(R.id.savecerbtn).performClick();
		// The date is checked first, and the refusal also opens the date picker again.
		assertEquals("اختر التاريخ", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the picker opens again
		pickDate(form, R.id.cerdatepicker, 2026, 4, 11);
		form.findViewById(R.id.savecerbtn).performClick();
		// After the date come the centre number, then the writing mark, then the certificate
		// picture, each refused with its own toast.
		assertEquals("رقم المركز", ShadowToast.getTextOfLatestToast());
		type(form, R.id.centernoet, "ETS-AUH-3");
		type(form, R.id.cernoet, "0000-1234");
		type(form, R.id.writinget, "");
		form.findViewById(R.id.savecerbtn).performClick();
		assertEquals("الكتابة", ShadowToast.getTextOfLatestToast());
		type(form, R.id.writinget, "5");
		form.findViewById(R.id.savecerbtn).performClick();
		assertEquals(form.getString(R.string.choose_img_certificate), ShadowToast.getTextOfLatestToast());
		// None of the refused saves created a Certificates row.
		assertNull(standIn.row("Certificates", "st_no", "1001"));
	}
}
