/*
 * Handles a tap on a thumbnail: in selection mode it flips the item's selected flag and refreshes
 * it, otherwise it opens the image screen with the file path.
 */
package library.media.adapter

import android.os.Bundle
import android.view.View
import app.ui.items.MediaItem
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.library.LibraryFragment
import selection.updateSelection

class MediaClickListener(
    val adapter: MediaAdapter,
    val mediaFile: MediaItem,
    val holder: MediaViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Taps do nothing until the adapter has a fragment.
        adapter.fragment?.let { fragment ->
            val position = holder.absoluteAdapterPosition
            val item = mediaFile
            if (fragment.selectionState().isSelectionMode.value) {
                item.isSelected = !item.isSelected
                // Uses the holder's position at tap time and redraws that row through the
                // fragment's adapter, so the check mark follows the flipped flag.
                fragment.adapter?.notifyItemChanged(position)
                fragment.updateSelection()
            } else {
                val bundle = Bundle().apply {
                    putString("KEY_IMAGE_LIBRARY_TO_IMAGE_SELECTED", item.filePath)
                }
                fragment.navigate(
                    R.id.action_library_fragment_to_image_selected_fragment,
                    R.id.libraryFragment,
                    bundle
                )
            }
        }
    }
}
