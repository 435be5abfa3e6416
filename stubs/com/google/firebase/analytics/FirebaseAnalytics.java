/* Stand-in for Firebase Analytics, whose servers can't be reached here: it keeps the logged events. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Events are kept unchecked and never sent, whereas Firebase validates event names and uploads
 * events in batches.
 */
public final class FirebaseAnalytics {
    public record Event(String name, Bundle params) {
    }

    private static FirebaseAnalytics instance;

    public final List<Event> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Event(name, params));
    }
}
