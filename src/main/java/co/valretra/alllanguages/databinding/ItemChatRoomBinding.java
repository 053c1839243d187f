/*
 * Holds typed references to the views of one chat-room entry under a FrameLayout root. These are a
 * date, a main ConstraintLayout, matching top and bottom person areas, two constraint groups, and
 * selection and delete images. Each person area has a language image, raw and translated text and
 * a content container. inflate builds the entry from its layout and passes the root to bind. bind
 * looks up all fourteen children by id and either returns a complete binding or throws, naming the
 * first one missing. The fields are final, so one binding stays tied to the entry it was built
 * from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatRoomDate;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * A constraint Group is a helper, not a container: it is found by id like any other view, and
   * setting its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupBottomMessage;

  @NonNull
  public final Group groupTopMessage;

  @NonNull
  public final RoundedImageView ivBottomPersonLanguage;

  @NonNull
  public final ImageView ivCircleIsSelecting;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivTopPersonLanguage;

  @NonNull
  public final LinearLayout llContentBottomPerson;

  @NonNull
  public final LinearLayout llContentTopPerson;

  @NonNull
  public final TextView tvRawBottomPerson;

  @NonNull
  public final TextView tvRawTopPerson;

  @NonNull
  public final TextView tvTranslatedBottomPerson;

  @NonNull
  public final TextView tvTranslatedTopPerson;

  /**
   * Only bind calls this, after all fourteen lookups have returned non-null views; the constructor
   * stores references and checks nothing.
   */
  private ItemChatRoomBinding(@NonNull FrameLayout rootView, @NonNull TextView chatRoomDate,
      @NonNull ConstraintLayout clMain, @NonNull Group groupBottomMessage,
      @NonNull Group groupTopMessage, @NonNull RoundedImageView ivBottomPersonLanguage,
      @NonNull ImageView ivCircleIsSelecting, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivTopPersonLanguage, @NonNull LinearLayout llContentBottomPerson,
      @NonNull LinearLayout llContentTopPerson, @NonNull TextView tvRawBottomPerson,
      @NonNull TextView tvRawTopPerson, @NonNull TextView tvTranslatedBottomPerson,
      @NonNull TextView tvTranslatedTopPerson) {
    this.rootView = rootView;
    this.chatRoomDate = chatRoomDate;
    this.clMain = clMain;
    this.groupBottomMessage = groupBottomMessage;
    this.groupTopMessage = groupTopMessage;
    this.ivBottomPersonLanguage = ivBottomPersonLanguage;
    this.ivCircleIsSelecting = ivCircleIsSelecting;
    this.ivDelete = ivDelete;
    this.ivTopPersonLanguage = ivTopPersonLanguage;
    this.llContentBottomPerson = llContentBottomPerson;
    this.llContentTopPerson = llContentTopPerson;
    this.tvRawBottomPerson = tvRawBottomPerson;
    this.tvRawTopPerson = tvRawTopPerson;
    this.tvTranslatedBottomPerson = tvTranslatedBottomPerson;
    this.tvTranslatedTopPerson = tvTranslatedTopPerson;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root as stored, so changes made through it show up in the live tree.
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout parameters are not resolved until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the entry's own root, which bind casts and searches;
    // attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in a fixed order and casts the root to FrameLayout only after every
   * lookup succeeds, so a root of another type raises ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The block is left early only through break; a full pass returns from inside it, so the lines
    // after it form the failure path.
    missingId: {
      // id is updated before each lookup, so a failure reports the exact view; for example, if the
      // first six are found but iv_delete is not, R.id.iv_delete is named.
      id = R.id.chat_room_date;
      TextView chatRoomDate = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomDate == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.group_bottom_message;
      // A view that has this id but is not a Group fails with ClassCastException at this
      // assignment rather than being reported as missing.
      Group groupBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomMessage == null) {
        break missingId;
      }

      id = R.id.group_top_message;
      Group groupTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupTopMessage == null) {
        break missingId;
      }

      id = R.id.iv_bottom_person_language;
      RoundedImageView ivBottomPersonLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPersonLanguage == null) {
        break missingId;
      }

      id = R.id.iv_circle_is_selecting;
      ImageView ivCircleIsSelecting = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleIsSelecting == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_top_person_language;
      RoundedImageView ivTopPersonLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPersonLanguage == null) {
        break missingId;
      }

      id = R.id.ll_content_bottom_person;
      LinearLayout llContentBottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (llContentBottomPerson == null) {
        break missingId;
      }

      id = R.id.ll_content_top_person;
      LinearLayout llContentTopPerson = ViewBindings.findChildViewById(rootView, id);
      if (llContentTopPerson == null) {
        break missingId;
      }

      id = R.id.tv_raw_bottom_person;
      TextView tvRawBottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRawBottomPerson == null) {
        break missingId;
      }

      id = R.id.tv_raw_top_person;
      TextView tvRawTopPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRawTopPerson == null) {
        break missingId;
      }

      id = R.id.tv_translated_bottom_person;
      TextView tvTranslatedBottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedBottomPerson == null) {
        break missingId;
      }

      id = R.id.tv_translated_top_person;
      TextView tvTranslatedTopPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedTopPerson == null) {
        break missingId;
      }

      // Top and bottom fields come in pairs of the same type, so swapping a pair in this argument
      // list would compile but bind each person's views to the other's fields.
      return new ItemChatRoomBinding((FrameLayout) rootView, chatRoomDate, clMain,
          groupBottomMessage, groupTopMessage, ivBottomPersonLanguage, ivCircleIsSelecting,
          ivDelete, ivTopPersonLanguage, llContentBottomPerson, llContentTopPerson,
          tvRawBottomPerson, tvRawTopPerson, tvTranslatedBottomPerson, tvTranslatedTopPerson);
    }
    // getResourceName produces the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
