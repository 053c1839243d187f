/*
 * Collects the fragment_library layout's ConstraintLayout root and twelve required children into
 * one object with final fields: two ConstraintLayout bars, three ImageViews, two FrameLayouts, a
 * RecyclerView and four TextViews. Inflating the layout and binding an existing tree both end in
 * bind. bind checks the ids one after another and only then runs the private constructor, so a
 * returned instance has no null field. getRoot hands back the root that bind was given.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ConstraintLayout clShareBar;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountSelected;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so bind is the only path in and the non-null annotations on the fields hold for every
   * instance.
   */
  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ConstraintLayout clShareBar,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivShare, @NonNull FrameLayout layoutAds, @NonNull RecyclerView rvMain,
      @NonNull TextView tvCancel, @NonNull TextView tvCountSelected, @NonNull TextView tvSelect,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.clShareBar = clShareBar;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.layoutAds = layoutAds;
    this.rvMain = rvMain;
    this.tvCancel = tvCancel;
    this.tvCountSelected = tvCountSelected;
    this.tvSelect = tvSelect;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked never to attach; parent only informs the root's layout parameters. If
    // the caller asks to attach, the root is added afterwards, and a null parent at that point
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so breaking out on a null result carries the
    // failing id to the message below. With twelve lookups in fixed order, the first absent view
    // wins: if iv_delete and tv_cancel were both missing, iv_delete is reported and tv_cancel is
    // never searched.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.cl_share_bar;
      ConstraintLayout clShareBar = ViewBindings.findChildViewById(rootView, id);
      if (clShareBar == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count_selected;
      TextView tvCountSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSelected == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all twelve children were found.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, adViewGroup, clShareBar,
          clToolbar, ivBack, ivDelete, ivShare, layoutAds, rvMain, tvCancel, tvCountSelected,
          tvSelect, tvTotalCount);
    }
    // getResourceName converts the failing integer id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
