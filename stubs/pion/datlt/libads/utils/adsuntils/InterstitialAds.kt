// Stand-in for the ad library's interstitial calls (pion.datlt.libads, outside code that is not
// served here). No interstitial ever fills: each call first runs the callback its caller passes
// for "no ad shown" (when it passes one), then the action the caller runs once the ad is over
// (navigation, going back, saving), so the flow goes on at once.
//
// The app calls showLoadedInter in six forms, each with its own argument names; each overload
// below is exactly one of them. Where two forms would have the same parameter types, their named
// parameters are declared in a different order (callers name them, so order does not matter to
// them) so that Kotlin accepts both.
package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment

/** Form used by the conversation list: positional delay, then navOrBack / onFailCheck. */
fun Fragment.showLoadedInter(
    spaceNameConfig: String,
    spaceName: String,
    timeDelay: Long,
    destinationToShowAds: Int,
    isScreenType: Boolean,
    isClickButton: Boolean,
    navOrBack: () -> Unit,
    onFailCheck: () -> Unit
) {
    onFailCheck()
    navOrBack()
}

/** Form used by the noted page: onDismiss / onFailed. */
fun Fragment.showLoadedInter(
    screenTag: String,
    keyInter: String,
    isShowLoadingView: Boolean,
    navOrBackId: Int,
    isScreenType: Boolean,
    isByPassDelay: Boolean,
    onDismiss: () -> Unit,
    onFailed: () -> Unit
) {
    onFailed()
    onDismiss()
}

/** Form used by the home page: onCloseAds / onFailed. */
fun Fragment.showLoadedInter(
    spaceNameConfig: String,
    spaceName: String,
    navOrBackId: Int,
    isShowLoadingView: Boolean,
    isScreenType: Boolean,
    isPreloadAfterShow: Boolean,
    onCloseAds: () -> Unit,
    onFailed: () -> Unit
) {
    onFailed()
    onCloseAds()
}

/** Form used by the home shell: dismissAction / stopAction. */
fun Fragment.showLoadedInter(
    groupId: String,
    idInter: String,
    autoPreload: Boolean,
    notLogEvent: Boolean,
    destinationResume: Int,
    highFloorShow: Boolean,
    dismissAction: () -> Unit,
    stopAction: () -> Unit
) {
    stopAction()
    dismissAction()
}

/** Form used by the camera screen: action / actionCancel. */
fun Fragment.showLoadedInter(
    spaceNameConfig: String,
    spaceName: String,
    destinationToShowAds: Int,
    isShowLoadingView: Boolean,
    isScreenType: Boolean,
    action: () -> Unit,
    actionCancel: () -> Unit
) {
    actionCancel()
    action()
}

/** Form used by the conversation screen: navOrBack / onDontShowAds. */
fun Fragment.showLoadedInter(
    spaceNameConfig: String,
    spaceName: String,
    isShowLoadingView: Boolean,
    destinationToShowAds: Int,
    isScreenType: Boolean,
    navOrBack: () -> Unit,
    onDontShowAds: () -> Unit
) {
    onDontShowAds()
    navOrBack()
}

/** No interstitial loads: the caller's after-ad action runs at once. */
fun Fragment.loadAndShowInterstitial(
    spaceNameConfig: String,
    spaceName: String,
    idNavigateFragment: Int,
    idAction: Boolean,
    callBackOnAdsClose: () -> Unit
) {
    callBackOnAdsClose()
}

/** No splash ad (interstitial, backup or open-app) loads: [onHide] runs at once. */
fun showSplashInter(
    mContext: Fragment,
    screenId: String,
    adsSplashId: String,
    adsSplashBackupId: String,
    adsOpenAppId: String,
    timeOut: Long,
    screenResumeId: Int,
    onHide: () -> Unit
) {
    onHide()
}
