/*
 * Home screen: a four-page pager under a bottom bar. init wires the screen up, and
 * subscribeObserver then moves both the pager and the bar to whatever page
 * commonViewModel.destBottomSheetNavigate names.
 */
package pion.tech.translate.framework.presentation.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.valretra.alllanguages.databinding.FragmentHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pion.tech.translate.framework.presentation.common.BaseFragment
import pion.tech.translate.framework.presentation.home.adapter.HomePagerAdapter

@AndroidEntryPoint
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(
    FragmentHomeBinding::inflate,
    HomeViewModel::class.java
) {
    var adapter: HomePagerAdapter? = null

    override fun init(view: View) {
        setUpAdapter()
        onSystemBack()
        onHomeEvent()
        onConversationEvent()
        onCameraEvent()
        onTranslateEvent()
        onNoteEvent()
        preloadAds()
    }

    // The bottom bar and the pages ask commonViewModel for a page; the pager and the bar follow.
    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so a page change is always applied to a view that is on screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commonViewModel.destBottomSheetNavigate.collect {
                    // type is taken as the page index of HomePagerAdapter, from 0 for Home to 3
                    // for Noted; false jumps there without the swipe animation.
                    binding.vpMain.setCurrentItem(it.type, false)
                    setUpUIForBottomBar(it)
                }
            }
        }
    }
}
