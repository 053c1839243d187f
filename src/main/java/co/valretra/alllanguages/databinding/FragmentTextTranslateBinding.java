/*
 * Holds typed, non-null references to the views of the text-translation screen, so callers can
 * reach the input and output text fields, language pickers, flag images, action buttons and ad
 * containers without repeated lookups. Instances come only from inflate, which builds the view
 * tree from the layout resource and passes its root to bind, or from bind on a tree that already
 * exists. bind finds every required child by id and throws as soon as one is absent, so a returned
 * binding is always complete. Every field is final, so the references stay tied to the tree the
 * binding was built from.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code ask for the root view, while the getRoot override
 * narrows the return type to ConstraintLayout.
 */
public final class FragmentTextTranslateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnClearInput;

  @NonNull
  public final ImageView btnClearOutput;

  @NonNull
  public final ImageView btnCopyInput;

  @NonNull
  public final ImageView btnCopyOut;

  @NonNull
  public final LinearLayout btnInputLanguage;

  @NonNull
  public final LinearLayout btnOutputLanguage;

  @NonNull
  public final ImageView btnPlayInput;

  @NonNull
  public final ImageView btnPlayOut;

  @NonNull
  public final ImageView btnReloadInput;

  @NonNull
  public final ImageView btnReloadOut;

  @NonNull
  public final FrameLayout btnSwap;

  @NonNull
  public final ImageView btnVoiceInput;

  @NonNull
  public final ImageView btnVoiceOutput;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final EditText edtOutput;

  @NonNull
  public final RoundedImageView ivFlagInput;

  @NonNull
  public final RoundedImageView ivFlagOutput;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvInputLanguage;

  @NonNull
  public final TextView tvOutputLanguage;

  /**
   * Private so that only bind creates instances, after it has checked every argument for null; the
   * constructor itself checks nothing and only stores the references.
   */
  private FragmentTextTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewGroup, @NonNull ImageView btnClearInput,
      @NonNull ImageView btnClearOutput, @NonNull ImageView btnCopyInput,
      @NonNull ImageView btnCopyOut, @NonNull LinearLayout btnInputLanguage,
      @NonNull LinearLayout btnOutputLanguage, @NonNull ImageView btnPlayInput,
      @NonNull ImageView btnPlayOut, @NonNull ImageView btnReloadInput,
      @NonNull ImageView btnReloadOut, @NonNull FrameLayout btnSwap,
      @NonNull ImageView btnVoiceInput, @NonNull ImageView btnVoiceOutput,
      @NonNull EditText edtInput, @NonNull EditText edtOutput,
      @NonNull RoundedImageView ivFlagInput, @NonNull RoundedImageView ivFlagOutput,
      @NonNull FrameLayout layoutAds, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvInputLanguage, @NonNull TextView tvOutputLanguage) {
    this.rootView = rootView;
    this.adViewGroup = adViewGroup;
    this.btnClearInput = btnClearInput;
    this.btnClearOutput = btnClearOutput;
    this.btnCopyInput = btnCopyInput;
    this.btnCopyOut = btnCopyOut;
    this.btnInputLanguage = btnInputLanguage;
    this.btnOutputLanguage = btnOutputLanguage;
    this.btnPlayInput = btnPlayInput;
    this.btnPlayOut = btnPlayOut;
    this.btnReloadInput = btnReloadInput;
    this.btnReloadOut = btnReloadOut;
    this.btnSwap = btnSwap;
    this.btnVoiceInput = btnVoiceInput;
    this.btnVoiceOutput = btnVoiceOutput;
    this.edtInput = edtInput;
    this.edtOutput = edtOutput;
    this.ivFlagInput = ivFlagInput;
    this.ivFlagOutput = ivFlagOutput;
    this.layoutAds = layoutAds;
    this.linearLayout2 = linearLayout2;
    this.tvInputLanguage = tvInputLanguage;
    this.tvOutputLanguage = tvOutputLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root reference itself, so any change made through it affects the live
    // view tree.
    return rootView;
  }

  @NonNull
  public static FragmentTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the root element are not resolved against
    // a container, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout parameters during inflation. If attachToParent
   * is true, parent must be non-null, because it is dereferenced directly below.
   */
  @NonNull
  public static FragmentTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs because it casts that root and searches beneath it.
    View root = inflater.inflate(R.layout.fragment_text_translate, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it just as inflating with attachment would, while
      // bind still receives the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 22 required child ids in a fixed order. The root is cast to ConstraintLayout only
   * after every lookup has succeeded, so a root of another type fails with ClassCastException
   * instead of a missing-view error.
   */
  @NonNull
  public static FragmentTextTranslateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only on the
    // failure path.
    missingId: {
      // id is assigned before each lookup so that, on failure, it holds exactly the id that came
      // back null. For example, if adViewGroup is found but btnClearInput is not, the break leaves
      // id equal to R.id.btnClearInput, and only that view is reported.
      id = R.id.adViewGroup;
      // The result is typed by the local variable, so a view that has this id but a different
      // class fails with ClassCastException rather than being reported as missing.
      FrameLayout adViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (adViewGroup == null) {
        break missingId;
      }

      id = R.id.btnClearInput;
      ImageView btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }

      id = R.id.btnClearOutput;
      ImageView btnClearOutput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearOutput == null) {
        break missingId;
      }

      id = R.id.btnCopyInput;
      ImageView btnCopyInput = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyInput == null) {
        break missingId;
      }

      id = R.id.btnCopyOut;
      ImageView btnCopyOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOut == null) {
        break missingId;
      }

      id = R.id.btnInputLanguage;
      LinearLayout btnInputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnInputLanguage == null) {
        break missingId;
      }

      id = R.id.btnOutputLanguage;
      LinearLayout btnOutputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnOutputLanguage == null) {
        break missingId;
      }

      id = R.id.btnPlayInput;
      ImageView btnPlayInput = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayInput == null) {
        break missingId;
      }

      id = R.id.btnPlayOut;
      ImageView btnPlayOut = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayOut == null) {
        break missingId;
      }

      id = R.id.btnReloadInput;
      ImageView btnReloadInput = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadInput == null) {
        break missingId;
      }

      id = R.id.btnReloadOut;
      ImageView btnReloadOut = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadOut == null) {
        break missingId;
      }

      id = R.id.btnSwap;
      FrameLayout btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.btnVoiceInput;
      ImageView btnVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceInput == null) {
        break missingId;
      }

      id = R.id.btnVoiceOutput;
      ImageView btnVoiceOutput = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceOutput == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.edtOutput;
      EditText edtOutput = ViewBindings.findChildViewById(rootView, id);
      if (edtOutput == null) {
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

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      // Argument order must match the constructor's parameters. Many neighbouring parameters share
      // a type, such as ImageView, so swapping two would still compile but would bind the wrong
      // views.
      return new FragmentTextTranslateBinding((ConstraintLayout) rootView, adViewGroup,
          btnClearInput, btnClearOutput, btnCopyInput, btnCopyOut, btnInputLanguage,
          btnOutputLanguage, btnPlayInput, btnPlayOut, btnReloadInput, btnReloadOut, btnSwap,
          btnVoiceInput, btnVoiceOutput, edtInput, edtOutput, ivFlagInput, ivFlagOutput, layoutAds,
          linearLayout2, tvInputLanguage, tvOutputLanguage);
    }
    // Turns the numeric id into its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // With btnSwap absent, for example, the message ends with the qualified name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
