/*
 * Holds the views of pager_onboard_viewholder_2: the ConstraintLayout root plus five required
 * children (two FrameLayouts, two ImageViews and a LinearLayout). inflate creates the view tree
 * from that layout and hands it to bind. bind fetches each child by id in declaration order and
 * either returns a complete binding or throws NullPointerException naming the first id not found.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class PagerOnboardViewholder2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final FrameLayout layoutAds;

  /**
   * Typed as a LinearLayout here, while PagerOnboardViewholder4Binding binds the same id as a
   * TextView; each binding checks only against its own layout.
   */
  @NonNull
  public final LinearLayout txvSwipe;

  private PagerOnboardViewholder2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView btnNext, @NonNull ImageView btnPrevious,
      @NonNull FrameLayout layoutAds, @NonNull LinearLayout txvSwipe) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.layoutAds = layoutAds;
    this.txvSwipe = txvSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboardViewholder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's XML layout params are
    // dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerOnboardViewholder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, which is what bind
    // must receive; attachment follows by hand.
    View root = inflater.inflate(R.layout.pager_onboard_viewholder_2, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerOnboardViewholder2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any null lookup breaks out to the error path after this block; only a run that finds all
    // five views reaches the constructor.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.txvSwipe;
      LinearLayout txvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (txvSwipe == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PagerOnboardViewholder2Binding((ConstraintLayout) rootView, adViewGroup, btnNext,
          btnPrevious, layoutAds, txvSwipe);
    }
    // Converts the last recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
