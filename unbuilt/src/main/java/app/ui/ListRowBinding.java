/*
 * Binds a list row whose root is a LinearLayout holding an icon, a title and a subtitle. bind
 * checks the three children in that order and throws NullPointerException naming the first one
 * missing.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import N0.a_2;
import X2.b_2;

public final class ListRowBinding implements a_2 {
    public final LinearLayout rootLayout;

    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;

    public static ListRowBinding bind(View rootView) {
        // Each lookup sets id first, so the exception names the view whose lookup returned null.
        int id = 0;
        ImageView iconView = (ImageView) b_2.c(id = 2131296743, rootView);
        if (iconView != null) {
            TextView titleView = (TextView) b_2.c(id = 2131297379, rootView);
            if (titleView != null) {
                TextView subtitleView = (TextView) b_2.c(id = 2131297385, rootView);
                if (subtitleView != null) {
                    // bind always passes variant 0. The root cast throws ClassCastException if
                    // rootView is not a LinearLayout.
                    return new ListRowBinding((LinearLayout) rootView, iconView, titleView, subtitleView, 0);
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final int layoutVariant;

    public ListRowBinding(LinearLayout rv, ImageView iv, TextView tv, TextView sv, int lv) {
        layoutVariant = lv;

        rootLayout = rv;
        iconView = iv;
        titleView = tv;
        subtitleView = sv;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so the variant has no effect here.
        switch(layoutVariant) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }
}
