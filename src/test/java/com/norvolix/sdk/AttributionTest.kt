/*
 * Checks what the SDK saves in its ares preferences when attribution data arrives: the channel
 * name, an advertising id and the raw data as JSON. channelFor polls the preferences afterwards,
 * since the save may land after the delivering call returns.
 */
package com.norvolix.sdk

import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    private val prefs by lazy { Host.prefs() }

    /** The attribution server sends the install's data; returns the stored channel once saved. */
    private fun channelFor(vararg data: Pair<String, String>): String? {
        // Clearing first stops a channel saved by an earlier case from ending the wait at once.
        prefs.edit().clear().commit()
        AppsFlyerLib.getInstance().deliverInstallConversionData(mapOf(*data))
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s in 20 ms steps. With no data nothing should be saved, so the loop is
        // skipped and the result is null.
        while (data.isNotEmpty() && prefs.getString("channel_name", null) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        return prefs.getString("channel_name", null)
    }

    @Test
    fun conversionDataSavesChannelAdvertisingIdAndData() {
        Host.startApp()
        assertEquals("unityads_int", channelFor("media_source" to "unityads_int", "af_channel" to "video"))
        assertEquals(" ", prefs.getString("advertisement_id", null))
        assertEquals("""{"media_source":"unityads_int","af_channel":"video"}""", prefs.getString("appsflyer_conversion_data", null))
    }

    @Test
    fun channelResolution() {
        Host.startApp()
        // These cases expect that is_fb true in any letter case wins over media_source, and that
        // "facebook ads" gives fb. AdWords in any case gives adwords even with af_channel set. An
        // empty media_source falls back to af_channel, and af_status Organic gives organic.
        assertEquals("fb", channelFor("is_fb" to "TRUE", "media_source" to "googleadwords_int"))
        assertEquals("fb", channelFor("is_fb" to "false", "media_source" to "facebook ads"))
        assertEquals("adwords", channelFor("media_source" to "AdWords"))
        assertEquals("adwords", channelFor("media_source" to "googleadwords_int", "af_channel" to "search"))
        assertEquals("search", channelFor("media_source" to "", "af_channel" to "search"))
        assertEquals("organic", channelFor("af_status" to "Organic"))
        assertEquals(null, channelFor())
        assertTrue(prefs.all.isEmpty())
    }
}
