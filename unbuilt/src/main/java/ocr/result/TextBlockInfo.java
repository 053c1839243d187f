package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextBlockInfo extends zbuk implements zbvy {
    private static final TextBlockInfo DEFAULT_INSTANCE;
    private zbajk blockRect;
    private int bitField0;
    private int confidenceCount;
    private int orientation;
    private String text;

    static {
        TextBlockInfo textBlockInfo = new TextBlockInfo();
        DEFAULT_INSTANCE = textBlockInfo;
        zbuk.zbD(TextBlockInfo.class, textBlockInfo);
    }

    public TextBlockInfo() {
        String str = "";
        this.text = str;
        // Every new instance, the default one included, starts with orientation 93 and empty text,
        // instead of 0 and null.
        this.orientation = 93;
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
                return new TextBlockInfo();
            case 4:
                // Builder requests for this type get a PageBuilder seeded with the default
                // instance.
                return new PageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
