/*
 * Inflates fragment_camera and builds a FragmentCameraBinding from it, failing fast when any
 * expected view is absent. The view is inflated detached and added to the parent by hand when
 * asked. bind then looks up each id under the root and passes the found views positionally to the
 * binding constructor.
 */
package app.ads.callback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.FragmentCameraBinding
import pion.tech.translate.R

object FragmentCameraBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCameraBinding {
    override operator fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentCameraBinding {
        // Passing false makes inflate return the layout root itself rather than the parent, which
        // bind needs as rootView.
        val view = layoutInflater.inflate(
            R.layout.fragment_camera,
            parent,
            false,
        )
        if (attachToParent) {
            // With attachToParent true and a null parent, the !! throws NullPointerException.
            parent!!.addView(view)
        }
        return bind(
            rootView = view,
        )
    }

    /**
     * Returning Nothing lets the elvis branches in bind type-check as non-null views; the message
     * carries the full resource name, with package, type and entry, so the broken layout id is
     * easy to find.
     */
    private infix fun View.missingId(
        id: Int,
    ): Nothing =
        throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}",
        )

    // Every view must be present; some are only checked and not kept in the binding.
    private fun bind(rootView: View): FragmentCameraBinding {
        // Each lookup yields the typed view or, on null, throws through missingId, so bind stops
        // at the first id missing from the layout.
        val layoutAds = X2.b_2.c<FrameLayout>(R.id.layout_ads, rootView) ?: rootView missingId R.id.layout_ads
        val imgFlash = X2.b_2.c<ImageView>(R.id.imgFlash, rootView) ?: rootView missingId R.id.imgFlash
        val imgHistory = X2.b_2.c<LinearLayout>(R.id.imgHistory, rootView) ?: rootView missingId R.id.imgHistory
        val imgHowToUse = X2.b_2.c<LinearLayout>(R.id.imgHowToUse, rootView) ?: rootView missingId R.id.imgHowToUse
        val imgMore = X2.b_2.c<LinearLayout>(R.id.imgMore, rootView) ?: rootView missingId R.id.imgMore
        val imgSettingApp = X2.b_2.c<LinearLayout>(R.id.imgSettingApp, rootView) ?: rootView missingId R.id.imgSettingApp
        val layoutCameraX = X2.b_2.c<FrameLayout>(R.id.layoutCameraX, rootView) ?: rootView missingId R.id.layoutCameraX
        X2.b_2.c<ConstraintLayout>(R.id.layoutInputLanguage, rootView) ?: rootView missingId R.id.layoutInputLanguage
        X2.b_2.c<ConstraintLayout>(R.id.layoutOutputLanguage, rootView) ?: rootView missingId R.id.layoutOutputLanguage
        val mIvFlag = X2.b_2.c<ImageView>(R.id.mIvFlag, rootView) ?: rootView missingId R.id.mIvFlag
        val ivImgCapture = X2.b_2.c<ImageView>(R.id.ivImgCapture, rootView) ?: rootView missingId R.id.ivImgCapture
        val mIvFlagTo = X2.b_2.c<ImageView>(R.id.mIvFlagTo, rootView) ?: rootView missingId R.id.mIvFlagTo
        val mIvGallery = X2.b_2.c<ImageView>(R.id.mIvGallery, rootView) ?: rootView missingId R.id.mIvGallery
        val viewRecyclerView = X2.b_2.c<FrameLayout>(R.id.viewRecyclerView, rootView) ?: rootView missingId R.id.viewRecyclerView
        X2.b_2.c<LinearLayout>(R.id.layoutBottomBar, rootView) ?: rootView missingId R.id.layoutBottomBar
        val tvinputLanguage = X2.b_2.c<TextView>(R.id.tvinputLanguage, rootView) ?: rootView missingId R.id.tvinputLanguage
        val tvoutputLanguage =
            X2.b_2.c<TextView>(R.id.tvoutputLanguage, rootView) ?: rootView missingId R.id.tvoutputLanguage
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout; the
        // arguments are positional, so their order must match the FragmentCameraBinding
        // constructor.
        return FragmentCameraBinding(
            rootView as ConstraintLayout,
            layoutAds,
            imgFlash,
            imgHistory,
            imgHowToUse,
            imgMore,
            imgSettingApp,
            layoutCameraX,
            mIvFlag,
            ivImgCapture,
            mIvFlagTo,
            mIvGallery,
            viewRecyclerView,
            tvinputLanguage,
            tvoutputLanguage,
        )
    }
}
