/*
 * Tests the app-language screen that a first start reaches. The screen lists more than one
 * language, and OK on the current language (English) goes on to onboarding. Picking another
 * language recreates MainActivity in that locale, still on the language screen, whose OK then
 * leads to onboarding. pick() is also used by SettingTest.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pion.tech.translate.framework.MainActivity;
import pion.tech.translate.framework.presentation.language.LanguageFragment;

/** The splash leads to the app-language screen, whose OK goes on as the choice says. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Only rows currently attached to the list are searched. A language further down would not be
     * found, and the AssertionError names the missing row.
     */
    static void pick(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.rcvLanguage);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.txvNameLanguage);
            if (row.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void firstStartReachesTheLanguageScreen() {
        // A plain AppRobot starts from a first launch instead of home, so the flow stops at the
        // language screen.
        AppRobot robot = new AppRobot();
        assertEquals(R.id.languageFragment, robot.destination());
        assertTrue(robot.screen() instanceof LanguageFragment);
        RecyclerView list = robot.activity.findViewById(R.id.rcvLanguage);
        assertTrue(list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void choosingTheCurrentLanguageGoesOnToOnboarding() {
        AppRobot robot = new AppRobot();
        // English is the current language, so confirming it moves on without recreating the
        // activity.
        pick(robot.activity, "English");
        robot.click(R.id.btnOk);
        assertEquals(R.id.onboardNewFragment, robot.destination());
    }

    @Test
    public void anotherLanguageRecreatesInItAndTheFlowResumesOnTheLanguageScreen() {
        AppRobot robot = new AppRobot();
        pick(robot.activity, "Español");
        robot.idle();
        robot.click(R.id.btnOk);
        // robot.activity still refers to the old instance, so the recreated one is found as the
        // resumed activity in the lifecycle registry.
        MainActivity recreated = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertNotSame(robot.activity, recreated);
        assertEquals("es", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(R.id.languageFragment, recreated.getNavController().getCurrentDestination().getId());
        recreated.findViewById(R.id.btnOk).performClick();
        robot.idle();
        assertEquals(R.id.onboardNewFragment, recreated.getNavController().getCurrentDestination().getId());
    }
}
