/*
 * Opens the purchase screen from home's premium icon and checks that the yearly price shows the
 * store's "0.00 USD". Choosing the yearly plan and buying leaves the app on the purchase screen,
 * with PrefUtil still reporting no premium.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pion.tech.translate.util.PrefUtil;
import pion.tech.translate.framework.presentation.home.pager.pagerHome.PagerHomeFragment;

@RunWith(RobolectricTestRunner.class)
public class IapTest {
    /** Plans show the store's prices; buying the chosen plan is answered unpaid, so premium stays off. */
    @Test
    public void buyingLeavesPremiumOff() {
        AppRobot robot = AppRobot.startAtHome();
        robot.click(robot.page(PagerHomeFragment.class).getBinding().ivPremium);
        assertEquals("0.00 USD", ((TextView) robot.activity.findViewById(R.id.txvYearlyPrice)).getText().toString());

        robot.click(R.id.btnYearly);
        robot.click(R.id.btnBuyIap);
        assertEquals(R.id.iapFragment, robot.destination());
        assertFalse(PrefUtil.INSTANCE.isPremium());
    }
}
