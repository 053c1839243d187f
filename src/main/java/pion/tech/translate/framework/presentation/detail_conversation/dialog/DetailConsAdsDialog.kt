/*
 * Shows a dialog offering two choices, watching an ad on behalf of a session user or buying VIP,
 * plus a close button. The caller sets the listener and the user before showing it; each choice
 * reports to the listener and then dismisses. The overridden show and dismiss check visibility
 * first and print any exception instead of throwing it.
 */
package pion.tech.translate.framework.presentation.detail_conversation.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.valretra.alllanguages.databinding.DialogDetailConsAdsBinding
import pion.tech.translate.framework.presentation.detail_conversation.UserInSession
import pion.tech.translate.util.setPreventDoubleClickScaleView

class DetailConsAdsDialog: DialogFragment() {
    private lateinit var binding: DialogDetailConsAdsBinding
    private var listener: Listener? = null
    /**
     * Used only to pass back through onWatchAd; if it was never set, tapping watch video just
     * dismisses without notifying the listener.
     */
    private var userInSession: UserInSession? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setUserInSession(userInSession: UserInSession) {
        this.userInSession = userInSession
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogDetailConsAdsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Width fills the screen and height wraps the content; the transparent drawable removes
        // the default window background so only the inflated layout is drawn.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvWatchVideo.setPreventDoubleClickScaleView {
            userInSession?.let { listener?.onWatchAd(it) }
            dismiss()
        }

        binding.tvBuyVip.setPreventDoubleClickScaleView {
            listener?.onBuyVip()
            dismiss()
        }

        binding.ivClose.setPreventDoubleClickScaleView {
            dismiss()
        }

    }
    override fun show(manager: FragmentManager, tag: String?) {
        // A dialog that is already showing is not added a second time.
        if (this.isVisible) return

        try {
            // Drop any previous instance of this dialog before showing it again
            manager.beginTransaction().remove(this).commit()
            // If the remove transaction or show throws, the stack trace is printed and the dialog
            // stays hidden.
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // Dismissing only while visible makes the extra dismiss calls from the button handlers,
        // and repeated taps, do nothing once the dialog is hidden.
        if (this.isVisible) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Both callbacks run before the dialog dismisses itself.
     */
    interface Listener {
        fun onBuyVip()
        fun onWatchAd(userInSession: UserInSession)
    }
}
