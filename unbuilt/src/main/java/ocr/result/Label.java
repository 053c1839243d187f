/*
 * Label is a message carrying one String text, with a default instance registered with the message
 * runtime when the class loads.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Label extends zbuk implements zbvy {
    private static final Label DEFAULT_INSTANCE;
    private String text;
    private int bits;
    static {
        Label label = new Label();
        DEFAULT_INSTANCE = label;
        zbuk.zbD(Label.class, label);
    }
    public Label() {
        // text starts as the empty string rather than null, so both a fresh Label and the shared
        // default hold a non-null value.
        text = "";
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return (byte) 1;
        if (method == 3) {
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", ""});
        }
        if (method == 4) {
            // Method 4 returns a fresh Label, separate from DEFAULT_INSTANCE, so callers can fill
            // it without changing the shared default.
            return new Label();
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
