package ae.gov.almetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.gov.daldelia.qual.AddCerActivity;
import ae.gov.daldelia.qual.AddQualActivity;
import ae.gov.daldelia.qual.AddWorkActivity;
import ae.gov.daldelia.qual.CerDetailsactivity;
import ae.gov.daldelia.qual.WorkDetailsActivity;
import ae.gov.daldelia.qual.acadamicQualDetalisActivity;
import ae.gov.dorraro.SampleCirclesDefault;
import ae.gov.dorraro.ServiceStateActivity;
import ae.gov.drarito.PopupMainreg;
import ae.gov.drarito.PopupPersonalInfo;
import ae.gov.drarito.Popupducational;
import ae.gov.drarito.Popuplivinginfo;
import ae.gov.drarito.Popupscholarinfo;
import ae.gov.drarito.R;
import ae.gov.drarito.RegHelpQuestion;
import ae.gov.drarito.fragments.RegTabsActivityFragment;
import ae.gov.selvevia.RegistrationActivity;
import ae.gov.selviro.PreviewImageActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTest;

/** Each screen of the new flow's registration area opens with the extras its caller passes. */
@RunWith(RobolectricTestRunner.class)
public class NewFlowRegistrationScreensTest extends AppTest {

	@Test
	public void launcherShowsLoginFields() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

		Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

		assertTrue(login.findViewById(R.id.username).isShown());
		assertTrue(login.findViewById(R.id.password).isShown());
		assertTrue(login.findViewById(R.id.loginbtn).isShown());
	}

	@Test
	public void everyRegistrationScreenOpensWithItsCallersExtras() throws Exception {
		RegTabsActivityFragment tabs = Robolectric.buildActivity(RegTabsActivityFragment.class).setup().get();
		ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
		int[] viewOfTab = { R.id.savepersonalinfo, R.id.savecontactinfoinfo, R.id.addnewqual, R.id.finalsavebtn };
		for (int tab = 0; tab < viewOfTab.length; tab++) {
			tabs.getActionBar().setSelectedNavigationItem(tab);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(tab, pager.getCurrentItem());
			assertTrue(tabs.findViewById(viewOfTab[tab]).isShown());
		}

		Intent[] intents = {
				new Intent(app, RegistrationActivity.class),
				new Intent(app, RegHelpQuestion.class),
				new Intent(app, PopupMainreg.class),
				new Intent(app, PopupPersonalInfo.class),
				new Intent(app, Popuplivinginfo.class),
				new Intent(app, Popupducational.class),
				new Intent(app, Popupscholarinfo.class),
				new Intent(app, PreviewImageActivity.class).putExtra("Image", "http://portal.example/s/pic.png"),
				new Intent(app, PreviewImageActivity.class).putExtra("ImagePath", "/sdcard/DCIM/pic.jpg").putExtra("Image", ""),
				new Intent(app, AddQualActivity.class).putExtra("QualificationObject", (java.io.Serializable) null),
				new Intent(app, acadamicQualDetalisActivity.class),
				new Intent(app, AddCerActivity.class),
				new Intent(app, CerDetailsactivity.class),
				new Intent(app, AddWorkActivity.class).putExtra("WorkObject", (java.io.Serializable) null),
				new Intent(app, WorkDetailsActivity.class),
				new Intent(app, SampleCirclesDefault.class).putExtra("KEY_LEVEL", 1),
				new Intent(app, ServiceStateActivity.class).putExtra("KEY_LEVEL", 3).putExtra("SERVICE_TITLE", "شهادة لمن يهمه الأمر") };
		eachOpens(intents);
	}
}
