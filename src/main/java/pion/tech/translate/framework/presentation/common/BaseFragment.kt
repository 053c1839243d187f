package pion.tech.translate.framework.presentation.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: inflates the view binding, builds the screen's view model and shares
 * CommonViewModel with the other screens of the activity.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val viewModelClass: Class<VM>
) : Fragment() {

    private var _binding: VB? = null
    val binding: VB get() = _binding!!

    val viewModel: VM by lazy { ViewModelProvider(this, defaultViewModelProviderFactory)[viewModelClass] }

    val commonViewModel: CommonViewModel by createViewModelLazy(
        CommonViewModel::class,
        { requireActivity().viewModelStore },
        BaseFragmentSpecialInlinedActivityViewModelsDefaultClosure2(null, this),
        BaseFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this)
    )

    // The screens' view models take DAOs, so they come from the activity's factory.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    abstract fun init(view: View)

    abstract fun subscribeObserver(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        subscribeObserver(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Runs the action only while this screen's destination [id] is the current one. */
    fun safeNav(id: Int, directionId: Int, bundle: Bundle? = null) {
        val navController = findNavController()
        if (navController.currentDestination?.id == id) {
            navController.navigate(directionId, bundle)
        }
    }

    /** Navigation that may follow an interstitial; no interstitial is shown here. */
    fun safeNavInter(layout: Int, action: Int, bundle: Bundle? = null) {
        safeNav(layout, action, bundle)
    }

    /** Puts the text on the clipboard. */
    fun copyText(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
