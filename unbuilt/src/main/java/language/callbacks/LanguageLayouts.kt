/*
 * Inflates the language screen layout and looks up its child views to build a LanguageBinding.
 * Nine required children are looked up one after another by id. If all exist, the binding is built
 * from the root and seven of them. Otherwise a NullPointerException names the first id that was
 * not found.
 */
package language.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.LanguageBinding
import pion.tech.translate.R

@Suppress("unused")
object LanguageLayouts :
    (LayoutInflater, ViewGroup?, Boolean) -> LanguageBinding {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): LanguageBinding {
        // Inflated with attachToRoot false even when attaching is asked for, so the inflated view
        // itself is returned rather than root; root still supplies layout params, and the attach
        // happens below.
        val view: View = inflater.inflate(R.layout.fragment_language, root, false)
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true, or this throws
            // NullPointerException.
            root!!.addView(view)
        }
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = 2131296366
        val frame1 = X2.b_2.c(2131296366, view) as FrameLayout?
        if (frame1 != null) {
            id = 2131296367
            val frame2 = X2.b_2.c(2131296367, view) as FrameLayout?
            if (frame2 != null) {
                id = 2131296426
                val image1 = X2.b_2.c(2131296426, view) as ImageView?
                if (image1 != null) {
                    id = 2131296448
                    val image2 = X2.b_2.c(2131296448, view) as ImageView?
                    if (image2 != null) {
                        id = 2131296781
                        val frame3 = X2.b_2.c(2131296781, view) as FrameLayout?
                        if (frame3 != null) {
                            id = 2131296782
                            val frame4 = X2.b_2.c(2131296782, view) as FrameLayout?
                            if (frame4 != null) {
                                id = 2131297179
                                val recyclerView = X2.b_2.c(2131297179, view) as RecyclerView?
                                if (recyclerView != null) {
                                    id = 2131297324
                                    // The ConstraintLayout and TextView at the last two ids are
                                    // only checked for presence and are not passed to the binding.
                                    if (X2.b_2.c(2131297324, view) as ConstraintLayout? != null) {
                                        id = 2131297345
                                        if (X2.b_2.c(2131297345, view) as TextView? != null) {
                                            // The inflated root itself must be a ConstraintLayout,
                                            // or this throws ClassCastException.
                                            return LanguageBinding(
                                                view as ConstraintLayout, frame1, frame2, image1, image2,
                                                frame3, frame4, recyclerView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first missing one, and its resource name
        // makes the message readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
