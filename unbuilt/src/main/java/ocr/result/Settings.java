/*
 * Settings is a message holding a dirty flag and an int mode that starts at 1. It has its own
 * SettingsBuilder and a static helper that restores the mode.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Settings extends zbuk implements zbvy {
    private static final Settings DEFAULT_INSTANCE;
    private boolean dirty;
    private int mode;
    private int bits;
    static {
        Settings settings = new Settings();
        DEFAULT_INSTANCE = settings;
        zbuk.zbD(Settings.class, settings);
    }
    public Settings() {
        mode = 1;
    }
    public static SettingsBuilder newBuilder() {
        // The cast matches zbb method 5, which for Settings returns a SettingsBuilder over the
        // default instance.
        return (SettingsBuilder) DEFAULT_INSTANCE.zbq();
    }
    public static void setDefaults(Settings settings) {
        // This sets mode to 1 and ORs 1 into bits, so the low bit ends up set whatever it was
        // before. For example, bits 0 becomes 1 and bits 2 becomes 3.
        settings.mode = 1;
        settings.bits |= 1;
    }
    // Message runtime operations: 1 = initialized state, 3 = schema, 4 = new instance, 5 = builder, 6 = default instance.
    @Override
    public final Object zbb(int method, Object object, Object data) {
        if (method == 1)
            return (byte) 1;
        if (method == 3) {
            return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[] {"", "", Mode.OCT, ""});
        }
        if (method == 4) {
            return new Settings();
        }
        if (method == 5) {
            return new SettingsBuilder(DEFAULT_INSTANCE);
        }
        if (method == 6) {
            return DEFAULT_INSTANCE;
        }
        return null;
    }
}
