/*
 * SettingsBuilder wraps a Settings message. clear runs zbn first and then Settings.setDefaults on
 * zba, which leaves mode at 1 and the low bit of bits set.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class SettingsBuilder extends zbue implements zbvy {
    public final void clear() {
        zbn();
        Settings.setDefaults((Settings) zba);
    }
    public SettingsBuilder(zbuk zbukVar) {
        super(zbukVar);
    }
}
