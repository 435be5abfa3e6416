/*
 * Implements the event tracker on top of three analytics SDKs. GameAnalytics design events are
 * sent directly, while Firebase and AppsFlyer events pass through the base class's JSON parsing
 * and then reach the send hooks here. The constructor gets the Firebase instance and runs the
 * GameAnalytics setup before setting the ready flag, so an instance that finishes construction
 * always reports ready.
 */
package com.norvolix.internal

import android.app.Activity
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.norvolix.sdk.StringResourceIds
import com.norvolix.sdk.model.AresConfig
import com.gameanalytics.sdk.GameAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(private val activity: Activity, private val eventConfig: AresConfig.EventConfig) : AbstractEventLogger() {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)

    private var trackerReady = false

    init {
        configureGameAnalytics()
        trackerReady = true
    }

    override fun isEventTrackerReady(): Boolean = trackerReady

    override fun logGameAnalyticEvent(eventName: String, eventValue: Double) {
        // Only a value of exactly 0.0 sends the event without a value: 0.0 goes to the
        // one-argument call, 1.5 to the two-argument call.
        if (eventValue == 0.0) {
            GameAnalytics.addDesignEventWithEventId(eventName)
        } else {
            GameAnalytics.addDesignEventWithEventId(eventName, eventValue)
        }
    }

    override fun sendFirebaseEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun sendAppsFlyerEvent(eventName: String, map: Map<String, String>) {
        // AppsFlyer receives the activity as its context, and the parsed map is passed through
        // unchanged as the event values.
        AppsFlyerLib.getInstance().trackEvent(activity, eventName, map)
    }

    private fun configureGameAnalytics() {
        GameAnalytics.setEnabledVerboseLog(false)
        // The build string is "android " followed by the app's version name string resource.
        GameAnalytics.configureBuild("android ${activity.getString(StringResourceIds.APP_VERSIONNAME)}")
        // Configure available currencies
        eventConfig.gameAnalytics.currencies?.toTypedArray()?.also {
            GameAnalytics.configureAvailableResourceCurrencies(*it)
        }
        // Configure available item types
        eventConfig.gameAnalytics.itemTypes?.toTypedArray()?.also {
            GameAnalytics.configureAvailableResourceItemTypes(*it)
        }
        // Configure available Custom Dimensions
        eventConfig.gameAnalytics.customDimension01?.toTypedArray()?.also {
            GameAnalytics.configureAvailableCustomDimensions01(*it)
        }
        eventConfig.gameAnalytics.customDimension02?.toTypedArray()?.also {
            GameAnalytics.configureAvailableCustomDimensions02(*it)
        }
        eventConfig.gameAnalytics.customDimension03?.toTypedArray()?.also {
            GameAnalytics.configureAvailableCustomDimensions03(*it)
        }
        // Initialize
        GameAnalytics.initializeWithGameKey(activity, eventConfig.gameAnalytics.gameKey!!, eventConfig.gameAnalytics.gameSecret!!)
    }
}
