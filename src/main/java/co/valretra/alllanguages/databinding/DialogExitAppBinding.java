/*
 * Binds the dialog_exit_app layout into one typed object. Its FrameLayout root holds two TextView
 * actions, a CardView, another TextView and an inner FrameLayout. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view to bind, and both paths
 * end in the same lookup sequence. bind resolves the five children in order and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final TextView txvDelete;

  /**
   * This is a child FrameLayout found by the viewGroupAds id, distinct from the outer FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final FrameLayout viewGroupAds;

  private DialogExitAppBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnExit, @NonNull CardView layoutAds, @NonNull TextView txvDelete,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.layoutAds = layoutAds;
    this.txvDelete = txvDelete;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout root itself; had the inflater attached it, inflate would have returned the parent
    // instead.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.txvDelete;
      TextView txvDelete = ViewBindings.findChildViewById(rootView, id);
      if (txvDelete == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      return new DialogExitAppBinding((FrameLayout) rootView, btnCancel, btnExit, layoutAds,
          txvDelete, viewGroupAds);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this runs
    // only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
