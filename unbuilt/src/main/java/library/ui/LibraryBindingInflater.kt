/*
 * Builds the library screen's view binding by hand. It inflates fragment_library, attaches it to
 * the parent if asked, and then looks up each required view by id through ViewLookup in a fixed
 * nested order. When every lookup succeeds, the views go into a FragmentLibraryBinding. When one
 * fails, the else branch of that check stores a numeric id, and the method throws a
 * NullPointerException naming that resource. No partial binding is ever returned.
 */
package library.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewLookup
import pion.tech.translate.R
import pion.tech.translate.databinding.FragmentLibraryBinding

/**
 * Has the signature of a binding inflate function: inflater, optional parent, attach flag.
 */
object LibraryBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLibraryBinding> {
    public override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentLibraryBinding {
        // Always inflates with attachToRoot false so that the layout parameters come from the
        // parent. The manual addView below does the attaching, and the cast throws if the flag is
        // true while the parent is null.
        val root: View = p0.inflate(R.layout.fragment_library, p1, false)
        if (p2) {
            (p1 as ViewGroup).addView(root)
        }

        // Assigned only on failure paths, so it is read only when a view was not found.
        var id: Int
        // Because the checks are nested, only the first missing view in this order is reported,
        // even if later ones are also missing.
        val ad_view_container1 =
            ViewLookup.findViewByIdRecursive(R.id.ad_view_container1, root) as FrameLayout?
        if (ad_view_container1 != null) {
            val clAds =
                ViewLookup.findViewByIdRecursive(R.id.clAds, root) as ConstraintLayout?
            if (clAds != null) {
                // Required in the layout, but not kept in the binding
                val clBottomBar =
                    ViewLookup.findViewByIdRecursive(R.id.clBottomBar, root) as ConstraintLayout?
                if (clBottomBar != null) {
                    val imgDelete =
                        ViewLookup.findViewByIdRecursive(R.id.imgDelete, root) as ImageView?
                    if (imgDelete != null) {
                        val imgShare =
                            ViewLookup.findViewByIdRecursive(R.id.imgShare, root) as ImageView?
                        if (imgShare != null) {
                            val imgToggle =
                                ViewLookup.findViewByIdRecursive(R.id.imgToggle, root) as ImageView?
                            if (imgToggle != null) {
                                val inc_shimmer =
                                    ViewLookup.findViewByIdRecursive(R.id.inc_shimmer, root) as FrameLayout?
                                if (inc_shimmer != null) {
                                    val rvContent =
                                        ViewLookup.findViewByIdRecursive(R.id.rvContent, root) as RecyclerView?
                                    if (rvContent != null) {
                                        val txtDesc =
                                            ViewLookup.findViewByIdRecursive(R.id.txtDesc, root) as TextView?
                                        if (txtDesc != null) {
                                            val txtRemove =
                                                ViewLookup.findViewByIdRecursive(R.id.txtRemove, root) as TextView?
                                            if (txtRemove != null) {
                                                val txtSelect =
                                                    ViewLookup.findViewByIdRecursive(R.id.txtSelect, root) as TextView?
                                                if (txtSelect != null) {
                                                    val txtTitle =
                                                        ViewLookup.findViewByIdRecursive(R.id.txtTitle, root) as TextView?
                                                    if (txtTitle != null) {
                                                        // The root must be a ConstraintLayout or this cast
                                                        // fails. The argument order must match the binding
                                                        // constructor.
                                                        return FragmentLibraryBinding(
                                                            root as ConstraintLayout,
                                                            ad_view_container1, clAds,
                                                            imgDelete, imgShare, imgToggle, inc_shimmer, rvContent,
                                                            txtDesc, txtRemove, txtSelect, txtTitle
                                                        )
                                                    } else {
                                                        // Each else branch belongs to the lookup directly
                                                        // above its matching if, so a failure stores the id
                                                        // for that level only.
                                                        id = 2131297387
                                                    }
                                                } else {
                                                    id = 2131297377
                                                }
                                            } else {
                                                id = 2131297349
                                            }
                                        } else {
                                            id = 2131297348
                                        }
                                    } else {
                                        id = 2131297193
                                    }
                                } else {
                                    id = 2131296781
                                }
                            } else {
                                id = 2131296767
                            }
                        } else {
                            id = 2131296740
                        }
                    } else {
                        id = 2131296730
                    }
                } else {
                    id = 2131296540
                }
            } else {
                id = 2131296537
            }
        } else {
            id = 2131296366
        }
        // getResourceName throws Resources.NotFoundException if the stored id is not a known
        // resource.
        val resourceName: String = root.resources.getResourceName(id)
        // Thrown instead of returning null, so callers get either a complete binding or an
        // exception.
        throw NullPointerException(("Missing required view with ID: ".plus(resourceName)))
    }
}
