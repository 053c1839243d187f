package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /** J16: the privacy row opens its page; the language row opens the language screen marked as from settings, and back returns. */
    @Test
    public void languageRowOpensLanguageScreenAndBackReturns() {
        AppRobot robot = new AppRobot();
        robot.nav().navigate(R.id.settingFragment);
        robot.idle();

        robot.click(R.id.cl_policy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(robot.activity).getNextStartedActivity().getAction());

        robot.click(R.id.cl_setting_language);
        assertEquals(R.id.languageFragment, robot.destination());
        assertTrue(robot.screen().requireArguments().getBoolean("LANGUAGE_FROM_SETTING"));

        robot.activity.getOnBackPressedDispatcher().onBackPressed();
        robot.idle();
        assertEquals(R.id.settingFragment, robot.destination());
    }
}
