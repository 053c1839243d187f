/*
 * Inflates the settings screen layout and wraps it in a FragmentSettingBinding. Inflation always
 * happens detached from the parent, and the view is added to the parent afterwards only when asked
 * to. Each required child is then looked up with ViewFinder.findChild, and a missing one makes the
 * call throw a NullPointerException that names the resource. Some of the found views are passed
 * into the binding, while the rest are only checked for presence and then dropped. The class holds
 * no state, so the single companion instance can be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) -> binding function is expected.
 */
package ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.FragmentSettingBinding
import kotlin.jvm.functions.Function3
import pion.tech.translate.R
import viewutil.ViewFinder

class BindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSettingBinding> {
    companion object {
        /**
         * One reusable instance; nothing is stored between calls, so sharing it across fragments
         * is fine.
         */
        val INFLATER = BindingInflater()
    }

    /**
     * Returns a binding whose root is the inflated layout root, whether or not it was attached to
     * the parent.
     */
    override operator fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentSettingBinding {
        // Passing the parent with attachToRoot false lets it supply layout params, and inflate
        // returns the layout's own root rather than the parent.
        val view = inflater.inflate(R.layout.fragment_setting, root, false)
        // When attachToRoot is true, root must be non-null, because a null root throws at the !!
        // here.
        if (attachToRoot) root!!.addView(view)
        // The nullable cast yields null only when the view is absent; a view of another type
        // throws ClassCastException instead. The message uses getResourceName so the failure names
        // the missing ID.
        val layoutPermission = ViewFinder.findChild(R.id.layoutPermission, view) as ConstraintLayout?
        if (layoutPermission == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutPermission))
        val layoutScreenSize = ViewFinder.findChild(R.id.layoutScreenSize, view) as ConstraintLayout?
        if (layoutScreenSize == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutScreenSize))
        val layoutSpeedPlay = ViewFinder.findChild(R.id.layoutSpeedPlay, view) as ConstraintLayout?
        if (layoutSpeedPlay == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutSpeedPlay))
        val layoutVideoBitRate = ViewFinder.findChild(R.id.layoutVideoBitRate, view) as ConstraintLayout?
        if (layoutVideoBitRate == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoBitRate))
        val layoutVideoFps = ViewFinder.findChild(R.id.layoutVideoFps, view) as ConstraintLayout?
        if (layoutVideoFps == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoFps))
        val layoutVideoFrameRate = ViewFinder.findChild(R.id.layoutVideoFrameRate, view) as ConstraintLayout?
        if (layoutVideoFrameRate == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoFrameRate))
        val layoutVideoGlobal = ViewFinder.findChild(R.id.layoutVideoGlobal, view) as ConstraintLayout?
        if (layoutVideoGlobal == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoGlobal))
        val layoutVideoMax = ViewFinder.findChild(R.id.layoutVideoMax, view) as ConstraintLayout?
        if (layoutVideoMax == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoMax))
        val layoutVideoMin = ViewFinder.findChild(R.id.layoutVideoMin, view) as ConstraintLayout?
        if (layoutVideoMin == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoMin))
        val layoutVideoQuality = ViewFinder.findChild(R.id.layoutVideoQuality, view) as ConstraintLayout?
        if (layoutVideoQuality == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoQuality))
        // From here on, several lookups only assert that the view exists; their results are not
        // kept and are not part of the binding.
        if ((ViewFinder.findChild(R.id.layoutVideoSnapshot, view) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoSnapshot))
        if ((ViewFinder.findChild(R.id.layoutVideoWatermark, view) as ConstraintLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutVideoWatermark))
        // These checks use raw numeric IDs, and getResourceName still turns each one into a
        // readable name for the error.
        if ((ViewFinder.findChild(2131296723, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296723))
        if ((ViewFinder.findChild(2131296725, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296725))
        if ((ViewFinder.findChild(2131296726, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296726))
        if ((ViewFinder.findChild(2131296727, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296727))
        // Unlike its neighbours, this ImageView is kept and passed to the binding as its single
        // image view.
        val imageView = ViewFinder.findChild(2131296730, view) as ImageView?
        if (imageView == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296730))
        if ((ViewFinder.findChild(2131296741, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296741))
        if ((ViewFinder.findChild(2131296744, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296744))
        if ((ViewFinder.findChild(2131296749, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296749))
        if ((ViewFinder.findChild(2131296751, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296751))
        if ((ViewFinder.findChild(2131296757, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296757))
        if ((ViewFinder.findChild(2131296758, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296758))
        if ((ViewFinder.findChild(2131296760, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296760))
        if ((ViewFinder.findChild(2131296761, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296761))
        if ((ViewFinder.findChild(2131296762, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296762))
        if ((ViewFinder.findChild(2131296771, view) as ImageView?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131296771))
        val txtScreenSize = ViewFinder.findChild(R.id.txtScreenSize, view) as TextView?
        if (txtScreenSize == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtScreenSize))
        // A missing version info layout aborts inflation even though the binding never exposes it.
        if ((ViewFinder.findChild(R.id.versionInfoLayout, view) as LinearLayout?) == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.versionInfoLayout))
        // The layout's root must be a ConstraintLayout or this cast throws. Arguments are
        // positional, so their order must match the binding constructor.
        return FragmentSettingBinding(view as ConstraintLayout, layoutPermission, layoutScreenSize, layoutSpeedPlay, layoutVideoBitRate, layoutVideoFps, layoutVideoFrameRate, layoutVideoGlobal, layoutVideoMax, layoutVideoMin, layoutVideoQuality, imageView, txtScreenSize)
    }
}
