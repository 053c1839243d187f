/*
 * Supplies the home pager's pages. The pager asks createFragment for a page the first time it
 * needs it and keeps the page's state through the host fragment.
 */
package pion.tech.translate.framework.presentation.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import pion.tech.translate.framework.presentation.home.pager.pagerConversation.PagerConversationFragment
import pion.tech.translate.framework.presentation.home.pager.pagerHome.PagerHomeFragment
import pion.tech.translate.framework.presentation.home.pager.pagerNoted.PagerNotedFragment
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment

/** The home pages: 0 Home, 1 Conversation, 2 Translate, 3 Noted. */
class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 4

    /**
     * Any position from 3 up lands on the Noted page, so getItemCount and this when must change
     * together when a page is added.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> PagerHomeFragment()
        1 -> PagerConversationFragment()
        2 -> TextTranslateFragment()
        else -> PagerNotedFragment()
    }
}
