/*
 * Handles the moment the first of three native ad slots finishes preloading. It records SUCCESS in
 * that slot's shared state holder and then calls checkShowNative again with all three states and
 * the display settings. The Ref holders are shared, so a state written here can be seen by any
 * other code that holds the same references. This includes the slot-2 callback.
 */
package pion.datlt.libads.utils.adsuntils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.datlt.libads.callback.PreloadCallback
import pion.datlt.libads.utils.StateLoadAd

/**
 * It keeps its references as they are and does not copy them, so a later change to a shared state
 * or to isAnyShow is still seen when onLoadDone runs.
 */
class Show3NativeCallback6(
    private val stateNative1: Ref.ObjectRef<StateLoadAd>,
    private val isAnyShow: Ref.BooleanRef,
    private val thisShow3Native: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val newAdChoice: Ref.ObjectRef<Int?>,
    private val layoutToAttachAds: ViewGroup,
    private val layoutContainAds: ViewGroup?,
    private val newViewAdsInflateFromXml: Ref.ObjectRef<View?>,
    private val onAdsClick: (() -> Unit),
    private val stateNative2: Ref.ObjectRef<StateLoadAd>,
    private val spaceName2: String,
    private val stateNative3: Ref.ObjectRef<StateLoadAd>,
    private val spaceName3: String
) : PreloadCallback {
    override fun onLoadDone() {
        // The state has to be stored before the check runs, so that checkShowNative already sees
        // slot 1 as loaded.
        stateNative1.element = StateLoadAd.SUCCESS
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
