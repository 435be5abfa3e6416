/*
 * Checks the IronSource offer wall. It is ready without a load. Credits earned before a show are
 * reported during that show and added to the stored "credits", so 5 and then 3 make 8.
 */
package com.norvolix.sdk

import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IronSourceOfferwallTest {
    @Test
    fun earnedCreditsAreStoredAndRewarded() {
        val sdk = Host.startSdk()
        val game = RecordingListener().also { sdk.setAdListener(it) }
        assertTrue(sdk.isOfferWallReady("offerwall"))
        // Placements match by exact name only.
        assertFalse(sdk.isOfferWallReady("Offerwall"))
        // A null placement counts as not ready rather than failing.
        assertFalse(sdk.isOfferWallReady(null))
        game.events.clear()
        IronSource.userEarnedOfferwallCredits(5)
        sdk.showOfferWall("offerwall")
        // Only the reward carries the placement name; opened and closed report unknown.
        assertEquals(listOf("opened offerwall unknown", "rewarded offerwall offerwall", "closed offerwall unknown"), game.events)
        assertEquals(5, Host.prefs().getInt("credits", 0))
        IronSource.userEarnedOfferwallCredits(3)
        sdk.showOfferWall("offerwall")
        assertEquals(8, Host.prefs().getInt("credits", 0))
    }
}
