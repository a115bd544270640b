/*
 * Drives the services screen of MainServicesNav under Robolectric, signed in as student 1003. It
 * switches the FragmentTabHost tabs, reads the list adapters, and taps rows to capture the Intent
 * each one starts. It then builds FormItemsActivity from that Intent and runs the form's save
 * checks. nav is built once per test and reused by every servicesTab call, and form keeps the last
 * opened form so pickDate, fromGallery and isFinishing act on it. Sent requests are checked
 * against the StudentServices rows that standIn holds for st_no 1003.
 */
package ae.gov.gartatra.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.dorraro.ServiceStateActivity;
import ae.gov.drarito.MainServicesNav;
import ae.gov.drarito.R;
import ae.gov.drarito.services.ServicesTest;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;
import standin.StandIn;

/** J11-J13: the services of each type, a request filled in and sent with its picture, and the requests' states. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ServicesTest.FrameworkTabHost.class, ServicesTest.FrameworkTabSpec.class })
public class ServiceRequestsTest extends AppTest {
	// The trailing space belongs to the expected toast text; save returns the exact toast text, so
	// a trimmed constant would fail every equality check.
	private static final String FILL_ALL = "رجاءا قم بتعبئة جميع الحقول ";
	// Created by the first servicesTab call in a test and kept, so later tab switches and taps act
	// on the same activity.
	private MainServicesNav nav;
	private FormItemsActivity form;

	/** Opens the services (drawer row 5) as mariam, turns to the tab and returns its list once it is filled. */
	private ListView servicesTab(int tab) {
		// Only the first call signs in and selects drawer row 5; later calls just change tab on
		// the services fragment that is already showing.
		if (nav == null) {
			signedInAs("1003");
			nav = Robolectric.buildActivity(MainServicesNav.class).setup().get();
			select(nav, 5);
		}
		// The fragment's root view is cast to FragmentTabHost, so the drawer selection must
		// already have placed the services fragment in frame_container.
		Fragment services = nav.getSupportFragmentManager().findFragmentById(R.id.frame_container);
		((FragmentTabHost) services.getView()).setCurrentTab(tab);
		// Idling the main looper lets the tab change attach its child fragment before that
		// fragment is looked up by tag.
		shadowOf(Looper.getMainLooper()).idle();
		// Tags are one-based: tab index 1 is found as "Tab2".
		ListView list = services.getChildFragmentManager().findFragmentByTag("Tab" + (tab + 1)).getView()
				.findViewById(R.id.acadamicserviceslistview);
		// The adapter is set only when the list data arrives asynchronously, so the list is
		// returned only after it is non-null.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	// Asks the adapter for a fresh row view instead of reading a laid-out child, so rows that were
	// never drawn can still be read.
	private static String title(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.servicetitle)).getText().toString();
	}

	// Clicking the adapter's view fires the row's own click handler; nextStarted(nav) then returns
	// the Intent that click started.
	private Intent tap(ListView list, int row) {
		list.getAdapter().getView(row, null, list).performClick();
		return nextStarted(nav);
	}

	/** Opens the form of the service on the row of the academic tab, once its controls are drawn. */
	private View[] openForm(int row) {
		// Rows are always taken from the academic tab (index 1), so row 0 and row 1 mean its two
		// services.
		form = Robolectric.buildActivity(FormItemsActivity.class, tap(servicesTab(1), row)).setup().get();
		waitFor(() -> form.linearContainer.getChildCount() > 0);
		// Snapshot of the form rows in display order; save relies on the last row holding the save
		// button.
		View[] controls = new View[form.linearContainer.getChildCount()];
		for (int i = 0; i < controls.length; i++) {
			controls[i] = form.linearContainer.getChildAt(i);
		}
		return controls;
	}

	/** Taps save and returns the message shown then (null when none). */
	private String save(View[] controls) {
		// Resetting first means a null result shows that this tap raised no toast at all.
		ShadowToast.reset();
		controls[controls.length - 1].findViewById(R.id.savebtn).performClick();
		// Idle runs the posted validation work; a toast raised later by the asynchronous send is
		// waited for by the callers instead.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	// Rows come back in insertion order, so a test's first new request sits at index 3, after the
	// three existing ones.
	private List<Map<String, Object>> requestsOfMariam() {
		return standIn.rows("StudentServices", "st_no", "1003");
	}

	/** The first tab wears the financial icons and lists the financial services (type 2), the second the academic. */
	@Test
	public void eachTabListsTheServicesOfItsTypeAndARowOpensItsForm() {
		ListView academic = servicesTab(1);
		assertEquals(2, academic.getAdapter().getCount());
		assertEquals("شهادة لمن يهمه الأمر", title(academic, 0));
		ListView financial = servicesTab(0);
		assertEquals(2, financial.getAdapter().getCount());
		assertEquals("طلب بدل شراء الكتب", title(financial, 1));
		// Row 1 of the financial tab carries form id 4 and its title in the extras that
		// FormItemsActivity reads.
		Intent opened = tap(financial, 1);
		assertEquals(FormItemsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(4, opened.getIntExtra("FORM_ID_KEY", 0));
		assertEquals("طلب بدل شراء الكتب", opened.getStringExtra("FORM_TITLE_KEY"));
	}

	@Test
	public void aRequestIsCheckedSentWithItsPictureAndListedAsSubmitted() {
		View[] controls = openForm(1);
		assertEquals(8, controls.length);
		assertTrue(controls[0].findViewById(R.id.webView_caption) instanceof WebView);
		assertEquals("اسم الطالب:مريم خالد الشامسي", text(controls[1], R.id.textview));
		assertEquals("سبب التمديد", text(controls[2], R.id.hinttv));
		assertEquals("تفاصيل الطلب", text(controls[3], R.id.hinttv));
		Spinner duration = controls[4].findViewById(R.id.spinner1);
		assertEquals("سنة دراسية", duration.getAdapter().getItem(1));
		assertEquals("تاريخ التخرج المتوقع", text(controls[5], R.id.datehinttv));
		assertEquals("خطاب الجامعة", text(controls[6], R.id.attachtv));

		// With every field empty, save shows the general fill-all message and nothing is sent.
		assertEquals(FILL_ALL, save(controls));
		((EditText) controls[3].findViewById(R.id.editTextbig)).setText("أحتاج فصلاً إضافياً للتدريب السريري");
		((EditText) controls[2].findViewById(R.id.editTextnormal)).setText("   ");
		// A reason made only of spaces counts as empty, so the same message comes back.
		assertEquals(FILL_ALL, save(controls));
		((EditText) controls[2].findViewById(R.id.editTextnormal)).setText("استكمال التدريب السريري");
		// Once both text fields hold text, the expected graduation date is checked next and has
		// its own message.
		assertEquals("رجاءا قم بتعبئة تاريخ التخرج المتوقع", save(controls));
		duration.setSelection(1);
		pickDate(form, R.id.datetv, 2027, 12, 30);
		assertEquals("2027/12/30", text(controls[5], R.id.datetv));
		assertEquals("رجاءا قم اختيار المرفقات ", save(controls));
		// Nothing is stored while a check fails: the count is still the three requests that
		// existed before.
		assertEquals(3, requestsOfMariam().size());

		controls[6].findViewById(R.id.ImageView1).performClick();
		// Item 1 of the chooser dialog leads to the gallery pick that fromGallery answers with
		// letter.jpg.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		fromGallery(form, Intent.ACTION_PICK, "letter.jpg", 40);
		save(controls);
		// The send runs asynchronously, so the test waits for the success toast rather than
		// reading it straight after save.
		waitFor(() -> "تم ارسال الطلب مع المرفقات بنجاح".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(form.isFinishing());

		Map<String, Object> sent = requestsOfMariam().get(3);
		assertEquals("2", sent.get("service_id"));
		// Values are keyed by field id. The spinner set to position 1 is stored as "2", and the
		// date is stored in the yyyy/MM/dd form shown in the date view.
		assertEquals(Map.of("203", "استكمال التدريب السريري", "204", "أحتاج فصلاً إضافياً للتدريب السريري", "205", "2",
				"206", "2027/12/30"), sent.get("values"));
		// The picture is keyed by its attachment field id and kept as an uploaded file URL that
		// ends with the picked file name.
		String url = (String) ((Map<?, ?>) sent.get("attachments")).get("207");
		assertTrue(url, url.startsWith(StandIn.FILES_URL) && url.endsWith("letter.jpg"));

		ListView applied = servicesTab(2);
		assertEquals(4, applied.getAdapter().getCount());
		assertEquals("طلب تمديد البعثة", title(applied, 3));
		// The new request opens its state screen with level 0.
		assertEquals(0, tap(applied, 3).getIntExtra("KEY_LEVEL", -1));
	}

	@Test
	public void theAppliedServicesOpenTheirStates() {
		ListView applied = servicesTab(2);
		assertEquals(3, applied.getAdapter().getCount());
		assertEquals("شهادة لمن يهمه الأمر", title(applied, 0));
		// Expected KEY_LEVEL for each of the three existing request rows, in list order.
		int[] levels = { 2, 1, 3 };
		for (int row = 0; row < levels.length; row++) {
			Intent state = tap(applied, row);
			assertEquals(ServiceStateActivity.class.getName(), state.getComponent().getClassName());
			assertEquals(levels[row], state.getIntExtra("KEY_LEVEL", -1));
			assertEquals(title(applied, row), state.getStringExtra("SERVICE_TITLE"));
		}
	}

	@Test
	public void aRequestWithoutPicturesIsSentAlone() {
		// Row 0 of the academic tab has five controls and no attachment row, so the save that
		// follows sends the request alone.
		View[] controls = openForm(0);
		assertEquals(5, controls.length);
		assertEquals("التخصص:الطب", text(controls[1], R.id.textview));
		((EditText) controls[3].findViewById(R.id.editTextnormal)).setText("للسفارة, قسم التأشيرات");
		save(controls);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("تم ارسال الطلب بنجاح", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
		// The typed "," is stored as the Arabic comma "،", so the form converts it before sending.
		// Field 103 holds "1" although the test never touched it.
		assertEquals(Map.of("103", "1", "104", "للسفارة، قسم التأشيرات"), requestsOfMariam().get(3).get("values"));
	}
}
