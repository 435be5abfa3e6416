/*
 * Checks the interstitial cycle. A show before any load reports error 509. A load makes the
 * placement ready. A show then runs opened, shown and closed, and leaves the placement not ready
 * until it is loaded again.
 */
package com.norvolix.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    @Test
    fun loadThenShow() {
        val sdk = Host.startSdk()
        val game = RecordingListener().also { sdk.setAdListener(it) }
        game.events.clear()
        sdk.showInterstitial("inter")
        // Readiness is checked straight after the load, so the load must be reported ready within
        // this call.
        sdk.loadInterstitial("inter")
        assertTrue(sdk.isInterstitialReady("inter"))
        sdk.showInterstitial("inter")
        assertFalse(sdk.isInterstitialReady("inter"))
        assertEquals(
            listOf("error inter unknown 509 No interstitial ad loaded", "ready inter unknown",
                "opened inter unknown", "shown inter unknown", "closed inter unknown"),
            game.events
        )
    }
}
