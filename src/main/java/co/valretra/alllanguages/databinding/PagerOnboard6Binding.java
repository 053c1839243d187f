/*
 * Holds direct references to the views of the pager_onboard_6 layout, with no bound values and no
 * rebinding. Every path to an instance goes through bind. bind looks up each required child by id
 * and constructs the holder only when all seven are present; otherwise it throws, naming the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class PagerOnboard6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvNumFun;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PagerOnboard6Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewGroup,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull FrameLayout layoutAds,
      @NonNull RecyclerView rcv, @NonNull LinearLayout toolbar, @NonNull TextView tvNumFun) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutAds = layoutAds;
    this.rcv = rcv;
    this.toolbar = toolbar;
    this.tvNumFun = tvNumFun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboard6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerOnboard6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent still supplies layout
    // parameters. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pager_onboard_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnboard6Binding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, for the error message below
    int id;
    // Lookups run in a fixed order and the labelled block is left at the first null, so the error
    // names only the first missing view; for example, if both ivNext and rcv are absent, the
    // message names ivNext.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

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

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNumFun;
      TextView tvNumFun = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFun == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new PagerOnboard6Binding((ConstraintLayout) rootView, adViewGroup, ivNext, ivPrevious,
          layoutAds, rcv, toolbar, tvNumFun);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
