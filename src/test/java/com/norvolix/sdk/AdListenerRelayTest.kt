/*
 * Checks that events sent to AdListenerRelay before the game has a listener are held.
 * AdsManager.setMessageCallBackListener then hands them over in the order they came, and later
 * events go straight through.
 */
package com.norvolix.sdk

import com.norvolix.internal.AdListenerRelay
import com.norvolix.internal.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Test

class AdListenerRelayTest {
    @Test
    fun queuedEventsReplayInOrderThenPassStraightOn() {
        AdListenerRelay.ready("inter", "level_end")
        AdListenerRelay.error("offerwall", "wall", 2, "SDK_NOT_STARTED")
        AdListenerRelay.rewarded("rewarded", "bonus")
        val game = RecordingListener()
        AdsManager.setMessageCallBackListener(game)
        AdListenerRelay.closed("inter", "level_end")
        assertEquals(
            listOf("ready inter level_end", "error offerwall wall 2 SDK_NOT_STARTED", "rewarded rewarded bonus",
                "closed inter level_end"),
            game.events
        )
    }
}
