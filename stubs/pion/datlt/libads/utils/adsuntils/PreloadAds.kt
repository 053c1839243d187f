// Stand-in for the ad library's safePreloadAds (pion.datlt.libads, outside code that is not served
// here). No ad network is reached: a preload loads nothing and reports nothing.
//
// The app calls it in four forms, each with its own argument names; each form below is exactly
// one of them (Kotlin tells them apart by receiver and parameter types; @JvmName keeps their JVM
// names apart).
package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment

/** Form: safePreloadAds(screen = this, screenId = ..., adsId = ...) (also positional). */
@JvmName("safePreloadAdsForScreen")
fun safePreloadAds(screen: Fragment, screenId: String, adsId: String) {
}

/** Form: safePreloadAds(fragment = ..., tagName = ..., adUnitId = ..., retryCount = ...). */
@JvmName("safePreloadAdsWithRetry")
fun safePreloadAds(fragment: Fragment, tagName: String, adUnitId: String, retryCount: Int = 0) {
}

/** Form: fragment.safePreloadAds("space", "adId") and safePreloadAds(idInter = ..., groupId = ...). */
fun Fragment.safePreloadAds(groupId: String, idInter: String) {
}

/** Form: safePreloadAds("space", "adId", layoutResId = ...). */
@JvmName("safePreloadAdsWithLayout")
fun Fragment.safePreloadAds(spaceNameConfig: String, spaceName: String, layoutResId: Int) {
}
