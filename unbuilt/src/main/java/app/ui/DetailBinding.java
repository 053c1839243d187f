/*
 * Binds a detail screen inflated from a single layout resource. inflate looks up each required
 * child in a fixed order and wraps the four row views with ItemRowBinding.bind. It stops at the
 * first lookup that returns null and throws NullPointerException naming that view's resource. When
 * every lookup succeeds, the views go to the constructor, which only stores them. The layout root
 * must be a ConstraintLayout, and getRoot returns it. Fourteen text views besides the title are
 * required, but only eight are kept, in valueOne through valueEight.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import N0.a_2;
import X2.b_2;

public final class DetailBinding implements a_2 {
    /**
     * Root of the inflated layout, cast from the inflater's result; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Filled, in order, from the value4, value6, value7, value8, value9, value11, value12 and
     * value14 locals in inflate. The other six text views are checked for presence only.
     */
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final TextView valueEight;
    /**
     * The first view inflate looks up, so a layout without it fails before any other check.
     */
    public final TextView titleView;

    /**
     * Three section containers, looked up after the four rows and before the divider.
     */
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;

    /**
     * Nested bindings made by ItemRowBinding.bind from the four row views, in lookup order rowOne
     * to rowFour.
     */
    public final ItemRowBinding rowOne;
    public final ItemRowBinding rowTwo;
    public final ItemRowBinding rowThree;
    public final ItemRowBinding rowFour;

    public final View dividerView;

    /**
     * Looked up right after the title, in field order iconOne to iconFour.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;

    /**
     * parent may be null only when isAttachedToParent is false; otherwise parent is dereferenced
     * to add the view.
     */
    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToParent) {
        // Each lookup assigns id before searching. When a null falls through to the throw, id
        // therefore names the first missing view, and the initial 0 is never reported.
        int id = 0;
        // Inflated with attachToRoot false so the inflated root itself is returned, not the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(2131493136, parent, false);
        // The view is added before any lookup runs, so if a required child is missing the
        // exception is thrown with the view still inside the parent.
        if (isAttachedToParent) {
            parent.addView(root);
        }
        // Lookup order decides which missing view is reported. For example, if both icon2 and the
        // divider are absent, the chain stops at icon2 and its id reaches the message.
        TextView title = (TextView) b_2.c(id = 2131296446, root);
        if (title != null) {
            ImageView icon1 = (ImageView) b_2.c(id = 2131296730, root);
            if (icon1 != null) {
                ImageView icon2 = (ImageView) b_2.c(id = 2131296733, root);
                if (icon2 != null) {
                    ImageView icon3 = (ImageView) b_2.c(id = 2131296734, root);
                    if (icon3 != null) {
                        ImageView icon4 = (ImageView) b_2.c(id = 2131296735, root);
                        if (icon4 != null) {
                            // Each row view is wrapped by ItemRowBinding.bind as soon as it is
                            // found and before the next lookup, so an exception from bind
                            // propagates before any later view is checked.
                            View v = b_2.c(id = 2131296783, root);
                            if (v != null) {
                                ItemRowBinding rowOne = ItemRowBinding.bind(v);
                                v = b_2.c(id = 2131296785, root);
                                if (v != null) {
                                    ItemRowBinding rowTwo = ItemRowBinding.bind(v);
                                    v = b_2.c(id = 2131296786, root);
                                    if (v != null) {
                                        ItemRowBinding rowThree = ItemRowBinding.bind(v);
                                        v = b_2.c(id = 2131296787, root);
                                        if (v != null) {
                                            ItemRowBinding rowFour = ItemRowBinding.bind(v);
                                            LinearLayout sectionOne = (LinearLayout) b_2.c(id = 2131296808, root);
                                            if (sectionOne != null) {
                                                LinearLayout sectionTwo = (LinearLayout) b_2.c(id = 2131296811, root);
                                                if (sectionTwo != null) {
                                                    LinearLayout sectionThree = (LinearLayout) b_2.c(id = 2131296812, root);
                                                    if (sectionThree != null) {
                                                        View divider = b_2.c(id = 2131297249, root);
                                                        if (divider != null) {
                                                            // value1 through value14 are all required; a missing
                                                            // one stops binding even though only eight of them
                                                            // are passed on.
                                                            TextView value1 = (TextView) b_2.c(id = 2131297354, root);
                                                            if (value1 != null) {
                                                                TextView value2 = (TextView) b_2.c(id = 2131297355, root);
                                                                if (value2 != null) {
                                                                    TextView value3 = (TextView) b_2.c(id = 2131297364, root);
                                                                    if (value3 != null) {
                                                                        TextView value4 = (TextView) b_2.c(id = 2131297365, root);
                                                                        if (value4 != null) {
                                                                            TextView value5 = (TextView) b_2.c(id = 2131297370, root);
                                                                            if (value5 != null) {
                                                                                TextView value6 = (TextView) b_2.c(id = 2131297375, root);
                                                                                if (value6 != null) {
                                                                                    TextView value7 = (TextView) b_2.c(id = 2131297381, root);
                                                                                    if (value7 != null) {
                                                                                        TextView value8 = (TextView) b_2.c(id = 2131297384, root);
                                                                                        if (value8 != null) {
                                                                                            TextView value9 = (TextView) b_2.c(id = 2131297393, root);
                                                                                            if (value9 != null) {
                                                                                                TextView value10 = (TextView) b_2.c(id = 2131297395, root);
                                                                                                if (value10 != null) {
                                                                                                    TextView value11 = (TextView) b_2.c(id = 2131297396, root);
                                                                                                    if (value11 != null) {
                                                                                                        TextView value12 = (TextView) b_2.c(id = 2131297397, root);
                                                                                                        if (value12 != null) {
                                                                                                            TextView value13 = (TextView) b_2.c(id = 2131297398, root);
                                                                                                            if (value13 != null) {
                                                                                                                TextView value14 = (TextView) b_2.c(id = 2131297399, root);
                                                                                                                if (value14 != null) {
                                                                                                                    // The cast throws ClassCastException if the inflated
                                                                                                                    // root is not a ConstraintLayout. Arguments follow
                                                                                                                    // the constructor's order, not the lookup order: the
                                                                                                                    // title comes second and the icons come before the
                                                                                                                    // rows.
                                                                                                                    return new DetailBinding(
                                                                                                                            (ConstraintLayout) root,
                                                                                                                            title,
                                                                                                                            icon1, icon2, icon3, icon4,
                                                                                                                            rowOne, rowTwo, rowThree, rowFour,
                                                                                                                            sectionOne, sectionTwo, sectionThree,
                                                                                                                            divider,
                                                                                                                            value4, value6, value7, value8, value9, value11, value12, value14
                                                                                                                    );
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
        // Reached only after a lookup returned null. getResourceName turns the stored id into the
        // full resource name for the message; for example, a missing title gives the title view's
        // resource name.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Stores each argument in its field and does nothing else, so direct callers skip the presence
     * checks in inflate and can pass nulls.
     */
    public DetailBinding(ConstraintLayout l, TextView t, ImageView ic1, ImageView ic2, ImageView ic3, ImageView ic4,
                          ItemRowBinding r1, ItemRowBinding r2,
                          ItemRowBinding r3, ItemRowBinding r4, LinearLayout s1, LinearLayout s2, LinearLayout s3, View d,
                          TextView v1,
                          TextView v2,
                          TextView v3,
                          TextView v4,
                          TextView v5,
                          TextView v6,
                          TextView v7,
                          TextView v8

    ) {


        rootLayout = l;

        dividerView = d;

        titleView = t;
        iconOne = ic1;
        iconTwo = ic2;
        iconThree = ic3;
        iconFour = ic4;

        rowOne = r1;
        rowTwo = r2;
        rowThree = r3;
        rowFour = r4;

        sectionOne = s1;
        sectionTwo = s2;
        sectionThree = s3;

        valueOne = v1;
        valueTwo = v2;
        valueThree = v3;
        valueFour = v4;
        valueFive = v5;
        valueSix = v6;
        valueSeven = v7;
        valueEight = v8;
    }

    @Override
    public final View getRoot() {
        // Returns the same ConstraintLayout on every call.
        return rootLayout;
    }
}
