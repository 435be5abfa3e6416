/* Stand-in for Fyber's offer wall request (see com.fyber.Fyber). */
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;

public final class OfferWallRequester {
    public static final String ACTION_OFFER_WALL = "com.fyber.ads.OFFER_WALL";

    private final RequestCallback callback;
    private boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public OfferWallRequester closeOnRedirect(boolean closeOnRedirect) {
        this.closeOnRedirect = closeOnRedirect;
        return this;
    }

    /**
     * Answers inside this call here; the Fyber SDK answers later, after asking its servers.
     */
    public void request(Context context) {
        if (!Fyber.started) {
            callback.onRequestError(RequestError.SDK_NOT_STARTED);
            return;
        }
        callback.onAdAvailable(new Intent(ACTION_OFFER_WALL).setPackage(context.getPackageName())
                .putExtra("appId", Fyber.appId).putExtra("closeOnRedirect", closeOnRedirect));
    }
}
