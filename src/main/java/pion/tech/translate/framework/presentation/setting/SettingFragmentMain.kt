/*
 * Holds the settings screen. Two permission launchers are registered when the fragment is built,
 * and their results are ignored. init wires each setting action in turn, and nothing is observed.
 */
package pion.tech.translate.framework.presentation.setting

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import co.valretra.alllanguages.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.translate.framework.presentation.common.BaseFragment

@AndroidEntryPoint
class SettingFragment : BaseFragment<FragmentSettingBinding, SettingViewModel>(
    FragmentSettingBinding::inflate,
    SettingViewModel::class.java
) {
    // Registered as property initializers, before the fragment is created, as the launchers require.
    val permissionCallback: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Requests several permissions in one call. Like the single launcher, it must be registered as
     * a property and it ignores the result.
     */
    val multiplePermissionCallback: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    override fun init(view: View) {
        onBackEvent()
        openLanguageScreenEven()
        showVersionName()
        onDeveloperEvent()
        onIAPEvent()
        onAdsEvent()
        onFeedbackEvent()
        onPermissionEvent()
        onPolicyEvent()
        gdprEvent()
        resetGDPR()
        resetIapEvent()
    }

    /**
     * Left empty: the settings screen collects no state.
     */
    override fun subscribeObserver(view: View) {
    }
}
