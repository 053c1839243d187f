/*
 * A full-width confirmation dialog with a caller-given title. Submit runs onSubmitDelete and then
 * closes. Close and cancel only close. Every close ends in onDismiss, which calls onCancel, so
 * onCancel also runs after a confirmed delete. show and dismiss are guarded so that repeated or
 * late calls are ignored, and their exceptions are printed rather than thrown.
 */
package pion.tech.translate.framework.presentation.historyTranslate.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import co.valretra.alllanguages.databinding.DialogDeleteConBinding
import pion.tech.translate.util.setPreventDoubleClickScaleView

class DeleteConfirmDialog(
    val title: String,
    private val onSubmitDelete: () -> Unit,
    private val onCancel: () -> Unit,
) : DialogFragment() {
    /**
     * The fragment framework needs a no-argument constructor to recreate the dialog; a recreated
     * instance has an empty title and callbacks that do nothing.
     */
    constructor() : this("", {}, {})

    private lateinit var binding: DialogDeleteConBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteConBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background lets the layout's own drawable shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.tvTitle.text = title
        binding.ivClose.setPreventDoubleClickScaleView {
            dismiss()
        }
        binding.tvSubmit.setPreventDoubleClickScaleView {
            // Deletion runs before dismissal; onCancel then follows through onDismiss.
            onSubmitDelete()
            dismiss()
        }
        binding.tvCancel.setPreventDoubleClickScaleView {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A dialog that is already visible is not shown again. Any earlier transaction holding
        // this fragment is removed before it is added again, and a failure such as a state-loss
        // exception is printed so that no dialog appears.
        if (isVisible) return
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // Dismissing a dialog that is not visible does nothing.
        if (isVisible) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onCancel()
        super.onDismiss(dialog)
    }
}
