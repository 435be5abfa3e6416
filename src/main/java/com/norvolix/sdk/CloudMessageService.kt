/*
 * Receives Firebase Cloud Messaging callbacks: incoming messages only produce a fixed debug log
 * line, and each new registration token is written to the debug log.
 */
package com.norvolix.sdk

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class CloudMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("test", "test")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("received", token)
    }
}
