/*
 * Stand-in for Google Analytics v3 (not served by any registry): only the members AppTracker calls.
 * It sends nothing anywhere.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/**
	 * Ignores trackingId, unlike the library's getTracker.
	 */
	public Tracker getTracker(String trackingId) {
		return new Tracker();
	}
}
