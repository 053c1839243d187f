package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pion.tech.translate.util.PrefUtil;

/** The six onboarding pages after the language screen, from the first start. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Built per test instance, so every test walks the pager from a new first start.
     */
    private final AppRobot robot = new AppRobot();
    private ViewPager2 pager;

    /** Confirms the language and walks the pages' own buttons up to [page] (0-based). */
    private void walkTo(int page) {
        // Confirms the language first, so walkTo can run only once per test. It also stores the
        // pager used by onPage.
        robot.click(R.id.btnOk);
        pager = robot.activity.findViewById(R.id.viewPager);
        while (pager.getCurrentItem() < page) {
            if (pager.getCurrentItem() == 2) {
                pager.setCurrentItem(3); // page 3 has no button: the user swipes
                robot.idle();
            } else {
                onPage(R.id.ivNext).performClick();
                robot.idle();
            }
        }
    }

    private View onPage(int id) {
        // ViewPager2's first child is its inner RecyclerView. The current page's holder is found
        // by adapter position, which works only once that page is bound.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(id);
    }

    @Test
    public void walkingTheOnboardingSavesTheFavouriteOrderAndEndsOnHome() {
        // Page 4's btnUseVersion moves on to the favourites page at index 5.
        walkTo(4);
        onPage(R.id.btnUseVersion).performClick();
        robot.idle();
        assertEquals(5, pager.getCurrentItem());
        RecyclerView favourites = (RecyclerView) onPage(R.id.rcv);
        // Each tap moves a function to the top: 12345 becomes 31245, and the tap at position 3
        // then moves 4 up, giving 43125.
        favourites.findViewHolderForAdapterPosition(2).itemView.performClick(); // document translator (id 3) to the top
        robot.idle();
        favourites.findViewHolderForAdapterPosition(3).itemView.performClick(); // then simple translator (id 4)
        robot.idle();
        onPage(R.id.ivNext).performClick();
        robot.idle();
        assertEquals(R.id.homeFragment, robot.destination());
        assertEquals("43125", PrefUtil.INSTANCE.getOrderFunction());
        // Finishing onboarding also clears the first-time-open flag.
        assertFalse(PrefUtil.INSTANCE.isFirstTimeOpenApp());
    }

    @Test
    public void buyingProOnPageFiveStaysUnpaid() {
        walkTo(4);
        onPage(R.id.btnPro).performClick();
        robot.idle();
        onPage(R.id.btnBuyIap).performClick();
        robot.idle();
        // The unpaid purchase leaves the pager on page 4.
        assertEquals(4, pager.getCurrentItem());
        assertFalse(PrefUtil.INSTANCE.isPremium());
    }
}
