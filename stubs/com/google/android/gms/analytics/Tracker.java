/*
 * Stand-in for Google Analytics' Tracker, which Maven Central does not serve: each hit is written to
 * this machine's log under the tag "GAv4" and sent nowhere.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void send(Map<String, String> params) {
        Log.i("GAv4", params.toString());
    }
}
