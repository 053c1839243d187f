/*
 * Carries one block of text, the number of lines it may occupy, and its bounding rectangle.
 */
package textoverlay

import android.graphics.Rect

data class VisibleTextItem(
    val text: String,
    val lineSize : Int,
    val bound: Rect,
    ) {
    override fun toString(): String {
        return "TextData(text=$text, lineSize=$lineSize, bound=$bound)"
    }
}
