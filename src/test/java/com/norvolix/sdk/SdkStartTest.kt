/*
 * Checks that the shipped config reaches each part once. There is one SdkManager for any activity.
 * IronSource gets the ads appId, and GameAnalytics gets its key and dimensions. Remote defaults
 * are served, and the channel is organic when no attribution has arrived.
 */
package com.norvolix.sdk

import com.gameanalytics.sdk.GameAnalytics
import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @Test
    fun shippedConfigBuildsEveryPartOnce() {
        val sdk = Host.startSdk()
        assertSame(sdk, SdkManager.getInstance(Host.launchGame().get()))
        assertEquals("8a3c1e5d", IronSource.appKey)
        assertEquals("5c1f3a9e7b2d4c6e8f0a1b2c3d4e5f60", GameAnalytics.gameKey)
        assertArrayEquals(arrayOf("ninja", "samurai"), GameAnalytics.customDimensions01)
        assertEquals("Welcome back!", sdk.getRemoteConfig("welcome_message"))
        assertEquals("organic", sdk.channel)
    }
}
