/*
 * Wires the settings screen's views to their actions through extension functions on
 * SettingFragment, all reading the fragment's binding, so they work only once that binding exists.
 * Most of them attach a click listener that navigates, opens a dialog on childFragmentManager,
 * fires an intent or starts a permission request. The rest set text or visibility once, when
 * called. Permission requests go through the fragment's permissionCallback and
 * multiplePermissionCallback launchers, so their results are handled by the fragment itself.
 */
package pion.tech.translate.framework.presentation.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentSettingBinding

import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.isNeedToShowConsent
import pion.datlt.libads.utils.showPolicyForm
import pion.tech.translate.framework.presentation.onboard.isAllFilePermissionAccept
import pion.tech.translate.framework.presentation.setting.dialog.AdsDialog
import pion.tech.translate.framework.presentation.setting.dialog.DeveloperDialog
import pion.tech.translate.framework.presentation.setting.dialog.FeedbackDialog
import pion.tech.translate.framework.presentation.setting.dialog.IAPDialog
import pion.tech.translate.util.Constant
import pion.tech.translate.util.gone
import pion.tech.translate.util.setPreventDoubleClickScaleView
import pion.tech.translate.util.show
import pion.tech.translate.util.showOnboardPermissionDialog

fun SettingFragment.onBackEvent() {
    binding.ivBack.setOnClickListener { findNavController().navigateUp() }
}

fun SettingFragment.openLanguageScreenEven() {
    binding.clSettingLanguage.setPreventDoubleClickScaleView {
        // Passes the current destination and the action together, with a flag telling the language
        // screen it was opened from settings.
        safeNav(R.id.settingFragment, R.id.action_settingFragment_to_languageFragment, bundleOf(Constant.LANGUAGE_FROM_SETTING to true))
    }
}

fun SettingFragment.showVersionName() {
    // The version suffix is a fixed string appended after the localized label.
    binding.llAppVersion.text = "${getString(R.string.application_version_v)} 1.0.5"
}

fun SettingFragment.onDeveloperEvent() {
    binding.clDev.setOnClickListener {
        DeveloperDialog().show(childFragmentManager, "")
    }
}

fun SettingFragment.onIAPEvent() {
    binding.clPurchase.setOnClickListener {
        IAPDialog().show(childFragmentManager, "")
    }
}

fun SettingFragment.onAdsEvent() {
    binding.clAd.setOnClickListener {
        AdsDialog().show(childFragmentManager, "")
    }
}

fun SettingFragment.onFeedbackEvent() {
    binding.clFeedback.setOnClickListener {
        FeedbackDialog().show(childFragmentManager, "")
    }
}

fun SettingFragment.onPermissionEvent() {
    binding.clPermission.setPreventDoubleClickScaleView {
        // Returns early if the fragment is detached, since requireContext() below would throw.
        if (context == null) return@setPreventDoubleClickScaleView
        val isCameraPermissionAccept = requireContext().checkSelfPermission(
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        // The two states are passed in order camera, then files, so the dialog can tell which
        // permissions are already granted.
        val isFolderPermissionAccept = isAllFilePermissionAccept(requireContext())
        context?.let {
            it.showOnboardPermissionDialog(
                lifecycle = lifecycle,
                listPermissionInput = booleanArrayOf(
                    isCameraPermissionAccept,
                    isFolderPermissionAccept
                ),
                onGetPermissionCamera = {
                    permissionCallback.launch(
                        Manifest.permission.CAMERA
                    )
                },
                onGetPermissionFile = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissionCallback.launch(
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    else multiplePermissionCallback.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                },
                onClose = {}
            )
        }
    }
}

fun SettingFragment.onPolicyEvent() {
    binding.clPolicy.setOnClickListener {
        try {
            // Any failure to open the page, such as no app handling ACTION_VIEW, is silently
            // ignored.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/app-privacy")))
        } catch (_: Exception) {
        }
    }
}

fun SettingFragment.gdprEvent() {
    binding.btnGdpr.setPreventDoubleClickScaleView {
        try {
            // Both form callbacks are empty, and any throwable from the ads library is swallowed
            // so a tap can't crash the screen.
            showPolicyForm(AdsController.getInstance(), {
            }, {
            })
        } catch (_: Throwable) {
        }
    }

    // Visibility is decided once, when this runs, not on every tap.
    if (isNeedToShowConsent(AdsController.getInstance())){
        binding.btnGdpr.show()
    }else{
        binding.btnGdpr.gone()
    }
}

fun SettingFragment.resetGDPR() {
    // Both reset buttons are hidden unconditionally.
    binding.btnResetGdpr.gone()
}

fun SettingFragment.resetIapEvent() {
    binding.btnResetIap.gone()
}
