/*
 * Concrete binding for a screen layout whose thirteen views are passed straight to
 * LanguageSheetBinding. It binds no values, so w only clears the pending bits and x reports
 * whether any remain.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenLayoutBinding extends LanguageSheetBinding {
    /**
     * Static table from view ids to the indices 2 through 14, filled once when the class loads.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(2131296784, 2);
        idMap.put(2131296540, 3);
        idMap.put(2131296730, 4);
        idMap.put(2131297346, 5);
        idMap.put(2131297436, 6);
        idMap.put(2131296627, 7);
        idMap.put(2131297195, 8);
        idMap.put(2131297205, 9);
        idMap.put(2131297374, 10);
        idMap.put(2131297194, 11);
        idMap.put(2131297193, 12);
        idMap.put(2131296781, 13);
        idMap.put(2131296366, 14);
    }

    public long pendingFlags;

    public ScreenLayoutBinding(View root, FrameLayout headerContainer, EditText searchInput, ImageView iconView,
            FrameLayout contentContainer, IncludedLayoutBinding includedLayout, RecyclerView firstList,
            RecyclerView secondList, RecyclerView thirdList, NestedScrollView scrollView, TextView firstText,
            TextView secondText, View divider) {
        super(root, headerContainer, searchInput, iconView, contentContainer, includedLayout, firstList, secondList,
                thirdList, scrollView, firstText, secondText, divider);
    }

    @Override
    public final void w() {
        // The lock keeps this 64-bit write consistent with the locked read in x; without
        // synchronization, Java does not guarantee that a long write is atomic.
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean x() {
        // Returns true while any change bit is still set, for example after a caller sets a bit
        // and before the next w runs.
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
