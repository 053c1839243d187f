// Stand-in for the app's ad helper (outside ad code that is not served here; MainActivity calls it
// under an obfuscated name). It loads no ad: it only turns the config_show_ads JSON into
// pion.datlt.libads.utils.AdsConstant.listConfigAds and keeps the ad app ids it is given.
package app.ads

import ads.loader.SpaceLoadListener
import org.json.JSONObject
import pion.datlt.libads.model.ConfigAds
import pion.datlt.libads.utils.AdsConstant

class AdsHelper private constructor() {

    /** The ad app ids last given to [updateAppIds]; nothing here uses them to load ads. */
    var appIds: List<String> = emptyList()
        private set

    /** Kept for the caller; no space ever loads here, so it is never called. */
    var spaceLoadListener: SpaceLoadListener? = null

    fun updateAppIds(ids: ArrayList<String>) {
        appIds = ArrayList(ids)
    }

    companion object {
        private val instance = AdsHelper()

        @JvmStatic
        fun getInstance(): AdsHelper = instance

        /**
         * Reads a JSON object of space names, each an object with "isOn" (boolean, default false)
         * and optional "type" (string, default ""), e.g. {"Splash": {"isOn": false}}, and replaces
         * AdsConstant.listConfigAds with it. Invalid JSON throws and leaves the map as it was.
         */
        @JvmStatic
        fun applyConfigJson(json: String) {
            val root = JSONObject(json)
            val parsed = LinkedHashMap<String, ConfigAds>()
            for (spaceName in root.keys()) {
                val space = root.optJSONObject(spaceName) ?: continue
                parsed[spaceName] = ConfigAds(
                    isOn = space.optBoolean("isOn", false),
                    type = space.optString("type", "")
                )
            }
            AdsConstant.listConfigAds.clear()
            AdsConstant.listConfigAds.putAll(parsed)
        }
    }
}
