/*
 * Page is a message holding a PageStatus, an enabled flag and values of types zbbk and zbbe. It
 * stores its own initialized state inside zbb, so method 1 reports whatever an earlier call
 * recorded.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Page extends zbuk implements zbvy {
    private static final Page DEFAULT_INSTANCE;
    private PageStatus status;
    private boolean enabled;
    private zbbk footer;
    private zbbe header;
    /**
     * initialized holds 2 until zbb records a result, and method 1 returns it unchanged.
     */
    private byte initialized = 2;
    private int bits;
    static {
        Page page = new Page();
        DEFAULT_INSTANCE = page;
        zbuk.zbD(Page.class, page);
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return initialized;
        if (method == 3) {
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", ""});
        }
        if (method == 4) {
            return new Page();
        }
        if (method == 5) {
            return new PageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 6) {
            return DEFAULT_INSTANCE;
        }
        // Method numbers not matched above fall through here. A null object stores 0, anything
        // else stores 1, and the call returns null.
        initialized = (byte) (object == null ? 0 : 1);
        return null;
    }
}
