/*
 * Base dialog fragment that inflates a binding from layoutId, makes its window transparent,
 * full-screen and centered, and offers Firebase event and screen logging. The binding exists only
 * between onCreateView and onDestroyView. Subclasses hook in through onViewReady, onAfterViewReady
 * and onBindingCreated, which run in that order after the window is set up. Both show and dismiss
 * swallow exceptions.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import binding.BindingInflaters
import binding.ItemViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsFactory

internal abstract class BaseBindingDialogFragment(private val layoutId: Int) : DialogFragment() {
    private var _binding: ItemViewHolder? = null
    /**
     * Throws IllegalStateException naming the class when read before onCreateView or after
     * onDestroyView, because _binding is null at those times.
     */
    protected val binding get() = _binding ?: error("DialogFragment ${this::class.simpleName} binding cannot be accessed before onCreateView() or after onDestroyView()")

    // Firebase Analytics instance
    protected val analytics: FirebaseAnalytics = AnalyticsFactory.create()

    open fun onBindingCreated() {
    }

    /**
     * Any exception from the base dismiss is printed and dropped, so dismissing in a bad state
     * does not crash the caller.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun onViewReady() {
        // Called when view is created and ready for use
    }

    open fun onAfterViewReady() {
        // Called right after onViewReady()
    }

    protected fun logEvent(eventName: String) {
        Log.d("TESTERCHECKTRACKING", "logEvent: $eventName")
        // Events carry no parameters, so only the name is sent.
        analytics.logEvent(eventName, Bundle.EMPTY)
    }

    protected fun logScreen(screenName: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
        Log.d("TESTERCHECKTRACKING", "logScreen: $screenName")
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The returned root becomes the dialog's content view; the binding is kept until
        // onDestroyView.
        _binding = BindingInflaters.inflate(layoutId, inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.let { current ->
            // Only walks the binding's listener array; nothing is unregistered
            for (listener in current.listeners) {
            }
        }
        // Cleared after super.onDestroyView so later reads of binding fail fast instead of
        // touching a dead view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Anchor it to center
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // The attributes are copied, edited and then written back, because the window applies
            // layout parameter changes only when they are assigned.
            val params = attributes
            params.gravity = Gravity.CENTER
            attributes = params

            // Hide the keyboard when the dialog's background is touched
            decorView.setOnTouchListener(DispatchingTouchListener(this@BaseBindingDialogFragment, 0))
        }
        onViewReady()
        onAfterViewReady()
        onBindingCreated()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips a second show while the dialog is already visible.
        if (isVisible) return

        try {
            // Runs g(this) and e(false) on a new transaction for manager before the base show. A
            // failure in any of these steps is printed and not rethrown.
            val transaction = BackStackRecord(manager)
            transaction.g(this)
            transaction.e(false)
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
