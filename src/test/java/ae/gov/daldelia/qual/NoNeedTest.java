/*
 * Tests the "no certificate needed" checkbox and its reason spinner on the qualifications tab for
 * student 1001. Ticking the box shows the reasons and hides the certificate buttons. Saving writes
 * a NoNeed row, and reopening the tab restores both the tick and the reason. Unticking writes the
 * row back to zero without a save click. A second test opens the tab while the Scholarships
 * CheckNoNeed call answers 500, and then expects the next save to load the reasons first.
 */
package ae.gov.daldelia.qual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.R;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J10: "no certificate needed" with a reason, on the qualifications tab. */
@RunWith(RobolectricTestRunner.class)
public class NoNeedTest extends QualTabTest {

	private Spinner reasons() {
		Spinner reasons = tabs.findViewById(R.id.thatsforspinner);
		// Waits for the adapter, then idles so any pending selection on the spinner is applied
		// before the caller reads it.
		waitFor(() -> reasons.getAdapter() != null);
		shadowOf(Looper.getMainLooper()).idle();
		return reasons;
	}

	@Test
	public void theReasonIsSavedRestoredAndClearedByUnticking() {
		onQualTab("1001");
		Spinner reasons = reasons();
		CheckBox noNeed = tabs.findViewById(R.id.nonrequirecheckBox);
		assertEquals(2, reasons.getAdapter().getCount());
		assertFalse(noNeed.isChecked());
		// The reason spinner stays invisible until the box is ticked.
		assertEquals(View.INVISIBLE, reasons.getVisibility());

		noNeed.setChecked(true);
		assertEquals(View.VISIBLE, reasons.getVisibility());
		assertEquals(View.INVISIBLE, tabs.findViewById(R.id.addnewcer).getVisibility());
		// Position 1 is stored as reasons "2".
		reasons.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		tabs.findViewById(R.id.norequiresavetv).performClick();
		waitFor(() -> "تم الحفظ بنجاح".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, Object> saved = standIn.row("NoNeed", "st_no", "1001");
		assertEquals("1", saved.get("no_need"));
		assertEquals("2", saved.get("reasons"));

		onQualTab("1001");
		CheckBox restored = tabs.findViewById(R.id.nonrequirecheckBox);
		reasons = reasons();
		waitFor(restored::isChecked);
		assertEquals(1, reasons.getSelectedItemPosition());
		assertEquals(View.VISIBLE, reasons.getVisibility());
		assertEquals(View.INVISIBLE, tabs.findViewById(R.id.previewcer).getVisibility());

		restored.setChecked(false);
		// saved was read before unticking; unticking alone writes no_need and reasons back to "0",
		// with no press of save.
		waitFor(() -> "0".equals(saved.get("no_need")));
		assertEquals("0", saved.get("reasons"));
		assertEquals(View.VISIBLE, tabs.findViewById(R.id.addnewcer).getVisibility());
	}

	@Test
	public void reasonsThatNeverCameAreAskedForAgainAtSave() throws Exception {
		standIn.failing("Scholarships", "CheckNoNeed", 500, "");
		onQualTab("1001");
		// Lets the failing calls complete before reset restores normal answers, so the tab is left
		// without its reasons.
		finishRequests();
		standIn.reset();
		CheckBox noNeed = tabs.findViewById(R.id.nonrequirecheckBox);
		noNeed.setChecked(true);
		// The first save after ticking only loads the reasons and stores nothing, leaving the box
		// ticked.
		tabs.findViewById(R.id.norequiresavetv).performClick();
		assertEquals(2, reasons().getAdapter().getCount());
		assertTrue(noNeed.isChecked());
		tabs.findViewById(R.id.norequiresavetv).performClick();
		waitFor(() -> "تم الحفظ بنجاح".equals(ShadowToast.getTextOfLatestToast()));
		// No reason was selected, so the second save stores reasons "1".
		assertEquals("1", standIn.row("NoNeed", "st_no", "1001").get("reasons"));
	}
}
