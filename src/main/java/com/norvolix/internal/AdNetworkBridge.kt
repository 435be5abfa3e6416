package com.norvolix.internal

/**
 * This is the SDK's surface over one ad network. Ready checks and load and show calls are split by
 * ad format, and each takes an optional placement.
 */
interface AdNetworkBridge {
    
    fun getCreditedValue(adType: String): Int
    
    fun isAdsReady(): Boolean
    
    fun isInterstitialReady(placement: String?): Boolean
    
    fun isOfferWallReady(placement: String?): Boolean
    
    fun isRewardedVideoReady(placement: String?): Boolean
    
    fun loadInterstitial(placement: String?)
    
    fun loadOfferWall(placement: String?)
    
    fun loadRewardVideo(placement: String?)
    
    fun removeBanner(placement: String?)
    
    fun showBanner(placement: String?)
    
    fun showInterstitial(placement: String?)
    
    fun showOfferWall(placement: String?)
    
    fun showRewardedVideo(placement: String?)
}
