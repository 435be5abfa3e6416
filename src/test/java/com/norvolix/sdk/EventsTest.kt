/*
 * Checks that the SDK's event calls reach Firebase, AppsFlyer and GameAnalytics with their
 * parameters. It also checks how AbstractEventLogger treats JSON it can't parse. The second test
 * overrides only the send hooks, so what they receive shows what the shared parsing in
 * logFireBaseEvent and logAppsFlyerEvent passes on.
 */
package com.norvolix.sdk

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.gameanalytics.sdk.GameAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvolix.internal.AbstractEventLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    @Test
    fun eventsReachEachService() {
        val sdk = Host.startSdk()
        assertTrue(sdk.isEventTrackerReady())
        sdk.logFireBaseEvent("level_up", """{"level":"3","mode":"hard"}""")
        sdk.logAppsFlyerEvent("purchase", """{"sku":"gems_100"}""")
        sdk.logGameAnalyticEvent("boss:defeated", 0.0)
        sdk.logGameAnalyticEvent("coins:spent", 2.5)

        val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events.single()
        assertEquals("level_up", firebase.name())
        // JSON values arrive in the Firebase bundle as strings, under their JSON names.
        assertEquals("hard", firebase.params().getString("mode"))
        assertEquals(mapOf("sku" to "gems_100"), AppsFlyerLib.getInstance().events.single().values())
        assertEquals("android 1.0.0", GameAnalytics.build)
        // A value of 0.0 goes through the id-only call and so is recorded as a bare id. A value of
        // 2.5 goes through the call with a value, which is recorded as "coins:spent:2.5".
        assertEquals(listOf("boss:defeated", "coins:spent:2.5"), GameAnalytics.designEvents)
    }

    @Test
    fun malformedOrNullJson() {
        val sent = mutableListOf<String>()
        val logger = object : AbstractEventLogger() {
            override fun isEventTrackerReady() = true
            override fun logGameAnalyticEvent(eventName: String, eventValue: Double) {}
            override fun sendFirebaseEvent(eventName: String, bundle: Bundle?) { sent += "firebase $eventName ${bundle?.keySet()}" }
            override fun sendAppsFlyerEvent(eventName: String, map: Map<String, String>) { sent += "appsflyer $eventName $map" }
        }
        logger.logFireBaseEvent("broken", "{level:")
        logger.logFireBaseEvent("bare", null)
        logger.logFireBaseEvent("literal", "null")
        logger.logAppsFlyerEvent("broken", "[1,")
        logger.logAppsFlyerEvent("literal", "null")
        logger.logAppsFlyerEvent("ok", "{}")
        // Unparsable JSON drops the event for both services. A null string or the JSON literal
        // null sends the Firebase event with no bundle but drops the AppsFlyer one. "{}" sends an
        // empty map.
        assertEquals(listOf("firebase bare null", "firebase literal null", "appsflyer ok {}"), sent)
    }
}
