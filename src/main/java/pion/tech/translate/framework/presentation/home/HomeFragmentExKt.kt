/*
 * Extension functions that set up HomeFragment's page pager, bottom tab bar and system back
 * handling. Tab taps never move the pager themselves: they show an interstitial through
 * showLoadedInternAndDoAction and, once it is dismissed, ask commonViewModel to navigate to a
 * HomeBottomSheetScreen. setUpUIForBottomBar then redraws the tab highlight for that screen.
 * preloadAds uses the same group and ad id, so an interstitial can be ready before the first tap.
 */
package pion.tech.translate.framework.presentation.home

import android.graphics.Color
import android.view.View
import androidx.activity.addCallback
import co.valretra.alllanguages.R
import co.valretra.alllanguages.databinding.FragmentHomeBinding
import kotlin.system.exitProcess
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.translate.framework.presentation.common.HomeBottomSheetScreen
import pion.tech.translate.framework.presentation.home.adapter.HomePagerAdapter
import pion.tech.translate.util.Constant
import pion.tech.translate.util.setPreventDoubleClickScaleView
import pion.tech.translate.util.showDialogExitApp

fun HomeFragment.setUpAdapter() {
    adapter = HomePagerAdapter(this)
    binding.vpMain.adapter = adapter
    // Swiping is turned off, so the page changes only through the tab buttons and the back
    // handler.
    binding.vpMain.isUserInputEnabled = false
}

// region Handle back system
fun HomeFragment.onSystemBack() {
    // The callback is bound to the fragment's lifecycle and enabled from the start, so it is
    // dropped along with the fragment.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        // Back on page 0 asks whether to exit the app, while back on any other page returns to the
        // home page instead.
        if (binding.vpMain.currentItem == 0) {
            // Cancel does nothing and leaves the user on home, while exit ends the whole process
            // at once.
            context?.showDialogExitApp(lifecycle, fragment = this@onSystemBack, onCancel = {
            }, onExit = {
                exitProcess(0)
            })
        } else {
            commonViewModel.navigateHomeScreen(HomeBottomSheetScreen.HomeScreen)
        }
    }
}
//endregion

// region Handle Camera event
fun HomeFragment.onCameraEvent() {
    binding.btnCamera.setPreventDoubleClickScaleView {
        showLoadedInternAndDoAction {
            // Unlike the other tabs, camera leaves this fragment through a navigation action after
            // the ad.
            safeNavInter(R.id.homeFragment, R.id.action_homeFragment_to_cameraFragment)
        }
    }
}
//endregion

// region Handle Home event
fun HomeFragment.onHomeEvent() {
    binding.btnHome.setPreventDoubleClickScaleView {
        // Tapping the tab for the page already shown does nothing, so no ad is shown without a
        // page change.
        if (binding.vpMain.currentItem != 0) {
            showLoadedInternAndDoAction {
                commonViewModel.navigateHomeScreen(HomeBottomSheetScreen.HomeScreen)
            }
        }
    }
}
// endregion

//region Handle Conversation event
fun HomeFragment.onConversationEvent() {
    binding.btnConversation.setPreventDoubleClickScaleView {
        // Index 1 is checked here, as the tab index for conversation.
        if (binding.vpMain.currentItem != 1) {
            showLoadedInternAndDoAction {
                commonViewModel.navigateHomeScreen(HomeBottomSheetScreen.ConversationScreen)
            }
        }
    }
}
//endregion

//region Navigate to DetailConversation 1 time
fun HomeFragment.navigateToCon1Time() {
    // The flag lives in Constant, so the detail conversation screen opens at most once per
    // process, not once per fragment instance.
    if (!Constant.isNavigateToConver1Time) {
        safeNav(
            R.id.homeFragment,
            R.id.action_to_detailConversationFragment
        )
        Constant.isNavigateToConver1Time = true
    }
}
//endregion

//region Handle Translate event
fun HomeFragment.onTranslateEvent() {
    binding.btnTranslate.setPreventDoubleClickScaleView {
        // Index 2 is checked for translate.
        if (binding.vpMain.currentItem != 2) {
            showLoadedInternAndDoAction {
                commonViewModel.navigateHomeScreen(HomeBottomSheetScreen.TranslateScreen)
            }
        }
    }
}
//endregion

//region Handle Note event
fun HomeFragment.onNoteEvent() {
    binding.btnNote.setPreventDoubleClickScaleView {
        // Index 3 is checked for note.
        if (binding.vpMain.currentItem != 3) {
            showLoadedInternAndDoAction {
                commonViewModel.navigateHomeScreen(HomeBottomSheetScreen.NoteScreen)
            }
        }
    }
}
//endregion

fun HomeFragment.showLoadedInternAndDoAction(action: () -> Unit) {
    // The action runs only from dismissAction, because stopAction is empty.
    showLoadedInter(
        groupId = "nav-choosefunction",
        idInter = "Am_nav-choosefunction_Interstitial",
        autoPreload = true,
        destinationResume = R.id.homeFragment,
        notLogEvent = true,
        highFloorShow = false,
        dismissAction = {
            action()
        },
        stopAction = {

        }
    )
}

fun HomeFragment.preloadAds() {
    // It uses the same group and ad id as showLoadedInternAndDoAction, so the preloaded ad is the
    // one that call shows.
    safePreloadAds(
        idInter = "Am_nav-choosefunction_Interstitial",
        groupId = "nav-choosefunction"
    )
}

// region Set up UI for bottom bar
fun HomeFragment.setUpUIForBottomBar(screen: HomeBottomSheetScreen) {
    // Resetting first leaves only the chosen tab highlighted. Without it, the highlights from
    // earlier tabs would stay.
    resetUIForBottomBar()
    when (screen) {
        HomeBottomSheetScreen.HomeScreen -> {
            binding.ivHome.setColorFilter(Color.parseColor("#28ABF5"))
            binding.ivDotHome.visibility = View.VISIBLE
        }

        HomeBottomSheetScreen.ConversationScreen -> {

        }

        HomeBottomSheetScreen.TranslateScreen -> {
            binding.ivTranslate.setColorFilter(Color.parseColor("#28ABF5"))
            binding.ivDotTranslate.visibility = View.VISIBLE
        }

        HomeBottomSheetScreen.NoteScreen -> {
            binding.ivNote.setColorFilter(Color.parseColor("#28ABF5"))
            binding.ivDotNote.visibility = View.VISIBLE
        }

        else -> {}
    }
}

/**
 * The camera dot is hidden here, but the camera icon gets no tint.
 */
fun HomeFragment.resetUIForBottomBar() {
    binding.ivHome.setColorFilter(Color.BLACK)
    binding.ivTranslate.setColorFilter(Color.BLACK)
    binding.ivNote.setColorFilter(Color.BLACK)
    binding.ivDotHome.visibility = View.GONE
    binding.ivDotCamera.visibility = View.GONE
    binding.ivDotTranslate.visibility = View.GONE
    binding.ivDotNote.visibility = View.GONE
}
// endregion
