/*
 * Provides the SDK's entry point: one SdkManager per process, built from an encrypted JSON config
 * asset. Its four interfaces are implemented by delegation to ads, analytics, remote-config and
 * support-info objects, each created from the matching config section. getInstance must run before
 * anything else, and later calls return the first instance. Ad callbacks go through the shared
 * AdListenerRelay, so setAdListener can change the listener after the ads component exists.
 */
package com.norvolix.sdk

import android.app.Activity
import android.app.Application
import androidx.annotation.Keep
import com.norvolix.internal.AdListener
import com.norvolix.internal.AdListenerRelay
import com.norvolix.internal.AdNetworkBridge
import com.norvolix.internal.AdsManager
import com.norvolix.internal.AnalyticsTracker
import com.norvolix.internal.AttributionInitializer
import com.norvolix.internal.EventTracker
import com.norvolix.internal.RemoteConfigProvider
import com.norvolix.internal.RemoteConfigSource
import com.norvolix.internal.support.DesCipher
import com.norvolix.sdk.model.AresConfig
import com.google.gson.Gson

@Keep
class SdkManager private constructor(private val activity: Activity, private val mAresConfig: AresConfig = configFromAsset(activity))
    : AdNetworkBridge by AdsManager(activity, mAresConfig.adsConfig, AdListenerRelay),
    EventTracker by AnalyticsTracker(activity, mAresConfig.eventConfig),
    RemoteConfigSource by RemoteConfigProvider(activity, mAresConfig.remoteConfig),
    SupportInfo by DefaultSupportInfo(activity) {

    companion object {
        /**
         * Held for the life of the process together with the Activity it was built from.
         */
        private var INSTANCE: SdkManager? = null

        @Keep
        @JvmStatic
        @Synchronized
        fun getInstance(activity: Activity): SdkManager {
            // @Synchronized makes check-and-create atomic, so concurrent first calls build only
            // one instance; the activity passed to later calls is ignored.
            if (INSTANCE == null) {
                INSTANCE = SdkManager(activity)
            }

            return INSTANCE!!
        }

        @JvmStatic
        fun initlizeWithApplication(applicationContext: Application) {
            AttributionInitializer.initialize(applicationContext, applicationContext.getString(StringResourceIds.appsflyer_sdk_key))
        }

        /**
         * Decrypts the first line of ares/ares.json, keyed by the last 8 characters of the
         * dot-less package name, then parses the JSON into AresConfig; e.g. "com.example.myapp"
         * gives "plemyapp". A dot-less name shorter than 8 characters makes substring throw.
         */
        private fun configFromAsset(activity: Activity): AresConfig {
            return activity.assets
                .open("ares/ares.json").bufferedReader().use {
                    DesCipher.decryptBase64(
                        it.readLine(), activity.packageName.replace(".", "").substring(
                            activity.packageName.replace(".", "").length - 8
                        )
                    )
                }
                .let { Gson().fromJson(it, AresConfig::class.java) }
        }
    }

    @Keep
    fun setAdListener(listener: AdListener) {
        // Swaps the relay's target; the ads component keeps the relay it got at construction.
        AdListenerRelay.delegate = listener
    }
}
