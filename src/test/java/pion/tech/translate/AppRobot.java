package pion.tech.translate;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.MultiInstanceInvalidationService;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import pion.tech.translate.framework.MainActivity;
import pion.tech.translate.framework.TranslateEngine;
import pion.tech.translate.stub.TranslateServer;

/** Starts the program as the launcher does and reads where its navigation stands. */
public final class AppRobot {
    public final MainActivity activity;

    public AppRobot() {
        TranslateEngine.Companion.setBaseUrl(TranslateServer.start());
        hostRoomService();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * The database asks for Room's invalidation service when it opens; Robolectric answers a bind
     * only with the service registered here.
     */
    public static void hostRoomService() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
    }

    /**
     * Lets two seconds of app time pass in small steps, with a little real time for the work that
     * runs on background threads (database, network).
     */
    public void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public NavController nav() {
        return activity.getNavController();
    }

    public int destination() {
        return nav().getCurrentDestination().getId();
    }

    /** The screen the nav host shows. */
    public Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public void click(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }
}
