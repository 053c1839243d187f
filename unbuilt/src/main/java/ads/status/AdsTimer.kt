/*
 * Shows a full-screen, non-cancelable loading dialog over an activity and closes it automatically.
 * The dialog is held in the companion object, so every AdsTimer instance shares it. show replaces
 * any dialog already showing, then posts dismissRunnable on the main-thread handler to close the
 * new dialog after timeoutMillis. dismissAfter schedules the same dismiss check after a delay the
 * caller chooses.
 */
package ads.status

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import pion.tech.translate.R

class AdsTimer() {
    companion object {
        var instance: AdsTimer? = null
        /**
         * Shared by all instances, and null means no dialog is held; each dismiss path sets it
         * back to null.
         */
        var dialog: Dialog? = null
    }

    val handler = Handler(Looper.getMainLooper())
    /**
     * Checks isShowing before dismissing, so a dialog that was already closed is left alone; an
     * exception from dismiss is printed instead of thrown.
     */
    val dismissRunnable = Runnable {
        if (dialog != null && dialog!!.isShowing) {
            try {
                dialog!!.dismiss()
                dialog = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * With 7000 ms, a dialog opened by show closes itself about seven seconds later unless it is
     * dismissed first.
     */
    val timeoutMillis = 7000L

    /**
     * Removes the pending timeout from handler, then posts a new dismiss check on a main-looper
     * Handler; for example, dismissAfter(1000) closes the dialog one second later.
     */
    fun dismissAfter(millis: Long) {
        handler.removeCallbacks(dismissRunnable)
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (dialog != null && dialog!!.isShowing) {
                try {
                    dialog!!.dismiss()
                    dialog = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, millis)
    }

    /**
     * When style is true it inflates layout_dialog_loading_ads, and when false the _2 layout; a
     * null activity only closes the current dialog and shows nothing.
     */
    fun show(activity: FragmentActivity?, style: Boolean) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
        if (activity != null) {
            dialog = Dialog(activity)
            val contentView = when (style) {
                true -> LayoutInflater.from(activity).inflate(R.layout.layout_dialog_loading_ads, null)
                false -> LayoutInflater.from(activity).inflate(R.layout.layout_dialog_loading_ads_2, null)
            }
            dialog?.setContentView(contentView)
            dialog?.setCancelable(false)
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // A match-parent window with a transparent background lets the inflated layout cover
            // the whole screen.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (dialog != null && !dialog!!.isShowing) {
                try {
                    Log.d(
                        "CHECKDIALOG",
                        "showDialogLoadingAds: dialog!!.show()"
                    )
                    dialog!!.show()
                    // The timeout is posted only after show returns; if show throws, no
                    // auto-dismiss is scheduled.
                    handler.postDelayed(dismissRunnable, timeoutMillis)
                } catch (e: Exception) {
                    // the dialog could not be shown
                }
            }
        }
    }
}
