/*
 * Tests the controller layer in three parts. AppParser turns a sign-in answer into a
 * StudentObject, the preferences and the stored student row. AppAsync uploads pictures through
 * FileMethod and ServicesFileMethod against a backend made to fail or succeed.
 * AppAsync.onPostExecute decides which answers reach the listener. Listener results go through a
 * one-slot array, since they arrive after the call returns.
 */
package ae.gov.talrolor.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.gov.almetro.StudentObject;
import ae.gov.daldelia.personal.StuInfoImageObject;
import ae.gov.zenvatro.DBReader;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppTest;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest extends AppTest {

	@Test
	public void signInAnswerFillsPreferencesAndStudentRow() {
		// st_no and email are padded with spaces to show which stored copies get trimmed.
		String json = "{\"result\":{\"Success\":\"true\",\"Student\":[{\"user_id\":\"7\",\"username\":\"sara\","
				+ "\"password\":\"Pass1234\",\"full_name\":\"Sara Ali\",\"user_group_id\":\"2\",\"user_block\":\"0\","
				+ "\"user_active\":\"1\",\"user_date\":\"2026/01/02\",\"user_name\":\"sara\",\"email\":\" sara@mail.ae \","
				+ "\"picture\":\"\",\"age\":\"19\",\"major\":\"\",\"phone\":\"0501234567\",\"postal\":\"971\","
				+ "\"postal_country\":\"1\",\"st_no\":\" 1001 \",\"i_accept\":\"0\",\"Student_Level\":\"0\"}]}}";
		StudentObject student = AppParser.getInstance().getStudent(json, app);

		assertEquals("Sara Ali", student.getFull_name());
		// The preference value is trimmed, while the database row below keeps the padding as
		// received.
		assertEquals("1001", AppSharedPrefrences.getInstance().getSharedPreferances(app, "KEY_ST_NUM")); // kept trimmed
		assertEquals("7", AppSharedPrefrences.getInstance().getSharedPreferances(app, "KEY_USER_ID"));
		StudentObject stored = DBReader.getInstance().getStudent(app);
		assertEquals(" 1001 ", stored.getSt_no());
		assertEquals("sara", stored.getUsername());

		assertFalse(stored.getPassword().contains("Pass1234")); // kept only as a hash

		// After a second sign-in with another number, the student read back carries the new
		// number.
		AppParser.getInstance().getStudent(json.replace("1001", "1002"), app);
		assertEquals(" 1002 ", DBReader.getInstance().getStudent(app).getSt_no());
		// An answer that carries no created id gives an empty result rather than null.
		assertEquals("", AppParser.getInstance().getCreatedID("{\"result\":{\"Success\":\"true\"}}"));
	}

	@Test
	public void uploadsSayOkOnlyWhenTheServerKeptTheFiles() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		File picture = new File(app.getCacheDir(), "card.jpg");
		Files.write(picture.toPath(), new byte[] { 1, 2, 3 });
		// A lambda can capture only effectively final locals, so it writes its result into this
		// one-element array.
		final String[] received = new String[1];
		AppAsync.OnTaskCompleted listener = (result, type) -> received[0] = result;
		ArrayList<StuInfoImageObject> images = new ArrayList<>(Arrays.asList(new StuInfoImageObject(picture.getPath(), "5", "1", "jpg")));
		// Each upload call is tried with a forced 500 and then with a 200. standIn.reset clears
		// the forced failure before the success round.
		for (String call : new String[] { "SavePicAndroid", "SavePicAndroid_new" }) {
			for (int status : new int[] { 500, 200 }) {
				standIn.reset();
				if (status == 500) {
					standIn.failing("Scholarships", call, status, "");
				}
				received[0] = null;
				// Call names that end in "new" select ServicesFileMethod; the others select
				// FileMethod.
				new AppAsync(listener, call.endsWith("new") ? AppAsync.ServicesFileMethod : AppAsync.FileMethod, 7, images, screen).execute();
				waitFor(() -> received[0] != null);
				assertEquals(call + " " + status, status == 200 ? "OK" : "NOT_OK", received[0]);
			}
		}

		received[0] = null;
		// The single-file constructor uploads the personal picture for student 1002; the test then
		// checks that the Students row's picture path ends with the file name.
		new AppAsync(listener, screen, AppAsync.FileMethod, picture.getPath(), "card.jpg", "1002", AppConstants.API_IMAGE_PERSONAL).execute();
		waitFor(() -> received[0] != null);
		assertEquals("OK", received[0]);
		assertTrue(((String) standIn.row("Students", "st_no", "1002").get("picture")).endsWith("card.jpg"));
	}

	@Test
	public void onlyAnswersWithSuccessTrueReachTheListener() {
		final String[] received = new String[1];
		AppAsync.OnTaskCompleted listener = (result, type) -> received[0] = result;
		// The task is never executed; onPostExecute is called directly to feed answers one at a
		// time.
		AppAsync task = new AppAsync(listener, 1, "https://portal.example/x", app, 2, null, false);

		String ok = "{\"result\":{\"Success\":\"true\",\"A\":[]}}";
		task.onPostExecute(ok);
		assertEquals(ok, received[0]);

		// A false Success never reaches the listener; its ErrorMessage is shown as a toast
		// instead.
		task.onPostExecute("{\"result\":{\"Success\":\"false\",\"ErrorMessage\":\"كلمة المرور غير صحيحة\"}}");
		assertNull(received[0]);
		assertEquals("كلمة المرور غير صحيحة", ShadowToast.getTextOfLatestToast());

		// The Success check is case-sensitive: "True" is rejected just like a missing Success key.
		task.onPostExecute("{\"result\":{\"Success\":\"True\"}}");
		assertNull(received[0]);
		task.onPostExecute("{\"result\":{\"A\":[]}}");
		assertNull(received[0]);
		// A null answer neither throws nor reaches the listener.
		task.onPostExecute(null);
		assertNull(received[0]);
	}
}
