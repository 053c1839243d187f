/*
 * Concrete row binding with no values to write: w only clears pendingFlags under the object lock,
 * and x reports whether any bit is set.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class RowSummaryBinding extends RowBinding {
    /**
     * Static table from view ids to the indices 1 through 4, filled once when the class loads.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(2131296737, 1);
        idMap.put(2131297385, 2);
        idMap.put(2131296470, 3);
        idMap.put(2131296471, 4);
    }

    public long pendingFlags;

    public RowSummaryBinding(View root, ImageView img, LinearLayout text, LinearLayout div) {
        super(root, img, text, div);
    }

    @Override
    public final void w() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
