package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextResultList extends zbuk implements zbvy {
    private static final TextResultList DEFAULT_INSTANCE;
    private zbut results = zbuk.zby();

    static {
        TextResultList textResultList = new TextResultList();
        DEFAULT_INSTANCE = textResultList;
        zbuk.zbD(TextResultList.class, textResultList);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The two-entry array pairs one string with TextResultBatch.class. That class
                // passes BoundingBoxMetrics.class in its own array, which links the three types in
                // that order.
                Object[] objects = {"", TextResultBatch.class};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextResultList();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
