/*
 * Fragment showing a ViewPager2 of pages, built with Hilt and a view-binding base class that
 * receives the inflate function and view model class. init runs backEvent and then initViewPager.
 * onResume finds the holder of the current page and, if it is an OnBoardViewHolder2 or
 * OnBoardViewHolder3, asks it to reload its native ads. The activity-result launchers are created
 * as properties so they are registered before the fragment starts; only the speech launcher reacts
 * to its result, by calling nextEvent.
 */
package pion.tech.translate.framework.presentation.onboard

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import co.valretra.alllanguages.databinding.FragmentOnboardBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter
import pion.tech.translate.framework.presentation.onboard.viewpager.OnBoardViewHolder2
import pion.tech.translate.framework.presentation.onboard.viewpager.OnBoardViewHolder3

@AndroidEntryPoint
class OnboardFragment :
    Hilt_OnboardFragment<FragmentOnboardBinding, OnboardViewModel>(
        FragmentOnboardBinding::inflate,
        OnboardViewModel::class.java,
    ) {

    val adapter = OnboardViewPagerAdapter(this)
    val permissionCallback: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    val multiplePermissionCallback: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

        }

    val speechResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is not checked, so cancelling also advances through nextEvent.
            nextEvent()
        }

    override fun init(view: View) {
        backEvent()
        initViewPager()
    }

    override fun subscribeObserver(view: View) {

    }

    override fun onResume() {
        super.onResume()
        // Failures such as the cast or a binding that is not ready are swallowed here. If the
        // current page is not laid out, holder is null and neither type check matches.
        runCatching {
            // ViewPager2 keeps its pages in an inner RecyclerView at child index 0
            val holder = (binding.vpMain[0] as RecyclerView)
                .findViewHolderForAdapterPosition(binding.vpMain.currentItem)

            if (holder is OnBoardViewHolder2) {
                holder.showReloadNativeAds()
            }

            if (holder is OnBoardViewHolder3) {
                holder.showReloadNativeAds()
            }
        }
    }

}
