/*
 * A listener whose settings are plain mutable properties that the caller must fill in before the
 * ad shows. On show it may request another load of the same space; on a click it sets
 * AdsLoader.canLoad and runs onComplete.
 */
package app.ads.fragment

import adgate.AdGate
import adcallback.AdCallback
import adstate.AdConfig
import ads.loader.AdsLoader
import android.os.Bundle
import android.support.v4.media.session.b_2
import androidx.fragment.app.Fragment
import pion.datlt.libads.model.ConfigAds

class PreloadOnShowListener : AdCallback {

    var spaceNameConfig: String? = null
    var spaceName: String? = null
    var shouldPreload: Boolean = false
    var layoutId: Int = 0
    var fragment: Fragment? = null
    var onComplete: (() -> Unit)? = null

    override fun onSavedState(bundle: Bundle) {
        b_2.n(bundle)
    }

    override fun onError(error: String) {
    }

    override fun onAdLoad() {

    }

    override fun onAdShow() {
        // Throws if spaceNameConfig is null, and returns without loading when the config entry is
        // missing; fragment and spaceName must also be set whenever preloading is on.
        val adConfig = AdConfig.adsConfigs[spaceNameConfig!!] as ConfigAds? ?: return
        if (adConfig.isPreloadAfterShow()) {
            AdGate.loadAd(
                fragment = fragment!!,
                spaceNameConfig = spaceNameConfig!!,
                spaceName = spaceName!!,
                shouldPreload = shouldPreload,
                layoutId = layoutId
            )
        }
    }

    override fun onReward() {
    }

    override fun onAdClick() {
        AdsLoader.canLoad = true
        onComplete?.invoke()
    }

    override fun onAdClose() {

    }
}
