/*
 * Message holding a float confidence, three long coordinates and a bit field. One default instance
 * is built and registered when the class loads. zbb dispatches on an operation code and returns
 * that instance, a fresh copy, a TextElementBuilder, or what zbuk.zbA builds from the default
 * instance.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class BoundingBoxMetrics extends zbuk implements zbvy {
    private static final BoundingBoxMetrics DEFAULT_INSTANCE;
    private int bitField0;
    private float confidence;
    private long left;
    private long top;
    private long right;

    static {
        BoundingBoxMetrics boundingBoxMetrics = new BoundingBoxMetrics();
        DEFAULT_INSTANCE = boundingBoxMetrics;
        // Registration follows the assignment, so the registered object and DEFAULT_INSTANCE are
        // the same instance.
        zbuk.zbD(BoundingBoxMetrics.class, boundingBoxMetrics);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        // Codes are shifted down by one: operation 1 reaches case 0, while operation 2 and any
        // unmatched code return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BoundingBoxMetrics();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
