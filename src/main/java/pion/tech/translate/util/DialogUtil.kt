/*
 * Builds and shows the app's modal dialogs, each in a new Dialog whose window is transparent and
 * full-screen and which Back or outside taps cannot close. Every function ties its dialog to the
 * caller's Lifecycle: an observer dismisses it on ON_PAUSE or ON_STOP, and the dismiss listener
 * then unregisters that observer. Button handlers dismiss first and only then run the caller's
 * callback, so a callback opening another screen or dialog finds this one already gone. Only
 * showDialogChangingLanguage returns its Dialog; it wires no buttons, so the caller or ON_STOP
 * must close it.
 */
package pion.tech.translate.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.DialogChangingLanguageBinding
import co.valretra.alllanguages.databinding.DialogDemoBinding
import co.valretra.alllanguages.databinding.DialogEditConversationBinding
import co.valretra.alllanguages.databinding.DialogExitAppBinding
import co.valretra.alllanguages.databinding.DialogInputConversationBinding
import co.valretra.alllanguages.databinding.DialogOnboardPermissionBinding
import pion.datlt.libads.utils.adsuntils.showLoadedNative

fun Context.showDemoDialog(
    lifecycle: Lifecycle,
    onClose: () -> Unit
) {
    val dialog = Dialog(this)

    val contentView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_demo, null)
    dialog.setContentView(contentView)
    // Not cancelable, so the buttons below and the lifecycle observer are the only ways out.
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The window fills the screen; with the transparent background only what the inflated layout
    // draws itself is visible.
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val binding = DialogDemoBinding.bind(contentView)

    // The observer is removed when the dialog is dismissed, so it does not outlive the dialog.
    val observer = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Closing through the lifecycle skips onClose, so the caller hears back only when
                // btnClose is tapped.
                dialog.dismiss()
            }
            else -> {}
        }
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }

    binding.btnClose.setOnClickListener {
        // Dismissing before onClose means the callback runs with the dialog gone and its observer
        // already removed.
        dialog.dismiss()
        onClose.invoke()
    }

    if (dialog.isShowing == false) {
        dialog.show()
    }
}

/**
 * Exit confirmation at the bottom of the window; it closes on ON_STOP rather than ON_PAUSE, so it
 * stays open while the screen is only paused and goes once the screen is stopped.
 */
fun Context.showDialogExitApp(
    lifecycle: Lifecycle,
    fragment: Fragment,
    onCancel: () -> Unit,
    onExit: () -> Unit
) {
    val dialog = Dialog(this)

    val contentView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_exit_app, null)
    dialog.setContentView(contentView)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val binding = DialogExitAppBinding.bind(contentView)

    val observer = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                dialog.dismiss()
            }
            else -> {}
        }
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }

    // The native ad is requested through the fragment, not this Context, and rendered into
    // viewGroupAds, with layoutAds passed as the shimmer container.
    fragment.showLoadedNative(key = "exitapp", idAdsNative = "Am_exitapp_native", shouldReloadAds = true, adsNative = binding.viewGroupAds, shimmerAdsContainer = binding.layoutAds)

    binding.btnExit.setPreventDoubleClickScaleView {
        // If ON_STOP dismisses the dialog first, neither onExit nor onCancel runs.
        dialog.dismiss()
        onExit.invoke()
    }

    binding.btnCancel.setPreventDoubleClickScaleView {
        dialog.dismiss()
        onCancel.invoke()
    }

    if (dialog.isShowing == false) {
        dialog.show()
    }
}

/**
 * listPermissionInput needs at least two flags, index 0 for camera and index 1 for file access; a
 * shorter array throws ArrayIndexOutOfBoundsException before any dialog is built.
 */
