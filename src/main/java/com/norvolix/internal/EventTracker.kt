/*
 * Event-logging contract: a readiness check plus one logging method per analytics backend.
 */
package com.norvolix.internal

interface EventTracker {
    fun isEventTrackerReady(): Boolean

    fun logAppsFlyerEvent(eventName: String, eventParams: String)

    fun logFireBaseEvent(eventName: String, eventParams: String?)

    fun logGameAnalyticEvent(eventName: String, eventValue: Double)
}
