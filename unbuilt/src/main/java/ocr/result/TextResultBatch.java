package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextResultBatch extends zbuk implements zbvy {
    private static final TextResultBatch DEFAULT_INSTANCE;
    /**
     * batchId starts empty, not null.
     */
    private String batchId = "";
    private int bitField0;
    private zbut lines = zbuk.zby();
    private zbut elements = zbuk.zby();
    private long timestampMicros;

    static {
        TextResultBatch textResultBatch = new TextResultBatch();
        DEFAULT_INSTANCE = textResultBatch;
        zbuk.zbD(TextResultBatch.class, textResultBatch);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // BoundingBoxMetrics.class is the only class object in this array, at index 4;
                // TextResultList in turn passes TextResultBatch.class.
                Object[] objects = {"", "", "", "", BoundingBoxMetrics.class, ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextResultBatch();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
