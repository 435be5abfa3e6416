/*
 * Walks the whole SDK in one run, in the order a game would use it: start, interstitial, rewarded
 * video, both offer walls with their credits, event logging, remote config, then channel and
 * country.
 */
package com.norvolix.sdk

import com.fyber.requesters.VirtualCurrencyRequester
import com.ironsource.mediationsdk.IronSource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Runs the SDK in its host, with Robolectric as Android: `mvn -q test -Dtest=SdkHostExample`.
 * Prints the SDK's answers, its ad events and its log.
 */
@RunWith(RobolectricTestRunner::class)
class SdkHostExample {
    @Test
    fun run() {
        // Without this, ShadowLog only collects log lines; pointing it at standard output shows
        // them as they happen.
        ShadowLog.stream = System.out
        Host.startApp()
        val activity = Host.launchGame().get()
        val sdk = SdkManager.getInstance(activity)
        sdk.setAdListener(RecordingListener(print = true))
        println("ads ready: ${sdk.isAdsReady()}")

        sdk.loadInterstitial("inter")
        println("interstitial ready: ${sdk.isInterstitialReady("inter")}")
        sdk.showInterstitial("inter")
        println("rewarded video ready: ${sdk.isRewardedVideoReady("rewarded")}")
        sdk.showRewardedVideo("rewarded")

        IronSource.userEarnedOfferwallCredits(5)
        sdk.showOfferWall("offerwall")
        // Reading credits also resets them, so the Fyber line below shows only Fyber's coins.
        println("credited after the IronSource offerwall: ${sdk.getCreditedValue("offerwall")}")

        sdk.loadOfferWall("fyber_offerwall")
        // Fyber starts late, so two seconds pass before its wall can be ready.
        Host.advance(2000)
        println("Fyber offerwall ready: ${sdk.isOfferWallReady("fyber_offerwall")}")
        sdk.showOfferWall("fyber_offerwall")
        VirtualCurrencyRequester.userEarnedCoins(3.0)
        // Loading again asks Fyber for the coins earned since the last request, and advance(0)
        // runs that on the main looper.
        sdk.loadOfferWall("fyber_offerwall")
        Host.advance(0)
        println("credited after the Fyber offerwall: ${sdk.getCreditedValue("fyber_offerwall")}")

        println("event tracker ready: ${sdk.isEventTrackerReady()}")
        sdk.logFireBaseEvent("level_up", """{"level":"3"}""")
        sdk.logAppsFlyerEvent("purchase", """{"sku":"gems_100"}""")
        sdk.logGameAnalyticEvent("coins:spent", 2.5)

        println("remote config ready: ${sdk.isRemoteConfigReady()}, welcome_message: ${sdk.getRemoteConfig("welcome_message")}")
        println("channel: ${sdk.channel}, country: ${sdk.countryCode}")
    }
}
