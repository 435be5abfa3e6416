/* Stand-in for Firebase Cloud Messaging's message type (see FirebaseMessagingService). */
package com.google.firebase.messaging;

/**
 * Carries no message data here, unlike Firebase's.
 */
public final class RemoteMessage {
}
