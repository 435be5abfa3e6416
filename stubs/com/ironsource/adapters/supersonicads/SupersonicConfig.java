/* Stand-in for IronSource's offerwall settings (see IronSource). */
package com.ironsource.adapters.supersonicads;

public final class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }

    public boolean getClientSideCallbacks() {
        return clientSideCallbacks;
    }
}
