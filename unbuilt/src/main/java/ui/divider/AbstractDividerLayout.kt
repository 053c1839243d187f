/*
 * Base ViewGroup that prepares an anti-aliased stroke Paint for a divider, sized from the divider
 * dimension. Changing drawDivider invalidates the view so it is drawn again.
 */
package ui.divider

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import dialogs.AppDialog
import pion.tech.translate.R

abstract class AbstractDividerLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * Whole pixels; the paint stroke uses the same dimension as an unrounded float.
     */
    val dividerHeight = this.context.resources.getDimensionPixelSize(R.dimen.divider_size)
    var drawDivider = false
        set(drawDivider) {
            field = drawDivider
            invalidate()
        }
    val dividerPaint : Paint = Paint()

    // The dialog is never kept: reading it always fails as uninitialized, assigning it is ignored.
    var dialog: AppDialog
        get() = throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")
        set(value) {}

    init {
        // ViewGroups skip onDraw by default, and this turns drawing on.
        setWillNotDraw(false)
        this.dividerPaint.style = Paint.Style.STROKE
        this.dividerPaint.strokeWidth = context.resources.getDimension(R.dimen.divider_size)
        this.dividerPaint.isAntiAlias = true
    }

    private val dividerColor: Int
        get() = throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")

    /**
     * Returns the one shared Paint after recoloring it, so a caller that changes it changes it for
     * every later call.
     */
    fun createDividerPaint(): Paint {
        val paint: Paint = this.dividerPaint
        paint.color = this.dividerColor
        return paint
    }

}
