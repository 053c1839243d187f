/*
 * Starts from home's menu. The privacy row starts an ACTION_VIEW intent, and the language row
 * opens the language screen with LANGUAGE_FROM_SETTING set in its arguments. Choosing Spanish
 * there recreates MainActivity, and the recreated activity lands on settings.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pion.tech.translate.framework.MainActivity;
import pion.tech.translate.framework.presentation.home.pager.pagerHome.PagerHomeFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * The privacy row opens its page; the language row opens the language screen marked as
     * from settings, and a new language there brings the recreated app back to settings.
     */
    @Test
    public void languageRowOpensLanguageScreenAndANewLanguageReturnsToSettings() {
        AppRobot robot = AppRobot.startAtHome();
        robot.click(robot.page(PagerHomeFragment.class).getBinding().ivMenu);

        robot.click(R.id.cl_policy);
        // The policy opens through an activity intent, not a screen of the app's own navigation.
        assertEquals(Intent.ACTION_VIEW, shadowOf(robot.activity).getNextStartedActivity().getAction());

        robot.click(R.id.cl_setting_language);
        assertEquals(R.id.languageFragment, robot.destination());
        assertTrue(robot.screen().requireArguments().getBoolean("LANGUAGE_FROM_SETTING"));

        LanguageTest.pick(robot.activity, "Español");
        robot.click(R.id.btnOk);
        // The recreated activity is found the same way as in LanguageTest, as the resumed one,
        // since robot.activity is the old instance.
        MainActivity recreated = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertEquals(R.id.settingFragment, recreated.getNavController().getCurrentDestination().getId());
    }
}
