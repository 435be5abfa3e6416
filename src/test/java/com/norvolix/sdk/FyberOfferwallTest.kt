/*
 * Checks the Fyber offer wall path. Fyber starts some time after loadOfferWall, with the app id
 * taken from the unit. A later check finds the wall ready, and a show launches its activity. A
 * load after coins are earned collects them as credits.
 */
package com.norvolix.sdk

import com.fyber.Fyber
import com.google.gson.Gson
import com.norvolix.internal.AdsManager
import com.norvolix.sdk.model.AresConfig
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.VirtualCurrencyRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FyberOfferwallTest {
    @Test
    fun startsLateLoadsShowsAndCollectsCoins() {
        val sdk = Host.startSdk()
        val game = RecordingListener().also { sdk.setAdListener(it) }
        // setAdListener hands the listener events at once, so the list is cleared to compare only
        // what follows.
        game.events.clear()
        sdk.loadOfferWall("fyber_offerwall")
        Host.advance(1000)
        assertEquals("118204", Fyber.appId)
        // One second in, Fyber has its app id but the wall is not ready yet; by two seconds it is.
        assertFalse(sdk.isOfferWallReady("fyber_offerwall"))
        Host.advance(1000)
        assertTrue(sdk.isOfferWallReady("fyber_offerwall"))
        sdk.showOfferWall("fyber_offerwall")
        assertEquals(OfferWallRequester.ACTION_OFFER_WALL, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        VirtualCurrencyRequester.userEarnedCoins(2.5)
        sdk.loadOfferWall("fyber_offerwall")
        // advance(0) runs what the load posted to the main looper without moving the clock.
        Host.advance(0)
        assertEquals(
            listOf("ready offerwall fyber_offerwall", "opened offerwall fyber_offerwall",
                "shown offerwall fyber_offerwall", "ready offerwall fyber_offerwall", "rewarded offerwall unknown"),
            game.events
        )
        // The 2.5 coins are stored as 2 credits with the fraction dropped, and the reward above
        // names no placement.
        assertEquals(2, Host.prefs().getInt("credits", 0))
    }

    @Test
    fun configWithoutFyberUnitStartsWithoutFyber() {
        // A config with no units at all, so no Fyber unit, must still end in initSuccessful.
        val config = Gson().fromJson("""{"ads":{"appId":"8a3c1e5d","units":[]}}""", AresConfig.AdsConfig::class.java)
        val game = RecordingListener()
        AdsManager(Host.launchGame().get(), config, game)
        Host.advance(1000)
        assertTrue("initSuccessful" in game.events)
    }
}
