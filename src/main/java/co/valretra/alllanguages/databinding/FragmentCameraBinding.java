/*
 * Wraps the fragment_camera layout, holding typed references to its ConstraintLayout root and
 * sixteen child views. inflate builds the view tree and hands it to bind. bind looks up every
 * child by resource ID in a fixed order and creates the binding only when all of them are found.
 * Callers then use the public final fields directly, each assigned once in the private
 * constructor.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final LinearLayout btnLibrary;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivArrowDownOutputLanguage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivRorate;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final TextView tvInputLanguage;

  @NonNull
  public final TextView tvOutputLanguage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView btnCapture,
      @NonNull LinearLayout btnImport, @NonNull LinearLayout btnLibrary,
      @NonNull FrameLayout cameraContainer, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivArrowDownOutputLanguage,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlash, @NonNull ImageView ivRorate,
      @NonNull ImageView ivSwitch, @NonNull FrameLayout layoutAds,
      @NonNull LinearLayout llActionBar, @NonNull TextView tvInputLanguage,
      @NonNull TextView tvOutputLanguage) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnCapture = btnCapture;
    this.btnImport = btnImport;
    this.btnLibrary = btnLibrary;
    this.cameraContainer = cameraContainer;
    this.clLanguage = clLanguage;
    this.clToolbar = clToolbar;
    this.ivArrowDownOutputLanguage = ivArrowDownOutputLanguage;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivRorate = ivRorate;
    this.ivSwitch = ivSwitch;
    this.layoutAds = layoutAds;
    this.llActionBar = llActionBar;
    this.tvInputLanguage = tvInputLanguage;
    this.tvOutputLanguage = tvOutputLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup returns null the break leaves id
    // naming exactly that view.
    int id;
    missingId: {
      id = R.id.adViewGroup;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // The result type comes from the variable, so a view of a different type fails with
      // ClassCastException.
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_import;
      LinearLayout btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_library;
      LinearLayout btnLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnLibrary == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down_output_language;
      ImageView ivArrowDownOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDownOutputLanguage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_rorate;
      ImageView ivRorate = ViewBindings.findChildViewById(rootView, id);
      if (ivRorate == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.tv_input_language;
      TextView tvInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLanguage == null) {
        break missingId;
      }

      id = R.id.tv_output_language;
      TextView tvOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputLanguage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, adViewGroup, btnCapture,
          btnImport, btnLibrary, cameraContainer, clLanguage, clToolbar,
          ivArrowDownOutputLanguage, ivBack, ivFlash, ivRorate, ivSwitch, layoutAds, llActionBar,
          tvInputLanguage, tvOutputLanguage);
    }
    // Only the first missing view is reported. For example, if both iv_back and iv_flash are
    // absent, the chain stops at iv_back, whose lookup comes first, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
