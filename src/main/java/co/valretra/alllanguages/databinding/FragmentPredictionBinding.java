/*
 * Holds typed references to the views of the fragment_prediction layout so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order, throws on the first one
 * it cannot find, and otherwise hands every view to the private constructor. The public fields are
 * final and set once there, so a binding returned by bind or inflate holds no null view. getRoot
 * gives back the ConstraintLayout the lookups started from.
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

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.translate.framework.presentation.mlkit_processor.util.GraphicOverlay;

/**
 * Instances come only from bind because the constructor is private, and the class keeps no state
 * beyond the view references it receives.
 */
public final class FragmentPredictionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ConstraintLayout clInputLanguage;

  @NonNull
  public final ConstraintLayout clOutputLanguage;

  /**
   * A LinearLayout although its neighbouring cl fields are ConstraintLayouts; changing this view's
   * class in the layout means changing this field, the constructor parameter and the lookup in
   * bind together.
   */
  @NonNull
  public final LinearLayout clOutputLanguageDetail;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final MaterialCardView cvSaveImage;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopyInputLanguage;

  @NonNull
  public final ImageView ivCopyOutputLanguage;

  @NonNull
  public final RoundedImageView ivFlagInput;

  @NonNull
  public final RoundedImageView ivFlagOutput;

  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final ImageView ivSpeakInputLanguage;

  @NonNull
  public final ImageView ivSpeakOutputLanguage;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final TextView tvInputLanguage;

  @NonNull
  public final TextView tvInputTextTranslate;

  @NonNull
  public final TextView tvOutputLanguage;

  @NonNull
  public final TextView tvResultTranslate;

  /**
   * Parameters come in the order bind looks the views up. Many share a type (ConstraintLayout,
   * ImageView, RoundedImageView, TextView), so swapping two of them still compiles but wires a
   * field to the wrong view.
   */
  private FragmentPredictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ConstraintLayout clInputLanguage,
      @NonNull ConstraintLayout clOutputLanguage, @NonNull LinearLayout clOutputLanguageDetail,
      @NonNull ConstraintLayout clToolbar, @NonNull MaterialCardView cvSaveImage,
      @NonNull GraphicOverlay graphicOverlay, @NonNull ImageView ivBack,
      @NonNull ImageView ivCopyInputLanguage, @NonNull ImageView ivCopyOutputLanguage,
      @NonNull RoundedImageView ivFlagInput, @NonNull RoundedImageView ivFlagOutput,
      @NonNull RoundedImageView ivMain, @NonNull ImageView ivSpeakInputLanguage,
      @NonNull ImageView ivSpeakOutputLanguage, @NonNull FrameLayout layoutAds,
      @NonNull TextView tvInputLanguage, @NonNull TextView tvInputTextTranslate,
      @NonNull TextView tvOutputLanguage, @NonNull TextView tvResultTranslate) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.clInputLanguage = clInputLanguage;
    this.clOutputLanguage = clOutputLanguage;
    this.clOutputLanguageDetail = clOutputLanguageDetail;
    this.clToolbar = clToolbar;
    this.cvSaveImage = cvSaveImage;
    this.graphicOverlay = graphicOverlay;
    this.ivBack = ivBack;
    this.ivCopyInputLanguage = ivCopyInputLanguage;
    this.ivCopyOutputLanguage = ivCopyOutputLanguage;
    this.ivFlagInput = ivFlagInput;
    this.ivFlagOutput = ivFlagOutput;
    this.ivMain = ivMain;
    this.ivSpeakInputLanguage = ivSpeakInputLanguage;
    this.ivSpeakOutputLanguage = ivSpeakOutputLanguage;
    this.layoutAds = layoutAds;
    this.tvInputLanguage = tvInputLanguage;
    this.tvInputTextTranslate = tvInputTextTranslate;
    this.tvOutputLanguage = tvOutputLanguage;
    this.tvResultTranslate = tvResultTranslate;
  }

  /**
   * Overrides with the narrower ConstraintLayout type, which the View return type of
   * ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so a caller adding the
    // view to a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; a
    // non-null parent is only used to create the root's LayoutParams, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_prediction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // already sits in parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from fragment_prediction; the root must be a ConstraintLayout,
   * or the cast at the return throws ClassCastException even after every lookup succeeded.
   */
  @NonNull
  public static FragmentPredictionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself. Its result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of leaving the block.
      id = R.id.adViewGroup;
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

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

      id = R.id.cl_output_language_detail;
      LinearLayout clOutputLanguageDetail = ViewBindings.findChildViewById(rootView, id);
      if (clOutputLanguageDetail == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cv_save_image;
      MaterialCardView cvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSaveImage == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy_input_language;
      ImageView ivCopyInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyInputLanguage == null) {
        break missingId;
      }

      id = R.id.iv_copy_output_language;
      ImageView ivCopyOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOutputLanguage == null) {
        break missingId;
      }

      id = R.id.iv_flag_input;
      RoundedImageView ivFlagInput = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagInput == null) {
        break missingId;
      }

      id = R.id.iv_flag_output;
      RoundedImageView ivFlagOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagOutput == null) {
        break missingId;
      }

      id = R.id.iv_main;
      // ivMain, ivFlagInput and ivFlagOutput must be RoundedImageView instances; a plain ImageView
      // under these ids fails the cast on assignment rather than the null check.
      RoundedImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_speak_input_language;
      ImageView ivSpeakInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakInputLanguage == null) {
        break missingId;
      }

      id = R.id.iv_speak_output_language;
      ImageView ivSpeakOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakOutputLanguage == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.tv_input_language;
      TextView tvInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLanguage == null) {
        break missingId;
      }

      id = R.id.tv_input_text_translate;
      TextView tvInputTextTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTextTranslate == null) {
        break missingId;
      }

      id = R.id.tv_output_language;
      TextView tvOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputLanguage == null) {
        break missingId;
      }

      id = R.id.tv_result_translate;
      TextView tvResultTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTranslate == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view, so every constructor argument is
      // non-null.
      return new FragmentPredictionBinding((ConstraintLayout) rootView, adViewGroup,
          clInputLanguage, clOutputLanguage, clOutputLanguageDetail, clToolbar, cvSaveImage,
          graphicOverlay, ivBack, ivCopyInputLanguage, ivCopyOutputLanguage, ivFlagInput,
          ivFlagOutput, ivMain, ivSpeakInputLanguage, ivSpeakOutputLanguage, layoutAds,
          tvInputLanguage, tvInputTextTranslate, tvOutputLanguage, tvResultTranslate);
    }
    // Reached only through a break. For example, if adViewGroup through ivMain are found but
    // iv_speak_input_language is absent, id still holds R.id.iv_speak_input_language, and
    // getResourceName returns a name of the form package:id/iv_speak_input_language for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported because the later ones are never looked up; restoring
    // that view can expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
