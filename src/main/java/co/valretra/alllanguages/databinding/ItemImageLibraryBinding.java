/*
 * Wraps the item_image_library layout so callers reach its ConstraintLayout root and two
 * ImageViews through typed fields. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child by id and only then calls the private constructor. A returned binding
 * therefore always holds non-null views. bind can also wrap a tree inflated elsewhere, as long as
 * its root is a ConstraintLayout.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class ItemImageLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivSelecting;

  private ItemImageLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMain,
      @NonNull ImageView ivSelecting) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.ivSelecting = ivSelecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching is a separate step
    // below, so one code path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.item_image_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, a tree that has iv_main but lacks iv_selecting fails with iv_selecting's
    // name.
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_selecting;
      ImageView ivSelecting = ViewBindings.findChildViewById(rootView, id);
      if (ivSelecting == null) {
        break missingId;
      }

      return new ItemImageLibraryBinding((ConstraintLayout) rootView, ivMain, ivSelecting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
