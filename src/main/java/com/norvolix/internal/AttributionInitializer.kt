/*
 * Starts AppsFlyer with a listener that, when install conversion data arrives, reduces it to a
 * single channel name. It stores that name, the advertising ID and the raw data as JSON in the
 * app's preferences. The advertising ID lookup and its write run on a newly started thread; the
 * raw data is written from the callback itself.
 */
package com.norvolix.internal

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.norvolix.internal.support.getAresPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson

object AttributionInitializer {

    fun initialize(app: Application, appKey: String) {
        AppsFlyerLib.getInstance().apply {
            init(
                appKey,
                ConversionDataListener(app),
                app.applicationContext
            )
            // init registers the app key and the conversion listener, then startTracking begins
            // tracking for the application.
            startTracking(app)
        }
    }

    private class ConversionDataListener(private val application: Application) : AppsFlyerConversionListener {
        override fun onInstallConversionDataLoaded(conversionData: Map<String, String>) {
            // Empty data stores nothing, so any earlier values in preferences stay as they were.
            if (conversionData.isEmpty()) {
                return
            }
            var adwords = false
            var conversionChannel: String? = ""
            var facebook = false
            var mediaSource: String? = ""
            // Only is_fb, media_source and af_channel are read; every other key is ignored.
            for (key in conversionData.keys) {
                if (!TextUtils.isEmpty(key)) {
                    if (key == "is_fb") {
                        val isFbValue = conversionData[key]
                        if (!TextUtils.isEmpty(isFbValue)) {
                            // is_fb counts only when it equals "true", ignoring case; an empty
                            // value leaves facebook false.
                            facebook = isFbValue.equals("true", ignoreCase = true)
                        }
                    } else if (key == "media_source") {
                        mediaSource = conversionData[key]
                    } else if (key == "af_channel") {
                        conversionChannel = conversionData[key]
                    }
                }
            }
            // A media source of "Facebook Ads" also marks Facebook, and a Facebook result skips
            // the adwords check.
            if (!facebook && "Facebook Ads".equals(mediaSource, ignoreCase = true)) {
                facebook = true
            }
            if (!facebook && ("adwords".equals(mediaSource, ignoreCase = true) || "googleadwords_int".equals(
                    mediaSource,
                    ignoreCase = true
                ))
            ) {
                adwords = true
            }
            // Resolve the install channel: known networks first, then the raw source or channel
            mediaSource = when {
                facebook -> "fb"
                adwords -> "adwords"
                // Example: media_source "unityads" with no Facebook flag gives "unityads"; no
                // media_source but af_channel "web" gives "web"; neither gives "organic".
                !TextUtils.isEmpty(mediaSource) -> mediaSource!!
                !TextUtils.isEmpty(conversionChannel) -> conversionChannel!!
                else -> "organic"
            }
            // The channel and ID are written from the background thread and the raw data here,
            // each committed separately with apply.
            AttributionInitializer.saveAdvertisingInfo(application.applicationContext, mediaSource)
            saveConversionData(application.applicationContext, conversionData)
        }

        /**
         * Failures and app-open attribution are ignored, and nothing is stored for them.
         */
        override fun onInstallConversionFailure(errorMessage: String) {
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        }

        override fun onAttributionFailure(errorMessage: String) {
        }

        private fun saveConversionData(context: Context, data: Map<String, String>) {
            val editor = context.getAresPreferences().edit()
            // The whole conversion map is kept as one JSON string under appsflyer_conversion_data.
            editor.putString("appsflyer_conversion_data", Gson().toJson(data))
            editor.apply()
        }
    }

    private class AdvertisingIdSaver(private val context: Context, private val channelName: String) : Runnable {
        override fun run() {
            // If the lookup throws, a single space is stored as the ID, so the channel name is
            // still saved.
            val advertisingId: String = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                e.printStackTrace()
                " "
            }
            with(context.getAresPreferences().edit()) {
                putString("advertisement_id", advertisingId)
                putString("channel_name", channelName)
                apply()
            }
        }
    }

    private fun saveAdvertisingInfo(context: Context, channelName: String) {
        // Each call starts a new thread, so the ID lookup and the preference write happen off the
        // caller's thread.
        Thread(AdvertisingIdSaver(context, channelName)).start()
    }
}
