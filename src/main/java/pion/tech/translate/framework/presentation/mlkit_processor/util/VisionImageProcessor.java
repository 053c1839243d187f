package pion.tech.translate.framework.presentation.mlkit_processor.util;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

/**
 * Passes camera frames or still images to an ML Kit detector, with a GraphicOverlay given
 * alongside each input.
 */
public interface VisionImageProcessor {

  // To process ByteBuffer frame data.
  void processByteBuffer(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) throws MlKitException;

  // To process ImageProxy frame captured by a CameraX.
  void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) throws MlKitException;

  /**
   * Takes an already built InputImage; unlike the frame methods, it declares no MlKitException.
   */
  void processInputImage(InputImage image, GraphicOverlay graphicOverlay);

  void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay);

  // To stop ML Kit detector from detecting.
  void stop();
}
