/*
 * Stand-in for Google Analytics' GoogleAnalytics, which Maven Central does not serve. It keeps the
 * app's hits on this machine (see Tracker) and sends nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** Gives a tracker; configResId names its settings, which this stand-in does not need. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    /** Screen tracking is not kept by this stand-in. */
    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}
