/*
 * Geometry is a message holding a Coordinates position and an int rank. It is registered with the
 * message runtime through a shared default instance that the static block creates once.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Geometry extends zbuk implements zbvy {
    private static final Geometry DEFAULT_INSTANCE;
    private Coordinates position;
    private int rank;
    private int bits;
    static {
        Geometry geometry = new Geometry();
        DEFAULT_INSTANCE = geometry;
        zbuk.zbD(Geometry.class, geometry);
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return (byte) 1;
        if (method == 3) {
            // The schema array passes Mode.OCT as a value checker. Its zba accepts only 0 and 1,
            // so for example 2 is turned down.
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", Mode.OCT, ""});
        }
        if (method == 4) {
            return new Geometry();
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
