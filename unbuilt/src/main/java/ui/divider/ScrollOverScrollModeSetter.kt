/*
 * Sets a dialog scroll view's overscroll mode after calling its a() method, allowing overscroll
 * only when the first child is measured taller than the view.
 */
package ui.divider

import android.view.View
import com.afollestad.materialdialogs.internal.main.DialogScrollView
import kotlin.jvm.functions.Function1

object ScrollOverScrollModeSetter : Function1<DialogScrollView, Unit> {
    override fun invoke(it: DialogScrollView) {
        it.a()
        // An empty or unmeasured view counts as not scrollable; a child 800 high in a view 600
        // high allows overscroll.
        it.overScrollMode = if (it.childCount != 0 && it.measuredHeight != 0) {
            val scrollChild = it.getChildAt(0)
            if (scrollChild.measuredHeight > it.height) {
                View.OVER_SCROLL_IF_CONTENT_SCROLLS
            } else {
                View.OVER_SCROLL_NEVER
            }
        } else {
            View.OVER_SCROLL_NEVER
        }
    }
}
