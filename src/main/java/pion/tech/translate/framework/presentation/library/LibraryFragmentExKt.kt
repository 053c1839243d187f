/*
 * Extension functions run the library screen: they list photos and videos saved under
 * DCIM/Translate, show them in a three-column grid, and wire the select, cancel, back, share and
 * delete buttons. getMediaItems supplies the list; up to SDK 28 it reads the folder directly, and
 * above that it queries MediaStore. Selection mode lives in the view model's isSelectingImage
 * flow: the buttons toggle it, and a confirmed delete resets it to false. setUpAdapter must run
 * before the functions that read adapter. After stored files change, the list is resubmitted and
 * setUpUiForCountImage recounts.
 */
package pion.tech.translate.framework.presentation.library

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.activity.addCallback
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import co.valretra.alllanguages.R
import pion.tech.translate.customview.GridSpacingItemDecoration
import pion.tech.translate.framework.presentation.historyTranslate.dialog.DeleteConfirmDialog
import pion.tech.translate.framework.presentation.library.adapter.LibraryAdapter
import pion.tech.translate.framework.presentation.model.MediaItem
import pion.tech.translate.util.FileUtil.deleteFileSuccessWithAPI30
import pion.tech.translate.util.FileUtil.isDeleteFileSuccessWithApi28
import pion.tech.translate.util.setPreventDoubleClickScaleView
import java.io.File

/**
 * Registers a back callback tied to this fragment's lifecycle. System back then returns to
 * homeFragment, which stays on the stack because inclusive is false, instead of doing the default
 * pop.
 */
fun LibraryFragment.onSystemBack() {
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}

/**
 * Creates the adapter, attaches a three-column grid with 4dp spacing and fills it from storage.
 * The adapter is assigned first because the listener, submitList and the count text all read it.
 */
fun LibraryFragment.setUpAdapter() {
    adapter = LibraryAdapter()
    binding.rvMain.layoutManager = GridLayoutManager(requireContext(), 3)
    binding.rvMain.adapter = adapter
    binding.rvMain.addItemDecoration(
        GridSpacingItemDecoration(
            3, dpToPx(4f, requireContext()), false
        )
    )
    // The fragment itself receives the adapter's item events.
    adapter!!.setListener(this)
    adapter?.submitList(requireContext().getMediaItems())
    setUpUiForCountImage()
}

fun LibraryFragment.onSelectEvent() {
    binding.tvSelect.setPreventDoubleClickScaleView {
        // Only flips the shared flag; anything reacting to selection mode observes this flow.
        viewModel.isSelectingImage().value = true
    }
}

fun LibraryFragment.onCancelEvent() {
    binding.tvCancel.setPreventDoubleClickScaleView {
        viewModel.isSelectingImage().value = false
    }
}

fun LibraryFragment.onBackEvent() {
    binding.ivBack.setPreventDoubleClickScaleView {
        // When the previous screen is predictionFragment, back skips it and returns to
        // homeFragment; from any other origin it goes up one step.
        if (navController.previousBackStackEntry?.destination?.id == R.id.predictionFragment) {
            findNavController().popBackStack(
                R.id.homeFragment, false
            )
        } else {
            findNavController().navigateUp()
        }
    }
}

fun LibraryFragment.onShareEvent() {
    binding.ivShare.setPreventDoubleClickScaleView {
        // Only items flagged isSelected are shared. Nothing happens if none are selected or the
        // adapter is not set.
        val listSelected = adapter?.currentList?.filter { it.isSelected }
        if (!listSelected.isNullOrEmpty()) {
            Intent().apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putExtra(Intent.EXTRA_SUBJECT, "Here are some images.") // Add a subject
                type = "image/*" // Set the MIME type for images
                // The grant flag lets the receiving app read the content or FileProvider URIs
                // collected below.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val uris = ArrayList<Uri>()
                listSelected.forEach { item ->
                    uris.add(item.uri)
                }
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }.also {
                startActivity(Intent.createChooser(it, "Share images to.."))
            }
        }
    }
}

