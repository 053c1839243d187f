/*
 * Collects the fragment_pager_noted layout's ConstraintLayout root, two FrameLayouts and three
 * LinearLayouts into final fields. The inflate methods produce the tree and pass it to bind, which
 * resolves each id in turn and builds an instance only when all five children are present.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class FragmentPagerNotedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final LinearLayout btnCon;

  @NonNull
  public final LinearLayout btnPhoto;

  @NonNull
  public final LinearLayout btnTranslate;

  @NonNull
  public final FrameLayout layoutAds;

  private FragmentPagerNotedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull LinearLayout btnCon,
      @NonNull LinearLayout btnPhoto, @NonNull LinearLayout btnTranslate,
      @NonNull FrameLayout layoutAds) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnCon = btnCon;
    this.btnPhoto = btnPhoto;
    this.btnTranslate = btnTranslate;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerNotedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is detached and gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerNotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent just informs layout parameters. addView below attaches
    // only when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_pager_noted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerNotedBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break carries the failing id out of the block. For
    // example, a layout without btn_photo finds adViewGroup and btn_con, breaks at btn_photo, and
    // skips btn_translate and layoutAds.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btn_con;
      LinearLayout btnCon = ViewBindings.findChildViewById(rootView, id);
      if (btnCon == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      LinearLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      LinearLayout btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentPagerNotedBinding((ConstraintLayout) rootView, adViewGroup, btnCon,
          btnPhoto, btnTranslate, layoutAds);
    }
    // Converts the failing numeric id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
