/*
 * onCreateView stores the binding in a field, because onViewCreated needs it to reach the submit
 * view. After the window is widened and made transparent, a tap on submit is the only wired
 * action, and it closes the dialog.
 */
package pion.tech.translate.framework.presentation.setting.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.valretra.alllanguages.databinding.DialogFeedbackBinding
import pion.tech.translate.util.setPreventDoubleClickScaleView

/**
 * The user picks a reason and submits; nothing is sent anywhere, submit only closes the dialog.
 */
class FeedbackDialog : DialogFragment() {

    /**
     * This is assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DialogFeedbackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // The shared extension ignores a second tap within 500 ms, so dismiss runs once even on a
        // double tap, and the view gives a short press scale first.
        binding.tvSubmit.setPreventDoubleClickScaleView {
            dismiss()
        }
    }
}
