/*
 * PageBuilder wraps the message passed to its constructor through zbue, and zbb method 5 of most
 * message types here hands it out.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class PageBuilder extends zbue implements zbvy {
    public PageBuilder(zbuk zbukVar) {
        super(zbukVar);
    }
}
