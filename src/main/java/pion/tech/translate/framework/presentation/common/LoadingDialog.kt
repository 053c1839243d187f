/*
 * Process-wide singleton wrapping an AlertDialog that shows the loading layout on a transparent
 * window and ignores outside touches. getInstance builds it with the first activity passed. Later
 * calls return that same object, even for another activity, until destroyLoadingDialog clears it.
 * show and hidden toggle the dialog, and isShow guards both so repeated calls do nothing.
 */
package pion.tech.translate.framework.presentation.common

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import co.valretra.alllanguages.R
import java.lang.ref.WeakReference

class LoadingDialog private constructor(activity: Activity?) {
    private lateinit var dialog: AlertDialog
    private var mActivity: Activity?
    private var isShow = false

    init {
        mActivity = activity
        if (mActivity != null && !isShow) {
            val builder = AlertDialog.Builder(mActivity)
            val inflater = LayoutInflater.from(mActivity)
            val view = inflater.inflate(R.layout.layout_loading, null)
            builder.setView(view)
            builder.setCancelable(false)
            dialog = builder.create()
            if (dialog.window != null) {
                val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                dialog.window!!.setBackgroundDrawable(colorDrawable)
            }
            // Back press dismisses it; the dismiss listener clears isShow so later show calls work.
            dialog.setCancelable(true)
            dialog.setOnDismissListener { isShow = false }
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    fun show() {
        // A finishing activity is skipped because its window can no longer host a dialog.
        if (mActivity != null && !mActivity!!.isFinishing && !isShow) {
            isShow = true
            dialog.show()
        }
    }

    /**
     * The isShowing check avoids dismissing a dialog that the system has already closed.
     */
    fun hidden() {
        if (isShow && dialog.isShowing) {
            isShow = false
            dialog.dismiss()
        }
    }

    /**
     * After the static instance is cleared, the next getInstance call builds a new dialog for the
     * activity it receives.
     */
    fun destroyLoadingDialog() {
        mActivity = null
        instance?.dialog?.dismiss()
        instance = null
    }

    companion object {
        private var instance: LoadingDialog? = null
        fun getInstance(mActivity: Activity): LoadingDialog? {
            if (instance == null) {
                instance = LoadingDialog(WeakReference(mActivity).get())
            }
            return instance
        }
    }
}
