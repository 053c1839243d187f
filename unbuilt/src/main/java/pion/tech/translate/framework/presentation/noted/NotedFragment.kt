/*
 * Shows the noted screen: on view setup it logs its show and view events, sends three buttons, the
 * back icon and the system back press to NotedAction handlers, and requests a native ad and an
 * interstitial. A ComponentManager is built lazily, and a ComponentContextWrapper replaces both
 * the fragment's context and its inflater context. The component is looked up once in onAttach,
 * and every getContext call first makes sure the wrapper exists.
 */
package pion.tech.translate.framework.presentation.noted

import interstitial.AdGate
import nativeads.NativeAdLoader
import databinding.NotedBinding
import app.ui2.BaseFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.facebook.appevents.m_2
import hiltsupport.ViewModelFactoryHelper
import hiltcomponents.ComponentContextWrapper
import hiltcomponents.ComponentManager
import app.ads.component.ValueProvider
import notedscreen.NotedAction
import notedscreen.NotedBindingInflater
import notedscreen.NotedFragmentInjector
import translation.TranslationResult
import contextfix.ContextUtils

class NotedFragment : BaseFragment<NotedBinding, TranslationResult>(
    NotedBindingInflater,
    TranslationResult::class.java
), ValueProvider {
    var componentContext: ComponentContextWrapper? = null
    var isContextFixDisabled = false
    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager, not one that is only partly published.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    // Creates the component manager once, with double-checked locking
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null whenever the host context is gone, unless the flag read when the wrapper was
     * built says the fix is disabled; in that case the cached wrapper is still returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryHelper.createFactory(this, super.defaultViewModelProviderFactory)

    override fun setupViews(view: View) {
        logScreen("noted_show")
        logEvent("noted_view")
        // Each NotedAction takes this fragment plus an integer, and that integer is the only thing
        // telling the five handlers apart, so a new handler needs an unused value.
        m_2.y(binding.btnTranslate, NotedAction(this, 4))

        m_2.y(binding.btnPhoto, NotedAction(this, 2))

        m_2.y(binding.btnCon, NotedAction(this, 3))

        m_2.x(binding.ivBack, NotedAction(this, 0))

        addBackPressCallback(NotedAction(this, 1))
        NativeAdLoader.loadNative(
            this, "noted", "noted_native", false, null, null,
            binding.adViewGroup, binding.adLoadingView, null, 636
        )
        AdGate.loadInterstitial(
            this, "noted-choosefunction", "noted-choosefunction_interstitial",
            null, null, null, null, 252
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // The condition holds when no wrapper has been built yet or when the wrapper's activity is
        // the one now attaching; reattaching to a different activity fails it.
        m_2.b(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as NotedFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as NotedFragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with a ComponentContextWrapper means views inflated for this fragment get the
        // wrapper as their context, not the raw host context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun observeData(view: View) {
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            isContextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

}
