/* Stand-in for Fyber's currency request (see com.fyber.Fyber). */
package com.fyber.requesters;

import android.content.Context;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyResponse;

public final class VirtualCurrencyRequester {
    private static double unreportedCoins;

    private final VirtualCurrencyCallback callback;

    private VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }

    /** Answers with the coins earned since the last answered request. */
    public void request(Context context) {
        if (!Fyber.started) {
            callback.onRequestError(RequestError.SDK_NOT_STARTED);
            return;
        }
        // Answered at once from a local count here; the Fyber SDK asks its servers.
        double coins = unreportedCoins;
        unreportedCoins = 0;
        callback.onSuccess(new VirtualCurrencyResponse(coins));
    }

    /** The outside world's part: the user earns coins in the offer wall. */
    public static void userEarnedCoins(double coins) {
        unreportedCoins += coins;
    }
}
