/*
 * Checks that getCreditedValue returns the credits held in the "credits" preference and resets
 * them, so a second read gives 0.
 */
package com.norvolix.sdk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditedValueTest {
    @Test
    fun creditsAreReadOnce() {
        val sdk = Host.startSdk()
        assertTrue(sdk.isAdsReady())
        Host.prefs().edit().putInt("credits", 7).commit()
        assertEquals(7, sdk.getCreditedValue("offerwall"))
        assertEquals(0, sdk.getCreditedValue("offerwall"))
    }
}
