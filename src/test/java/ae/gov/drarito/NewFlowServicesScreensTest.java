/*
 * Checks that the package's launch intent points at LoginActivity, and that the dynamic form
 * screen opens when it is given form id 1.
 */
package ae.gov.drarito;

import static org.junit.Assert.assertEquals;

import ae.gov.almetro.LoginActivity;
import ae.gov.drarito.servicesfragments.DynamicFormActivity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppTest;

/** The launcher's screen, and the one screen that no job's test opens: the form a financial service row opens. */
@RunWith(RobolectricTestRunner.class)
public class NewFlowServicesScreensTest extends AppTest {

	@Test
	public void launcherIsTheLogInAndTheFinancialFormOpens() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

		// The formID extra chooses which form the screen builds, and this value is the one a
		// financial service row passes.
		eachOpens(new Intent(app, DynamicFormActivity.class).putExtra("formID", 1));
	}
}
