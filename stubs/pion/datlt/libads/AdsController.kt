// Stand-in for the ad library's AdsController (pion.datlt.libads, outside code that is not served
// here). No ad network is reached and no ad ever fills: each show call reports a failed load
// through the callback it is given, so the calling screen carries on as it does without an ad.
package pion.datlt.libads

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import pion.datlt.libads.callback.AdCallback

class AdsController private constructor() {

    /** Nothing was loaded, so the already-loaded ad for [spaceName] is missing: reports a failed load. */
    fun showLoadedAds(
        spaceName: String,
        includeHasBeenOpened: Boolean,
        lifecycle: Lifecycle,
        layoutToAttachAds: ViewGroup,
        adsCallback: AdCallback
    ) {
        adsCallback.onAdFailToLoad(NO_FILL)
    }

    /** No ad fills: reports a failed load and attaches nothing to [layoutToAttachAds]. */
    fun loadAndShow(
        spaceName: String,
        lifecycle: Lifecycle,
        layoutToAttachAds: ViewGroup,
        adsCallback: AdCallback
    ) {
        adsCallback.onAdFailToLoad(NO_FILL)
    }

    companion object {
        private const val NO_FILL = "no ad: the ad library is a stand-in here"

        // Callers use both `AdsController.instance` and `AdsController.getInstance()`, and both
        // `blockOpenAds = ...` and `setBlockOpenAds(...)`; @JvmField keeps the property and the
        // function from clashing on the JVM.
        @JvmField
        val instance: AdsController = AdsController()

        /** Set by callers before they leave the app; no open-app ad exists here to be blocked. */
        @JvmField
        var blockOpenAds: Boolean = false

        @JvmStatic
        fun getInstance(): AdsController = instance

        @JvmStatic
        fun setBlockOpenAds(value: Boolean) {
            blockOpenAds = value
        }
    }
}
