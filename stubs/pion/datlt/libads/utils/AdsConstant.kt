// Stand-in for the ad library's AdsConstant (pion.datlt.libads, outside code that is not served
// here): the premium flag the app sets and the per-space config that
// app.ads.AdsHelper.applyConfigJson fills from the config_show_ads JSON.
package pion.datlt.libads.utils

import pion.datlt.libads.model.ConfigAds

object AdsConstant {
    var isPremium: Boolean = false

    val listConfigAds: MutableMap<String, ConfigAds> = LinkedHashMap()
}
