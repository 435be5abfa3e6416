/*
 * Checks what the provider does at app start. It starts AppsFlyer tracking with the dev key and
 * wraps the window callback of each activity launched afterwards. An authority equal to the bare
 * class name makes startup throw.
 */
package com.norvolix.sdk

import com.appsflyer.AppsFlyerLib
import com.norvolix.internal.support.WindowCallbackWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifeCycleProviderTest {
    @Test
    fun appStartTracksActivitiesAndStartsAttribution() {
        Host.startApp()
        val appsFlyer = AppsFlyerLib.getInstance()
        assertEquals("norvolixDevKey", appsFlyer.devKey)
        assertTrue(appsFlyer.tracking)
        val activity = Host.launchGame().get()
        assertTrue(activity.window.callback is WindowCallbackWrapper)
    }

    @Test
    fun unexpandedAuthorityStopsStartup() {
        assertThrows(IllegalStateException::class.java) { Host.startApp("LifeCycleProvider") }
    }
}
