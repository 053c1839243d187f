package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbcr;

public final class ImageFrame {
    public final zbcr format;
    public final byte[] data;
    public final int planeCount;
    public final int rotationDegrees;
    public final long timestampMicros;

    public ImageFrame(byte[] data, long timestampMicros, zbcr format, int rotationDegrees) {
        // The array is stored by reference, not copied.
        this.data = data;
        this.timestampMicros = timestampMicros;
        this.format = format;
        this.planeCount = 2;
        this.rotationDegrees = rotationDegrees;
    }
}
