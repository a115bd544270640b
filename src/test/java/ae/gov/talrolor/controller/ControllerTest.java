package ae.gov.talrolor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ae.gov.almetro.StudentObject;
import ae.gov.zenvatro.DBReader;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void signInAnswerFillsPreferencesAndStudentRow() {
		String json = "{\"result\":{\"Success\":\"true\",\"Student\":[{\"user_id\":\"7\",\"username\":\"sara\","
				+ "\"password\":\"Pass1234\",\"full_name\":\"Sara Ali\",\"user_group_id\":\"2\",\"user_block\":\"0\","
				+ "\"user_active\":\"1\",\"user_date\":\"2026/01/02\",\"user_name\":\"sara\",\"email\":\" sara@mail.ae \","
				+ "\"picture\":\"\",\"age\":\"19\",\"major\":\"\",\"phone\":\"0501234567\",\"postal\":\"971\","
				+ "\"postal_country\":\"1\",\"st_no\":\" 1001 \",\"i_accept\":\"0\",\"Student_Level\":\"0\"}]}}";
		StudentObject student = AppParser.getInstance().getStudent(json, app);

		assertEquals("Sara Ali", student.getFull_name());
		assertEquals("1001", AppSharedPrefrences.getInstance().getSharedPreferances(app, "KEY_ST_NUM")); // kept trimmed
		assertEquals("7", AppSharedPrefrences.getInstance().getSharedPreferances(app, "KEY_USER_ID"));
		StudentObject stored = DBReader.getInstance().getStudent(app);
		assertEquals(" 1001 ", stored.getSt_no());
		assertEquals("sara", stored.getUsername());

		AppParser.getInstance().getStudent(json.replace("1001", "1002"), app);
		assertEquals(" 1002 ", DBReader.getInstance().getStudent(app).getSt_no());
	}

	@Test
	public void onlyAnswersWithSuccessTrueReachTheListener() {
		final String[] received = new String[1];
		AppAsync.OnTaskCompleted listener = (result, type) -> received[0] = result;
		AppAsync task = new AppAsync(listener, 1, "https://portal.example/x", app, 2, null, false);

		String ok = "{\"result\":{\"Success\":\"true\",\"A\":[]}}";
		task.onPostExecute(ok);
		assertEquals(ok, received[0]);

		task.onPostExecute("{\"result\":{\"Success\":\"false\",\"ErrorMessage\":\"كلمة المرور غير صحيحة\"}}");
		assertNull(received[0]);
		assertEquals("كلمة المرور غير صحيحة", ShadowToast.getTextOfLatestToast());

		task.onPostExecute("{\"result\":{\"Success\":\"True\"}}");
		assertNull(received[0]);
		task.onPostExecute("{\"result\":{\"A\":[]}}");
		assertNull(received[0]);
		task.onPostExecute(null);
		assertNull(received[0]);
	}
}
