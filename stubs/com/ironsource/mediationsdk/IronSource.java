/*
 * Stand-in for the IronSource mediation SDK, which is not served here. No ad network is reached:
 * the units passed to init are available at once, and each show plays its callbacks in order.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    public static String appKey;
    public static final List<Activity> pausedActivities = new ArrayList<>();
    public static final List<Activity> resumedActivities = new ArrayList<>();

    private static final Set<AD_UNIT> initializedUnits = EnumSet.noneOf(AD_UNIT.class);
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialLoaded;
    private static int unreportedCredits;
    private static int totalCredits;

    private IronSource() {
    }

    /**
     * Does nothing here, while IronSource turns adapter debug logging on or off.
     */
    public static void setAdaptersDebug(boolean enabled) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
        initializedUnits.addAll(Arrays.asList(adUnits));
        if (isRewardedVideoAvailable()) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
        }
        if (isOfferwallAvailable()) {
            offerwallListener.onOfferwallAvailable(true);
        }
    }

    /**
     * Only records the activity in a list; no ad state in this stub depends on it.
     */
    public static void onPause(Activity activity) {
        pausedActivities.add(activity);
    }

    public static void onResume(Activity activity) {
        resumedActivities.add(activity);
    }

    public static void loadInterstitial() {
        if (!initializedUnits.contains(AD_UNIT.INTERSTITIAL)) {
            interstitialListener.onInterstitialAdLoadFailed(notInitialized(AD_UNIT.INTERSTITIAL));
            return;
        }
        interstitialLoaded = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialLoaded;
    }

    public static void showInterstitial() {
        if (!interstitialLoaded) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ad loaded"));
            return;
        }
        interstitialLoaded = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static boolean isRewardedVideoAvailable() {
        return initializedUnits.contains(AD_UNIT.REWARDED_VIDEO);
    }

    /**
     * Availability is never used up here: every show after init plays the full callback run and
     * rewards, with a new empty Placement each time.
     */
    public static void showRewardedVideo() {
        if (!isRewardedVideoAvailable()) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(notInitialized(AD_UNIT.REWARDED_VIDEO));
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        rewardedVideoListener.onRewardedVideoAdStarted();
        rewardedVideoListener.onRewardedVideoAdEnded();
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static boolean isOfferwallAvailable() {
        return initializedUnits.contains(AD_UNIT.OFFERWALL);
    }

    /**
     * The offerwall only opens and closes; credits come solely from userEarnedOfferwallCredits.
     */
    public static void showOfferwall() {
        if (!isOfferwallAvailable()) {
            offerwallListener.onOfferwallShowFailed(notInitialized(AD_UNIT.OFFERWALL));
            return;
        }
        offerwallListener.onOfferwallOpened();
        offerwallListener.onOfferwallClosed();
    }

    /** Delivers the credits earned since the last call, when client-side callbacks are on. */
    public static void getOfferwallCredits() {
        if (!isOfferwallAvailable()) {
            offerwallListener.onGetOfferwallCreditsFailed(notInitialized(AD_UNIT.OFFERWALL));
            return;
        }
        if (SupersonicConfig.getConfigObj().getClientSideCallbacks() && unreportedCredits > 0) {
            int credits = unreportedCredits;
            unreportedCredits = 0;
            offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
        }
    }

    /** The outside world's part: the user earns credits in the offerwall. */
    public static void userEarnedOfferwallCredits(int credits) {
        unreportedCredits += credits;
        totalCredits += credits;
    }

    private static IronSourceError notInitialized(AD_UNIT unit) {
        return new IronSourceError(508, unit + " was not initialized");
    }
}
