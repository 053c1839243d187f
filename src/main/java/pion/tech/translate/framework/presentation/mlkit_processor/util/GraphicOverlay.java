package pion.tech.translate.framework.presentation.mlkit_processor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over a picture or camera preview that renders graphics given in the picture's own
 * coordinates. setImageSourceInfo gives the picture's size; the picture is fitted whole into the
 * view and centred, and each graphic maps its coordinates through translateX / translateY.
 */
public class GraphicOverlay extends View {
  private final Object lock = new Object();
  private final List<Graphic> graphics = new ArrayList<>();
  private int imageWidth;
  private int imageHeight;
  private boolean isImageFlipped;
  private float scaleFactor = 1.0f;
  private float offsetX;
  private float offsetY;

  /** Something drawn on the overlay; subclasses draw in view coordinates. */
  public abstract static class Graphic {
    private final GraphicOverlay overlay;

    public Graphic(GraphicOverlay overlay) {
      this.overlay = overlay;
    }

    public abstract void draw(Canvas canvas);

    /** A picture x in view coordinates, mirrored when the picture is flipped. */
    public float translateX(float x) {
      float viewX = x * overlay.scaleFactor - overlay.offsetX;
      return overlay.isImageFlipped ? overlay.getWidth() - viewX : viewX;
    }

    public float translateY(float y) {
      return y * overlay.scaleFactor - overlay.offsetY;
    }

    public void postInvalidate() {
      overlay.postInvalidate();
    }
  }

  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void clear() {
    synchronized (lock) {
      graphics.clear();
    }
    postInvalidate();
  }

  public void add(Graphic graphic) {
    synchronized (lock) {
      graphics.add(graphic);
    }
  }

  /** Size of the picture the graphics' coordinates refer to, and whether it is mirrored. */
  public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
    synchronized (lock) {
      this.imageWidth = imageWidth;
      this.imageHeight = imageHeight;
      this.isImageFlipped = isFlipped;
    }
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    synchronized (lock) {
      if (imageWidth > 0 && imageHeight > 0) {
        scaleFactor = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        offsetX = (imageWidth * scaleFactor - getWidth()) / 2;
        offsetY = (imageHeight * scaleFactor - getHeight()) / 2;
      }
      for (Graphic graphic : graphics) {
        graphic.draw(canvas);
      }
    }
  }
}
