/*
 * Exposes the distribution channel and country code that the SDK reports.
 */
package com.norvolix.sdk

interface SupportInfo {
    val channel: String

    val countryCode: String
}
