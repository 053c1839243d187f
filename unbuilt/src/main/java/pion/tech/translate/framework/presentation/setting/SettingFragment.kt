/*
 * Builds the settings screen and attaches a component-aware context to the fragment. setupViews
 * wires the back icon, the setting rows and the consent button to handlers that differ only by an
 * integer code. It also fills in the version label and hides the two reset buttons. The other
 * members share one cached ComponentContextWrapper, created by injectIfNeeded on whichever of
 * onAttach or getContext runs first, and one lazily built ComponentManager reached through
 * provide.
 */
package pion.tech.translate.framework.presentation.setting

import translation.CloseAction
import app.ads.util.AdsHelper
import adsprovider.AdsHelperProvider
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Q_2
import androidx.lifecycle.ViewModelProvider
import app.ui2.BaseFragment
import callbacks.ActivityResultHandler
import com.facebook.appevents.m_2
import componentholder.ComponentHolder
import config.AppFlags
import contextfix.ContextUtils
import app.ui.FragmentSettingBinding
import hiltcomponents.ComponentContextWrapper
import hiltcomponents.ComponentManager
import pion.tech.translate.R
import settingscreen.SettingClickListener
import settingscreen.SettingFragment_GeneratedInjector
import ui.settings.SettingPermissionAction
import settingscreen.SettingViewModel
import viewmodel.ViewModelFactoryHelper

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingViewModel>(FragmentSettingBinding::inflate, SettingViewModel::class.java), ComponentHolder {

    /**
     * Both launchers are registered as fields, during construction, because AndroidX only accepts
     * registerForActivityResult before the fragment reaches the created state.
     */
    private val firstResultLauncher = registerForActivityResult(Q_2(3), ActivityResultHandler(15))
    private val secondResultLauncher = registerForActivityResult(Q_2(2), ActivityResultHandler(16))

    override fun setupViews(view: View) {

        binding.apply {
            icBack.setOnClickListener(SettingClickListener(this@SettingFragment, 3))
            m_2.y(clSettingLanguage, SettingPermissionAction(this@SettingFragment, 2))
            // The build letter is "R" when AppFlags.isRelease is true and "D" otherwise, so a
            // release build shows the version text, " : R 12 1.1.0".
            tvAppVersion.text = "${getString(R.string.txt_version)} : ${if (AppFlags.isRelease) "R" else "D"} 12 1.1.0"
            tvFaQ.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
            itemRemoveAds.setOnClickListener(SettingClickListener(this@SettingFragment, 4))
            itemPrivacy.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
            itemRate.setOnClickListener(SettingClickListener(this@SettingFragment, 5))
            m_2.y(clPermission, SettingPermissionAction(this@SettingFragment, 3))
            itemShare.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            m_2.y(btnGdpr, CloseAction(5))
        }
        // the GDPR button is shown only when consent is required or already obtained
        if(AdsHelperProvider.getAdsHelper().consentInformation.consentStatus in listOf(2,3)){
            binding.btnGdpr.isVisible = true
        }else{
            binding.btnGdpr.isGone = true
        }
        // Both reset buttons are hidden unconditionally, whatever the consent status.
        binding.btnResetGdpr.isGone = true
        binding.btnResetIap.isGone = true
    }
    override fun observeData(view: View) {
    }
    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Guards the injector cast so it runs once, even when both onAttach overloads fire for one
     * attach.
     */
    private var injected = false

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check in provide also sees
     * a fully built manager.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentLock = Any()

    /**
     * Set once by injectIfNeeded; while false, getContext returns null whenever the framework
     * context is null.
     */
    private var contextInjected = false

    private var componentContext: ComponentContextWrapper? = null

    /**
     * Uses double-checked locking, so at most one ComponentManager is ever created for this
     * fragment, even under concurrent calls; later calls skip the lock.
     */
    override fun provide(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.provide()
    }

    /**
     * Returns the cached wrapper rather than the plain framework context, creating it on first
     * use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        injectIfNeeded()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactoryHelper.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    /**
     * Covers the older Activity overload. The check requires any wrapper built during an earlier
     * attach to belong to this same activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        m_2.b(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectIfNeeded()
        if (!injected) {
            injected = true
            (provide() as SettingFragment_GeneratedInjector) // Casting to the specific injector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!injected) {
            injected = true
            (provide() as SettingFragment_GeneratedInjector) // Casting to the specific injector
        }
    }

    /**
     * Clones the inflater over a ComponentContextWrapper, so views inflated for this fragment
     * receive the component-aware context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
    }

    /**
     * Builds the wrapper only while none exists, so later attaches reuse the first one. It records
     * the flag read by getContext from the framework context as it was at that moment.
     */
    private fun injectIfNeeded() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentContextWrapper(context, this)
            contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

}
