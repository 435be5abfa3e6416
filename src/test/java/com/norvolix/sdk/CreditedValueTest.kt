package com.norvolix.sdk

import com.norvolix.internal.support.getAresPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreditedValueTest {
    @Test
    fun creditsAreReadOnce() {
        Host.startApp()
        val activity = Host.launchGame().get()
        val sdk = SdkManager.getInstance(activity)
        assertTrue(sdk.isAdsReady())
        activity.getAresPreferences().edit().putInt("credits", 7).commit()
        assertEquals(7, sdk.getCreditedValue("offerwall"))
        assertEquals(0, sdk.getCreditedValue("offerwall"))
    }
}
