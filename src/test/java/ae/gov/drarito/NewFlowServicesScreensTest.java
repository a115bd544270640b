package ae.gov.drarito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.drarito.servicesfragments.DynamicFormActivity;
import ae.gov.gartatra.forms.FormItemsActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.nordatec.services.acadmic.info.AcademicSubjectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowViewGroup;

import standin.AppTest;

/** Each drawer row and tab of the services area, and each activity it opens, shows its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { NewFlowServicesScreensTest.FrameworkTabHost.class, NewFlowServicesScreensTest.FrameworkTabSpec.class })
public class NewFlowServicesScreensTest extends AppTest {
	/**
	 * Robolectric's own TabHost shadows keep tabs in a list of their own and find the TabWidget only
	 * in a window, so a FragmentTabHost built in onCreateView has none; these two leave TabHost and
	 * its TabSpec as the framework has them.
	 */
	@Implements(TabHost.class)
	public static class FrameworkTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class FrameworkTabSpec {
	}

	@Test
	public void everyServicesScreenOpens() throws Exception {
		MainServicesNav nav = Robolectric.buildActivity(MainServicesNav.class).setup().get();
		ListView drawer = (ListView) nav.findViewById(R.id.list_slidermenu);
		ListAdapter rows = drawer.getAdapter();
		String[] titles = app.getResources().getStringArray(R.array.nav_drawer_items);
		String[] screenOfRow = { "StudentCard", "PersonalInfo_TabHost_Fragment", "AcadmicInfoService",
				"AcadmicInfoService", "MyInfoFragment", "servicestabhostfragment", null, "NotesFragment",
				"NotesFragment", "NotesFragment", "NotesFragment", null, "ChangePasswordFragment", "AboutUsFragment" };
		assertEquals(15, rows.getCount());
		for (int row = 0; row < rows.getCount(); row++) {
			Fragment screen = select(nav, row);
			if (row == 14) {
				AlertDialog logout = ShadowAlertDialog.getLatestAlertDialog();
				assertTrue(logout.isShowing());
				assertEquals(app.getString(R.string.logout_yes), logout.getListView().getAdapter().getItem(0));
				continue;
			}
			assertEquals(screenOfRow[row] != null, rows.isEnabled(row));
			if (screenOfRow[row] == null)
				continue;
			assertEquals(screenOfRow[row], screen.getClass().getSimpleName());
			assertTrue(screen.getView().isShown());
			assertEquals(titles[row], ((TextView) nav.getActionBar().getCustomView().findViewById(R.id.title)).getText());
			if (screen.getView() instanceof FragmentTabHost)
				showEveryTab(screen, (FragmentTabHost) screen.getView(), row == 1 ? 4 : 3);
		}

		Intent[] intents = {
				new Intent(app, FormItemsActivity.class).putExtra("FORM_ID_KEY", 4).putExtra("FORM_TITLE_KEY", "شهادة لمن يهمه الأمر"),
				new Intent(app, AcademicSubjectsActivity.class).putExtra("JSON",
						"{\"result\":{\"Success\":\"true\",\"Grades\":[{\"courseDesc\":\"الرياضيات\",\"mark_g\":\"A\",\"note_g\":\"\"}]}}"),
				new Intent(app, DynamicFormActivity.class).putExtra("formID", 1) };
		eachOpens(intents);
	}

	private static void showEveryTab(Fragment host, FragmentTabHost tabs, int count) {
		assertEquals(count, tabs.getTabWidget().getTabCount());
		for (int tab = 0; tab < count; tab++) {
			tabs.setCurrentTab(tab);
			shadowOf(Looper.getMainLooper()).idle();
			Fragment shown = host.getChildFragmentManager().findFragmentByTag("Tab" + (tab + 1));
			assertNotNull(shown);
			assertTrue(shown.getView().isShown());
		}
	}
}
