/*
 * Checks the SDK's support info. The channel reads the saved channel_name on each call and is
 * organic when none is saved. The country comes upper-cased from the SIM, or from the default
 * locale when the SIM gives none.
 */
package com.norvolix.sdk

import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SupportInfoTest {
    private fun simCountry(iso: String) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso(iso)

    @Test
    fun channelAndSimCountry() {
        val sdk = Host.startSdk()
        simCountry("de")
        assertEquals("organic", sdk.channel)
        Host.prefs().edit().putString("channel_name", "fb").commit()
        assertEquals("fb", sdk.channel)
        assertEquals("DE", sdk.countryCode)
    }

    @Test
    fun countryFallsBackToLocale() {
        simCountry("")
        Locale.setDefault(Locale("fr", "ca"))
        // DefaultSupportInfo works on an activity that is built but not created, with no app
        // start.
        assertEquals("CA", DefaultSupportInfo(Robolectric.buildActivity(GameActivity::class.java).get()).countryCode)
    }
}
