/*
 * Routes ad requests to two networks: IronSource serves interstitials, rewarded videos and one
 * offerwall, and Fyber serves a second offerwall chosen by unit source. Construction starts a
 * worker thread, wires the IronSource listeners and initializes IronSource at once, registers
 * pause/resume hooks, then schedules Fyber's start on the main thread one second later. Network
 * callbacks become AdListener calls keyed by a format label. Offerwall credits from both networks
 * build up in the "credits" preference until creditedValueOf reads and clears them. The Fyber
 * request callbacks are lateinit and only exist once initFyber has run at the end of construction.
 */
package com.norvolix.internal

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.util.Log
import androidx.annotation.Keep
import com.norvolix.internal.lifecycle.LifecycleTracker
import com.norvolix.internal.support.getAresPreferences
import com.norvolix.sdk.model.AresConfig.AdsConfig
import com.norvolix.sdk.model.AresConfig.AdsConfig.Ads.Unit
import com.norvolix.sdk.model.AresConfig.AdsConfig.Ads.Unit.Source
import com.fyber.Fyber
import com.fyber.ads.AdFormat
import com.fyber.currency.VirtualCurrencyErrorResponse
import com.fyber.currency.VirtualCurrencyResponse
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError
import com.fyber.requesters.VirtualCurrencyCallback
import com.fyber.requesters.VirtualCurrencyRequester
import com.ironsource.adapters.supersonicads.SupersonicConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import java.util.concurrent.TimeUnit

