/*
 * Checks the app start. MyApplication is the application class, and a freshly created and started
 * MainActivity's nav host begins at the splash destination with SplashFragment as its primary
 * navigation fragment. A user marked as owning the weekly purchase goes from the splash straight
 * to home.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.example.libiap.IAPConnector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pion.tech.translate.framework.MainActivity;
import pion.tech.translate.framework.presentation.splash.SplashFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsSplashInTheNavHost() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The activity is only created and started, and the test reads the first destination of
        // its nav host.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.splashFragment, host.getNavController().getCurrentDestination().getId());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("shown: " + shown, shown instanceof SplashFragment);
    }

    /** The splash's premium check sends a paying user straight home, past the language screen. */
    @Test
    public void aPaidUserGoesStraightHome() {
        // The purchase flag lives on the IAPConnector singleton and is set before AppRobot starts
        // the app. The finally clears it so that later tests in the same run do not start as paid
        // users.
        IAPConnector.INSTANCE.setPurchasedForTest("iapweekly", true);
        try {
            assertEquals(R.id.homeFragment, new AppRobot().destination());
        } finally {
            IAPConnector.INSTANCE.setPurchasedForTest("iapweekly", false);
        }
    }
}
