/*
 * Holds typed references to the three child views of the fragment_splash layout: an ImageView, a
 * LoadingView and a TextView. The inflate methods create the view tree and pass its root to bind.
 * bind checks the three ids in order, then either throws at the first missing one or builds the
 * binding through the private constructor.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

import pion.tech.translate.customview.LoadingView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvTranslator;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconApp,
      @NonNull LoadingView loadingView, @NonNull TextView tvTranslator) {
    this.rootView = rootView;
    this.iconApp = iconApp;
    this.loadingView = loadingView;
    this.tvTranslator = tvTranslator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; parent, when present, only
    // supplies its LayoutParams, and attaching is done just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all three views among its descendants; otherwise bind
   * throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.iconApp;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvTranslator;
      TextView tvTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslator == null) {
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, iconApp, loadingView,
          tvTranslator);
    }
    // For example, if iconApp is found but loadingView is not, id holds R.id.loadingView and the
    // message names it in the form package:id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
