/*
 * Converts JSON-string event parameters into what each analytics backend takes and passes them to
 * subclass hooks: a Bundle for Firebase and a string map for AppsFlyer. Parsing and sending both
 * run inside runCatching, so malformed JSON or a failing send is dropped silently instead of
 * reaching the caller.
 */
package com.norvolix.internal

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class AbstractEventLogger : EventTracker {
    override fun logFireBaseEvent(eventName: String, eventParams: String?) {
        runCatching {
            val bundle = if (eventParams != null) {
                // A JSON null literal parses to null, so the event is still sent, with a null
                // bundle.
                Gson().fromJson<Map<String, String>?>(eventParams, FirebaseMapToken().type)?.let { parameterMap ->
                    bundleOf(*Array(parameterMap.size) { parameterMap.keys.elementAt(it) to parameterMap.values.elementAt(it) })
                }
            } else null
            sendFirebaseEvent(eventName, bundle)
        }
    }

    override fun logAppsFlyerEvent(eventName: String, eventParams: String) {
        runCatching {
            // A null parse result fails the !! check inside runCatching, so no event is sent.
            sendAppsFlyerEvent(eventName, Gson().fromJson(eventParams, AppsFlyerMapToken().type)!!)
        }
    }

    abstract fun sendFirebaseEvent(eventName: String, bundle: Bundle?)

    abstract fun sendAppsFlyerEvent(eventName: String, map: Map<String, String>)

    private class AppsFlyerMapToken : TypeToken<Map<String, String>>()

    private class FirebaseMapToken : TypeToken<Map<String, String>>()
}
