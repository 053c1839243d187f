/*
 * Gives typed, ready-made references to the views of the fragment_detail_conversation layout, so
 * callers never look views up themselves. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each of the sixteen child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A binding object therefore exists only
 * when every view was present. The root must be a ConstraintLayout, because bind casts it to one
 * and getRoot returns it as that type.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once by the private constructor, and bind is the only caller of
 * that constructor, so the references never change after binding.
 */
public final class FragmentDetailConversationBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it stays private and is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the child view whose resource id matches it; bind has already
     * rejected null for each one before construction.
     */
    @NonNull
    public final FrameLayout adViewGroup;
    @NonNull
    public final ImageView btnIap;
    @NonNull
    public final CardView btnInPutTextLeft;
    @NonNull
    public final MaterialCardView btnInPutTextRight;
    @NonNull
    public final LinearLayout btnLeftLanguage;
    @NonNull
    public final ConstraintLayout btnRightLanguage;
    @NonNull
    public final MaterialCardView clActionLanguage;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final ImageView ivArrowDown;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLeftPersonSpeak;
    @NonNull
    public final ImageView ivRightPersonSpeak;
    @NonNull
    public final FrameLayout layoutAds;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvLanguagePersonLeft;
    @NonNull
    public final TextView tvLanguagePersonRight;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument and
     * cast the root.
     */
    private FragmentDetailConversationBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull FrameLayout adViewGroup,
                                              @NonNull ImageView btnIap,
                                              @NonNull CardView btnInPutTextLeft,
                                              @NonNull MaterialCardView btnInPutTextRight,
                                              @NonNull LinearLayout btnLeftLanguage,
                                              @NonNull ConstraintLayout btnRightLanguage,
                                              @NonNull MaterialCardView clActionLanguage,
                                              @NonNull ConstraintLayout clToolbar,
                                              @NonNull ImageView ivArrowDown,
                                              @NonNull ImageView ivBack,
                                              @NonNull ImageView ivLeftPersonSpeak,
                                              @NonNull ImageView ivRightPersonSpeak,
                                              @NonNull FrameLayout layoutAds,
                                              @NonNull RecyclerView rvMain,
                                              @NonNull TextView tvLanguagePersonLeft,
                                              @NonNull TextView tvLanguagePersonRight) {
        this.rootView = rootView;
        this.adViewGroup = adViewGroup;
        this.btnIap = btnIap;
        this.btnInPutTextLeft = btnInPutTextLeft;
        this.btnInPutTextRight = btnInPutTextRight;
        this.btnLeftLanguage = btnLeftLanguage;
        this.btnRightLanguage = btnRightLanguage;
        this.clActionLanguage = clActionLanguage;
        this.clToolbar = clToolbar;
        this.ivArrowDown = ivArrowDown;
        this.ivBack = ivBack;
        this.ivLeftPersonSpeak = ivLeftPersonSpeak;
        this.ivRightPersonSpeak = ivRightPersonSpeak;
        this.layoutAds = layoutAds;
        this.rvMain = rvMain;
        this.tvLanguagePersonLeft = tvLanguagePersonLeft;
        this.tvLanguagePersonRight = tvLanguagePersonRight;
    }

    /**
     * Returns the same root object that was handed to bind, already narrowed to ConstraintLayout
     * there.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // so a caller that adds the root somewhere later must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below, so parent only supplies
        // layout params here and bind works on the bare inflated root.
        View root = inflater.inflate(R.layout.fragment_detail_conversation, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a missing view still throws after the root has been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDetailConversationBinding bind(@NonNull View rootView) {
        // Reused for every lookup; it always holds the id just searched, so each throw reports
        // exactly the view that was missing.
        int id;

        id = R.id.adViewGroup;
        // findChildViewById searches the views below rootView, not rootView itself; a null result
        // means no view in the layout carries this id.
        FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
        if (adViewGroup == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btnIap;
        ImageView btnIap = ViewBindings.findChildViewById(rootView, id);
        if (btnIap == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btnInPutTextLeft;
        CardView btnInPutTextLeft = ViewBindings.findChildViewById(rootView, id);
        if (btnInPutTextLeft == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btnInPutTextRight;
        MaterialCardView btnInPutTextRight = ViewBindings.findChildViewById(rootView, id);
        if (btnInPutTextRight == null) {
            throw missingId(rootView, id);
        }

        // Resource ids from here on use underscores while the fields are camelCase, so renaming an
        // id in the layout means changing the matching R.id reference here.
        id = R.id.btn_left_language;
        LinearLayout btnLeftLanguage = ViewBindings.findChildViewById(rootView, id);
        if (btnLeftLanguage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.btn_right_language;
        ConstraintLayout btnRightLanguage = ViewBindings.findChildViewById(rootView, id);
        if (btnRightLanguage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.cl_action_language;
        MaterialCardView clActionLanguage = ViewBindings.findChildViewById(rootView, id);
        if (clActionLanguage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.cl_toolbar;
        ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
        if (clToolbar == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_arrow_down;
        ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowDown == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_left_person_speak;
        ImageView ivLeftPersonSpeak = ViewBindings.findChildViewById(rootView, id);
        if (ivLeftPersonSpeak == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_right_person_speak;
        ImageView ivRightPersonSpeak = ViewBindings.findChildViewById(rootView, id);
        if (ivRightPersonSpeak == null) {
            throw missingId(rootView, id);
        }

        id = R.id.layoutAds;
        FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
        if (layoutAds == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rv_main;
        RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
        if (rvMain == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_language_person_left;
        TextView tvLanguagePersonLeft = ViewBindings.findChildViewById(rootView, id);
        if (tvLanguagePersonLeft == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_language_person_right;
        TextView tvLanguagePersonRight = ViewBindings.findChildViewById(rootView, id);
        if (tvLanguagePersonRight == null) {
            throw missingId(rootView, id);
        }

        // Reached only after all sixteen lookups returned a view; the cast throws
        // ClassCastException if the layout's root element is not a ConstraintLayout.
        return new FragmentDetailConversationBinding(
                (ConstraintLayout) rootView,
                adViewGroup,
                btnIap,
                btnInPutTextLeft,
                btnInPutTextRight,
                btnLeftLanguage,
                btnRightLanguage,
                clActionLanguage,
                clToolbar,
                ivArrowDown,
                ivBack,
                ivLeftPersonSpeak,
                ivRightPersonSpeak,
                layoutAds,
                rvMain,
                tvLanguagePersonLeft,
                tvLanguagePersonRight
        );
    }

    /**
     * Builds the exception but does not throw it; each branch in bind throws the result itself.
     * getResourceName turns the numeric id into its package:type/name text for the message.
     */
    @NonNull
    private static RuntimeException missingId(@NonNull View view, int id) {
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
