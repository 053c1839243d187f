/*
 * Runs one permission-related action on a SettingFragment, picked by kind. Kind 0 asks for the
 * camera, kind 1 asks for video or storage access, and kind 2 navigates through navigateOnResume.
 * Any other value reads the current grants and shows a full-screen permission dialog. That
 * dialog's buttons build new instances with kinds 0 and 1, so the same class both shows the prompt
 * and performs the requests it triggers.
 */
package ui.settings

import translation.CloseAction
import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import app.ui.DialogOnboardPermissionBinding
import com.facebook.appevents.m_2
import dialogs.DialogDismissObserver
import kotlin.jvm.functions.Function0
import pion.tech.translate.framework.presentation.setting.SettingFragment

/**
 * kind selects the branch in invoke; only 0, 1 and 2 have their own handling.
 */
class SettingPermissionAction(
    private val fragment: SettingFragment,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        if (kind == 0)
            fragment.firstResultLauncher.launch(Manifest.permission.CAMERA)

        else if (kind == 1) {
            // From API 33 (TIRAMISU) a single media permission goes through the single-permission
            // launcher. Older versions need both storage permissions, sent as an array through
            // secondResultLauncher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                fragment.firstResultLauncher.launch(Manifest.permission.READ_MEDIA_VIDEO)
            else {
                val permission = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                fragment.secondResultLauncher.launch(permission)
            }
        } else if (kind == 2)
            fragment.navigateOnResume(2131297223, 2131296358, null)
        else {
            // Without an attached context no grant can be checked, so the dialog branch does
            // nothing.
            if (fragment.context == null) return

            val cameraGranted = fragment.context!!.checkSelfPermission(
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            // Storage counts as granted on older versions only when both read and write are held.
            val storageGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                fragment.context!!.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            else {
                fragment.context!!.checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                        && fragment.context!!.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            // Takes a non-null handle for building the dialog, and stops if the fragment has
            // detached since the checks.
            val hostContext = fragment.context ?: return

            fragment.run {
                val lifecycle: Lifecycle = this.lifecycle
                // The grants are packed here and unpacked just below; index 0 is camera and index
                // 1 is storage.
                val listPermissionInput = booleanArrayOf(cameraGranted, storageGranted)
                val onGetPermissionCamera = SettingPermissionAction(fragment, 0)
                val onGetPermissionFile = SettingPermissionAction(fragment, 1)
                val onClose = CloseAction(4)

                val cameraValue = listPermissionInput[0]
                val imageValue = listPermissionInput[1]

                var mContext: Dialog?
                with(Dialog(hostContext)) {
                    // Keeps a reference so the dialog can be shown after the configuration block
                    // ends.
                    mContext = this
                    val binding = DialogOnboardPermissionBinding.inflate(LayoutInflater.from(hostContext))
                    setContentView(binding.root)
                    // Back and outside taps do not close the dialog; only its buttons do.
                    setCancelable(false)
                    window?.also { wind ->
                        wind.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                        // -1 is MATCH_PARENT for width and height, so together with the
                        // transparent background the dialog's own layout fills the screen.
                        wind.setLayout(-1, -1)
                    }

                    // Registered on the fragment's lifecycle with this dialog.
                    lifecycle.addObserver(DialogDismissObserver(this, 0))
                    binding.progressCameraGrant = cameraValue
                    binding.progressFileGrant = imageValue

                    // The grant state was captured when the dialog was built and is not re-checked
                    // on click. A granted camera just dismisses, and an ungranted one launches the
                    // kind 0 request while the dialog stays open.
                    m_2.x(binding.btnCamera) {
                        if (!cameraValue) onGetPermissionCamera()
                        else dismiss()
                    }

                    // The file button follows the same rule as the camera button, using the
                    // storage grant and kind 1.
                    m_2.x(binding.btnFile) {
                        if (!imageValue) onGetPermissionFile()
                        else dismiss()
                    }

                    // "Not now" closes the dialog and then runs CloseAction(4).
                    binding.txtPermissionNotNow.setOnClickListener {
                        dismiss()
                        onClose()
                    }
                }

                // Shows the dialog only if it is not already on screen.
                if (mContext != null && mContext!!.isShowing.not()) mContext!!.show()
            }

        }

    }
}
