/*
 * Routes touch events to one of several handlers chosen by kind, and casts target to the type that
 * kind expects. Kind 2 tracks tap timing and kind 0 hides the soft keyboard of a dialog fragment;
 * both return false, so the event is not consumed. Kind 1 and any other kind pass the event to an
 * outside handler and return that handler's result.
 */
package app.ui2

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import gesture.TapTarget
import touch.TouchTarget

class DispatchingTouchListener(private val target: Any, private val kind: Int) :
    View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            2 -> {
                val tapTarget = target as TapTarget
                if (event.action == MotionEvent.ACTION_UP) {
                    // For example, with lastTapTime 1000, an up event at 1250 gives 250, so
                    // repeatTap keeps the true value set after the previous tap. An event at 1400
                    // gives 400 and resets it, and so does a negative gap.
                    val elapsed = System.currentTimeMillis() - tapTarget.lastTapTime
                    // Taps more than 300 ms apart do not count as a repeated tap
                    if (elapsed !in 0L..300L) {
                        tapTarget.repeatTap = false
                    }
                    tapTarget.onTap()
                    tapTarget.repeatTap = true
                    tapTarget.lastTapTime = System.currentTimeMillis()
                }
                false
            }
            1 ->
                AndroidWebViewContainer.a(
                    target as AndroidWebViewContainer,
                    view,
                    event,
                )
            0 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val imm =
                        (target as BaseBindingDialogFragment)
                            .requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                false
            }
            else -> TouchTarget.handleTouch(target as TouchTarget, view, event)
        }
    }
}
