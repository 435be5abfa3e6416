/*
 * Contract for reading remote string values by key and checking whether they are available.
 */
package com.norvolix.internal

interface RemoteConfigSource {
    fun isRemoteConfigReady(): Boolean

    fun getRemoteConfig (key: String): String
}
