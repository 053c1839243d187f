/*
 * Binds the item_language layout, whose root is a LinearLayout, to four typed view fields plus the
 * root. The inflate overloads build the tree and pass it to bind. bind checks imvSelect, iv_logo
 * and txvNameLanguage by id, in that order, and throws on the first one that is absent. Only a
 * complete set reaches the private constructor.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field rather than
   * searching for a child. Changes made through clMain therefore change the root.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final ImageView imvSelect;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView txvNameLanguage;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clMain,
      @NonNull ImageView imvSelect, @NonNull RoundedImageView ivLogo,
      @NonNull TextView txvNameLanguage) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imvSelect = imvSelect;
    this.ivLogo = ivLogo;
    this.txvNameLanguage = txvNameLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams from the
    // parent without adding the view. The explicit add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain needs no lookup or null check. A root that is not a LinearLayout fails here with
      // ClassCastException before any id is searched.
      LinearLayout clMain = (LinearLayout) rootView;

      id = R.id.imvSelect;
      ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvSelect == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.txvNameLanguage;
      TextView txvNameLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txvNameLanguage == null) {
        break missingId;
      }

      return new ItemLanguageBinding((LinearLayout) rootView, clMain, imvSelect, ivLogo,
          txvNameLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
