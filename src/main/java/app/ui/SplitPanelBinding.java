/*
 * Holds a split panel's root ConstraintLayout, its three FrameLayout panels and its two icons, all
 * set by the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SplitPanelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout leftPanel;
    public final FrameLayout rightPanel;
    public final FrameLayout bottomPanel;

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public final int layoutVariant;

    /**
     * The argument order differs from the field order: the two icons come between the left and
     * right panels.
     */
    public SplitPanelBinding(ConstraintLayout rl, FrameLayout lp, ImageView lic, ImageView ric, FrameLayout rp, FrameLayout fp, int lv) {
        layoutVariant = lv;
        rootLayout = rl;

        leftPanel = lp;
        leftIcon = lic;
        rightIcon = ric;
        rightPanel = rp;
        bottomPanel = fp;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so layoutVariant has no effect on the result.
        switch(layoutVariant) {
            case 0:
            return rootLayout;
            default: return rootLayout;
        }
    }
}
