/*
 * Binds the dialog_feedback layout to a holder exposing its ConstraintLayout root, one RadioGroup,
 * four RadioButtons and two TextViews. Both inflate overloads inflate the layout and hand the root
 * to bind, which performs seven lookups in field order. The first lookup that returns null sends
 * control to the error path, which reports that id's resource name in a NullPointerException.
 * Otherwise the private constructor stores every view in a final field.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own id like the buttons. bind does not check that the four RadioButton fields
   * belong to this group, only that each one sits somewhere under the root.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMoreEdit;

  @NonNull
  public final RadioButton radioOthers;

  @NonNull
  public final RadioButton radioSharp;

  @NonNull
  public final RadioButton radioUnableToSaveImage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleFeedback;

  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMoreEdit,
      @NonNull RadioButton radioOthers, @NonNull RadioButton radioSharp,
      @NonNull RadioButton radioUnableToSaveImage, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitleFeedback) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioMoreEdit = radioMoreEdit;
    this.radioOthers = radioOthers;
    this.radioSharp = radioSharp;
    this.radioUnableToSaveImage = radioUnableToSaveImage;
    this.tvSubmit = tvSubmit;
    this.tvTitleFeedback = tvTitleFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, so when several views are absent only the earliest is named in
    // the exception; missing both radio_sharp and tv_submit reports radio_sharp.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_more_edit;
      RadioButton radioMoreEdit = ViewBindings.findChildViewById(rootView, id);
      if (radioMoreEdit == null) {
        break missingId;
      }

      id = R.id.radio_others;
      RadioButton radioOthers = ViewBindings.findChildViewById(rootView, id);
      if (radioOthers == null) {
        break missingId;
      }

      id = R.id.radio_sharp;
      RadioButton radioSharp = ViewBindings.findChildViewById(rootView, id);
      if (radioSharp == null) {
        break missingId;
      }

      id = R.id.radio_unable_to_save_image;
      RadioButton radioUnableToSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (radioUnableToSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title_feedback;
      TextView tvTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeedback == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of any other type throws
      // ClassCastException here, after all seven lookups have passed.
      return new DialogFeedbackBinding((ConstraintLayout) rootView, radioGroup, radioMoreEdit,
          radioOthers, radioSharp, radioUnableToSaveImage, tvSubmit, tvTitleFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
