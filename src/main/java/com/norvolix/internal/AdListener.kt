/*
 * Callbacks from the SDK to the game: initSuccessful once ads start, then for each ad a run such
 * as ready, opened, shown, playended, rewarded and closed, or error in place of the rest.
 */
package com.norvolix.internal

/**
 * Ad events reported to the game. adType is a label such as "inter", "rewarded" or "offerwall";
 * callers that know no placement leave it as "unknown".
 */
interface AdListener {
    fun initSuccessful()

    fun ready(adType: String, adPlacement: String = "unknown")

    fun opened(adType: String, adPlacement: String = "unknown")

    fun shown(adType: String, adPlacement: String = "unknown")

    fun clicked(adType: String, adPlacement: String = "unknown")

    fun playended(adType: String, adPlacement: String = "unknown")

    fun rewarded(adType: String, adPlacement: String = "unknown")

    fun closed(adType: String, adPlacement: String = "unknown")

    /**
     * For example, InterstitialTest shows a show before any load arriving here with code 509 and
     * the message "No interstitial ad loaded".
     */
    fun error(adType: String, adPlacement: String = "unknown", errorCode: Int = 0, errorMessage: String = "none")
}
