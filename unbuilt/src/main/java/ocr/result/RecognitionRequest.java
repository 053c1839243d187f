package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbdg;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class RecognitionRequest extends zbuk implements zbvy {
    private static final RecognitionRequest DEFAULT_INSTANCE;
    private int bitField0;
    private zbdg imageData;
    private int imageType;
    /**
     * options is a TextBlockInfo, whose own builder case yields a PageBuilder.
     */
    private TextBlockInfo options;

    static {
        RecognitionRequest recognitionRequest = new RecognitionRequest();
        DEFAULT_INSTANCE = recognitionRequest;
        zbuk.zbD(RecognitionRequest.class, recognitionRequest);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array is passed to zbA in this exact order;
                // EnumVerifiers.RECOGNITION_REQUEST is its only non-string entry, at index 2.
                Object[] objects = {"", "", EnumVerifiers.RECOGNITION_REQUEST, "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RecognitionRequest();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
