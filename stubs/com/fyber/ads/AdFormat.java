/* Stand-in for Fyber's ad formats (see com.fyber.Fyber). */
package com.fyber.ads;

public enum AdFormat { OFFER_WALL }
