/*
 * Runs one of several UI actions when invoked with no arguments, and the integer tag decides
 * which. first and second carry the objects that action needs, and their types change from tag to
 * tag. Instances serve as click listeners and dialog callbacks: ItemAdapter builds tags 0 and 12,
 * and tag 7 builds a tag 5 instance as its dialog's confirm action. Every cast is unchecked, so a
 * tag given arguments of the wrong types fails only when invoke runs. Tags that match no case, 12
 * among them, fall through to the list-item selection toggle.
 */
package app.ui.adapters

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.a_2
import android.view.View
import app.ads.callback.AdCallback
import app.ads.NavigationCallback
import app.ads.PictureCallback
import app.ads.util.AdsHelper
import app.camera.controls.PictureFormat
import app.camera.decode.BitmapDecodeTask
import app.camera.internal.ThreadPool
import app.conversation.ConversationAction
import app.conversation.ListConversationViewModel
import app.core.ResultState
import app.dialog.ConfirmDialog
import app.history.HistoryTranslateViewModel
import app.library.LibraryViewModel
import app.media.LibraryUtils
import app.onboard.FavouriteAction
import app.onboard.pages.FavouriteHolder
import app.onboard.pages.FavouriteActionHandler
import app.ui.history.HistoryAdapter
import app.ui.history.SelectionModeCallback
import app.ui.items.LanguageItem
import app.ui.items.ListItemPlain
import app.ui.items.MediaItem
import zenvotec.coroutines.ZenvoTecViewModel
import app.util.DelayedAction
import com.facebook.appevents.m_2
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.camera.CameraFragment
import pion.tech.translate.framework.presentation.zenvoTec.ZenvoTecFragment
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateFragment
import pion.tech.translate.framework.presentation.home.HomeFragment
import pion.tech.translate.framework.presentation.library.LibraryFragment
import pion.tech.translate.framework.presentation.listConversation.ListConversationFragment
import java.io.File

