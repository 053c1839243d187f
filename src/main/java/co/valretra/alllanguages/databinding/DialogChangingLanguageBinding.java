/*
 * Wraps the dialog_changing_language root. inflate creates the view detached, adds it to the
 * parent when asked, and hands it to bind, which only casts the root.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.valretra.alllanguages.R;

/**
 * Binding for dialog_changing_language; the layout has no views with ids.
 */
public final class DialogChangingLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogChangingLanguageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout root instead of the parent, so bind gets the
    // view it casts.
    View root = inflater.inflate(R.layout.dialog_changing_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangingLanguageBinding bind(@NonNull View rootView) {
    // No child lookup happens, so the cast is the only check: a non-ConstraintLayout root throws
    // ClassCastException.
    return new DialogChangingLanguageBinding((ConstraintLayout) rootView);
  }
}
