/*
 * Gives typed access to the item_language_translate layout: a ConstraintLayout root holding a
 * RoundedImageView, a RadioButton and a TextView. inflate builds the tree and defers to bind. bind
 * looks up iv_flag, radio and tv_language in that order and constructs the binding only when all
 * three exist, so its public fields are never null.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLanguageTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivFlag;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView tvLanguage;

  private ItemLanguageTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivFlag, @NonNull RadioButton radio, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.radio = radio;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into LayoutParams
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageTranslateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets all three failures share one error path. Because id is set before
    // each search, the exception names whichever view was missing first, for example radio when
    // iv_flag exists but radio does not.
    missingId: {
      id = R.id.iv_flag;
      RoundedImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemLanguageTranslateBinding((ConstraintLayout) rootView, ivFlag, radio,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
