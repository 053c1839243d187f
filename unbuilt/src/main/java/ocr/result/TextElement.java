/*
 * TextElement is a message holding a locale string and a zbut list of candidates. Unlike most
 * types here, zbb method 5 gives it its own TextElementBuilder.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbut;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextElement extends zbuk implements zbvy {
    private static final TextElement DEFAULT_INSTANCE;
    private String locale;
    private zbut candidates;
    private int bits;
    static {
        TextElement textElement = new TextElement();
        DEFAULT_INSTANCE = textElement;
        zbuk.zbD(TextElement.class, textElement);
    }
    public TextElement() {
        locale = "";
        // Both starting values are non-null: locale is empty and candidates comes from zbuk.zby.
        candidates = zbuk.zby();
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return (byte) 1;
        if (method == 3) {
            // LanguageHint.class in the schema objects names the message type paired with the list
            // field.
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", LanguageHint.class, ""});
        }
        if (method == 4) {
            return new TextElement();
        }
        if (method == 5) {
            // Code that casts this class's builder must expect TextElementBuilder, not
            // PageBuilder.
            return new TextElementBuilder(DEFAULT_INSTANCE);
        }
        if (method == 6) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
