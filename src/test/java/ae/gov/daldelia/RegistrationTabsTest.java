/*
 * Checks the registration tabs activity of student 1001 and its support question screen under
 * Robolectric. The first test moves the pager through the four pages and checks that the action
 * bar tab and the custom title follow it. It also checks that the info menu item opens the help
 * popup of the current page, that choosing an action bar tab moves the pager, and that back asks
 * before logging out. The second test sends a question through the menu and reads it back from the
 * Questions table in standIn.
 */
package ae.gov.daldelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.PopupPersonalInfo;
import ae.gov.drarito.Popupducational;
import ae.gov.drarito.Popuplivinginfo;
import ae.gov.drarito.Popupscholarinfo;
import ae.gov.drarito.R;
import ae.gov.drarito.RegHelpQuestion;
import ae.gov.drarito.fragments.RegTabsActivityFragment;

import android.app.ActionBar;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

/** The registration tabs of a student not yet accepted: moving through them, their help, the support question, log out. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTabsTest extends AppTest {

	@Test
	public void tabsMoveTogetherShowTheirHelpAndBackLogsOut() {
		signedInAs("1001");
		RegTabsActivityFragment tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		ViewPager pager = tabs.findViewById(R.id.pager);
		ActionBar bar = tabs.getActionBar();
		TextView title = bar.getCustomView().findViewById(R.id.title);
		String[] titles = {"المعلومات الشخصية", "معلومات الاتصال", "المؤهلات العلمية", "معلومات طلب البعثة"};
		// titles and popups are indexed by page number, in the order of the tabs.
		Class<?>[] popups = {PopupPersonalInfo.class, Popuplivinginfo.class, Popupducational.class, Popupscholarinfo.class};
		assertEquals(4, bar.getTabCount());
		assertEquals(titles[0], title.getText().toString());
		// Going from the last page down to the first means every step changes the page, including
		// the final return to page 0, where the activity opened.
		for (int tab = 3; tab >= 0; tab--) {
			pager.setCurrentItem(tab);
			// Idled so the page-change listener has updated the selected tab and the title before
			// they are checked.
			shadowOf(tabs.getMainLooper()).idle();
			assertEquals(tab, bar.getSelectedNavigationIndex());
			assertEquals(titles[tab], title.getText().toString());
			tabs.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
			assertEquals(popups[tab].getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
		}
		// The reverse direction: selecting a tab on the action bar must move the pager to the same
		// index.
		bar.setSelectedNavigationItem(2);
		shadowOf(tabs.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(titles[2], title.getText().toString());

		tabs.onOptionsItemSelected(new RoboMenuItem(R.id.action_help_question));
		assertEquals(RegHelpQuestion.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

		tabs.onBackPressed();
		// The first answer declines the log-out, so back is pressed a second time to accept it.
		answerLogOut(tabs, false);
		tabs.onBackPressed();
		answerLogOut(tabs, true);
	}

	@Test
	public void supportQuestionReachesTheOfficeUnlessBlank() {
		signedInAs("1001");
		RegHelpQuestion question = Robolectric.buildActivity(RegHelpQuestion.class, new Intent(app, RegHelpQuestion.class))
				.setup().get();
		EditText text = question.findViewById(R.id.btn_helpqsn);
		// Spaces only count as blank text: the question is refused and the screen stays open.
		text.setText("  ");
		question.onOptionsItemSelected(new RoboMenuItem(R.id.action_help_question));
		assertEquals("يرجى تعبة نص الرسالة قبل الارسال", ShadowToast.getTextOfLatestToast());
		assertFalse(question.isFinishing());

		text.setText("متى تفتح المقابلات؟");
		question.onOptionsItemSelected(new RoboMenuItem(R.id.action_help_question));
		// Sending does not finish at once, so the test waits for the screen to finish before
		// checking the toast and the single Questions row.
		waitFor(question::isFinishing);
		assertEquals("تم ارسال الرسالة بنجاح", ShadowToast.getTextOfLatestToast());
		assertEquals(1, standIn.table("Questions").size());
		Map<String, Object> sent = standIn.table("Questions").get(0);
		assertEquals("1001", sent.get("st_no"));
		assertEquals("متى تفتح المقابلات؟", sent.get("QuestionDescription"));
	}
}
