/*
 * Converts a dimension resource to whole pixels using the view's context.
 */
package view.utils

import android.view.View
import androidx.annotation.DimenRes

fun View.dimenPx(@DimenRes dimenRes: Int): Int {
    return context.resources.getDimensionPixelSize(dimenRes)
}
