/*
 * Hands out one analytics Tracker for the whole app. getInstance creates the single holder on its
 * first call, and get builds the tracker from the app_tracker settings on its first call and
 * returns that same tracker afterwards; both are synchronized, so concurrent first calls cannot
 * build two.
 */
package utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import pl.weldevo.dots.R;

/**
 * The app's one analytics tracker, made from the settings in R.xml.app_tracker.
 */
public class AnalyticsTrackers {

    private static AnalyticsTrackers instance;

    private final Context context;
    private Tracker tracker;

    private AnalyticsTrackers(Context context) {
        // Only the application context is kept, so the static holder never holds on to the screen
        // that created it.
        this.context = context.getApplicationContext();
    }

    public static synchronized AnalyticsTrackers getInstance(Context context) {
        if (instance == null) instance = new AnalyticsTrackers(context);
        return instance;
    }

    public synchronized Tracker get() {
        if (tracker == null) tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
        return tracker;
    }
}
