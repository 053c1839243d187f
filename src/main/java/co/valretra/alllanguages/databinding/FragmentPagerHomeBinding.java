/*
 * Keeps typed references to the fragment_pager_home layout: its ConstraintLayout root and seven
 * required children, namely two FrameLayouts, a nested ConstraintLayout, two ImageViews, a
 * RecyclerView and a TextView. Whether a caller inflates the layout or binds an existing tree,
 * bind does the id lookups. Only a fully found set reaches the private constructor, so every field
 * of a returned instance is non-null.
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

public final class FragmentPagerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvMenu;

  /**
   * Private; bind is its only caller, which is what makes the non-null field annotations reliable.
   */
  private FragmentPagerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ConstraintLayout clMenu,
      @NonNull ImageView ivMenu, @NonNull ImageView ivPremium, @NonNull FrameLayout layoutAds,
      @NonNull RecyclerView rcv, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.clMenu = clMenu;
    this.ivMenu = ivMenu;
    this.ivPremium = ivPremium;
    this.layoutAds = layoutAds;
    this.rcv = rcv;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent. parent only shapes the root's
    // layout parameters, and the root is added manually on request. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id is updated before each one, so the first missing
    // view decides the message. For example, with iv_premium absent, the adViewGroup, cl_menu and
    // iv_menu lookups succeed, the iv_premium check breaks, and the message names iv_premium.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentPagerHomeBinding((ConstraintLayout) rootView, adViewGroup, clMenu, ivMenu,
          ivPremium, layoutAds, rcv, tvMenu);
    }
    // Reached only by a break; getResourceName turns the failing integer into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
