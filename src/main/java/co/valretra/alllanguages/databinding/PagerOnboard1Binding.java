/*
 * Binds the pager_onboard_1 layout, a ConstraintLayout root with seven required children: three
 * FrameLayouts, two ImageViews and two TextViews. Callers can inflate the layout, which builds the
 * tree and passes it straight to bind, or call bind on an existing tree. bind resolves every child
 * by id in declaration order and reaches the private constructor only if none is absent. Each
 * public field of a returned binding therefore refers to a view in that tree.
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

/**
 * Instances keep no state beyond the views found at bind time. Because the fields are final, a
 * binding stays tied to the one tree it was built from.
 */
public final class PagerOnboard1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesMain;

  private PagerOnboard1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView ivIndicator, @NonNull ImageView ivNext,
      @NonNull FrameLayout layoutAds, @NonNull FrameLayout toolbar, @NonNull TextView tvDes,
      @NonNull TextView tvDesMain) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.ivIndicator = ivIndicator;
    this.ivNext = ivNext;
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
  public static PagerOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false yields a root carrying the parent's
    // LayoutParams, which the add below then uses. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pager_onboard_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnboard1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so when a lookup returns null the break carries the
    // failing view's id to the error path. With toolbar missing, for example, the first four
    // lookups succeed and the message names toolbar.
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

      return new PagerOnboard1Binding((ConstraintLayout) rootView, adViewGroup, ivIndicator, ivNext,
          layoutAds, toolbar, tvDes, tvDesMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
