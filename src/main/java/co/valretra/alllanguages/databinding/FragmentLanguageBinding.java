/*
 * Gives typed, final references to the nine required child views of the fragment_language layout
 * plus its ConstraintLayout root. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each child by id and calls the private constructor only when
 * every lookup succeeds, so callers never hold a partly filled instance.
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

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final FrameLayout adViewGroupTop;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout layoutAdsTop;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAllLanguage;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull FrameLayout adViewGroupTop,
      @NonNull ImageView btnBack, @NonNull ImageView btnOk, @NonNull FrameLayout layoutAds,
      @NonNull FrameLayout layoutAdsTop, @NonNull RecyclerView rcvLanguage,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAllLanguage) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.adViewGroupTop = adViewGroupTop;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.layoutAdsTop = layoutAdsTop;
    this.rcvLanguage = rcvLanguage;
    this.toolbar = toolbar;
    this.tvAllLanguage = tvAllLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent is still passed so the root receives layout
    // parameters suited to it, and the root is added below only on request. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found and skips the rest. For example, if btnOk is absent, adViewGroup through btnBack are
    // found, the btnOk check breaks, and the exception names the btnOk resource.
    missingId: {
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.adViewGroupTop;
      FrameLayout adViewGroupTop = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroupTop == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutAdsTop;
      FrameLayout layoutAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsTop == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_language;
      TextView tvAllLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLanguage == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, adViewGroup, adViewGroupTop,
          btnBack, btnOk, layoutAds, layoutAdsTop, rcvLanguage, toolbar, tvAllLanguage);
    }
    // Only reached by a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
