/*
 * Runs the splash screen: it logs the show events, installs a back-press callback and starts the
 * loading view. It then checks for a connected Wi-Fi or mobile network. Offline, it posts a
 * delayed action and stops there. Online, it loads billing product data and keeps
 * BillingFlow.stateFlow collected for the lifetime of the view. The members below setupViews give
 * the fragment a cached ComponentContextWrapper and a lazily built ComponentManager, both shared
 * through injectIfNeeded and provide.
 */
package pion.tech.translate.framework.presentation.splash

import translation.CloseAction
import backpress.OnBackPressedHelper
import app.ui2.BaseFragment
import app.billing.sync.BillingFlow
import componentholder.ComponentHolder
import contextfix.ContextUtils
import databinding.FragmentSplashBinding
import hiltcomponents.ComponentContextWrapper
import hiltcomponents.ComponentManager
import viewmodel.ViewModelFactoryHelper
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.appevents.m_2
import com.google.firebase.messaging.D_2
import kotlinx.coroutines.launch
import splashscreen.SplashBackPressedAction
import splashscreen.SplashFragment_GeneratedInjector
import splashscreen.SplashViewModel

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>(
    FragmentSplashBinding::inflate, SplashViewModel::class.java), ComponentHolder {

    override fun setupViews(view: View) {
        logEvent("splash_show")
        logScreen("splash_view")
        // The callback is tied to this fragment as lifecycle owner, so it is removed when the
        // fragment is destroyed. It is skipped when the fragment has no activity.
        activity?.onBackPressedDispatcher?.let { OnBackPressedHelper.addCallback(it, this, SplashBackPressedAction(this, 0)) }

        binding.loadingView.onStartLoading(CloseAction(8))

        // Calls the overridden getContext, which yields the wrapper. When it is null, no
        // connectivity check, billing setup or delayed action happens; only the loading view
        // started above runs.
        val ctx = context
        if (ctx != null) {
            var haveConnectedWifi = false
            var haveConnectedMobile = false
            try {
                val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Scans every network the system reports. A network counts only if its type name
                // matches "WIFI" or "MOBILE", ignoring case, and it is connected.
                val netInfo = cm.allNetworkInfo
                for (ni in netInfo) {
                    if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) haveConnectedWifi = true
                    if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) haveConnectedMobile = true
                }
            } catch (ex: java.lang.Exception) {
                // Any failure while querying networks is printed, and both flags stay false, so a
                // failed query takes the offline path below.
                try {
                    System.err.println(ex.toString())
                } catch (e: Exception) {
                    System.err.println(e.toString())
                }

            }
            // Example: with Wi-Fi off and mobile data off, both flags are false. The action is
            // posted to the main looper to run 2000 ms later, and billing is never set up.
            if (!haveConnectedWifi && !haveConnectedMobile) {
                Handler(Looper.getMainLooper()).postDelayed(
                    D_2(this@SplashFragment, 16),
                    2000
                )
                return
            }
            Log.d("CHECKSPLASH", "haveNetworkConnection: ")
            // Product data is read from the "iap_id.json" asset name only when the fragment has an
            // attached activity.
            activity?.application?.let { application->
                BillingFlow.initProductData(application, "iap_id.json")
            }
            val billingChange = BillingFlow.stateFlow
            // Captured once, so the launch and the repeatOnLifecycle call use the same view
            // lifecycle owner.
            val viewLifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection starts each time the view reaches STARTED and is cancelled when it
                // drops below. Emitted values are ignored by the empty block.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    billingChange.collect { }
                }
            }
        }
    }

    override fun observeData(view: View) {}

    /**
     * Ensures the injector cast runs once per fragment, even if both onAttach overloads run.
     */
    private var injected = false

    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentLock = Any()

    private var contextInjected = false

    private var componentContext: ComponentContextWrapper? = null

    /**
     * Double-checked locking on componentLock, together with the volatile field, creates at most
     * one ComponentManager per fragment.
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
     * Returns null only when the framework context is null and the flag set by injectIfNeeded is
     * false. Otherwise it returns the cached wrapper, creating it first if needed.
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
     * The check accepts a first attach, or a re-attach whose existing wrapper resolves to this
     * same activity.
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
            (provide() as SplashFragment_GeneratedInjector) // Casting to the specific injector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!injected) {
            injected = true
            (provide() as SplashFragment_GeneratedInjector) // Casting to the specific injector
        }
    }

    /**
     * Inflated views get a ComponentContextWrapper around the cloned inflater instead of the plain
     * context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
    }

    /**
     * Runs its body only while no wrapper is cached. The flag it stores is based on the framework
     * context at that moment.
     */
    private fun injectIfNeeded() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentContextWrapper(context, this)
            contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }
}
