/* Stand-in for Fyber's currency answer (see com.fyber.Fyber). */
package com.fyber.currency;

public class VirtualCurrencyResponse {
    private final double deltaOfCoins;

    public VirtualCurrencyResponse(double deltaOfCoins) {
        this.deltaOfCoins = deltaOfCoins;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }
}
