/*
 * Checks that a rewarded video is reported ready as soon as the listener is set, with no load. A
 * show then runs opened, shown, playended, rewarded and closed in that order.
 */
package com.norvolix.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardedVideoTest {
    @Test
    fun availableVideoPlaysToReward() {
        val sdk = Host.startSdk()
        val game = RecordingListener().also { sdk.setAdListener(it) }
        assertTrue("ready rewarded unknown" in game.events)
        assertTrue(sdk.isRewardedVideoReady("rewarded"))
        game.events.clear()
        sdk.showRewardedVideo("rewarded")
        assertEquals(
            listOf("opened rewarded unknown", "shown rewarded unknown", "playended rewarded unknown",
                "rewarded rewarded unknown", "closed rewarded unknown"),
            game.events
        )
    }
}
