package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class LanguageHint extends zbuk implements zbvy {
    private static final LanguageHint DEFAULT_INSTANCE;
    private int bitField0;
    private String languageTag = "";
    private int scriptCode;

    static {
        LanguageHint languageHint = new LanguageHint();
        DEFAULT_INSTANCE = languageHint;
        zbuk.zbD(LanguageHint.class, languageHint);
    }

    @Override
    public final Object zbb(int operation, Object arg0, Object arg1) {
        switch (operation - 1) {
            case 0:
                // Operation 1 always reports 1 here; this type keeps no memoized state.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LanguageHint();
            case 4:
                return new TextElementBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
