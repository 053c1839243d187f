/*
 * Checks the home shell. It tests which pager page is resumed after each bottom-bar tap, how the
 * feature cards follow the saved order string and what they open, and back handling on another
 * page and on home. It also covers the menu and premium entries and the Noted hub's link to
 * translation history. shownPage() treats the first resumed child fragment of HomeFragment as the
 * visible page, and tap() clicks a view and then lets the app settle.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pion.tech.translate.framework.presentation.historyTranslate.HistoryTranslateFragment;
import pion.tech.translate.framework.presentation.home.HomeFragment;
import pion.tech.translate.framework.presentation.home.pager.pagerConversation.PagerConversationFragment;
import pion.tech.translate.framework.presentation.home.pager.pagerHome.PagerHomeFragment;
import pion.tech.translate.framework.presentation.home.pager.pagerNoted.PagerNotedFragment;
import pion.tech.translate.framework.presentation.textTranslate.TextTranslateFragment;
import pion.tech.translate.util.PrefUtil;

/** Home shell, function list, noted hub. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {


    /**
     * Returns null when no page is resumed, so the instanceof assertions fail instead of throwing.
     */
    private static Fragment shownPage(HomeFragment home) {
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page.isResumed()) return page;
        }
        return null;
    }

    private static void tap(AppRobot robot, android.view.View view) {
        view.performClick();
        robot.idle();
    }

    @Test
    public void bottomBarTabsShowTheirPages() {
        AppRobot robot = AppRobot.startAtHome();
        HomeFragment home = (HomeFragment) robot.screen();
        assertTrue(shownPage(home) instanceof PagerHomeFragment);

        tap(robot, home.getBinding().btnConversation);
        assertTrue(shownPage(home) instanceof PagerConversationFragment);
        tap(robot, home.getBinding().btnTranslate);
        assertTrue(shownPage(home) instanceof TextTranslateFragment);
        // The dot under the selected tab is shown along with its page.
        assertTrue(home.getBinding().ivDotTranslate.isShown());
        tap(robot, home.getBinding().btnNote);
        assertTrue(shownPage(home) instanceof PagerNotedFragment);
        tap(robot, home.getBinding().btnHome);
        assertTrue(shownPage(home) instanceof PagerHomeFragment);
        assertTrue(home.getBinding().ivDotHome.isShown());
    }

    @Test
    public void cardsFollowTheSavedOrderAndOpenTheirFeature() {
        // The order is saved before the app starts so that home builds its cards from it. "432"
        // gives three cards, in order: simple translator (id 4), document translator (id 3), which
        // shows the under-development toast, and function 2, which switches to the conversation
        // page.
        PrefUtil.INSTANCE.setOrderFunction("432");
        AppRobot robot = AppRobot.startAtHome();
        HomeFragment home = (HomeFragment) robot.screen();
        RecyclerView list = ((PagerHomeFragment) shownPage(home)).getBinding().rcv;
        assertEquals(3, list.getAdapter().getItemCount());
        TextView firstName = list.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Simple Translator", firstName.getText().toString());

        tap(robot, list.getChildAt(1));
        assertEquals("This feature is under development", ShadowToast.getTextOfLatestToast());
        tap(robot, list.getChildAt(2));
        assertTrue(shownPage(home) instanceof PagerConversationFragment);
    }

    @Test
    public void backOnAnotherPageReturnsHomeAndOnHomeAsksToExit() {
        AppRobot robot = AppRobot.startAtHome();
        HomeFragment home = (HomeFragment) robot.screen();
        tap(robot, home.getBinding().btnNote);

        // On the Noted page, back returns to the home page without a dialog. Back pressed again on
        // home shows the exit dialog and stays on homeFragment.
        robot.activity.getOnBackPressedDispatcher().onBackPressed();
        robot.idle();
        assertTrue(shownPage(home) instanceof PagerHomeFragment);
        assertEquals(null, ShadowDialog.getLatestDialog());

        robot.activity.getOnBackPressedDispatcher().onBackPressed();
        robot.idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(exit.findViewById(R.id.btnExit).isShown());
        assertEquals(R.id.homeFragment, robot.destination());
    }

    @Test
    public void menuOpensSettingsAndPremiumOpensIap() {
        AppRobot robot = AppRobot.startAtHome();
        HomeFragment home = (HomeFragment) robot.screen();
        PagerHomeFragment page = (PagerHomeFragment) shownPage(home);
        tap(robot, page.getBinding().ivMenu);
        assertEquals(R.id.settingFragment, robot.destination());

        // After returning from settings, the page is looked up again from the current screen
        // instead of reusing the earlier reference, which may belong to a replaced view.
        robot.activity.getOnBackPressedDispatcher().onBackPressed();
        robot.idle();
        assertEquals(R.id.homeFragment, robot.destination());
        page = (PagerHomeFragment) shownPage((HomeFragment) robot.screen());
        tap(robot, page.getBinding().ivPremium);
        assertEquals(R.id.iapFragment, robot.destination());
    }

    @Test
    public void notedHubOpensTranslationHistory() {
        AppRobot robot = AppRobot.startAtHome();
        HomeFragment home = (HomeFragment) robot.screen();
        tap(robot, home.getBinding().btnNote);
        tap(robot, ((PagerNotedFragment) shownPage(home)).getBinding().btnTranslate);
        assertEquals(R.id.historyTranslateFragment, robot.destination());
        assertTrue(robot.screen() instanceof HistoryTranslateFragment);
    }
}
