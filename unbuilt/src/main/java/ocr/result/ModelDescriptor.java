package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ModelDescriptor extends zbuk implements zbvy {
    private static final ModelDescriptor DEFAULT_INSTANCE;
    private int bitField0;
    private Detail modelHeader;
    private zbajk modelSource;
    /**
     * modelPath starts empty rather than null on every instance.
     */
    private String modelPath = "";
    private boolean quantized;

    static {
        ModelDescriptor modelDescriptor = new ModelDescriptor();
        DEFAULT_INSTANCE = modelDescriptor;
        zbuk.zbD(ModelDescriptor.class, modelDescriptor);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelDescriptor();
            case 4:
                // Callers that request a builder for this type receive a PageBuilder seeded with
                // the default instance.
                return new PageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
