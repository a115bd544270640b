/*
 * Lazily created shared sender of Google Analytics click events, plus a set of screen-name labels
 * for callers to pass in. Each call to sentTrackEvent looks up a tracker from the given Context,
 * stores it in the instance field and sends one event. The field therefore always holds the last
 * tracker used.
 */
package ae.gov.talrolor.controller;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class AppTracker {
    /**
     * screen names defined
     */
    public static final String SCREEN_HOME = "HOME";
    public static final String SCREEN_EVENT_TODAY = "EVENT TODAY";
    public static final String SCREEN_EVENT_ART = "EVENT ART";
    public static final String SCREEN_EVENT_OUTGOING = "EVENT OUTGOING";
    public static final String SCREEN_PROMOTIONS = "PROMOTIONS";
    public static final String SCREEN_CAMPUSES = "CAMPUSES";
    public static final String SCREEN_DEVELOPMENT = "DEVELOPMENT";
    public static final String SCREEN_BAYT = "BAYT";
    public static final String SCREEN_PIONEER = "PIONEER";
    public static final String SCREEN_CINEMA_AMMAN = "AMMAN CINEMA";
    public static final String SCREEN_CINEMA_INSIDER = "INSIDER CINEMA";
    public static final String SCREEN_NEWS_TECH = "TECH NEWS";
    public static final String SCREEN_NEWS_OCMAG = "OCMAG NEWS";
    public static final String SCREEN_NEWS_GEAR = "GEAR NEWS";
    public static final String SCREEN_NEWS_SCORE = "SCORE NEWS";
    /**
     * static instance declaration
     */
    protected static AppTracker instance = null;
    /**
     * google analytics initializations
     */
    Tracker googleAnalyticsTracker;

    /**
     * initialize an instance for first time
     */
    protected AppTracker() {
    }

    /**
     * get static instance of class
     */
    public static synchronized AppTracker getInstance() {
        //check if instance is null or not
        if (instance == null) {
            // getInstance is synchronized so it creates only one instance, but the constructor is
            // protected, so code in this package or in a subclass can still create others.
            instance = new AppTracker();
        }
        //return instance of class
        return instance;
    }

    /**
     * Builds the event label from both arguments, e.g. EventName "Share" with SCREEN_HOME gives
     * "Click on Share in Screen HOME"; the category and action are fixed, and the null value means
     * the event carries no numeric value.
     */
    public void sentTrackEvent(Context context, String EventName, String ScreenName) {
        //get event string
        String TrackerName = "Click on " + EventName + " in Screen " + ScreenName;
        //get tracker instance
        googleAnalyticsTracker = GoogleAnalytics.getInstance(context).getTracker("UA-XXXXXXXX-X");
        //send event
        googleAnalyticsTracker.send(MapBuilder.createEvent("ui_action",     // Event category (required)
                "button_press",  // Event action (required)
                TrackerName,   // Event label
                null).build());
    }
}
