/*
 * Holds the fragment_pager_conversation layout's ConstraintLayout root together with five required
 * children: two FrameLayouts, a CardView, an ImageView and a RecyclerView. The inflate methods
 * create the tree and delegate to bind. bind resolves the ids in declaration order and reaches the
 * private constructor only if none is missing, and the fields are final afterwards.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class FragmentPagerConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final CardView btnStartNewCon;

  @NonNull
  public final ImageView ivEmptyCons;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rvMain;

  private FragmentPagerConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull CardView btnStartNewCon,
      @NonNull ImageView ivEmptyCons, @NonNull FrameLayout layoutAds,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnStartNewCon = btnStartNewCon;
    this.ivEmptyCons = ivEmptyCons;
    this.layoutAds = layoutAds;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent, so no container shapes the root's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The manual addView below is the only attachment, and a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_pager_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerConversationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is overwritten, so a break exits with the id of the first child not
    // found. For example, if iv_empty_cons is missing, adViewGroup and btn_start_new_con succeed,
    // the third check breaks, and layoutAds and rv_main are never looked up.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btn_start_new_con;
      CardView btnStartNewCon = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNewCon == null) {
        break missingId;
      }

      id = R.id.iv_empty_cons;
      ImageView ivEmptyCons = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCons == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPagerConversationBinding((ConstraintLayout) rootView, adViewGroup,
          btnStartNewCon, ivEmptyCons, layoutAds, rvMain);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
