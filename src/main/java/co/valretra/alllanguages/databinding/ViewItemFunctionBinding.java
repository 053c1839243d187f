/*
 * Holds direct references to the root LinearLayout and to the image and two text views of the
 * view_item_function layout, found by id without data binding. inflate always inflates detached
 * and then adds the root itself when asked. Both inflate paths end in bind, which looks up each
 * required child and fails with the resource name of the first one missing.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class ViewItemFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMain;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    private ViewItemFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMain,
            @NonNull TextView tvDes, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivMain = ivMain;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, so callers can add it to a parent or use it as
        // an item view.
        return rootView;
    }

    @NonNull
    public static ViewItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the inflated root, not the parent, comes back.
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.view_item_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemFunctionBinding bind(@NonNull View rootView) {
        int id;
        // Looks up the children in order and leaves the block at the first one not found. id still
        // holds that child's id, so the error below names it.
        missingId: {
            id = R.id.ivMain;
            ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
            if (ivMain == null) {
                break missingId;
            }

            id = R.id.tvDes;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casts rootView, which throws ClassCastException if the view passed in is not a
            // LinearLayout.
            return new ViewItemFunctionBinding((LinearLayout) rootView, ivMain, tvDes, tvName);
        }
        // getResourceName turns the numeric id into its resource name. If only the tvDes lookup
        // failed, for example, the message ends with that view's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
