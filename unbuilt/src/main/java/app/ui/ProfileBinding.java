/*
 * Inflates a profile layout with a FrameLayout root and binds its children. inflate looks up
 * fourteen required views in a fixed order and throws NullPointerException naming the first one
 * whose lookup returns null. Otherwise it passes twelve of those views, plus the root, to the
 * constructor. The two views held in the locals ll and rl are required but not kept.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.makeramen.roundedimageview.RoundedImageView;

import N0.a_2;
import X2.b_2;

public final class ProfileBinding implements a_2 {
    /**
     * Returned by getRoot. The cast in inflate throws ClassCastException if the layout root is not
     * a FrameLayout.
     */
    public final FrameLayout rootLayout;

    public final TextView dateView;
    public final TextView timeView;
    public final TextView statusView;
    public final TextView nameView;
    public final TextView countView;

    public final Group groupHeader;
    public final Group groupFooter;

    public final RoundedImageView avatarView;
    public final ImageView badgeView;
    public final ImageView coverView;
    public final RoundedImageView bannerView;

    public final ConstraintLayout contentLayout;

    /**
     * The inflated view is never attached to parent, which only serves as the inflater's parent
     * argument; attaching it is left to the caller.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Each lookup assigns id before searching, so at the throw id holds the id of the first
        // view found missing; the initial 0 is never reported.
        int id = 0;
        View v = inflater.inflate(2131492967, parent, false);
        TextView nv = (TextView) b_2.c(id = 2131296517, v);
        if (nv != null) {
            ConstraintLayout cv = (ConstraintLayout) b_2.c(id = 2131296529, v);
            if (cv != null) {
                Group gh = (Group) b_2.c(id = 2131296674, v);
                if (gh != null) {
                    Group gf = (Group) b_2.c(id = 2131296676, v);
                    if (gf != null) {
                        RoundedImageView av = (RoundedImageView) b_2.c(id = 2131296731, v);
                        if (av != null) {
                            ImageView bv = (ImageView) b_2.c(id = 2131296736, v);
                            if (bv != null) {
                                ImageView picv = (ImageView) b_2.c(id = 2131296740, v);
                                if (picv != null) {
                                    RoundedImageView bnv = (RoundedImageView) b_2.c(id = 2131296772, v);
                                    if (bnv != null) {
                                        // ll and rl are looked up only to require that they exist;
                                        // neither reaches the constructor.
                                        View ll = b_2.c(id = 2131296806, v);
                                        if (ll != null) {
                                            View rl = b_2.c(id = 2131296807, v);
                                            if (rl != null) {
                                                TextView sv = (TextView) b_2.c(id = 2131297372, v);
                                                if (sv != null) {
                                                    TextView tv = (TextView) b_2.c(id = 2131297373, v);
                                                    if (tv != null) {
                                                        TextView dv = (TextView) b_2.c(id = 2131297390, v);
                                                        if (dv != null) {
                                                            TextView cv2 = (TextView) b_2.c(id = 2131297391, v);
                                                            if (cv2 != null) {
                                                                // The constructor's argument order differs from the
                                                                // field declaration order. For example, nameView
                                                                // (nv) comes right after the root, and the four
                                                                // trailing text views map to status, time, date and
                                                                // count.
                                                                return new ProfileBinding((FrameLayout) v, nv, cv, gh, gf, av, bv, picv, bnv, sv, tv, dv, cv2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the cover image is absent, the chain stops at picv and the message
        // carries that view's resource name.
        String name = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Only assigns fields, with no null checks, so direct callers can store nulls.
     */
    public ProfileBinding(FrameLayout l, TextView n, ConstraintLayout c, Group h, Group f, RoundedImageView av, ImageView br, ImageView cv, RoundedImageView bn, TextView sw, TextView tw, TextView dw, TextView cw) {

        rootLayout = l;
        nameView = n;
        contentLayout = c;

        groupHeader = h;
        groupFooter = f;

        avatarView = av;
        badgeView = br;
        coverView = cv;
        bannerView = bn;

        statusView = sw;
        timeView = tw;
        dateView = dw;
        countView = cw;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
