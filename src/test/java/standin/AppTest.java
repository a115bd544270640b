package standin;

import static org.robolectric.Shadows.shadowOf;

import ae.gov.talrolor.controller.AppSharedPrefrences;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that reach the stand-in web service: it runs in-process, with its data as at start. */
public abstract class AppTest {
	protected static StandIn standIn;
	protected final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startStandIn() throws Exception {
		standIn = StandIn.start();
		standIn.reset();
	}

	/** Runs the main looper until the condition holds (answers arrive on real background threads). */
	protected static void waitFor(BooleanSupplier condition) {
		for (int tries = 0; ; tries++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (tries > 750) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the activity to start another one and returns its intent. */
	protected static Intent nextStarted(Activity activity) {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The student the app takes as signed in, as a log-in leaves it. */
	protected void signedInAs(String stNo) {
		AppSharedPrefrences.getInstance().sharedPreferancesCreator(app, "KEY_ST_NUM", stNo);
	}

	protected String pref(String key) {
		return AppSharedPrefrences.getInstance().getSharedPreferances(app, key);
	}

	/** Keeps the picture file on the stand-in, as an upload does; the URL it is served under. */
	protected static String served(java.io.File picture) throws java.io.IOException {
		StandIn.Params p = new StandIn.Params();
		p.fileNames.add(new String[] {"image", picture.getName()});
		p.files.add(java.nio.file.Files.readAllBytes(picture.toPath()));
		return standIn.keepFiles(p).get(0);
	}
}
