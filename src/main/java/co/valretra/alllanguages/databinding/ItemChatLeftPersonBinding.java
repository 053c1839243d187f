/*
 * Holds typed references to the six child views of one left-side chat message row and to its
 * LinearLayout root, so callers can set the avatar, date, original and translated text and attach
 * handlers to the edit and play buttons. inflate builds the row and hands it to bind. bind finds
 * each child by id and throws if any is missing, so a returned binding is always complete.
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

public final class ItemChatLeftPersonBinding implements ViewBinding {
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
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ItemChatLeftPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEditText,
      @NonNull ImageView btnPlaySound, @NonNull RoundedImageView ivAvatar, @NonNull TextView tvDate,
      @NonNull TextView tvRaw, @NonNull TextView tvTranslated) {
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
  public static ItemChatLeftPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. When attachToParent is true, the row
   * is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ItemChatLeftPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_left_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in declaration order and reports only the first one that is missing. The
   * root is cast to LinearLayout only after every lookup succeeds.
   */
  @NonNull
  public static ItemChatLeftPersonBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name the view that was not found; for
      // example, if the first four lookups succeed and the fifth returns null, R.id.tv_raw is
      // reported.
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

      // Neighbouring parameters share types, such as tvDate, tvRaw and tvTranslated, so their
      // order here must match the constructor exactly.
      return new ItemChatLeftPersonBinding((LinearLayout) rootView, btnEditText, btnPlaySound,
          ivAvatar, tvDate, tvRaw, tvTranslated);
    }
    // Converts the numeric id into a readable package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
