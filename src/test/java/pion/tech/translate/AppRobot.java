package pion.tech.translate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.MultiInstanceInvalidationService;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import java.nio.file.Path;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import pion.tech.translate.framework.MainActivity;
import pion.tech.translate.framework.TranslateEngine;
import pion.tech.translate.framework.di.RoomModule;
import pion.tech.translate.framework.presentation.home.HomeFragment;
import pion.tech.translate.stub.MediaStoreProvider;
import pion.tech.translate.stub.TranslateServer;
import pion.tech.translate.util.Constant;
import pion.tech.translate.util.PrefUtil;

/** Starts the program as the launcher does and reads where its navigation stands. */
public final class AppRobot {
    public final MainActivity activity;

    public AppRobot() {
        hostSystem();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * A returning user (onboarding done before) starts the program, confirms the language on the
     * language screen and lands on home.
     */
    public static AppRobot startAtHome() {
        AppRobot robot = new AppRobot();
        PrefUtil.INSTANCE.setFirstTimeOpenApp(false);
        robot.click(R.id.btnOk);
        return robot;
    }

    /**
     * What the phone gives the app and Robolectric does not: the translate page (the stand-in
     * server), Room's invalidation service, ML Kit's start-up provider, mounted storage indexed by
     * a media store. The database outlives a test (RoomModule keeps one), so each start empties it.
     */
    public static void hostSystem() {
        Application app = RuntimeEnvironment.getApplication();
        TranslateEngine.Companion.setBaseUrl(TranslateServer.start());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
        MlKitContext.initializeIfNeeded(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a phone, DCIM lies in the storage's root; the app holds its folder from the first start.
        Path storage = Constant.INSTANCE.getFolderApp().getParentFile().getParentFile().toPath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
                new MediaStoreProvider(Constant.INSTANCE.getFolderApp().getParentFile()));
        offMainThread(() -> RoomModule.INSTANCE.provideDatabase(app).clearAllTables());
    }

    /** The app's component, which holds its DAOs. */
    public static AppComponentImpl component() {
        return (AppComponentImpl) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Room refuses queries on the main thread: database work of a test runs on another one. */
    public static void offMainThread(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets two seconds of app time pass in small steps, with a little real time for the work that
     * runs on background threads (database, network).
     */
    public void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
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

    /** The page of home's pager that is shown, of the given type. */
    public <T extends Fragment> T page(Class<T> type) {
        for (Fragment page : ((HomeFragment) screen()).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.isResumed()) return type.cast(page);
        }
        throw new AssertionError("no shown " + type.getSimpleName());
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    public void click(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }
}
