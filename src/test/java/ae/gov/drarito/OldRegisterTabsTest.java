/*
 * Checks Register, the screen that hosts a student's five registration tabs, together with the
 * ways out of it and out of each tab. The LayoutTabHost shadow is applied so the tab specs
 * Register adds land on its layout's TabHost and can be read back by tag without starting their
 * activities. Help pop-ups and the question pop-up are checked by reading the intent the screen
 * started and then building that activity from it.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TabHost;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J6, J7, J22, J23: Register's tabs, the question to the office, the help pop-ups and the ways out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OldScreenTest.LayoutTabHost.class)
public class OldRegisterTabsTest extends OldScreenTest {

	private static TabHost tabs(Register register) {
		return (TabHost) register.findViewById(android.R.id.tabhost);
	}

	@Test
	public void registerHoldsTheFiveTabsOfTheStudentAndOpensTheOneItIsAskedFor() {
		Register register = register("noescort");
		String[] tags = { "personal", "living", "escorts", "educational", "scholarship" };
		Class<?>[] screens = { regpersonalinfo.class, Reglivinginfo.class, Regescortinfo.class, Regeduinfo.class,
				Regscholarshipinfo.class };
		for (int i = 0; i < tags.length; i++) {
			// Each tab is an intent for its screen carrying the student number and status Register
			// was opened with, 1001 and -1 here.
			Intent tab = shadowOf(shadowOf(tabs(register)).getSpecByTag(tags[i])).getContentAsIntent();
			assertEquals(screens[i].getName(), tab.getComponent().getClassName());
			assertEquals(1001, tab.getExtras().getInt("studentId"));
			assertEquals(-1, tab.getExtras().getInt("status"));
		}
		assertEquals(0, tabs(register).getCurrentTab());
		assertSame(register, Register.getInstance());

		// The success extra picks the opening tab: noescort opens the first, openescort the third
		// (index 2), openedu the fourth (index 3).
		assertEquals(2, tabs(register("openescort")).getCurrentTab());
		assertEquals(3, tabs(register("openedu")).getCurrentTab());
	}

	@Test
	public void exitAsksBeforeGoingBackToLogInAndBackDoesNot() {
		Register register = register("noescort");
		// Exit asks first; in this dialog the positive button is no and the negative is yes, so
		// only the negative leaves for Login.
		register.findViewById(R.id.tabexit).performClick();
		assertEquals(register.getString(R.string.mainback), shadowOf(dialog()).getMessage());
		press(AlertDialog.BUTTON_POSITIVE); // "no"
		assertFalse(register.isFinishing());
		register.findViewById(R.id.tabexit).performClick();
		press(AlertDialog.BUTTON_NEGATIVE); // "yes"
		assertEquals(Login.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertTrue(register.isFinishing());

		register = register("noescort");
		// Back on Register leaves for Login at once, with no question.
		register.onBackPressed();
		assertEquals(Login.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertTrue(register.isFinishing());
	}

	@Test
	public void aQuestionReachesTheOffice() {
		Register register = register("noescort");
		register.openask(null);
		Intent ask = shadowOf(register).getNextStartedActivity();
		assertEquals(PopupAsk.class.getName(), ask.getComponent().getClassName());

		// Built from the intent Register started, so the popup gets the same extras.
		PopupAsk popup = Robolectric.buildActivity(PopupAsk.class, ask).setup().get();
		popup.sendquestion(null);
		assertEquals(popup.getString(R.string.fillmessage), toast());
		type(popup, R.id.askquestiontxt, "متى تعلن نتائج المقابلات؟");
		popup.sendquestion(null);
		waitForToast(popup.getString(R.string.message));
		assertTrue(popup.isFinishing());
		List<Map<String, Object>> asked = standIn.rows("Questions", "st_no", "1001");
		assertEquals("متى تعلن نتائج المقابلات؟", asked.get(asked.size() - 1).get("QuestionDescription"));

		// Student 4242 is expected to make the send fail; the popup then stays open for another
		// try.
		popup = open(PopupAsk.class, 4242, 0);
		type(popup, R.id.askquestiontxt, "سؤال");
		popup.sendquestion(null);
		waitForToast(popup.getString(R.string.operationfailed));
		assertFalse(popup.isFinishing());
	}

	@Test
	public void eachTabOpensItsHelpAndAsksBeforeGoingBackToLogIn() {
		regpersonalinfo personal = open(regpersonalinfo.class, 1001, -1);
		helpAndBack(personal, () -> personal.poppersonalinfo(null), PopupPersonalInfo.class);
		Reglivinginfo living = open(Reglivinginfo.class, 1001, -1);
		helpAndBack(living, () -> living.popupliving(null), Popuplivinginfo.class);
		Regescortinfo escorts = open(Regescortinfo.class, 1001, -1);
		helpAndBack(escorts, () -> escorts.popupescort(null), Popupescorts.class);
		Regeduinfo education = open(Regeduinfo.class, 1001, -1);
		helpAndBack(education, () -> education.edureginfo(null), Popupducational.class);
		Regscholarshipinfo scholarship = open(Regscholarshipinfo.class, 1001, -1);
		helpAndBack(scholarship, () -> scholarship.popupscolarinfo(null), Popupscholarinfo.class);
	}

	private void helpAndBack(Activity screen, Runnable openHelp, Class<? extends Activity> popup) {
		// Waits for the tab's loads first, so a progress dialog still coming cannot become the
		// latest dialog that the confirmation checks read.
		settle();
		openHelp.run();
		Intent help = shadowOf(screen).getNextStartedActivity();
		assertEquals(popup.getName(), help.getComponent().getClassName());
		// Only checks that the help popup starts from that intent without failing.
		Robolectric.buildActivity(popup, help).setup();

		// Back on a tab, unlike on Register, asks the same question as Register's exit button.
		back(screen);
		assertEquals(screen.getString(R.string.mainback), shadowOf(dialog()).getMessage());
		press(AlertDialog.BUTTON_POSITIVE); // "no"
		assertFalse(screen.isFinishing());
		back(screen);
		press(AlertDialog.BUTTON_NEGATIVE); // "yes"
		assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theShortScreensShowTheirLayouts() {
		for (Class<? extends Activity> screen : List.of(AddCerActivity.class, AddQualActivity.class, AddWorkActivity.class)) {
			// Built without extras; each must stay open and show its content.
			Activity shown = Robolectric.buildActivity(screen).setup().get();
			assertFalse(screen.getName(), shown.isFinishing());
			assertTrue(screen.getName(), shown.findViewById(android.R.id.content).isShown());
		}
	}
}
