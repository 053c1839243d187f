/*
 * A horizontal progress bar whose startAnim drives the progress property from 0 to max with an
 * ObjectAnimator, then runs the callback when that animation ends.
 */
package pion.tech.translate.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The splash screen's loading bar: fills from empty to full over the given time. */
class LoadingView(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        // A fixed max of 100 makes progress a percentage of the run.
        max = 100
    }

    fun startAnim(duration: Long, onEnd: () -> Unit) {
        // ObjectAnimator reaches setProgress through the name "progress", so this string must
        // match that property.
        ObjectAnimator.ofInt(this, "progress", 0, max).apply {
            this.duration = duration
            addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd is also called after a cancel, so onEnd runs in that case too.
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
    }
}
