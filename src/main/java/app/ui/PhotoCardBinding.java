/*
 * Holds the views of a photo card built from one of two layouts: the first constructor takes a
 * LinearLayout root and the second a ConstraintLayout root. Both constructors fill the same public
 * fields, so each field has a type wide enough for either layout. layoutVariant records which
 * layout was used, so getRoot can cast the root to the matching type.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class PhotoCardBinding implements ViewBinding {
    public final ViewGroup rootView;

    public final TextView captionView;

    public final View photoView;
    public final ImageView avatarView;
    public final ImageView thumbView;
    public final View listView;
    public final View footerView;

    /**
     * 0 or 1 for the LinearLayout layout and 2 for the ConstraintLayout one; getRoot depends on
     * this pairing.
     */
    public final int layoutVariant;

    /**
     * Pass lv as 0 or 1 here. Any other value sends getRoot to its ConstraintLayout cast, which
     * throws ClassCastException on this LinearLayout root.
     */
    public PhotoCardBinding(LinearLayout rootLayout, ImageView iv, ImageView tv, RoundedImageView trnv, TextView cv, TextView flv, TextView col, int lv) {
        layoutVariant = lv;
        rootView = rootLayout;

        avatarView = iv;
        thumbView = tv;
        photoView = trnv;
        captionView = cv;
        footerView = flv;
        listView = col;
    }

    public PhotoCardBinding(ConstraintLayout v, FrameLayout iv, ImageView tv, ImageView cv, FrameLayout noposts, RecyclerView listLayout, TextView postsText) {
        layoutVariant = 2;
        rootView = v;

        photoView = iv;
        avatarView = tv;
        thumbView = cv;
        footerView = noposts;
        listView = listLayout;
        captionView = postsText;
    }

    @Override
    public final View getRoot() {
        switch(layoutVariant) {
            case 0: return (LinearLayout) rootView;
            case 1: return (LinearLayout) rootView;
            default: return (ConstraintLayout) rootView;
        }
    }
}
