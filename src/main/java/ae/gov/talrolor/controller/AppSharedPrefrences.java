package ae.gov.talrolor.controller;

import android.content.Context;

/**
 * Keeps the app's string values in its shared preferences; a value never saved reads as "NoDataSaved".
 */
public class AppSharedPrefrences {
	private static final String PREFS_NAME = "ScholarshipPrefs";
	private static final String NO_DATA = "NoDataSaved";
	protected static AppSharedPrefrences instance = null;

	public static synchronized AppSharedPrefrences getInstance() {
		if (instance == null) {
			instance = new AppSharedPrefrences();
		}
		return instance;
	}

	public void sharedPreferancesCreator(Context context, String key, String value) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public String getSharedPreferances(Context context, String key) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, NO_DATA);
	}
}
