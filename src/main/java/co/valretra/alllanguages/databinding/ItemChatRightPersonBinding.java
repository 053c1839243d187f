/*
 * Holds typed references to the six child views of one right-side chat message row and to its
 * LinearLayout root, so callers can set the avatar, date, original and translated text and attach
 * handlers to the edit and play buttons. inflate builds the row from its own layout and passes it
 * to bind, which finds each child by id and throws on the first one that is missing. bind checks
 * only ids and the root's type, and uses the same ids as the left-side row binding.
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

public final class ItemChatRightPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEditText;

  @NonNull
  public final ImageView btnPlaySound;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRaw;

  @NonNull
  public final TextView tvTranslated;

  /**
   * Private; bind reaches it only once every lookup has returned a non-null view.
   */
  private ItemChatRightPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnEditText, @NonNull ImageView btnPlaySound,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvDate, @NonNull TextView tvRaw,
      @NonNull TextView tvTranslated) {
    this.rootView = rootView;
    this.btnEditText = btnEditText;
    this.btnPlaySound = btnPlaySound;
    this.ivAvatar = ivAvatar;
    this.tvDate = tvDate;
    this.tvRaw = tvRaw;
    this.tvTranslated = tvTranslated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the row is added to it after
   * inflation.
   */
  @NonNull
  public static ItemChatRightPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_right_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six ids in order, then casts the root to LinearLayout; a root of any other type
   * fails with ClassCastException only after all lookups pass.
   */
  @NonNull
  public static ItemChatRightPersonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that the break leaves it naming the absent view; for
      // example, a row without btnPlaySound reports R.id.btnPlaySound.
      id = R.id.btnEditText;
      ImageView btnEditText = ViewBindings.findChildViewById(rootView, id);
      if (btnEditText == null) {
        break missingId;
      }

      id = R.id.btnPlaySound;
      ImageView btnPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySound == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_raw;
      TextView tvRaw = ViewBindings.findChildViewById(rootView, id);
      if (tvRaw == null) {
        break missingId;
      }

      id = R.id.tv_translated;
      TextView tvTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslated == null) {
        break missingId;
      }

      // tvDate, tvRaw and tvTranslated share a type, so a swap here would compile but bind the
      // wrong text views.
      return new ItemChatRightPersonBinding((LinearLayout) rootView, btnEditText, btnPlaySound,
          ivAvatar, tvDate, tvRaw, tvTranslated);
    }
    // The numeric id is turned into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
