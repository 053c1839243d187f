// Stand-in for the ad library's native-ad calls (pion.datlt.libads, outside code that is not
// served here). No native ad ever fills: nothing is attached to the given views, no view is
// hidden or shown, and the click callbacks are never called (there is no ad to click).
//
// The app calls these in several forms, each with its own argument names; each overload below is
// exactly one of them (Kotlin tells them apart by receiver and parameter types; @JvmName keeps
// their JVM names apart where needed).
package pion.datlt.libads.utils.adsuntils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Form used by the exit dialog. */
fun Fragment.showLoadedNative(
    key: String,
    idAdsNative: String,
    shouldReloadAds: Boolean,
    adsNative: ViewGroup,
    shimmerAdsContainer: View
) {
}

/** Form used by the onboarding pages: showLoadedNative(fragment = ..., adsID = ..., "adId", ...). */
fun showLoadedNative(
    fragment: Fragment,
    adsID: String,
    spaceName: String,
    callback: () -> Unit = {},
    adViewGroup: ViewGroup,
    layoutAdsBinding: View
) {
}

/** Form used by the favourite-functions page: frAds / shimmerLayout. */
fun Fragment.showLoadedNative(
    spaceNameConfig: String,
    spaceName: String,
    frAds: ViewGroup,
    shimmerLayout: View
) {
}

/** Form used by the older onboarding pages: key / adUnitId / layoutTypeCollapsible / ... */
fun Fragment.showLoadedNative(
    key: String,
    adUnitId: String,
    layoutTypeCollapsible: Int,
    adContainerView: ViewGroup,
    facebookLayoutNativeLargeAd: View,
    onAdClickedToReload: () -> Unit
) {
}

/** Form used by the language screen: adViewGroup / viewLayout / onAdsClick. */
@JvmName("showLoadedNativeWithClick")
fun Fragment.showLoadedNative(
    spaceNameConfig: String,
    spaceName: String,
    adViewGroup: ViewGroup,
    viewLayout: View,
    onAdsClick: () -> Unit = {}
) {
}

/** Full-screen form used by the older onboarding pages. */
fun Fragment.showLoadedNativeFullScreen(
    key: String,
    adUnitId: String,
    layoutTypeCollapsible: Int,
    adContainerView: ViewGroup,
    facebookLayoutNativeLargeAd: View,
    onAdClickedToReload: () -> Unit = {}
) {
}

/** Full-screen form used by the onboarding pages: fragment = ..., adsID = ..., "adId", ... */
fun showLoadedNativeFullScreen(
    fragment: Fragment,
    adsID: String,
    spaceName: String,
    countdownTime: Int = 0,
    callback: () -> Unit = {},
    adViewGroup: ViewGroup,
    layoutAdsBinding: View
) {
}

/** Form used by the noted page: screenTag / keyAds / layoutAd / viewGroup (all named). */
fun Fragment.loadAndShowNative(
    screenTag: String,
    keyAds: String,
    layoutAd: View,
    viewGroup: ViewGroup
) {
}

/** Form used by the home page: "space", "adId", viewGroup = ..., layoutAds = ... */
fun Fragment.loadAndShowNative(
    spaceNameConfig: String,
    spaceName: String,
    viewGroup: ViewGroup,
    layoutAds: View
) {
}
