/*
 * Resolves placement names to configured ad units and hands each bridge call to the matching
 * unit-level hook that a subclass implements. Every public override first looks the unit up by
 * name in config.ads.units, then passes the result, which may be null, to its abstract
 * counterpart. Subclasses therefore deal only with unit objects and never with names. The class
 * keeps no state besides the config, so the lookup runs again on every call.
 */
package com.norvolix.internal

import com.norvolix.sdk.model.AresConfig

abstract class AbstractAdsRouter(private val config: AresConfig.AdsConfig) : AdNetworkBridge {

    /**
     * Linear scan in list order; with duplicate names the first matching unit wins, and null comes
     * back when nothing matches.
     */
    private fun findUnit(placementName: String?): AresConfig.AdsConfig.Ads.Unit? {
        val matcher = UnitNameMatcher(placementName)
        val allUnits = config.ads.units
        allUnits.forEach {
            if (matcher.matches(it)) {
                return it
            }
        }
        return null
    }

    private class UnitNameMatcher(val placementName: String?) {
        /**
         * Exact, case-sensitive equality, so "Main" does not match a unit named "main".
         */
        fun matches(unit: AresConfig.AdsConfig.Ads.Unit): Boolean {
            return unit.name == placementName
        }
    }

    /**
     * Every unit hook receives null when no unit matched the placement name, so implementations
     * must handle a null unit.
     */
    abstract fun creditedValueOf(unit: AresConfig.AdsConfig.Ads.Unit?): Int

    abstract fun isInterstitialUnitReady(unit: AresConfig.AdsConfig.Ads.Unit?): Boolean
    abstract fun isOfferWallUnitReady(unit: AresConfig.AdsConfig.Ads.Unit?): Boolean
    abstract fun isRewardedVideoUnitReady(unit: AresConfig.AdsConfig.Ads.Unit?): Boolean

    abstract fun loadInterstitialUnit(unit: AresConfig.AdsConfig.Ads.Unit?)
    abstract fun loadOfferWallUnit(unit: AresConfig.AdsConfig.Ads.Unit?)
    abstract fun loadRewardVideoUnit(unit: AresConfig.AdsConfig.Ads.Unit?)

    abstract fun removeBannerUnit(unit: AresConfig.AdsConfig.Ads.Unit?)
    abstract fun showBannerUnit(unit: AresConfig.AdsConfig.Ads.Unit?)
    abstract fun showInterstitialUnit(unit: AresConfig.AdsConfig.Ads.Unit?)
    abstract fun showOfferWallUnit(unit: AresConfig.AdsConfig.Ads.Unit?)
    abstract fun showRewardedVideoUnit(unit: AresConfig.AdsConfig.Ads.Unit?)

    /**
     * Unlike the other entry points, this one takes a non-null name.
     */
    override fun getCreditedValue(placementName: String): Int {
        return creditedValueOf(findUnit(placementName))
    }

    override fun isInterstitialReady(placementName: String?): Boolean {
        return isInterstitialUnitReady(findUnit(placementName))
    }

    override fun isOfferWallReady(placementName: String?): Boolean {
        return isOfferWallUnitReady(findUnit(placementName))
    }

    override fun isRewardedVideoReady(placementName: String?): Boolean {
        return isRewardedVideoUnitReady(findUnit(placementName))
    }

    override fun loadInterstitial(placementName: String?) {
        loadInterstitialUnit(findUnit(placementName))
    }

    override fun loadOfferWall(placementName: String?) {
        loadOfferWallUnit(findUnit(placementName))
    }

    override fun loadRewardVideo(placementName: String?) {
        loadRewardVideoUnit(findUnit(placementName))
    }

    override fun removeBanner(placementName: String?) {
        removeBannerUnit(findUnit(placementName))
    }

    override fun showBanner(placementName: String?) {
        showBannerUnit(findUnit(placementName))
    }

    override fun showInterstitial(placementName: String?) {
        showInterstitialUnit(findUnit(placementName))
    }

    override fun showOfferWall(placementName: String?) {
        showOfferWallUnit(findUnit(placementName))
    }

    override fun showRewardedVideo(placementName: String?) {
        showRewardedVideoUnit(findUnit(placementName))
    }
}
