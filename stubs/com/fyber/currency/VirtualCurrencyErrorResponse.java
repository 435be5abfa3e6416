/* Stand-in for Fyber's currency error answer (see com.fyber.Fyber); the stand-in sends none. */
package com.fyber.currency;

public class VirtualCurrencyErrorResponse {
    private String error;

    public String getError() {
        return error;
    }
}
