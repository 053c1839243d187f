/*
 * Layout is a message combining a count, a ModelDescriptor and three values of types zbagf, zbdy
 * and zbjb. Unlike the simpler types, it keeps its own initialized state, which zbb both reports
 * and records.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbagf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbdy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbjb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Layout extends zbuk implements zbvy {
    private static final Layout DEFAULT_INSTANCE;
    private int count;
    private ModelDescriptor meta;
    private zbagf bounds;
    private zbdy score;
    private zbjb angle;
    /**
     * initialized starts at 2, a value apart from the 0 and 1 that zbb records, and method 1
     * returns whatever is stored.
     */
    private byte initialized = 2;
    private int bits;
    static {
        Layout layout = new Layout();
        DEFAULT_INSTANCE = layout;
        zbuk.zbD(Layout.class, layout);
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return initialized;
        if (method == 3) {
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", Mode.SEPT, "", ""});
        }
        if (method == 4) {
            return new Layout();
        }
        if (method == 5) {
            return new PageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 6) {
            return DEFAULT_INSTANCE;
        }
        // Any method number not handled above, such as 2, stores 0 when object is null and 1
        // otherwise, then returns null. For example, zbb(2, null, null) leaves initialized at 0.
        initialized = (byte) (object == null ? 0 : 1);
        return null;
    }
}
