package pion.tech.translate.framework.presentation.onboardnew

import androidx.activity.addCallback
import co.valretra.alllanguages.R
import pion.tech.translate.util.PrefUtil

/** The system back key steps back one page; on the first page it does nothing. */
fun OnboardNewFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        previousEvent()
    }
}

fun OnboardNewFragment.initViewPager() {
    binding.viewPager.adapter = adapter
}

fun OnboardNewFragment.nextEvent() {
    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
}

fun OnboardNewFragment.previousEvent() {
    binding.viewPager.currentItem = binding.viewPager.currentItem - 1
}

/**
 * Page 5's choice of version: Pro is bought on the page itself through the store, so only the
 * ads version comes here (isPro false), and the onboarding goes on to the favourites page.
 */
fun OnboardNewFragment.selectVersion(isPro: Boolean) {
    nextEvent()
}

/** The end of onboarding: later starts skip it, and the user lands on home. */
fun OnboardNewFragment.conservationEvent() {
    PrefUtil.setFirstTimeOpenApp(false)
    safeNav(R.id.onboardNewFragment, R.id.homeFragment)
}
