/*
 * Wraps the fragment_camera_result layout, holding its ConstraintLayout root plus eight children:
 * two ConstraintLayouts, three ImageViews and three TextViews. bind finds each child by resource
 * ID in a fixed order and throws with that view's resource name if one is absent. inflate builds
 * the tree and delegates to bind.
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

public final class FragmentCameraResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInputLanguage;

  @NonNull
  public final ConstraintLayout clOutputLanguage;

  @NonNull
  public final ImageView ivInputLanguage;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivOutputLanguage;

  @NonNull
  public final TextView tvRaw;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Only bind calls this constructor, after checking every view for null, so the fields are never
   * null once a binding exists.
   */
  private FragmentCameraResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputLanguage, @NonNull ConstraintLayout clOutputLanguage,
      @NonNull ImageView ivInputLanguage, @NonNull ImageView ivMain,
      @NonNull ImageView ivOutputLanguage, @NonNull TextView tvRaw, @NonNull TextView tvTitle,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.clInputLanguage = clInputLanguage;
    this.clOutputLanguage = clOutputLanguage;
    this.ivInputLanguage = ivInputLanguage;
    this.ivMain = ivMain;
    this.ivOutputLanguage = ivOutputLanguage;
    this.tvRaw = tvRaw;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; the view is attached on the next line,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a null result breaks out with that ID. So if both
    // tv_raw and tv_title are absent, the message names tv_raw, the earlier lookup.
    missingId: {
      id = R.id.cl_input_language;
      ConstraintLayout clInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clInputLanguage == null) {
        break missingId;
      }

      id = R.id.cl_output_language;
      ConstraintLayout clOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clOutputLanguage == null) {
        break missingId;
      }

      id = R.id.iv_input_language;
      ImageView ivInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivInputLanguage == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_output_language;
      ImageView ivOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputLanguage == null) {
        break missingId;
      }

      id = R.id.tv_raw;
      TextView tvRaw = ViewBindings.findChildViewById(rootView, id);
      if (tvRaw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentCameraResultBinding((ConstraintLayout) rootView, clInputLanguage,
          clOutputLanguage, ivInputLanguage, ivMain, ivOutputLanguage, tvRaw, tvTitle, tvTranslate);
    }
    // The resource name gives a readable message in place of the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
