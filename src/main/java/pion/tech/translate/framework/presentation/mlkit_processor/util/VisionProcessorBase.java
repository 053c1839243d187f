package pion.tech.translate.framework.presentation.mlkit_processor.util;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.nio.ByteBuffer;

/**
 * Runs a detector on each input and hands its result, with the overlay given alongside the input,
 * to onSuccess on the main thread; failures go to onFailure. After stop() inputs are ignored.
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {
  private boolean isShutdown;

  protected VisionProcessorBase(Context context) {
  }

  @Override
  public void processByteBuffer(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
    processInputImage(
        InputImage.fromByteBuffer(data, frameMetadata.getWidth(), frameMetadata.getHeight(),
            frameMetadata.getRotation(), InputImage.IMAGE_FORMAT_NV21),
        graphicOverlay);
  }

  @Override
  @SuppressWarnings("UnsafeOptInUsageError")
  public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
    if (isShutdown) {
      image.close();
      return;
    }
    // The frame goes back to the camera once the detector is done with it.
    detect(InputImage.fromMediaImage(image.getImage(), image.getImageInfo().getRotationDegrees()), graphicOverlay)
        .addOnCompleteListener(task -> image.close());
  }

  @Override
  public void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay) {
    processInputImage(InputImage.fromBitmap(bitmap, 0), graphicOverlay);
  }

  @Override
  public void processInputImage(InputImage image, GraphicOverlay graphicOverlay) {
    if (!isShutdown) {
      detect(image, graphicOverlay);
    }
  }

  private Task<T> detect(InputImage image, GraphicOverlay graphicOverlay) {
    return detectInImage(image)
        .addOnSuccessListener(results -> onSuccess(results, graphicOverlay))
        .addOnFailureListener(this::onFailure);
  }

  @Override
  public void stop() {
    isShutdown = true;
  }

  protected abstract Task<T> detectInImage(InputImage image);

  protected abstract void onSuccess(@NonNull T results, @NonNull GraphicOverlay graphicOverlay);

  protected abstract void onFailure(@NonNull Exception e);
}