fun Context.showOnboardPermissionDialog(
    lifecycle: Lifecycle,
    listPermissionInput : BooleanArray,
    onGetPermissionCamera: () -> Unit,
    onGetPermissionFile: () -> Unit,
    onClose: () -> Unit
) {
    // The flags are read once, so the dialog and both buttons keep the state from when it opened
    // even if a permission changes while it is showing.
    val isAllowCameraPermission = listPermissionInput[0]
    val isAllowFilePermission = listPermissionInput[1]

    val dialog = Dialog(this)

    val binding = DialogOnboardPermissionBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    val observer = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                dialog.dismiss()
            }
            else -> {}
        }
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }

    // Both binding variables are set once from that snapshot and never updated.
    binding.isCameraAccept = isAllowCameraPermission
    binding.isFileAccept = isAllowFilePermission

    binding.btnCamera.setPreventDoubleClick {
        // A button whose permission is already granted does nothing: the dialog stays open and no
        // callback runs. With flags true and false, btnCamera is inert while btnFile dismisses and
        // calls onGetPermissionFile.
        if (isAllowCameraPermission == false) {
            dialog.dismiss()
            onGetPermissionCamera.invoke()
        }
    }

    binding.btnFile.setPreventDoubleClick {
        if (isAllowFilePermission == false) {
            dialog.dismiss()
            onGetPermissionFile.invoke()
        }
    }

    // Unlike the permission buttons, btnClose always dismisses and calls onClose, whatever the
    // flags.
    binding.btnClose.setOnClickListener {
        dialog.dismiss()
        onClose.invoke()
    }

    if (dialog.isShowing == false) {
        dialog.show()
    }
}

/**
 * Shows a dialog with no handlers and returns it so the caller can dismiss it; if ON_STOP closes
 * it first, the returned reference points at an already dismissed dialog.
 */
fun Context.showDialogChangingLanguage(
    lifecycle: Lifecycle,
): Dialog {
    val dialog = Dialog(this)

    val contentView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_changing_language, null)
    dialog.setContentView(contentView)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val binding = DialogChangingLanguageBinding.bind(contentView)

    val observer = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                dialog.dismiss()
            }
            else -> {}
        }
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }

    if (dialog.isShowing == false) {
        dialog.show()
    }

    return dialog
}

fun Context.showDialogEditText(
    lifecycle: Lifecycle,
    oldText: String,
    onCancel: () -> Unit,
    onConfirm: (inputText: String) -> Unit
) {
    val dialog = Dialog(this)

    val contentView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_edit_conversation, null)
    dialog.setContentView(contentView)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val binding = DialogEditConversationBinding.bind(contentView)

    val observer = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                dialog.dismiss()
            }
            else -> {}
        }
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }

    // Prefills the field so the user edits oldText instead of retyping it.
    binding.edtBody.setText(oldText)

    binding.btnCancel.setPreventDoubleClickScaleView {
        dialog.dismiss()
        onCancel()
    }

    binding.btnConfirm.setPreventDoubleClickScaleView {
        val inputText = binding.edtBody.text.toString()
        dialog.dismiss()
        // Confirm reports only a real, non-empty change: with oldText "Hello", submitting "Hello"
        // or "" just closes the dialog and calls neither callback, while "Hello!" calls
        // onConfirm("Hello!").
        if (inputText != oldText && inputText.isNotEmpty()) {
            onConfirm.invoke(inputText)
        }
    }

    if (dialog.isShowing == false) {
        dialog.show()
    }
}

/**
 * Same flow as showDialogEditText, but the field starts empty and there is no earlier text to
 * compare against.
 */
fun Context.showDialogInputText(
    lifecycle: Lifecycle,
    onCancel: () -> Unit,
    onConfirm: (inputText: String) -> Unit
) {
    val dialog = Dialog(this)

    val contentView: View =
        LayoutInflater.from(this).inflate(R.layout.dialog_input_conversation, null)
    dialog.setContentView(contentView)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.window?.setGravity(Gravity.BOTTOM)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val binding = DialogInputConversationBinding.bind(contentView)

    val observer = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                dialog.dismiss()
            }
            else -> {}
        }
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }

    binding.btnCancel.setPreventDoubleClickScaleView {
        dialog.dismiss()
        onCancel()
    }

    binding.btnConfirm.setPreventDoubleClickScaleView {
        val inputText = binding.edtBody.text.toString()
        dialog.dismiss()
        // Only emptiness is checked, so text of spaces alone still reaches onConfirm, while an
        // empty field closes the dialog without calling onCancel.
        if (inputText.isNotEmpty()) {
            onConfirm.invoke(inputText)
        }
    }

    if (dialog.isShowing == false) {
        dialog.show()
    }
}
