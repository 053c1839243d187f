// Stand-in for the ad library's banner calls (pion.datlt.libads, outside code that is not served
// here). No banner ever fills: nothing is attached to the given views and no view is hidden or
// shown. The callers pass no failure callback, so there is nothing else to report.
//
// The app calls each of these in six forms that differ only in the names of the two view
// arguments. Kotlin allows one function per parameter-type list in a package, so the forms below
// differ in the declared view types (ViewGroup / FrameLayout / View, nullable or not) or, for the
// all-named form, in parameter order; none of them touches the views. @JvmName keeps their JVM
// names apart. (loadAndShowBannerAdaptive with spaceNameConfig / layoutToAttachAds is a built
// file of this package: BannerAdaptiveUtils.kt.)
package pion.datlt.libads.utils.adsuntils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

// loadAndShowBannerCollapsible(spaceNameConfig, spaceName, position, showBorderTop, ratio, <views>)

/** Form: viewGroup = ..., containers = ... */
@JvmName("loadAndShowBannerCollapsibleInContainers")
fun Fragment.loadAndShowBannerCollapsible(
    spaceNameConfig: String,
    spaceName: String,
    position: String,
    showBorderTop: Boolean,
    ratio: String,
    viewGroup: ViewGroup,
    containers: View
) {
}

/** Form: viewGroup = ..., layout = ... */
@JvmName("loadAndShowBannerCollapsibleInLayout")
fun Fragment.loadAndShowBannerCollapsible(
    spaceNameConfig: String,
    spaceName: String,
    position: String,
    showBorderTop: Boolean,
    ratio: String,
    viewGroup: ViewGroup,
    layout: View?
) {
}

/** Form: adViewGroup = ..., layoutAds = ... */
@JvmName("loadAndShowBannerCollapsibleInAdViewGroup")
fun Fragment.loadAndShowBannerCollapsible(
    spaceNameConfig: String,
    spaceName: String,
    position: String,
    showBorderTop: Boolean,
    ratio: String,
    adViewGroup: ViewGroup?,
    layoutAds: View
) {
}

/** Form: viewGroup = ..., layoutAds = ... */
@JvmName("loadAndShowBannerCollapsibleInLayoutAds")
fun Fragment.loadAndShowBannerCollapsible(
    spaceNameConfig: String,
    spaceName: String,
    position: String,
    showBorderTop: Boolean,
    ratio: String,
    viewGroup: ViewGroup?,
    layoutAds: View?
) {
}

/** Form: viewGroupContainAds = ..., shimmerFrameLayout = ... */
@JvmName("loadAndShowBannerCollapsibleInShimmer")
fun Fragment.loadAndShowBannerCollapsible(
    spaceNameConfig: String,
    spaceName: String,
    position: String,
    showBorderTop: Boolean,
    ratio: String,
    viewGroupContainAds: FrameLayout,
    shimmerFrameLayout: View
) {
}

/** Form with every argument named: screenTag, keyAds, typeBannerCollapsible, ... */
@JvmName("loadAndShowBannerCollapsibleNamed")
fun Fragment.loadAndShowBannerCollapsible(
    screenTag: String,
    keyAds: String,
    aspectRatio: String,
    typeBannerCollapsible: String,
    showBorderTop: Boolean,
    viewGroup: ViewGroup,
    layoutAd: View
) {
}

// loadAndShowBannerAdaptive(spaceNameConfig, spaceName, ratio, <views>)

/** Form: viewGroup = ..., containers = ... */
@JvmName("loadAndShowBannerAdaptiveInContainers")
fun Fragment.loadAndShowBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    ratio: String,
    viewGroup: ViewGroup,
    containers: View
) {
}

/** Form: viewGroup = ..., layout = ... */
@JvmName("loadAndShowBannerAdaptiveInLayout")
fun Fragment.loadAndShowBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    ratio: String,
    viewGroup: ViewGroup,
    layout: View?
) {
}

/** Form: adViewGroup = ..., layoutAds = ... */
@JvmName("loadAndShowBannerAdaptiveInAdViewGroup")
fun Fragment.loadAndShowBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    ratio: String,
    adViewGroup: ViewGroup?,
    layoutAds: View
) {
}

/** Form: viewGroup = ..., layoutAds = ... */
@JvmName("loadAndShowBannerAdaptiveInLayoutAds")
fun Fragment.loadAndShowBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    ratio: String,
    viewGroup: ViewGroup?,
    layoutAds: View?
) {
}

/** Form: viewGroupContainAds = ..., shimmerFrameLayout = ... */
@JvmName("loadAndShowBannerAdaptiveInShimmer")
fun Fragment.loadAndShowBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    ratio: String,
    viewGroupContainAds: FrameLayout,
    shimmerFrameLayout: View
) {
}

/** Form with every argument named: screenTag, keyAds, aspectRatio, viewGroup, layoutAd. */
@JvmName("loadAndShowBannerAdaptiveNamed")
fun Fragment.loadAndShowBannerAdaptive(
    screenTag: String,
    keyAds: String,
    aspectRatio: String,
    layoutAd: View,
    viewGroup: ViewGroup
) {
}
