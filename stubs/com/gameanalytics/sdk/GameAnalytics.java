/*
 * Stand-in for the GameAnalytics SDK, which is not served here. It keeps the settings it is given
 * and, once initialized, the design events in the order they are sent ("id", or "id:value").
 */
package com.gameanalytics.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class GameAnalytics {
    public static String build;
    public static String[] currencies;
    public static String[] itemTypes;
    public static String[] customDimensions01;
    public static String[] customDimensions02;
    public static String[] customDimensions03;
    public static String gameKey;
    public static String gameSecret;
    public static final List<String> designEvents = new ArrayList<>();

    private GameAnalytics() {
    }

    /**
     * Does nothing here; the GameAnalytics SDK turns its verbose logging on or off.
     */
    public static void setEnabledVerboseLog(boolean enabled) {
    }

    public static void configureBuild(String build) {
        GameAnalytics.build = build;
    }

    public static void configureAvailableResourceCurrencies(String... currencies) {
        GameAnalytics.currencies = currencies;
    }

    public static void configureAvailableResourceItemTypes(String... itemTypes) {
        GameAnalytics.itemTypes = itemTypes;
    }

    public static void configureAvailableCustomDimensions01(String... dimensions) {
        customDimensions01 = dimensions;
    }

    public static void configureAvailableCustomDimensions02(String... dimensions) {
        customDimensions02 = dimensions;
    }

    public static void configureAvailableCustomDimensions03(String... dimensions) {
        customDimensions03 = dimensions;
    }

    public static void initializeWithGameKey(Activity activity, String gameKey, String gameSecret) {
        GameAnalytics.gameKey = gameKey;
        GameAnalytics.gameSecret = gameSecret;
    }

    public static void addDesignEventWithEventId(String eventId) {
        if (gameKey != null) {
            // Only recorded here; the GameAnalytics SDK queues the event to send to its servers.
            designEvents.add(eventId);
        }
    }

    public static void addDesignEventWithEventId(String eventId, double value) {
        if (gameKey != null) {
            designEvents.add(eventId + ":" + value);
        }
    }
}
