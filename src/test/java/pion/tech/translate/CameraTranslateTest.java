/*
 * Drives the camera, photo result and library screens through AppRobot. Each test starts on the
 * camera screen, with the app's folder emptied and a freshly drawn JPEG of HELLO WORLD in the
 * cache. Pictures enter either as camera frames and snapshots fed through PictureFileCamera, or as
 * an import result handed back to the activity. Recognition and translation finish in real time,
 * so waitFor keeps calling robot.idle until a condition holds. Expected results carry an [en>vi]
 * prefix ahead of the recognised words. The overlay's text is read through reflection on private
 * fields.
 */
package pion.tech.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.otaliastudios.cameraview.PictureFileCamera;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import pion.tech.translate.framework.presentation.camera.CameraFragment;
import pion.tech.translate.framework.presentation.home.HomeFragment;
import pion.tech.translate.framework.presentation.library.LibraryFragment;
import pion.tech.translate.framework.presentation.mlkit_processor.text_processor.TextRecognitionProcessor;
import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay;
import pion.tech.translate.util.Constant;

/** Camera translate, photo result and photo library, on a picture of printed words. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTranslateTest {
    private AppRobot robot;
    private File picture;
    private CameraFragment camera;

    @Before
    public void start() throws Exception {
        // The app's folder starts empty.
        File[] saved = Constant.INSTANCE.getFolderApp().listFiles();
        // listFiles returns null while the folder does not exist yet, which is treated as empty.
        // Clearing matters because later assertions count exactly one or zero files.
        for (File file : saved == null ? new File[0] : saved) file.delete();

        // This returns with home shown; the camera button then makes the camera screen the one
        // every test begins on.
        robot = AppRobot.startAtHome();
        robot.click(((HomeFragment) robot.screen()).getBinding().btnCamera);
        camera = (CameraFragment) robot.screen();
        picture = printedWords("HELLO WORLD");
    }

    /** A white picture with the words in large black print, as a JPEG file. */
    private static File printedWords(String words) throws Exception {
        // The canvas is 800×400, and the 80 px text starts 60 px in with its baseline at y=230, so
        // the words lie wholly inside the picture.
        Bitmap bitmap = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(80);
        canvas.drawText(words, 60, 230, paint);
        // The file name is fixed, so a second call in one test overwrites the first picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "words.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Lets app time pass until the condition holds (recognition and translation take real time). */
    private void waitFor(BooleanSupplier condition) {
        // Each robot.idle is 20 steps of 100 ms of app time plus 25 ms of real sleep: 2 s of app
        // time and about 0.5 s of real time. The 100-round cap allows about 200 s of app time and
        // 50 s of real time before the assertion below fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            robot.idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private String text(int id) {
        TextView view = robot.activity.findViewById(id);
        // A view that is not on screen yet reads as empty text, so waitFor keeps polling instead
        // of failing with a null.
        return view == null ? "" : view.getText().toString();
    }

    private RecyclerView.Adapter<?> libraryGrid() {
        return ((RecyclerView) robot.activity.findViewById(R.id.rv_main)).getAdapter();
    }

    /** In the library, starts selecting and picks the first picture. */
    private void selectFirstPicture() {
        // Select mode is entered first, so the following click marks the first row instead of
        // opening it.
        robot.click(R.id.tv_select);
        ((RecyclerView) robot.activity.findViewById(R.id.rv_main)).getChildAt(0).performClick();
        robot.idle();
    }

    /** Deletes the selected pictures and confirms in the dialog. */
    private void deleteSelected() {
        robot.click(R.id.iv_delete);
        LibraryFragment library = (LibraryFragment) robot.screen();
        // The confirmation dialog is taken as the library's first child fragment, which relies on
        // it being the only one.
        DialogFragment confirm = (DialogFragment) library.getChildFragmentManager().getFragments().get(0);
        confirm.requireDialog().findViewById(R.id.tv_submit).performClick();
        robot.idle();
    }

    @Test
    public void cameraFramesShowTranslatedWordsOverThePreview() {
        GraphicOverlay overlay = camera.getGraphicOverlay();
        // The camera keeps sending frames; the screen reads at most one each 500 ms.
        waitFor(() -> {
            // The picture is fed inside the condition, so every poll sends a new frame; a frame
            // the screen skipped is followed by another two seconds of app time later.
            PictureFileCamera.frame(camera.getCameraView(), picture);
            return !overlayTexts(overlay).isEmpty();
        });
        // The overlay should hold exactly one recognised text block, shown translated.
        assertEquals(List.of("[en>vi] HELLO WORLD"), overlayTexts(overlay));
    }

    @Test
    public void captureShowsTheWordsTranslatedAndSaveAddsThePictureToTheLibrary() {
        robot.click(R.id.btn_capture);
        PictureFileCamera.snapshot(camera.getCameraView(), picture);
        waitFor(() -> text(R.id.tv_result_translate).equals("[en>vi] HELLO WORLD"));
        // Once the result text has appeared, the app has moved to the prediction screen; the
        // untranslated words are shown alongside.
        assertEquals(R.id.predictionFragment, robot.destination());
        assertEquals("HELLO WORLD", text(R.id.tv_input_text_translate));

        robot.click(R.id.cv_save_image);
        assertEquals(R.id.libraryFragment, robot.destination());
        // Exactly one file is expected: the folder was emptied in start, so this can only be the
        // picture just saved.
        assertEquals(1, Constant.INSTANCE.getFolderApp().listFiles().length);
        assertEquals(1, libraryGrid().getItemCount());
    }

    @Test
    public void importedPictureIsSavedThenDeletedFromTheLibrary() {
        robot.click(R.id.btn_import);
        // The import opens a picker for a result. The test takes that request and answers it with
        // the picture's file uri, as a picker would.
        Intent pick = shadowOf(robot.activity).getNextStartedActivityForResult().intent;
        shadowOf(robot.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        robot.idle();
        waitFor(() -> text(R.id.tv_result_translate).equals("[en>vi] HELLO WORLD"));
        robot.click(R.id.cv_save_image);
        assertEquals(1, libraryGrid().getItemCount());

        selectFirstPicture();
        deleteSelected();

        assertEquals(0, libraryGrid().getItemCount());
        // Deleting removes the file itself, not only the grid entry.
        assertEquals(0, Constant.INSTANCE.getFolderApp().listFiles().length);
        // Deleting ends select mode, so the share bar is no longer shown.
        assertFalse(robot.activity.findViewById(R.id.cl_share_bar).isShown());
    }

    /** Android 9 and older list the library from disk: sharing and deleting go through the app's file provider. */
    @Test
    public void libraryOnAndroid9SharesReadablePicturesAndDeletesThem() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, changed here through reflection; the finally block
        // restores it so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            Constant.INSTANCE.getFolderApp().mkdirs();
            // The picture is copied straight into the app's folder without going through the app,
            // since on this level the library lists the folder.
            Files.copy(picture.toPath(), new File(Constant.INSTANCE.getFolderApp(), "words.jpg").toPath());
            robot.click(R.id.btn_library);
            selectFirstPicture();

            robot.click(R.id.iv_share);
            // The share is wrapped in a chooser, so the actual share intent sits under
            // EXTRA_INTENT.
            Intent share = shadowOf(robot.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri shared = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
            assertEquals("content", shared.getScheme());
            // A content uri with a read grant is what another app needs in order to open the
            // picture. Reading it back checks that the whole file arrives, byte count for byte
            // count.
            assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream in = robot.activity.getContentResolver().openInputStream(shared)) {
                assertEquals(picture.length(), in.readAllBytes().length);
            }

            deleteSelected();
            // Deleting through this path empties the folder on disk as well.
            assertEquals(0, Constant.INSTANCE.getFolderApp().listFiles().length);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> overlayTexts(GraphicOverlay overlay) {
        try {
            // The overlay's graphics list and each graphic's text list are private, so both are
            // read by reflection; only the first graphic is inspected.
            Field graphics = GraphicOverlay.class.getDeclaredField("graphics");
            graphics.setAccessible(true);
            List<Object> drawn = (List<Object>) graphics.get(overlay);
            // Returning an empty list when nothing is drawn yet keeps waitFor polling.
            if (drawn.isEmpty()) return List.of();
            Field text = drawn.get(0).getClass().getDeclaredField("text");
            text.setAccessible(true);
            return ((List<TextRecognitionProcessor.TextData>) text.get(drawn.get(0))).stream()
                    .map(TextRecognitionProcessor.TextData::getText).toList();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
