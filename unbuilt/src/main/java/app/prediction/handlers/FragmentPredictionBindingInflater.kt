/*
 * Builds a FragmentPredictionBinding by inflating one layout and then looking up each required
 * child view by id in a fixed order. All lookups run inside one run block, and the first null
 * result leaves the block early. The id variable is updated before every lookup, so at that point
 * it names the missing view in a NullPointerException. Some views are only checked for presence
 * and are not passed to the binding. The object is itself a three-argument function, so it can be
 * passed wherever an inflater function of that shape is expected.
 */
package app.prediction.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewLookup
import com.google.android.material.card.MaterialCardView
import com.makeramen.roundedimageview.RoundedImageView
import pion.tech.translate.databinding.FragmentPredictionBinding
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay

object FragmentPredictionBindingInflater
    : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPredictionBinding {
    // Returns the binding only when every lookup succeeds. A view found with an unexpected class
    // fails its cast with ClassCastException instead of producing the missing-view error.
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPredictionBinding {
        // Passing false makes inflate return the inflated view rather than the parent, so the
        // lookups and the root cast below apply to the layout itself.
        val root = inflater
            .inflate(2131492957, parent, false)
        // If attachToParent is true and parent is null, the !! throws before any lookup.
        if (attachToParent) parent!!.addView(root)
        // Id of the required child view currently being looked up, reported if it is missing
        var id = 2131296366
        run {
            // return@run leaves only the run block, not invoke, so control falls through to the
            // exception after the block.
            val frameLayout1 = ViewLookup.findChildView(2131296366, root) as FrameLayout? ?: return@run
            // Setting id before each lookup keeps the message accurate: if the lookup on the next
            // line returns null, id already holds that lookup's id.
            id = 2131296482
            val linearLayout1 = ViewLookup.findChildView(2131296482, root) as LinearLayout? ?: return@run
            id = 2131296527
            // This is a presence-only check: the view must exist, but it is not handed to the
            // binding.
            if (ViewLookup.findChildView(2131296527, root) as ConstraintLayout? == null) return@run
            id = 2131296528
            if (ViewLookup.findChildView(2131296528, root) as ConstraintLayout? == null) return@run
            id = 2131296531
            if (ViewLookup.findChildView(2131296531, root) as ConstraintLayout? == null) return@run
            id = 2131296532
            val linearLayout2 = ViewLookup.findChildView(2131296532, root) as LinearLayout? ?: return@run
            id = 2131296540
            if (ViewLookup.findChildView(2131296540, root) as ConstraintLayout? == null) return@run
            id = 2131296576
            val cardView = ViewLookup.findChildView(2131296576, root) as MaterialCardView? ?: return@run
            id = 2131296673
            val graphicOverlay = ViewLookup.findChildView(2131296673, root) as GraphicOverlay? ?: return@run
            id = 2131296724
            if (ViewLookup.findChildView(2131296724, root) as ImageView? == null) return@run
            id = 2131296730
            val imageView1 = ViewLookup.findChildView(2131296730, root) as ImageView? ?: return@run
            id = 2131296738
            val imageView2 = ViewLookup.findChildView(2131296738, root) as ImageView? ?: return@run
            id = 2131296739
            val imageView3 = ViewLookup.findChildView(2131296739, root) as ImageView? ?: return@run
            id = 2131296746
            val ivFlagInput = ViewLookup.findChildView(2131296746, root) as RoundedImageView? ?: return@run
            id = 2131296747
            val ivFlagOutput = ViewLookup.findChildView(2131296747, root) as RoundedImageView? ?: return@run
            id = 2131296754
            val roundedImageView = ViewLookup.findChildView(2131296754, root) as RoundedImageView? ?: return@run
            id = 2131296768
            val imageView4 = ViewLookup.findChildView(2131296768, root) as ImageView? ?: return@run
            id = 2131296769
            val imageView5 = ViewLookup.findChildView(2131296769, root) as ImageView? ?: return@run
            id = 2131296770
            if (ViewLookup.findChildView(2131296770, root) as ImageView? == null) return@run
            id = 2131296781
            val frameLayout2 = ViewLookup.findChildView(2131296781, root) as FrameLayout? ?: return@run
            id = 2131296810
            if (ViewLookup.findChildView(2131296810, root) as LinearLayout? == null) return@run
            id = 2131297275
            val svImage = ViewLookup.findChildView(2131297275, root) as ScrollView? ?: return@run
            id = 2131297276
            val svText = ViewLookup.findChildView(2131297276, root) as ScrollView? ?: return@run
            id = 2131297357
            val tvInputLanguage = ViewLookup.findChildView(2131297357, root) as TextView? ?: return@run
            id = 2131297358
            val tvInputLanguageLabel = ViewLookup.findChildView(2131297358, root) as TextView? ?: return@run
            id = 2131297359
            val textView1 = ViewLookup.findChildView(2131297359, root) as TextView? ?: return@run
            id = 2131297368
            val tvOutputLanguage = ViewLookup.findChildView(2131297368, root) as TextView? ?: return@run
            id = 2131297369
            val tvOutputLanguageLabel = ViewLookup.findChildView(2131297369, root) as TextView? ?: return@run
            id = 2131297376
            val textView2 = ViewLookup.findChildView(2131297376, root) as TextView? ?: return@run
            id = 2131297382
            val tvTabPhoto = ViewLookup.findChildView(2131297382, root) as TextView? ?: return@run
            id = 2131297383
            val tvTabText = ViewLookup.findChildView(2131297383, root) as TextView? ?: return@run
            // This is reached only when all lookups succeed. Arguments are positional and must
            // follow the binding constructor's parameter order, and the root cast throws if the
            // layout's top view is not a ConstraintLayout.
            return FragmentPredictionBinding(
                root as ConstraintLayout, frameLayout1,
                linearLayout1, linearLayout2, cardView, graphicOverlay, imageView1,
                imageView2, imageView3, ivFlagInput, ivFlagOutput, roundedImageView,
                imageView4, imageView5, frameLayout2, svImage, svText,
                tvInputLanguage, tvInputLanguageLabel, textView1, tvOutputLanguage, tvOutputLanguageLabel,
                textView2, tvTabPhoto, tvTabText
            )
        }
        // This is reached only after a failed lookup. getResourceName turns the id into its
        // resource name for the message, and it throws if no resource has that id.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
