/*
 * A data-binding class for a controls panel that tracks which parts need rebinding as bits in the
 * pendingFlags mask. w takes and clears the mask under the object lock. It then loads strings,
 * drawables and colors, and writes them into the views only for the groups whose bits are set. x
 * reports whether any bit is still pending. Bit 0x20 appears in every group mask, so setting it
 * rebinds everything.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlsBinding extends ControlsBase {
    /**
     * Static table from view ids to the indices 10 through 23, filled once when the class loads.
     */
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(2131297407, 10);
        idMap.put(2131297167, 11);
        idMap.put(2131296448, 12);
        idMap.put(2131297278, 13);
        idMap.put(2131297426, 14);
        idMap.put(2131296463, 15);
        idMap.put(2131297427, 16);
        idMap.put(2131297409, 17);
        idMap.put(2131297403, 18);
        idMap.put(2131297410, 19);
        idMap.put(2131297402, 20);
        idMap.put(2131296798, 21);
        idMap.put(2131296462, 22);
        idMap.put(2131296460, 23);
    }

    /**
     * Pending-change bits; in this file they are read and cleared only while holding the object
     * lock.
     */
    public long pendingFlags;

    public ControlsBinding(View root, TextView titleText, ConstraintLayout firstOption, TextView secondaryButton,
            TextView primaryButton, ConstraintLayout secondOption, ConstraintLayout thirdOption, TextView firstLabel,
            TextView secondLabel, TextView thirdLabel) {
        super(root, titleText, firstOption, secondaryButton, primaryButton, secondOption, thirdOption, firstLabel,
                secondLabel, thirdLabel);
    }

    @Override
    public final void w() {
        long flags;
        // Reading and zeroing the bits together under the lock means a bit set after this point is
        // kept for the next pass rather than lost.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        // The title text and button backgrounds are loaded only when bit 0x01 or 0x20 is set;
        // otherwise they stay null. They are applied under the same mask, so those nulls never
        // reach the views.
        long titleDirty = flags & 0x21L;
        Drawable primaryBackground;
        Drawable secondaryBackground;
        String title;
        if (titleDirty != 0L) {
            if (titleDirty != 0L) {
                flags |= 0x5040L;
            }
            primaryBackground = com.bumptech.glide.c_2.w(primaryButton.getContext(), 2131165341);
            secondaryBackground = com.bumptech.glide.c_2.w(secondaryButton.getContext(), 2131165340);
            title = titleText.getResources().getString(2131886758);
        } else {
            primaryBackground = null;
            secondaryBackground = null;
            title = null;
        }
        long tintDirty = flags & 0x22L;
        int secondOptionColor;
        int firstOptionColor;
        int thirdOptionColor;
        if (tintDirty != 0L) {
            if (tintDirty != 0L) {
                flags |= 0x10000L;
            }
            if ((flags & 0x22L) != 0L) {
                flags |= 0x100L;
            }
            if ((flags & 0x22L) != 0L) {
                flags |= 0x400L;
            }
            // All three option tints come from the same color resource.
            secondOptionColor = secondOption.getContext().getColor(2131035033);
            firstOptionColor = firstOption.getContext().getColor(2131035033);
            thirdOptionColor = thirdOption.getContext().getColor(2131035033);
        } else {
            secondOptionColor = 0;
            thirdOptionColor = 0;
            firstOptionColor = 0;
        }
        // Each label has its own bit. For example, flags 0x04 makes only firstLabelDirty nonzero,
        // so only firstLabel is rebound, while 0x20 rebinds all three labels.
        long firstLabelDirty = flags & 0x24L;
        long thirdLabelDirty = flags & 0x28L;
        long secondLabelDirty = flags & 0x30L;
        if ((0x21L & flags) != 0L) {
            b1.f_2.r(titleText, title);
            secondaryButton.setBackground(secondaryBackground);
            primaryButton.setBackground(primaryBackground);
        }
        if ((flags & 0x22L) != 0L && b0.d_2.i >= 21) {
            firstOption.setBackgroundTintList(ColorStateList.valueOf(firstOptionColor));
            secondOption.setBackgroundTintList(ColorStateList.valueOf(secondOptionColor));
            thirdOption.setBackgroundTintList(ColorStateList.valueOf(thirdOptionColor));
        }
        if (firstLabelDirty != 0L) {
            b1.f_2.r(firstLabel, null);
        }
        if (secondLabelDirty != 0L) {
            b1.f_2.r(secondLabel, null);
        }
        if (thirdLabelDirty != 0L) {
            b1.f_2.r(thirdLabel, null);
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
