// Stand-in for the ad library's reward video call (pion.datlt.libads, outside code that is not
// served here). No reward video ever fills: the caller's failure callback runs at once.
package pion.datlt.libads.utils.adsuntils

import androidx.fragment.app.Fragment

/** Form used by the conversation screen's VIP gate: onRewardDone / onFailed. */
fun Fragment.loadAndShowReward(
    spaceNameConfig: String,
    spaceName: String,
    onRewardDone: () -> Unit,
    onFailed: () -> Unit
) {
    onFailed()
}
