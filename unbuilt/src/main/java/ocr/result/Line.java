/*
 * Line is a message holding a zbut list of tags, a language string and an isVertical flag. It is
 * registered with the message runtime through its default instance.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Line extends zbuk implements zbvy {
    private static final Line DEFAULT_INSTANCE;
    private zbut tags;
    private String language;
    private boolean isVertical;
    private int bits;
    static {
        Line line = new Line();
        DEFAULT_INSTANCE = line;
        zbuk.zbD(Line.class, line);
    }
    public Line() {
        language = "";
        // The constructor gives both fields non-null starting values: language is empty and tags
        // comes from zbuk.zby. Because the default instance is built by this constructor, it never
        // holds null for them.
        tags = zbuk.zby();
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return (byte) 1;
        if (method == 3) {
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ""});
        }
        if (method == 4) {
            return new Line();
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
