/* Stand-in for Fyber's request errors (see com.fyber.Fyber). */
package com.fyber.requesters;

public enum RequestError {
    SDK_NOT_STARTED("The Fyber SDK has not been started");

    private final String description;

    RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
