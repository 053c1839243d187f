/*
 * Handles the moment the second of three native ad slots finishes preloading. It marks
 * stateNative2 as SUCCESS and calls checkShowNative again with the same shared Ref holders and
 * layout settings. It gives the same argument order as the slot-1 callback, so the decision does
 * not depend on which slot finished first.
 */
package pion.datlt.libads.utils.adsuntils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.datlt.libads.callback.PreloadCallback
import pion.datlt.libads.utils.StateLoadAd

class Show3NativeCallback7(
    private val stateNative2: Ref.ObjectRef<StateLoadAd>,
    private val isAnyShow: Ref.BooleanRef,
    private val stateNative1: Ref.ObjectRef<StateLoadAd>,
    private val thisShow3Native: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val newAdChoice: Ref.ObjectRef<Int?>,
    private val layoutToAttachAds: ViewGroup,
    private val layoutContainAds: ViewGroup?,
    private val newViewAdsInflateFromXml: Ref.ObjectRef<View?>,
    private val onAdsClick: (() -> Unit),
    private val spaceName2: String,
    private val stateNative3: Ref.ObjectRef<StateLoadAd>,
    private val spaceName3: String
) : PreloadCallback {
    override fun onLoadDone() {
        // The write comes before the call, so the check sees slot 2 as ready.
        stateNative2.element = StateLoadAd.SUCCESS
        // The constructor takes stateNative2 first, but here it is passed in its usual position
        // after onAdsClick, matching the slot-1 callback.
        checkShowNative(
            isAnyShow,
            stateNative1,
            thisShow3Native,
            spaceNameConfig,
            spaceName1,
            newAdChoice,
            layoutToAttachAds,
            layoutContainAds,
            newViewAdsInflateFromXml,
            onAdsClick,
            stateNative2,
            spaceName2,
            stateNative3,
            spaceName3
        )
    }
}
