/*
 * Photo library screen. The adapter shows the saved pictures, and select mode, held in the view
 * model as isSelectingImage, changes what a tap does. Marks are kept on each MediaItem's
 * isSelected in place, so every change is followed by an adapter notify and setUpUiForCountImage.
 */
package pion.tech.translate.framework.presentation.library

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentLibraryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.library.adapter.LibraryAdapter
import pion.tech.translate.framework.presentation.model.MediaItem
import pion.tech.translate.util.BundleKey

/** Photo library: the saved pictures in a grid; select some to share or delete, or open one. */
@AndroidEntryPoint
class LibraryFragment : BaseFragment<FragmentLibraryBinding, LibraryViewModel>(
    FragmentLibraryBinding::inflate,
    LibraryViewModel::class.java
), LibraryAdapter.Listener {

    var adapter: LibraryAdapter? = null

    val navController: NavController get() = findNavController()

    // Where the system asks the user to confirm a delete, the list is read again once confirmed.
    val intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Only an accepted confirmation reloads the pictures from the device; a cancelled one
        // leaves the grid and the count as they were.
        if (it.resultCode == Activity.RESULT_OK) {
            adapter?.submitList(requireContext().getMediaItems())
            setUpUiForCountImage()
        }
    }

    override fun init(view: View) {
        onSystemBack()
        setUpAdapter()
        onSelectEvent()
        onCancelEvent()
        onBackEvent()
        onShareEvent()
        onDeleteEvent()
    }

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the view is STARTED. Each value, the current one included
                // on every restart, resets the grid and the bars to match.
                viewModel.isSelectingImage().collect { isSelecting ->
                    // Leaving select mode drops the selection.
                    if (!isSelecting) adapter?.currentList?.forEach { it.isSelected = false }
                    adapter?.isSelectingItem = isSelecting
                    // Every cell changes its look with select mode, so the whole grid is redrawn
                    // rather than one row.
                    adapter?.notifyDataSetChanged()
                    binding.tvSelect.isVisible = !isSelecting
                    binding.tvCancel.isVisible = isSelecting
                    binding.clShareBar.isVisible = isSelecting
                    setUpUiForCountImage()
                }
            }
        }
    }

    // In select mode a tap marks or unmarks the picture; otherwise it opens the photo result.
    override fun onItemClick(mediaFile: MediaItem, position: Int) {
        // The mark is flipped on the item itself, so the adapter is told of that one position to
        // redraw it.
        if (viewModel.isSelectingImage().value) {
            mediaFile.isSelected = !mediaFile.isSelected
            adapter?.notifyItemChanged(position)
            setUpUiForCountImage()
        } else {
            // safeNav navigates only while libraryFragment is the current destination, so a second
            // quick tap after leaving does nothing. The picture is passed on by its file path.
            safeNav(
                R.id.libraryFragment, R.id.predictionFragment,
                bundleOf(BundleKey.KEY_IMAGE_LIBRARY_TO_PREDICTION to mediaFile.filePath)
            )
        }
    }
}
