/*
 * Binds the dialog_iap layout, keeping only the FrameLayout root and exposing no child views. Both
 * inflate overloads call bind, which throws a NullPointerException with message "rootView" for a
 * null view and casts anything else to FrameLayout, so a root of another type raises
 * ClassCastException.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valretra.alllanguages.R;

public final class DialogIapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogIapBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so this path cannot fail on a missing child view.
    return new DialogIapBinding((FrameLayout) rootView);
  }
}
