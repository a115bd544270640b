/*
 * Reads the active network from the ConnectivityManager; the lazily made singleton holds no state,
 * so every call asks the system afresh.
 */
package ae.gov.talrolor.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network; callers request nothing when it has none.
 */
public class AppInternetConnections {
	protected static AppInternetConnections instance = null;

	public static synchronized AppInternetConnections getInstance() {
		if (instance == null) {
			instance = new AppInternetConnections();
		}
		return instance;
	}

	public boolean isInternetOn(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no default network the info is null, and a network that is still connecting counts
		// as off.
		return info != null && info.isConnected();
	}
}
