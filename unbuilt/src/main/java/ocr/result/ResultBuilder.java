package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ResultBuilder extends zbue implements zbvy {
    public final void addLine(LineBuilder lineBuilder) {
        zbn();
        // zba must be a ResultMessageFactory and zbk() must yield a LineRecord, or the casts throw
        // ClassCastException.
        ResultMessageFactory.addLineRecord((ResultMessageFactory) this.zba, (LineRecord) lineBuilder.zbk());
    }

    public final void addElement(SettingsBuilder settingsBuilder) {
        zbn();
        ResultMessageFactory.addSettings((ResultMessageFactory) this.zba, (Settings) settingsBuilder.zbk());
    }

    public ResultBuilder(zbuk zbuk) {
        super(zbuk);
    }
}
