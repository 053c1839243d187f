/*
 * Word is a message holding a text string, three zbut lists (symbols, confidences and languages),
 * a zbmm style and a zbbe frame. It is registered with the message runtime through a shared
 * default instance.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbmm;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Word extends zbuk implements zbvy {
    private static final Word DEFAULT_INSTANCE;
    private String text;
    private zbut symbols;
    private zbut confidences;
    private zbut languages;
    private zbmm style;
    private zbbe frame;
    private int bits;
    static {
        Word word = new Word();
        DEFAULT_INSTANCE = word;
        zbuk.zbD(Word.class, word);
    }
    public Word() {
        // The constructor gives text and all three lists non-null starting values, while style and
        // frame stay null until set.
        text = "";
        symbols = zbuk.zby();
        confidences = zbuk.zby();
        languages = zbuk.zby();
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return (byte) 1;
        if (method == 3) {
            // The schema objects hold seven entries, none of them a class, unlike the list schemas
            // in LineList or Paragraph.
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", "", "", ""});
        }
        if (method == 4) {
            return new Word();
        }
        if (method == 5) {
            return new PageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 6) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
