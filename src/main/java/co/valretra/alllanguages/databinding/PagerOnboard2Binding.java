/*
 * Binds the pager_onboard_2 layout, a ConstraintLayout root with eight required children: three
 * FrameLayouts, three ImageViews including ivPrevious, and two TextViews. inflate builds the tree
 * and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind checks each child
 * by id, stops at the first absent one and throws. A returned binding therefore always has all
 * eight fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class PagerOnboard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesMain;

  private PagerOnboard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView ivIndicator, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull FrameLayout layoutAds, @NonNull FrameLayout toolbar,
      @NonNull TextView tvDes, @NonNull TextView tvDesMain) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.ivIndicator = ivIndicator;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvDesMain = tvDesMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboard2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams; they take
    // effect only once the root is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerOnboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's LayoutParams are used at this point. Adding happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_onboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnboard2Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path with id still holding the id just
    // searched, which is how one message can report any of the eight views.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Lookups run in field order. If both ivPrevious and tvDes are absent, the exception names
      // ivPrevious and tvDes is never searched.
      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesMain;
      TextView tvDesMain = ViewBindings.findChildViewById(rootView, id);
      if (tvDesMain == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root that is not a ConstraintLayout
      // then fails with ClassCastException instead of the missing-view message.
      return new PagerOnboard2Binding((ConstraintLayout) rootView, adViewGroup, ivIndicator, ivNext,
          ivPrevious, layoutAds, toolbar, tvDes, tvDesMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
