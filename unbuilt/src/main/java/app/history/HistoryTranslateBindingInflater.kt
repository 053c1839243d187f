/*
 * Inflates the history fragment's layout and builds its view binding by looking up each required
 * child by its numeric ID. A missing child stops construction with an exception that names the
 * resource, so a binding is returned only when every looked-up view is present.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewFinder
import pion.tech.translate.databinding.FragmentHistoryTranslateBinding

object HistoryTranslateBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryTranslateBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHistoryTranslateBinding {
        // Inflated unattached so that inflate returns the layout root itself; attaching, when
        // requested, is done by hand below.
        val view = inflater.inflate(2131492947, parent, false)
        // When attachToParent is true the parent must be non-null, or the !! throws
        // NullPointerException.
        if (attachToParent) {
            parent!!.addView(view)
        }

        // Every required child must be present; otherwise the missing ID is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts to the expected view type; a view of another type throws
        // ClassCastException, and a null result falls through to missingView.
        val frameLayout = ViewFinder.findChildViewById(2131296366, view) as FrameLayout? ?: missingView(2131296366)
        val clShareBar = ViewFinder.findChildViewById(2131296537, view) as ConstraintLayout? ?: missingView(2131296537)
        // Checked for presence only: the result is not kept, and the binding constructor receives
        // no argument for it.
        ViewFinder.findChildViewById(2131296540, view) as ConstraintLayout? ?: missingView(2131296540)
        val editText = ViewFinder.findChildViewById(2131296627, view) as EditText? ?: missingView(2131296627)
        val imageView = ViewFinder.findChildViewById(2131296730, view) as ImageView? ?: missingView(2131296730)
        val secondImageView = ViewFinder.findChildViewById(2131296740, view) as ImageView? ?: missingView(2131296740)
        val bottomFrameLayout = ViewFinder.findChildViewById(2131296781, view) as FrameLayout? ?: missingView(2131296781)
        val linearLayout = ViewFinder.findChildViewById(2131296809, view) as LinearLayout? ?: missingView(2131296809)
        val recyclerView = ViewFinder.findChildViewById(2131297193, view) as RecyclerView? ?: missingView(2131297193)
        val tvCancel = ViewFinder.findChildViewById(2131297348, view) as TextView? ?: missingView(2131297348)
        val textView = ViewFinder.findChildViewById(2131297349, view) as TextView? ?: missingView(2131297349)
        val tvSelect = ViewFinder.findChildViewById(2131297377, view) as TextView? ?: missingView(2131297377)

        // The root is cast to ConstraintLayout, so the layout's top element must be one; arguments
        // follow the binding constructor's order.
        return FragmentHistoryTranslateBinding(
            view as ConstraintLayout, frameLayout, clShareBar,
            editText, imageView, secondImageView, bottomFrameLayout, linearLayout, recyclerView, tvCancel,
            textView, tvSelect
        )
    }
}
