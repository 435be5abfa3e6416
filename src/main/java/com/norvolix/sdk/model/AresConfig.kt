/*
 * Plain data classes in the shape of the config JSON. The ads block holds one appId and a list of
 * units, each naming a network and a format. The analytics block holds the GameAnalytics key,
 * secret and resource lists. remoteConfig holds string defaults and may be absent.
 */
package com.norvolix.sdk.model

/**
 * The SDK's config, filled by Gson from the decrypted asset ares/ares.json.
 */
class AresConfig(val adsConfig: AdsConfig, val eventConfig: EventConfig, val remoteConfig: RemoteConfig?) {
    class AdsConfig(val ads: Ads) {
        class Ads(val appId: String, val units: List<Unit>) {
            /**
             * One ad unit; a Fyber unit's unitId holds "appId,securityToken".
             */
            class Unit(val name: String, val unitId: String, val source: Source, val type: Type) {
                /**
                 * Gson matches enum values by constant name, so the JSON must spell IRONSRC or
                 * FYBER exactly; a string that matches no constant gives null.
                 */
                enum class Source { IRONSRC, FYBER }

                enum class Type { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL }
            }
        }
    }

    class EventConfig(val gameAnalytics: GameAnalytics) {
        class GameAnalytics(
            val gameKey: String?,
            val gameSecret: String?,
            val currencies: List<String>?,
            val itemTypes: List<String>?,
            val customDimension01: List<String>?,
            val customDimension02: List<String>?,
            val customDimension03: List<String>?
        )
    }

    class RemoteConfig(val defaultConfig: Map<String, String>?)
}
