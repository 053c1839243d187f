/*
 * Recognition is a message with an int kind, an Object data slot and a zbiy signal. Its schema
 * objects name zbbq and zbaja classes alongside the field entries, and the default instance is
 * registered when the class loads.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbaja;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbq;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiy;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Recognition extends zbuk implements zbvy {
    private static final Recognition DEFAULT_INSTANCE;
    private int kind;
    private Object data;
    private zbiy signal;
    private int bits;
    static {
        Recognition recognition = new Recognition();
        DEFAULT_INSTANCE = recognition;
        zbuk.zbD(Recognition.class, recognition);
    }
    public Recognition() {
        // kind starts at 0, the same value Java gives an unset int, so the assignment only makes
        // the starting state explicit.
        kind = 0;
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return (byte) 1;
        if (method == 3) {
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", zbbq.class, zbaja.class});
        }
        if (method == 4) {
            return new Recognition();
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
