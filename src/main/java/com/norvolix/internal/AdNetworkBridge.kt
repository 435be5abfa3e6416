/*
 * Declares what an ad network integration exposes: readiness checks, loading and showing for
 * interstitial, offer wall and rewarded video placements, and banner show and remove. Most calls
 * take a nullable placement name; getCreditedValue requires one and returns an Int.
 */
package com.norvolix.internal

interface AdNetworkBridge {
    
    fun getCreditedValue(placementName: String): Int
    
    fun isAdsReady(): Boolean
    
    fun isInterstitialReady(placementName: String?): Boolean
    
    fun isOfferWallReady(placementName: String?): Boolean
    
    fun isRewardedVideoReady(placementName: String?): Boolean
    
    fun loadInterstitial(placementName: String?)
    
    fun loadOfferWall(placementName: String?)
    
    fun loadRewardVideo(placementName: String?)
    
    fun removeBanner(placementName: String?)
    
    fun showBanner(placementName: String?)
    
    fun showInterstitial(placementName: String?)
    
    fun showOfferWall(placementName: String?)
    
    fun showRewardedVideo(placementName: String?)
}
