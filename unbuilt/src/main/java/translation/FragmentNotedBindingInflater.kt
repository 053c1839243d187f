/*
 * Inflates the noted screen's layout and builds its binding from seven required child views,
 * looked up one after another. A missing view stops the search and throws a NullPointerException
 * naming that view's resource.
 */
package translation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.FragmentNotedBinding
import app.util.ViewBindings

object FragmentNotedBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNotedBinding> {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotedBinding {
    // The layout is inflated unattached and added by hand, so attachToParent true with a null
    // parent fails at the !! operator.
    val root:View = inflater.inflate(2131492953, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }

    // id always holds the ID being looked up, so the message names the first missing view; if only
    // layoutConver is absent, it names that view's ID.
    var id = 2131296366
    val frameAds:FrameLayout?=ViewBindings.findViewByIdRecursive(2131296366, root) as FrameLayout?
    if (frameAds != null) {
      id = 2131296472
      val layoutConver:LinearLayout?=ViewBindings.findViewByIdRecursive(2131296472, root) as LinearLayout?
      if (layoutConver != null) {
        id = 2131296483
        val layoutSaved:LinearLayout?=ViewBindings.findViewByIdRecursive(2131296483, root) as LinearLayout?
        if (layoutSaved != null) {
          id = 2131296488
          val layoutTranslate:LinearLayout?=ViewBindings.findViewByIdRecursive(2131296488, root) as LinearLayout?
          if (layoutTranslate != null) {
            id = 2131296540
            val layoutTrialPromote:ConstraintLayout?=ViewBindings.findViewByIdRecursive(2131296540, root) as ConstraintLayout?
            if (layoutTrialPromote != null) {
              id = 2131296730
              val mipmapCrownBlue:ImageView?=ViewBindings.findViewByIdRecursive(2131296730, root) as ImageView?
              if (mipmapCrownBlue != null) {
                id = 2131296781
                val tabLayout:FrameLayout?=ViewBindings.findViewByIdRecursive(2131296781, root) as FrameLayout?
                if (tabLayout != null) {
                  // The root must be a ConstraintLayout, and each found view must match its cast,
                  // or a ClassCastException is thrown.
                  return FragmentNotedBinding(root as ConstraintLayout,frameAds,layoutConver,layoutSaved,layoutTranslate,mipmapCrownBlue,tabLayout)
                }
              }
            }
          }
        }
      }
    }

    val resourceName = root.resources.getResourceName(id)
    throw java.lang.NullPointerException("Missing required view with ID: ".plus(resourceName))

  }
}
