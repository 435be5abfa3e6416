/*
 * Stand-in for the Fyber SDK, which is not served here. No server is reached: after start, an
 * offer wall request answers with an intent for the offer wall, and a currency request with the
 * coins earned since the last one (see requesters.VirtualCurrencyRequester).
 */
package com.fyber;

import android.app.Activity;

public final class Fyber {
    public static String appId;
    public static String securityToken;
    public static boolean started;

    private final String withAppId;
    private String withSecurityToken;

    private Fyber(String appId) {
        withAppId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withSecurityToken(String securityToken) {
        withSecurityToken = securityToken;
        return this;
    }

    /**
     * Only sets fields here; the Fyber SDK also starts its session with Fyber's servers.
     */
    public void start() {
        appId = withAppId;
        securityToken = withSecurityToken;
        started = true;
    }
}