class AdsManager(
    private val activity: Activity,
    private val adsConfig: AdsConfig,
    private val listener: AdListener
) :
    AbstractAdsRouter(adsConfig) {
    /**
     * Delay before Fyber starts; loadOfferWallUnit waits this plus one second (2000 ms) when Fyber
     * has not started yet, so its request lands after the start.
     */
    private val delayMillis = 1000L
    private val TAG = "AdsManager"
    /**
     * Worker thread whose looper backs workerHandler, which is used only for the delayed
     * IronSource credit fetch after the offerwall closes.
     */
    private val handlerThread = HandlerThread("AresAdsThread", Process.THREAD_PRIORITY_DEFAULT)
    /**
     * Main-thread handler for the Fyber start, Fyber offerwall requests and virtual currency
     * retries.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * First configured Fyber offerwall unit, or null; its name labels Fyber listener events and
     * its unitId carries the Fyber start credentials.
     */
    val fyberOfferwallUnit =
        adsConfig.ads.units.firstOrNull { it.source == Source.FYBER && it.type == AdsConfig.Ads.Unit.Type.OFFERWALL }
    /**
     * First IronSource offerwall unit; only its name is used, as the label on credit reward
     * events.
     */
    val ironSourceOfferwallUnit =
        adsConfig.ads.units.firstOrNull { it.source == Source.IRONSRC && it.type == AdsConfig.Ads.Unit.Type.OFFERWALL }

    private var workerHandler: Handler

    /**
     * The thread must start before its looper is read, or the looper is null; IronSource is
     * initialized synchronously here while Fyber only starts after delayMillis.
     */
    init {
        handlerThread.start()
        workerHandler = Handler(handlerThread.looper);
        initIronSource()
        LifecycleTracker.getInstance()
            .addListener(object : LifecycleTracker.ActivityLifecycleListener() {
                override fun onActivityPaused(activity: Activity) {
                    super.onActivityPaused(activity)
                    IronSource.onPause(activity)
                }

                // Each resume of any tracked activity polls Fyber for new virtual currency.
                override fun onActivityResumed(activity: Activity) {
                    super.onActivityResumed(activity)
                    IronSource.onResume(activity)
                    requestVirtualCurrency()
                }
            });
        initFyber()
    }

    /**
     * Reads the companion flag, which all instances share and which is set right after
     * IronSource.init is called, not on an SDK completion callback.
     */
    override fun isAdsReady(): Boolean {
        return sdkInitialized;
    }

    /**
     * The unit argument is ignored; the call goes to IronSource's default interstitial.
     */
    override fun showInterstitialUnit(unit: Unit?) {
        IronSource.showInterstitial();
    }

    /**
     * For Fyber, the intent cached by onAdAvailable is launched and opened/shown are reported at
     * once, because no Fyber show callback is wired; with no cached intent nothing happens. Null
     * or other sources do nothing.
     */
    override fun showOfferWallUnit(unit: Unit?) {
        when (unit?.source) {
            Source.IRONSRC -> IronSource.showOfferwall()
            Source.FYBER -> {
                fyberIntent?.let {
                    activity.startActivity(it);
                    listener.opened("offerwall", fyberOfferwallUnit?.name ?: "unknown");
                    listener.shown("offerwall", fyberOfferwallUnit?.name ?: "unknown");
                }
            }
            else -> {}
        }
    }

    /**
     * The unit argument is ignored here as well.
     */
    override fun showRewardedVideoUnit(unit: Unit?) {
        IronSource.showRewardedVideo()
    }

    private fun initIronSource() {

        IronSource.setAdaptersDebug(false)

        // Each IronSource event is forwarded with the label "rewarded"; a show failure reports
        // placement "unknown", and code 0 and message "none" when the error is null.
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            override fun onRewardedVideoAdClicked(placement: Placement?) {
                listener.clicked("rewarded");
            }

            override fun onRewardedVideoAdClosed() {
                listener.closed("rewarded");
            }

            override fun onRewardedVideoAdEnded() {
                listener.playended("rewarded");
            }

            override fun onRewardedVideoAdOpened() {
                listener.opened("rewarded");
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                listener.rewarded("rewarded");
            }

            override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
                listener.error(
                    "rewarded",
                    "unknown",
                    error?.errorCode ?: 0,
                    error?.errorMessage ?: "none"
                );
            }

            override fun onRewardedVideoAdStarted() {
                listener.shown("rewarded");
            }

            // Only gaining availability is reported; losing it sends nothing.
            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                if (available) {
                    listener.ready("rewarded");
                }
            }

        });

        // Interstitial events use the label "inter"; load failures and show failures both map to
        // listener.error.
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdClicked() {
                listener.clicked("inter");
            }

            override fun onInterstitialAdClosed() {
                listener.closed("inter")
            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
                listener.error(
                    "inter",
                    "unknown",
                    error?.errorCode ?: 0,
                    error?.errorMessage ?: "none"
                );
            }

            override fun onInterstitialAdOpened() {
                listener.opened("inter")
            }

            override fun onInterstitialAdReady() {
                listener.ready("inter")
            }

            override fun onInterstitialAdShowFailed(error: IronSourceError?) {
                listener.error(
                    "inter",
                    "unknown",
                    error?.errorCode ?: 0,
                    error?.errorMessage ?: "none"
                );
            }

            override fun onInterstitialAdShowSucceeded() {
                listener.shown("inter")
            }

        });
        // Offerwall failures fall back to the message "unknown" rather than the "none" used for
        // the other formats.
        IronSource.setOfferwallListener(object : OfferwallListener {
            override fun onGetOfferwallCreditsFailed(error: IronSourceError?) {
                listener.error(
                    "offerwall",
                    "unknown",
                    error?.errorCode ?: 0,
                    error?.errorMessage ?: "unknown"
                );
            }

            // Adds this grant to the stored total and commits synchronously. Example: stored 3,
            // creditsEarned 2 gives 5 and a rewarded event; the event fires whenever the new total
            // is positive, even when creditsEarned is 0.
            override fun onOfferwallAdCredited(
                creditsEarned: Int,
                totalCreditsEarned: Int,
                creditsExpired: Boolean
            ): Boolean {
                val prefs = activity.getAresPreferences();
                val editor = prefs.edit();
                val newVal = prefs.getInt("credits", 0) + creditsEarned;
                editor.putInt("credits", newVal)
                editor.commit();
                if (newVal > 0) {
                    listener.rewarded("offerwall", ironSourceOfferwallUnit?.name ?: "unknown")
                }
                return true
            }

            override fun onOfferwallAvailable(isAvailable: Boolean) {
                if (isAvailable) {
                    listener.ready("offerwall")
                }
                Log.d(TAG, "offerwall avaliable:$isAvailable")
            }

            // Credits are fetched on close, and again five minutes later on the worker thread,
            // which gives late grants a second chance to reach onOfferwallAdCredited.
            override fun onOfferwallClosed() {
                listener.closed("offerwall")
                IronSource.getOfferwallCredits();
                workerHandler.postDelayed({
                    IronSource.getOfferwallCredits();
                }, TimeUnit.MINUTES.toMillis(5));
            }

            // Credits are also polled when the offerwall opens.
            override fun onOfferwallOpened() {
                listener.opened("offerwall")
                IronSource.getOfferwallCredits();
            }

            override fun onOfferwallShowFailed(error: IronSourceError?) {
                listener.error(
                    "offerwall",
                    "unknown",
                    error?.errorCode ?: 0,
                    error?.errorMessage ?: "unknown"
                );
            }
        })
        // Client-side callbacks are enabled before IronSource.init, so the setting is already in
        // place when the SDK starts and credits arrive through onOfferwallAdCredited.
        val config = SupersonicConfig.getConfigObj()

        config.setClientSideCallbacks(true)
        // All four ad units, banner included, are requested with the config's appId, though this
        // class's banner methods are empty.
        IronSource.init(
            activity, adsConfig.ads.appId,
            IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.OFFERWALL,
            IronSource.AD_UNIT.BANNER
        );
        // Success is reported unconditionally as soon as init returns.
        sdkInitialized = true;
        listener.initSuccessful();
    }

    /**
     * Both callbacks are assigned in initFyber; requestVirtualCurrency and loadOfferWallUnit read
     * them, and reading them before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var requestCallback: RequestCallback;
    private lateinit var virtualCurrencyCallback: VirtualCurrencyCallback;

    /**
     * Posts the Fyber start for one second later, then builds both callbacks synchronously, so
     * they exist before any posted request runs.
     */
    private fun initFyber() {
        mainHandler.postDelayed({
            // unitId holds the Fyber app id and security token separated by a comma. Without a
            // Fyber unit, Fyber is not started.
            fyberOfferwallUnit?.unitId?.split(",")?.let {
                Fyber.with(it[0], activity)
                    .withSecurityToken(it[1])
                    .start()
                // Set only after start returns; loadOfferWallUnit uses it to choose its delay.
                fyberStarted = true;
            }

        }, delayMillis);


        requestCallback = object : RequestCallback {
            // Caches the offerwall intent, which showOfferWallUnit launches and
            // isOfferWallUnitReady checks for null.
            override fun onAdAvailable(intent: Intent) {
                fyberIntent = intent;
                listener.ready("offerwall", fyberOfferwallUnit?.name ?: "unknown");
                Log.d(TAG, "Offers are available");
            }

            override fun onAdNotAvailable(adFormat: AdFormat?) {
                // Clearing the intent makes the Fyber offerwall report not ready.
                fyberIntent = null;
                listener.error("offerwall", fyberOfferwallUnit?.name ?: "unknown");
                Log.d(TAG, "No ad available");
            }

            override fun onRequestError(requestError: RequestError) {
                fyberIntent = null;
                // The enum ordinal is sent as the error code and its name as the message.
                listener.error(
                    "offerwall",
                    fyberOfferwallUnit?.name ?: "unknown",
                    requestError.ordinal,
                    requestError.name
                );
                Log.d(
                    TAG,
                    "Something went wrong with the request: " + requestError.getDescription()
                )
            }
        }

        virtualCurrencyCallback = object : VirtualCurrencyCallback {
            // A currency error retries after 60000 ms (one minute), and keeps retrying for as long
            // as errors continue.
            override fun onError(error: VirtualCurrencyErrorResponse?) {

                mainHandler.postDelayed({
                    requestVirtualCurrency();
                }, 60000L)
                Log.d(TAG, "fyber offerwall onerror" + error?.error.toString())
            }

            // Request errors retry sooner, after 2000 ms.
            override fun onRequestError(error: RequestError?) {
                mainHandler.postDelayed({
                    requestVirtualCurrency();
                }, 2000L)
                Log.d(TAG, "fyber offerwall onRequestError" + error)
            }

            // Only a positive delta is added to the stored credits and fires a rewarded event; the
            // sum goes through toInt, so any fractional part is dropped. Example: stored 4, delta
            // 3 gives 7. commit runs either way, storing nothing new for a zero or negative delta.
            override fun onSuccess(response: VirtualCurrencyResponse?) {
                val prefs = activity.getAresPreferences();
                val editor = prefs.edit();
                val credits = response?.deltaOfCoins!!;
                Log.d(TAG, "fyber offerwall credits:" + credits)
                if (credits > 0) {
                    val newVal = (prefs.getInt("credits", 0) + credits).toInt();
                    editor.putInt("credits", newVal)
                    listener.rewarded("offerwall");
                }
                editor.commit()

            }

        };

    }


    /**
     * Every call creates a new requester; results arrive in virtualCurrencyCallback, not as a
     * return value.
     */
    fun requestVirtualCurrency() {
        VirtualCurrencyRequester.create(virtualCurrencyCallback)
            .request(activity)

    }

    /**
     * Null until Fyber reports an available offerwall, and reset to null on no fill or on a
     * request error.
     */
    private var fyberIntent: Intent? = null;
    /**
     * Stays false when there is no Fyber unit, so Fyber loads then always take the longer delay.
     */
    private var fyberStarted: Boolean = false;


    /**
     * Only Fyber units are loaded; IronSource and null sources do nothing. Before Fyber has
     * started, the request waits delayMillis + 1000 = 2000 ms, landing after the 1000 ms start,
     * and each load also polls virtual currency.
     */
    override fun loadOfferWallUnit(unit: Unit?) {
        Log.d(TAG, "load offerwall" + unit);
        when (unit?.source) {
            Source.FYBER -> {
                mainHandler.postDelayed({
                    OfferWallRequester.create(requestCallback)
                        .closeOnRedirect(true)
                        .request(activity)
                    requestVirtualCurrency();
                }, if (fyberStarted) 0 else (delayMillis + 1000))
            }
            else -> {}
        };
    }

    override fun removeBannerUnit(unit: Unit?) {
    }

    override fun loadRewardVideoUnit(unit: Unit?) {
    }

    override fun isInterstitialUnitReady(unit: Unit?): Boolean {
        return IronSource.isInterstitialReady();
    }

    /**
     * Read-and-clear: returns the stored credits and resets them to 0 through an asynchronous
     * apply. Example: stored 7 returns 7, and the next call returns 0 unless new credits arrived
     * in between.
     */
    override fun creditedValueOf(unit: Unit?): Int {
        val prefs = activity.getAresPreferences();
        val value = prefs.getInt("credits", 0);
        with(prefs.edit()) {
            putInt("credits", 0)
            apply()
        }
        Log.d("getCreditedValue", "value is:" + value);
        return value;
    }

    /**
     * IronSource asks the SDK and Fyber checks the cached intent; null or other sources are never
     * ready.
     */
    override fun isOfferWallUnitReady(unit: Unit?): Boolean {
        return when (unit?.source) {
            Source.IRONSRC -> {
                IronSource.isOfferwallAvailable();
            }
            Source.FYBER -> {
                fyberIntent != null;
            }
            else -> false;
        };
    }

    override fun showBannerUnit(unit: Unit?) {
    }

    override fun loadInterstitialUnit(unit: Unit?) {
        IronSource.loadInterstitial();
    }

    override fun isRewardedVideoUnitReady(unit: Unit?): Boolean {
        return IronSource.isRewardedVideoAvailable()
    }

    companion object {
        /**
         * Process-wide flag: once any instance initializes IronSource, isAdsReady returns true for
         * every instance.
         */
        private var sdkInitialized = false;

        @JvmStatic
        @Keep
        fun setMessageCallBackListener(messageCallBackListerner: AdListener) {
            AdListenerRelay.delegate = messageCallBackListerner;
        }
    }
}
