package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextRecognitionOptions extends zbuk implements zbvy {
    private static final TextRecognitionOptions DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private zbajk language;
    private int maxCandidates;
    /**
     * modelName starts empty on every instance; the other fields keep the Java defaults of false,
     * null and 0.
     */
    private String modelName = "";
    private int version;

    static {
        TextRecognitionOptions textRecognitionOptions = new TextRecognitionOptions();
        DEFAULT_INSTANCE = textRecognitionOptions;
        zbuk.zbD(TextRecognitionOptions.class, textRecognitionOptions);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        // Operation 1 maps to case 0 and always answers 1.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", EnumVerifiers.TEXT_RECOGNITION_OPTIONS};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TextRecognitionOptions();
            case 4:
                return new PageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
