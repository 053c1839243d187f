/*
 * Runs the onboarding pager. setupViews adds a back callback, creates an OnboardPagerAdapter and
 * attaches it along with a page-change listener that shares the adapter's item list. On each
 * resume the fragment finds the view holder of the visible page and, depending on the holder type,
 * starts that page's ad load once, guarded by the holder's canLoadAd and adRequested flags.
 * Context wrapping, the lazily built ComponentManager and the one-time component lookup in
 * onAttach follow the same pattern as the other fragments.
 */
package pion.tech.translate.framework.presentation.onboard

import app.ads.AdsHelper
import nativeads.NativeAdLoader
import hiltsupport.ViewModelFactoryHelper
import databinding.OnboardNewBinding
import app.ui2.BaseFragment
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.m_2
import hiltcomponents.ComponentContextWrapper
import hiltcomponents.ComponentManager
import app.ads.component.ValueProvider
import onboardscreen.OnboardNewBindingInflater
import onboardscreen.OnboardNewFragmentInjector
import onboardscreen.OnboardNewViewModel
import onboardscreen.OnboardPageChangeListener
import backpress.OnBackPressedHelper
import onboardadapter.OnboardPagerAdapter
import app.onboard.pages.FavouriteHolder
import app.onboard.pages.OnboardFullPageOneHolder
import app.onboard.pages.OnboardFullPageTwoHolder
import app.onboard.pages.OnboardPageOneHolder
import contextfix.ContextUtils
import backactions.OnboardBackAction

class OnboardNewFragment :
    BaseFragment<OnboardNewBinding, OnboardNewViewModel>(OnboardNewBindingInflater, OnboardNewViewModel::class.java),
    ValueProvider {
    var componentContext: ComponentContextWrapper? = null
    var isContextFixDisabled = false
    @Volatile
    var componentManager: ComponentManager? = null
    var pagerAdapter: OnboardPagerAdapter? = null
    var adShown = false
    val componentManagerLock = Any()
    var injected = false
    var currentPosition: Int = -1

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
     * built says the fix is disabled; after that it returns the cached wrapper.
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
        // The callback is added only when the fragment has an activity and that activity has a
        // dispatcher; otherwise setupViews continues without a back callback.
        activity?.let {
            it.onBackPressedDispatcher?.let { onBackPressedDispatcher ->
                OnBackPressedHelper.addBackCallback(onBackPressedDispatcher, this, OnboardBackAction(5))
            }
        }
        val adapter = OnboardPagerAdapter(this@OnboardNewFragment)
        pagerAdapter = adapter
        // The listener gets this same items list, so it sees exactly the pages the adapter holds.
        val items = adapter.items
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(
            OnboardPageChangeListener(this@OnboardNewFragment, items)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching; reattaching to another activity fails it.
        m_2.b(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // In androidx, onAttach(Context) calls onAttach(Activity) when a host activity exists, so
        // this flag keeps the component lookup to one run per attach.
        if (!injected) {
            injected = true
            generatedComponent() as OnboardNewFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as OnboardNewFragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        try {
            // ViewPager2 keeps its pages in an internal RecyclerView that is its first child;
            // reaching that RecyclerView lets the code ask for the holder at currentItem directly.
            val recyclerView = binding.viewPager[0] as RecyclerView

            // This is null when the current page has not been laid out yet; then none of the type
            // checks below match and no ad is requested on this resume.
            val holder =
                recyclerView.findViewHolderForAdapterPosition(binding.viewPager.currentItem)

            if (holder is OnboardPageOneHolder) {
                // adRequested is set before the load starts. A first resume with canLoadAd true
                // and adRequested false starts the load, and any later resume on the same holder
                // finds adRequested true and skips it.
                if (holder.canLoadAd && !holder.adRequested) {
                    holder.adRequested = true
                    val holderBinding = holder.binding
                    NativeAdLoader.loadNativeWithFallbacks(
                        holder.fragment, "onboard1-2", "onboard1-2_native", "onboard1-2_native2",
                        "onboard1-2_native3", true, holderBinding.adViewGroup as FrameLayout,
                        holderBinding.adLoadingView as FrameLayout, null, 5072
                    )
                }
            }
            // This page checks no flags: loadSecondAd runs on every resume where this holder is
            // the current page.
            if (holder is FavouriteHolder) {
                holder.loadSecondAd()
            }
            if (holder is OnboardFullPageOneHolder) {
                if (holder.canLoadAd && !holder.adRequested) {
                    holder.adRequested = true
                    val holderBinding = holder.binding
                    // Both full-page holders call the same loader with three ids; only the id
                    // prefixes differ between the two blocks.
                    AdsHelper.loadFullScreenNative(
                        holder.fragment, "onboardfull1.2", "onboardfull_native4", "onboardfull_native5",
                        "onboardfull_native6", holderBinding.adViewGroup as FrameLayout,
                        holderBinding.adLoadingView as FrameLayout, null, 3280
                    )
                }
            }
            if (holder is OnboardFullPageTwoHolder) {
                if (holder.canLoadAd && !holder.adRequested) {
                    holder.adRequested = true
                    val holderBinding = holder.binding
                    AdsHelper.loadFullScreenNative(
                        holder.fragment, "onboardfull2.2", "onboardfull2_native4", "onboardfull2_native5",
                        "onboardfull2_native6", holderBinding.adViewGroup as FrameLayout,
                        holderBinding.adLoadingView as FrameLayout, null, 3280
                    )
                }
            }
        } catch (e: Throwable) {
            // Failures are ignored
        }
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
