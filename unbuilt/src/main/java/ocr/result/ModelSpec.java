package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbef;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbei;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbel;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ModelSpec extends zbuk implements zbvy {
    private static final ModelSpec DEFAULT_INSTANCE;
    private int bitField0;
    private zbef detectorSpec;
    private zbei postProcessSpec;
    private zbel recognizerSpec;

    static {
        ModelSpec modelSpec = new ModelSpec();
        DEFAULT_INSTANCE = modelSpec;
        zbuk.zbD(ModelSpec.class, modelSpec);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        // Codes are shifted down by one: operation 1 maps to case 0, while operation 2 falls
        // through to default and returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelSpec();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
