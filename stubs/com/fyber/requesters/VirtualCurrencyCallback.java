/* Stand-in for Fyber's currency callbacks (see com.fyber.Fyber). */
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onError(VirtualCurrencyErrorResponse error);

    void onRequestError(RequestError error);

    void onSuccess(VirtualCurrencyResponse response);
}
