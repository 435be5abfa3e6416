/*
 * Checks that the messaging service logs an incoming message under tag "test" and a new token
 * under tag "received". The filter drops the other lines Robolectric's log collects.
 */
package com.norvolix.sdk

import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CloudMessageServiceTest {
    @Test
    fun messagesAndTokensAreLogged() {
        val service = Robolectric.buildService(CloudMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage())
        service.onNewToken("token-1")
        assertEquals(listOf("test: test", "received: token-1"), ShadowLog.getLogs().filter { it.tag == "test" || it.tag == "received" }.map { "${it.tag}: ${it.msg}" })
    }
}
