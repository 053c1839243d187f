// Stand-in for two helpers of the ad library (pion.datlt.libads, outside code that is not served
// here) that the built files in this package call. The condition reads the local config only; no
// ad is ever loaded, so there is never a loaded native ad to place.
package pion.datlt.libads.utils.adsuntils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.StateLoadAd

/** True only for a non-premium user when the config of [spaceNameConfig] is on. */
fun checkConditionShowAds(context: Context?, spaceNameConfig: String): Boolean =
    !AdsConstant.isPremium && AdsConstant.listConfigAds[spaceNameConfig]?.isOn == true

/** Would place the first loaded of three native ads; none is ever loaded here, so it does nothing. */
fun checkShowNative(
    isAnyShow: Ref.BooleanRef,
    stateNative1: Ref.ObjectRef<StateLoadAd>,
    fragment: Fragment,
    spaceNameConfig: String,
    spaceName1: String,
    newAdChoice: Ref.ObjectRef<Int?>,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup?,
    newViewAdsInflateFromXml: Ref.ObjectRef<View?>,
    onAdsClick: () -> Unit,
    stateNative2: Ref.ObjectRef<StateLoadAd>,
    spaceName2: String,
    stateNative3: Ref.ObjectRef<StateLoadAd>,
    spaceName3: String
) {
}
