package com.norvolix.sdk

import android.content.Context
import android.telephony.TelephonyManager
import com.norvolix.internal.support.getAresPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SupportInfoTest {
    @Test
    fun channelAndSimCountry() {
        val sdk = Host.startSdk()
        val activity = Host.launchGame().get()
        shadowOf(activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("de")
        assertEquals("organic", sdk.channel)
        activity.getAresPreferences().edit().putString("channel_name", "fb").commit()
        assertEquals("fb", sdk.channel)
        assertEquals("DE", sdk.countryCode)
    }

    @Test
    fun countryFallsBackToLocale() {
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimCountryIso("")
        Locale.setDefault(Locale("fr", "ca"))
        assertEquals("CA", DefaultSupportInfo(activity).countryCode)
    }
}
