/*
 * Gives typed references to the twelve views of the fragment_history_translate layout. inflate
 * creates the view tree and hands its root to bind, or a caller with an existing root calls bind
 * directly. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id that has no view, so a finished binding always holds every view. The root
 * has to be a ConstraintLayout, because bind casts it and getRoot returns that type.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

/**
 * Every field is final and set once through the private constructor, which bind alone calls.
 */
public final class FragmentHistoryTranslateBinding implements ViewBinding {
    /**
     * Root of the layout; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the child view with the matching resource id; bind rejects null
     * before any field is set.
     */
    @NonNull
    public final FrameLayout adViewGroup;

    @NonNull
    public final ConstraintLayout clShareBar;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final LinearLayout llSearchHint;

    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCountSelected;

    @NonNull
    public final TextView tvSelect;

    /**
     * Private, so the only route to an instance is bind, after all null checks have passed.
     */
    private FragmentHistoryTranslateBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull FrameLayout adViewGroup,
                                            @NonNull ConstraintLayout clShareBar,
                                            @NonNull ConstraintLayout clToolbar,
                                            @NonNull EditText edtSearch,
                                            @NonNull ImageView ivBack,
                                            @NonNull ImageView ivDelete,
                                            @NonNull FrameLayout layoutAds,
                                            @NonNull LinearLayout llSearchHint,
                                            @NonNull RecyclerView rvMain,
                                            @NonNull TextView tvCancel,
                                            @NonNull TextView tvCountSelected,
                                            @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.adViewGroup = adViewGroup;
        this.clShareBar = clShareBar;
        this.clToolbar = clToolbar;
        this.edtSearch = edtSearch;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.layoutAds = layoutAds;
        this.llSearchHint = llSearchHint;
        this.rvMain = rvMain;
        this.tvCancel = tvCancel;
        this.tvCountSelected = tvCountSelected;
        this.tvSelect = tvSelect;
    }

    /**
     * Returns the object passed to bind, already narrowed to ConstraintLayout there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * inflate(LayoutInflater): không attach parent
     */
    @NonNull
    public static FragmentHistoryTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to take the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryTranslateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater is always told not to attach; parent, when given, only shapes the root's
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_history_translate, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing view throws even though the root is
        // already in parent.
        return bind(root);
    }

    /**
     * bind(View rootView): gán từng findViewById
     */
    @NonNull
    public static FragmentHistoryTranslateBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so each throw names the view that was actually
        // missing.
        int id;

        id = R.id.adViewGroup;
        // findChildViewById looks only below rootView, not at rootView itself; null means the
        // layout has no view with this id.
        FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
        if (adViewGroup == null) {
            throw missingId(rootView, id);
        }

        // From here the ids use underscores while the field names are camelCase; the R.id
        // reference here must follow any rename in the layout.
        id = R.id.cl_share_bar;
        ConstraintLayout clShareBar = ViewBindings.findChildViewById(rootView, id);
        if (clShareBar == null) {
            throw missingId(rootView, id);
        }

        id = R.id.cl_toolbar;
        ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
        if (clToolbar == null) {
            throw missingId(rootView, id);
        }

        id = R.id.edt_search;
        EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
        if (edtSearch == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_delete;
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete == null) {
            throw missingId(rootView, id);
        }

        id = R.id.layoutAds;
        FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
        if (layoutAds == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_search_hint;
        LinearLayout llSearchHint = ViewBindings.findChildViewById(rootView, id);
        if (llSearchHint == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rv_main;
        RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
        if (rvMain == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_count_selected;
        TextView tvCountSelected = ViewBindings.findChildViewById(rootView, id);
        if (tvCountSelected == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_select;
        TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
        if (tvSelect == null) {
            throw missingId(rootView, id);
        }

        // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
        // the root is not a ConstraintLayout.
        return new FragmentHistoryTranslateBinding(
                (ConstraintLayout) rootView,
                adViewGroup,
                clShareBar,
                clToolbar,
                edtSearch,
                ivBack,
                ivDelete,
                layoutAds,
                llSearchHint,
                rvMain,
                tvCancel,
                tvCountSelected,
                tvSelect
        );
    }

    /**
     * Returns rather than throws; the callers in bind throw it. getResourceName gives the id's
     * package:type/name text for the message.
     */
    @NonNull
    private static RuntimeException missingId(@NonNull View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
