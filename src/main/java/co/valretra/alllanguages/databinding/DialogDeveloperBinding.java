/*
 * Binds the dialog_developer layout, keeping only its FrameLayout root and exposing no child
 * views. inflate delegates to bind, which rejects a null view with a NullPointerException whose
 * message is "rootView" and otherwise casts it, so a root that is not a FrameLayout fails with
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

public final class DialogDeveloperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogDeveloperBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.dialog_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeveloperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogDeveloperBinding((FrameLayout) rootView);
  }
}