fun LibraryFragment.onDeleteEvent() {
    binding.ivDelete.setPreventDoubleClickScaleView {
        val listSelected = adapter?.currentList?.filter { it.isSelected }
        if (!listSelected.isNullOrEmpty()) {
            // Nothing is removed until the user confirms; the cancel action is empty. After the
            // loop, the list is reloaded from storage, the counts are refreshed and selection mode
            // ends.
            DeleteConfirmDialog(getString(R.string.these_photos_will_be_deleted_from_librar_nare_you_sure),
                onSubmitDelete = {
                    listSelected.forEach { item ->
                        val source = File(item.filePath)
                        // Items whose file path no longer exists get no deletion call.
                        if (source.exists()) {
                            try {
                                requireContext().isDeleteFileSuccessWithApi28(item.uri)
                            } catch (securityException: Exception) {
                                // Any exception from the first helper, not only a security one,
                                // falls back to the second helper, which also receives
                                // intentSenderLauncher.
                                try {
                                    requireContext().deleteFileSuccessWithAPI30(
                                        item.uri, intentSenderLauncher
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    adapter?.submitList(requireContext().getMediaItems())
                    setUpUiForCountImage()
                    viewModel.isSelectingImage().value = false
                }, {}).show(childFragmentManager, "")
        }
    }
}

fun LibraryFragment.setUpUiForCountImage() {
    // The total re-queries storage on every call, while the selected count comes from the
    // adapter's current list. For example, 12 stored files with 3 selected gives "12" plus the
    // photos string and "3" plus the photos-selected string.
    binding.tvTotalCount.text = "${requireContext().getMediaItems().size}${getString(R.string.photos)}"
    val selectedCount = adapter?.currentList?.count { it.isSelected }
    binding.tvCountSelected.text = "$selectedCount${getString(R.string.photos_selected)}"
}

/**
 * Converts density-independent pixels to whole pixels and truncates the fraction: 4dp at density
 * 2.625 is 10.5, which becomes 10.
 */
fun dpToPx(dp: Float, context: Context): Int {
    val resources: Resources = context.resources
    val metrics: DisplayMetrics = resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, metrics
    ).toInt()
}

/**
 * Returns the stored items, or an empty list if any step throws.
 */
fun Context.getMediaItems(): ArrayList<MediaItem> {
    try {
        // Up to SDK 28 the DCIM/Translate folder is read directly. Each plain file is exposed
        // through the FileProvider authority, built from packageName plus ".fileprovider".
        if (android.os.Build.VERSION.SDK_INT <= 28) {
            val imagesPath = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ), "Translate"
            )
            val result: MutableList<MediaItem> = mutableListOf()
            if (imagesPath.exists() && imagesPath.isDirectory) {
                imagesPath.listFiles()?.filter { it.isFile }?.forEach {
                    result.add(MediaItem(uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", it), filePath = it.absolutePath, isSelected = false))
                }
            }
            return ArrayList(result)
        } else {
            val result: MutableList<MediaItem> = mutableListOf()
            // The LIKE pattern matches any path containing /DCIM/Translate/, such as
            // /storage/emulated/0/DCIM/Translate/a.jpg, including files in subfolders.
            val selection = "${MediaStore.Files.FileColumns.DATA} like ?"
            val selectionArgs = arrayOf("%/DCIM/Translate/%")
            val cursor =
                contentResolver.query(
                    MediaStore.Files.getContentUri("external"),
                    arrayOf(
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.MEDIA_TYPE
                    ),
                    selection,
                    selectionArgs,
                    null
                )

            val dataColumn = cursor?.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val idColumn = cursor?.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val mediaTypeColumn = cursor?.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
            if (cursor?.moveToFirst() == true) {
                do {
                    // A missing column index falls back to column 0.
                    val path = cursor.getString(dataColumn ?: 0)
                    val id = cursor.getLong(idColumn ?: 0)
                    val mediaType = cursor.getInt(mediaTypeColumn ?: 0)

                    // Images and videos get their matching collection URI with the row id
                    // appended, and other media types are left out. Inside do-while, continue
                    // jumps to the moveToNext check, so the loop still advances.
                    val contentUri = when (mediaType) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                            )
                        }

                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                            ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                            )
                        }

                        else -> continue // Skip unsupported types
                    }
                    result.add(MediaItem(uri = contentUri, filePath = path))
                } while (cursor.moveToNext())
            }
            cursor?.close()
            return ArrayList(result)
        }
    } catch (_: Exception) {
        return ArrayList()
    }
}
