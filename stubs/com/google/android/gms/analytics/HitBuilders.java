/*
 * Stand-in for Google Analytics' HitBuilders, which Maven Central does not serve: builds an event
 * hit's fields for Tracker.send.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> fields = new LinkedHashMap<>();

        public EventBuilder(String category, String action) {
            fields.put("&t", "event");
            fields.put("&ec", category);
            fields.put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            fields.put("&el", label);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(fields);
        }
    }
}
