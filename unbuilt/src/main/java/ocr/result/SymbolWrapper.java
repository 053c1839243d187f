/*
 * SymbolWrapper is a message holding one nested SymbolList, with a default instance created and
 * registered through zbuk.zbD when the class loads.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class SymbolWrapper extends zbuk implements zbvy {
    private static final SymbolWrapper DEFAULT_INSTANCE;
    /**
     * symbolList gets no starting value, so it stays null until something assigns it, and the
     * default instance holds null.
     */
    private SymbolList symbolList;
    private int bits;
    static {
        SymbolWrapper symbolWrapper = new SymbolWrapper();
        DEFAULT_INSTANCE = symbolWrapper;
        zbuk.zbD(SymbolWrapper.class, symbolWrapper);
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
            return new SymbolWrapper();
        }
        if (method == 5) {
            // Method 5 wraps DEFAULT_INSTANCE in a PageBuilder, the same builder type used by most
            // messages here.
            return new PageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 6) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