// Runs one of several click and confirm actions; the tag selects which one.
class ActionDispatcher(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    /**
     * Each branch casts first and second to the types its tag expects. A mismatched type or a null
     * passed where a non-null cast is made throws at that cast, before the action has any effect.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The names are crossed: obj holds second and obj2 holds first. Which of the two is the
        // owning adapter or fragment and which is the payload differs between tags.
        val obj = second
        val obj2 = first
        when (tag) {
            0 -> {
                // Tag 0 forwards the clicked item to the adapter's languageCallback. This works
                // only if the object stored there is a (LanguageItem) -> Unit.
                val itemAdapter = obj2 as ItemAdapter
                val function1 = itemAdapter.languageCallback as (LanguageItem) -> Unit
                function1.invoke(obj as LanguageItem)
            }
            1 -> {
                // Tags 1 and 8 put the image path string under a fixed bundle key and navigate
                // from the fragment with it once that fragment is resumed.
                val bundle = Bundle()
                bundle.putString("KEY_IMAGE_LIBRARY_TO_PREDICTION", obj2 as String)
                (obj as CameraFragment).navigateWhenResumedWithArgs(2131296503, 2131296321, bundle)
            }
            2 -> {
                val fragment = obj as CameraFragment
                val result = obj2 as ResultState
                // Both supported formats hand this same callback to their decode task.
                val callback = PictureCallback(7, fragment, result)
                val format = result.format
                // JPEG and DNG take the same decoding path, each with fresh default
                // BitmapFactory.Options. Any other format throws UnsupportedOperationException on
                // the calling thread, and no task is posted.
                if (format == PictureFormat.JPEG) {
                    val options = BitmapFactory.Options()
                    // Handler() with no arguments binds to the calling thread's Looper and throws
                    // if that thread has none, so invoke must run on a thread with a Looper.
                    val decodeTask = BitmapDecodeTask(result.data, options, result.rotation, Handler(), callback)
                    // The decode runs on the named handler thread from ThreadPool, not inline on
                    // the calling thread.
                    ThreadPool.getHandlerThread("FallbackCameraThread").handler.post(decodeTask)
                } else {
                    if (format != PictureFormat.DNG) {
                        throw UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: $format")
                    }
                    val options2 = BitmapFactory.Options()
                    val decodeTask2 = BitmapDecodeTask(result.data, options2, result.rotation, Handler(), callback)
                    ThreadPool.getHandlerThread("FallbackCameraThread").handler.post(decodeTask2)
                }
            }
            3 -> {
                // Tag 3 deletes the chat room by its id right away, with no confirmation step and
                // no completion callback.
                val viewModel = (obj2 as ZenvoTecFragment).viewModel as ZenvoTecViewModel
                val id = (obj as ChatRoomWithMessage).chatRoom.id
                viewModel.deleteChatRoom(id)
            }
            4 -> {
                // Tag 4 reads the adapter's pendingSelection. When it is null the click is
                // ignored.
                val selectionModeCallback = (obj2 as HistoryAdapter).pendingSelection as SelectionModeCallback?
                selectionModeCallback?.onSelect(obj as ChatRoomWithMessage)
            }
            5 -> {
                val viewModel = (obj2 as HistoryTranslateFragment).languageViewModel
                val id = (obj as Translate).id
                // Tag 5 is the confirm action of the dialog that tag 7 builds, so it deletes a
                // translation only after the user confirms.
                viewModel.deleteTranslate(id, AdCallback(16))
            }
            6 -> {
                // Tag 6 makes one delete call for each translation in the list, then turns
                // selection mode off. An empty list deletes nothing but still leaves selection
                // mode.
                val translates = obj2 as List<Translate>
                val fragment = obj as HistoryTranslateFragment
                for (translate in translates) {
                    fragment.languageViewModel.deleteTranslate(translate.id, AdCallback(17))
                }
                (fragment.viewModel as HistoryTranslateViewModel).selectionMode.value = false
            }
            7 -> {
                // Tag 7 reads the same pendingSelection field as tag 4 but expects a
                // HistoryTranslateFragment there. When it is null, no dialog is shown.
                val historyTranslateFragment = (obj2 as HistoryAdapter).pendingSelection as HistoryTranslateFragment?
                if (historyTranslateFragment != null) {
                    val translate = obj as Translate
                    val string = historyTranslateFragment.getString(2131886237)
                    // Confirming runs a new dispatcher with tag 5, passing the fragment as first
                    // and the translate as second, which matches tag 5's casts.
                    val dialog = ConfirmDialog(
                        string,
                        ActionDispatcher(5, historyTranslateFragment, translate),
                        AdCallback(14),
                        AdCallback(15)
                    )
                    // The dialog is shown on the fragment's child manager with an empty tag
                    // string.
                    dialog.show(historyTranslateFragment.childFragmentManager, "")
                }
            }
            8 -> {
                val bundle2 = Bundle()
                bundle2.putString("KEY_IMAGE_LIBRARY_TO_IMAGE_SELECTED", obj2 as String)
                (obj as HomeFragment).navigateWhenResumedWithArgs(2131296690, 2131296334, bundle2)
            }
            9 -> {
                val fragment = obj2 as LibraryFragment
                // Tag 9 logs the confirm tap before deleting anything.
                fragment.logEvent("trans_dlg_del_yes_tap")
                var failCount = 0
                // failCount counts only files that exist and refuse deletion, and missing files
                // are skipped. Example: with three items where one file is already gone and one
                // fails to delete, failCount is 1.
                for (mediaItem in obj as List<MediaItem>) {
                    val file = File(mediaItem.filePath)
                    if (file.exists() && !file.delete()) {
                        failCount++
                    }
                }
                if (failCount > 0) {
                    m_2.e(fragment, "Delete $failCount file failed")
                }
                val libraryAdapter = fragment.adapter
                // When the adapter is null the list is not resubmitted, but the library refresh
                // and the loading flag reset below still run.
                if (libraryAdapter != null) {
                    val requireContext = fragment.requireContext()
                    libraryAdapter.submitList(LibraryUtils.loadLibraryItems(requireContext))
                }
                LibraryUtils.refreshLibrary(fragment)
                (fragment.viewModel as LibraryViewModel).isLoading.value = false
            }
            10 -> {
                val listConversationFragment = obj2 as ListConversationFragment
                // Tag 10 logs the confirm tap, then deletes the chat room by id with a completion
                // callback.
                listConversationFragment.logEvent("dialog_conver_yes_tap")
                val viewModel = listConversationFragment.viewModel as ListConversationViewModel
                val id = (obj as ChatRoomWithMessage).chatRoom.id
                viewModel.deleteChatRoom(id, AdCallback(25))
            }
            11 -> {
                val onAdLoaded = obj as ConversationAction
                // Tag 11 wraps the ConversationAction in a NavigationCallback, so it runs as the
                // navigation step after AdsHelper shows the ad.
                val navigationCallback = NavigationCallback(onAdLoaded, 3)
                val adCallback = AdCallback(28)
                AdsHelper.showNativeThenNavigate(
                    obj2 as ListConversationFragment,
                    "conversation-start1",
                    "conversation-1ID_interstitial",
                    0L,
                    false,
                    2131296799,
                    true,
                    false,
                    navigationCallback,
                    adCallback,
                    76
                )
            }
            else -> {
                // This branch is reached by tag 12 from ItemAdapter's list rows and by any other
                // unmatched tag. A null languageCallback makes the click do nothing, and a
                // non-null one must be a FavouriteHolder.
                val actionHandler = (obj2 as ItemAdapter).languageCallback as FavouriteActionHandler?
                if (actionHandler != null) {
                    val holder = actionHandler as FavouriteHolder
                    val item = obj as ListItemPlain
                    holder.updateState()
                    val binding = holder.binding
                    val ivNext = binding.ivNext
                    ivNext.visibility = View.VISIBLE
                    val adapter = holder.adapter
                    // Builds a new list in which the entry equal to the clicked item is replaced
                    // by a copy with isSelected flipped, and all other entries are kept as they
                    // are. item itself still holds the old state, so !item.isSelected below means
                    // the entry is now selected.
                    var items: List<ListItemPlain> = adapter.currentList.map { current ->
                        val entry = current as ListItemPlain
                        if (entry == item) {
                            ListItemPlain(entry.id, entry.iconRes, entry.titleRes, entry.descRes, !item.isSelected)
                        } else {
                            entry
                        }
                    }
                    // Example: with [A, B, C], selecting A gives [B, C, A'] with A' selected.
                    // Deselecting an entry leaves it where it is.
                    if (!item.isSelected) {
                        // Move the toggled entry to the end of the list.
                        val toggled = items.firstOrNull { it.id == item.id }
                        if (toggled != null) {
                            items = items.filter { it.id != item.id } + listOf(toggled)
                        }
                        holder.items = items
                    } else {
                        holder.items = items
                    }
                    // The count is taken over holder.items, the same reordered list that is
                    // submitted below.
                    var selectedCount = 0
                    for (entry in holder.items) {
                        if (entry.isSelected) {
                            selectedCount++
                        }
                    }
                    binding.tvCount.text = a_2.f(selectedCount, "(", "/5)")
                    adapter.submitList(holder.items)
                    val action = FavouriteAction(holder, 3)
                    // The FavouriteAction runs on the main looper 500 ms after this click.
                    Handler(Looper.getMainLooper()).postDelayed(DelayedAction(action, 7), 500L)
                }
            }
        }
    }
}
