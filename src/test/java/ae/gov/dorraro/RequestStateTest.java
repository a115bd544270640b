/*
 * Tests of the step pages on the scholarship request screen and on a service request screen.
 * pages() walks every pager page and reduces each one to its title, a plus or minus for its arrow
 * and an optional edit mark, so one string comparison checks the whole state. The first test logs
 * in, opens the scholarship screen with the intent the log-in starts, reopens it at level 1 to
 * press edit, and then recreates it as after a rotation before backing out to log out. The second
 * test opens the service screen at two levels under one title.
 */
package ae.gov.dorraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AppTest;

/** J18 and J19: the steps of the scholarship request and of one service request, up to the level reached. */
@RunWith(RobolectricTestRunner.class)
public class RequestStateTest extends AppTest {

	/** The title, the arrow and the edit button of every page, from the first page to the last: "title|+|edit" (+ done, - not). */
	private static String pages(Activity screen) {
		// Pages come out in adapter order, which is the reverse of the request's steps, so the
		// string begins with the last step.
		ViewPager pager = screen.findViewById(R.id.pager);
		StringBuilder pages = new StringBuilder();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			View page = ((TestFragmentAdapter) pager.getAdapter()).getItem(i).getView();
			// A fragment the pager has not built yet has no view, so the pager is moved onto that
			// page and the main looper is idled until the page is created.
			if (page == null) {
				pager.setCurrentItem(i);
				shadowOf(Looper.getMainLooper()).idle();
				page = ((TestFragmentAdapter) pager.getAdapter()).getItem(i).getView();
			}
			// The drawable's resource id tells which arrow was set, and any other arrow gives
			// "|?", which makes a failed comparison show that an unexpected icon appeared.
			int arrow = shadowOf(((ImageView) page.findViewById(R.id.imageView_level)).getDrawable()).getCreatedFromResId();
			pages.append(((TextView) page.findViewById(R.id.textView_level_title)).getText())
					.append(arrow == R.drawable.arow_state_enable ? "|+" : arrow == R.drawable.arow_state_deisable ? "|-" : "|?")
					.append(page.findViewById(R.id.button_modify).getVisibility() == View.VISIBLE ? "|edit\n" : "\n");
		}
		return pages.toString();
	}

	@Test
	public void theRequestsStepsShowUpToTheLevelAndLeadToEditingOrLogOut() {
		Intent state = nextStarted(logIn("ahmed", "Ahmed2026"));
		SampleCirclesDefault screen = Robolectric.buildActivity(SampleCirclesDefault.class, state).setup().get();
		ViewPager pager = screen.findViewById(R.id.pager);
		// With seven pages, index 6 is the last page, which holds the first step, "request
		// submitted".
		assertEquals(6, pager.getCurrentItem()); // the indicator opens it on the first step, shown last
		assertTrue(((CirclePageIndicator) screen.findViewById(R.id.indicator)).isShown());
		assertEquals("تم إصدار قرار البعثة|-\nتم قبول الطلب|-\nالطلب تحت الدراسة النهائية|-\nالمقابلة الشخصية|+\n"
				+ "استكمال النواقص|+\nالطلب تحت الدراسة المبدئية|+\nتم تقديم الطلب|+\n", pages(screen));

		// At level 1 only the first two steps are done, and the edit button appears on the second
		// of them, adapter page 5.
		screen = Robolectric.buildActivity(SampleCirclesDefault.class, new Intent(app, SampleCirclesDefault.class).putExtra("KEY_LEVEL", 1))
				.setup().get();
		assertTrue(pages(screen).endsWith("استكمال النواقص|-\nالطلب تحت الدراسة المبدئية|+|edit\nتم تقديم الطلب|+\n"));
		((TestFragmentAdapter) ((ViewPager) screen.findViewById(R.id.pager)).getAdapter()).getItem(5).getView()
				.findViewById(R.id.button_modify).performClick();
		// Editing hands the student over to the registration tabs and closes this screen.
		assertEquals(RegTabsActivityFragment.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());

		ActivityController<SampleCirclesDefault> turned = Robolectric.buildActivity(SampleCirclesDefault.class, state).setup();
		// After recreate(), a title view in the new pager must still show a step title, so the
		// pages were rebuilt with their data and not left blank.
		turned.recreate(); // as after a rotation: the pages come back with their steps
		TextView shown = turned.get().findViewById(R.id.pager).findViewById(R.id.textView_level_title);
		assertEquals("الطلب تحت الدراسة المبدئية", shown.getText().toString());
		screen = turned.get();
		// Back on this screen asks about logging out, and answerLogOut answers yes to that
		// question.
		screen.onBackPressed();
		answerLogOut(screen, true);
	}

	@Test
	public void aServiceRequestShowsItsStatesUnderItsTitle() {
		// At level 1 the final step reads "service delivered", and at level 3 it reads "service
		// refused", while the two earlier steps are done in both cases.
		for (int level : new int[] { 1, 3 }) {
			Intent intent = new Intent(app, ServiceStateActivity.class).putExtra("KEY_LEVEL", level).putExtra("SERVICE_TITLE", "شهادة لمن يهمه الأمر");
			ServiceStateActivity screen = Robolectric.buildActivity(ServiceStateActivity.class, intent).setup().get();
			assertEquals("شهادة لمن يهمه الأمر", ((TextView) screen.getActionBar().getCustomView().findViewById(R.id.title)).getText());
			assertEquals(level == 1 ? "تم تسليم الخدمة|-\nالطلب قيد الدراسة|+\nتم تقديم الطلب|+\n"
					: "تم رفض الخدمة|-\nالطلب قيد الدراسة|+\nتم تقديم الطلب|+\n", pages(screen));
		}
	}
}
