package pion.tech.translate;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.navigation.NavDestination;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import pion.tech.translate.framework.MainActivity;

/**
 * Not a test: starts the program as a launcher would (MyApplication from the manifest, then
 * MainActivity, whose nav host opens the splash screen; the stand-in translation page is started
 * and TranslateEngine pointed at it), lets it run for -Dseconds (default 3)
 * of app time, prints the destination reached and writes a screenshot (-Dshot, default
 * target/screenshots/launch.png), after one of the first frame (target/screenshots/splash.png). Run: mvn -q test -Dtest=AppLauncher
 * (surefire's default includes skip it, as its name ends neither in Test nor Tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        AppRobot.hostSystem();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // The first frame, before the main looper runs what the start posted: the splash screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).create().start();
        MainActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        File splash = Screenshots.save(activity, "target/screenshots/splash.png");
        System.out.println("[launcher] first screen=" + activity.getNavController().getCurrentDestination().getDisplayName()
                + " screenshot=" + splash.getAbsolutePath());
        controller.resume().visible();
        long seconds = Long.parseLong(System.getProperty("seconds", "3"));
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        NavDestination destination = activity.getNavController().getCurrentDestination();
        File png = Screenshots.save(activity, System.getProperty("shot", "target/screenshots/launch.png"));
        System.out.println("[launcher] application=" + RuntimeEnvironment.getApplication().getClass().getName()
                + " destination=" + (destination == null ? null : destination.getDisplayName())
                + " screenshot=" + png.getAbsolutePath());
    }
}
