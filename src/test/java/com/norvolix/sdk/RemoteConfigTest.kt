/*
 * Checks that remote config serves the shipped defaults and gives an empty string, not null, for
 * an unknown key. It also checks that the Firebase instance id is logged once its task completes.
 */
package com.norvolix.sdk

import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun defaultsServeKeysAndInstanceIdIsLogged() {
        val sdk = Host.startSdk()
        assertTrue(sdk.isRemoteConfigReady())
        assertEquals("100", sdk.getRemoteConfig("daily_bonus"))
        assertEquals("", sdk.getRemoteConfig("no_such_key"))
        // Two seconds let the instance id task finish and its completion line be logged.
        Host.advance(2000)
        val id = FirebaseInstanceId.getInstance().instanceId.result!!.id
        assertTrue(ShadowLog.getLogsForTag("RemoteConfig").any { it.msg == "onComplete: id:$id;token:null" })
    }
}
