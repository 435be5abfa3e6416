/*
 * Supplies SupportInfo from the host activity: the channel name stored in the "ares" preferences,
 * and an uppercase country code taken from the SIM or, failing that, from the default locale.
 */
package com.norvolix.sdk

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.norvolix.internal.support.getAresPreferences
import java.util.Locale

class DefaultSupportInfo(private val activity: Activity) : SupportInfo {
    /**
     * Falls back to "organic" both when the key is absent and when the stored value is null.
     */
    override val channel: String get() = activity.getAresPreferences().getString("channel_name", "organic") ?: "organic"

    override val countryCode: String
        get() {
            // Any exception from the telephony lookup yields null, so the locale fallback applies.
            val simCountryCode = try {
                (activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.uppercase(Locale.US)
            } catch (e: Exception) {
                null
            }
            // An empty or null SIM code falls back to the locale's country, e.g. "" with a German
            // locale gives "DE".
            return if (TextUtils.isEmpty(simCountryCode)) Locale.getDefault().country.uppercase(Locale.US) else simCountryCode!!
        }
}
