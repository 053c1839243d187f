/*
 * A callable that runs one library-screen action on the fragment, chosen by the integer code fixed
 * at construction. Code 0 shares the selected items, and codes 1 and 3 set the StateVM repository
 * value to true or false. Code 2 opens a confirm dialog whose three callbacks are an
 * ActionDispatcher carrying the selection and two further instances with codes 6 and 7. Codes 4
 * and 5 dismiss a dialog, and the remaining codes only log events.
 */
package library.ui

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import app.ext.dismissDialog
import app.ui.adapters.ActionDispatcher
import app.ui.dialog.ConfirmDialog
import pion.tech.translate.R
import pion.tech.translate.framework.presentation.library.LibraryFragment

/** Actions of the library screen, chosen by [type]. */
class LibraryActions(
    private val inst: LibraryFragment,
    private val type: Int
) : Function0<Unit> {
    /**
     * Runs with the fragment as receiver, so adapter, logEvent, storeOwner, startActivity and
     * getString all resolve on it.
     */
    override fun invoke() {
        with(inst) {
            when (type) {
                0 -> {
                    // Does nothing when the adapter is null or no item is selected.
                    adapter?.let {
                        val list: MutableList<Uri> = ArrayList()
                        val sIList = it.currentList.filter { k -> k.isSelected }
                        if (sIList.isNotEmpty()) {
                            for (sI in sIList) {
                                list.add(sI.uri)
                            }
                            val intentShareFile = Intent()
                            intentShareFile.setAction(Intent.ACTION_SEND_MULTIPLE)
                            intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Here are some images.")
                            intentShareFile.setType("image/*")
                            // The cast holds at runtime because the list was created as an
                            // ArrayList.
                            intentShareFile.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list as java.util.ArrayList<out Parcelable?>?)
                            startActivity(Intent.createChooser(intentShareFile, "Share images to.."))
                        }
                    }
                }
                1 -> {
                    logEvent("trans_language_trg_sel_tap")
                    (storeOwner as StateVM).apply {
                        repository.value = true
                    }
                }
                // Logs the tap even when nothing is selected, but the dialog only opens for a
                // non-empty selection.
                2 -> {
                    logEvent("trans_language_trg_del_tap")

                    adapter?.let {
                        val sIList = it.currentList.filter { k -> k.isSelected }
                        if (sIList.isNotEmpty()) {
                            logEvent("trans_dlg_del_show")
                            // The selected items go to the dispatcher, and codes 6 and 7 give the
                            // dialog's two other callbacks their log events.
                            val dialog = ConfirmDialog(
                                getString(R.string.msg_confirm_remove),
                                ActionDispatcher(pos = 9, inst = inst, data = sIList),
                                LibraryActions(inst, 6),
                                LibraryActions(inst, 7)
                            )
                            // Shown on the child fragment manager with an empty tag.
                            dialog.show(childFragmentManager, "")
                        }
                    }
                }
                3 -> {
                    (storeOwner as StateVM).apply {
                        repository.value = false
                    }
                }
                4 -> {
                    dismissDialog(inst)
                }
                5 -> {
                    dismissDialog(inst)
                }
                6 -> {
                    logEvent("trans_dlg_del_no_tap")
                }
                else -> {
                    // Handles code 7, which the confirm dialog uses, and any code outside 0 to 6.
                    logEvent("trans_dlg_del_close_tap")
                }
            }
        }
    }
}
