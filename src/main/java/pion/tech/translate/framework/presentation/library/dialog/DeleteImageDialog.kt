/*
 * Confirmation dialog for deleting a list of media items. The caller sets the listener and the
 * list before showing it. Submit hands that list to the listener and then closes, while close and
 * cancel only close.
 */
package pion.tech.translate.framework.presentation.library.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.DialogDeleteConBinding
import pion.tech.translate.framework.presentation.model.MediaItem
import pion.tech.translate.util.setPreventDoubleClickScaleView

class DeleteImageDialog : DialogFragment() {
    private var listener: Listener? = null
    private lateinit var binding: DialogDeleteConBinding
    /**
     * Kept in a plain field rather than in fragment arguments, so it holds only what
     * setListMediaItem gave this instance.
     */
    private var listMediaItem: List<MediaItem>? = null

    interface Listener {
        fun onSubmitDeleteImageClick(listMediaItem: List<MediaItem>)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteConBinding.inflate(inflater)
        return binding.root
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setListMediaItem(listMediaItem: List<MediaItem>) {
        this.listMediaItem = listMediaItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to full width with its height matching the content. The
        // transparent background leaves only the inflated layout visible.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.apply {
            tvTitle.text =
                getString(R.string.these_photos_will_be_deleted_from_librar_nare_you_sure)

            ivClose.setPreventDoubleClickScaleView {
                dismiss()
            }

            tvSubmit.setPreventDoubleClickScaleView {
                // If no list was set, submit just dismisses without calling the listener.
                listMediaItem?.let { listener?.onSubmitDeleteImageClick(it) }
                dismiss()
            }

            tvCancel.setPreventDoubleClickScaleView {
                dismiss()
            }
        }
    }
}
