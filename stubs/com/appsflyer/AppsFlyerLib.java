/*
 * Stand-in for the AppsFlyer SDK, whose attribution server can't be reached here. It keeps its key,
 * listener and tracked events; deliverInstallConversionData plays the server's part.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    public record Event(String name, Map<String, Object> values) {
    }

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public String devKey;
    public AppsFlyerConversionListener conversionListener;
    public boolean tracking;
    public final List<Event> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        conversionListener = listener;
        return this;
    }

    public void startTracking(Application application) {
        // Only sets a flag here; the AppsFlyer SDK starts its session.
        tracking = true;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Only kept in events here; the AppsFlyer SDK sends it to its servers.
        events.add(new Event(eventName, eventValues));
    }

    /** The outside world's part: the attribution server sends the install's conversion data. */
    public void deliverInstallConversionData(Map<String, String> conversionData) {
        if (tracking) {
            conversionListener.onInstallConversionDataLoaded(conversionData);
        }
    }
}
