/*
 * Wraps the dialog_detail_cons_ads layout in a binding that exposes its ConstraintLayout root, a
 * LinearLayout content container, an ImageView and three TextViews. Either inflate overload
 * funnels into bind, which resolves the five children in a fixed order and stops at the first one
 * it cannot find. A missing child makes bind throw a NullPointerException carrying that id's
 * resource name, so id is set before each lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

public final class DialogDetailConsAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchVideo;

  private DialogDetailConsAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ImageView ivClose, @NonNull TextView tvBuyVip,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchVideo) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.tvBuyVip = tvBuyVip;
    this.tvTitle = tvTitle;
    this.tvWatchVideo = tvWatchVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailConsAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout parameters from
    // a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailConsAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_detail_cons_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailConsAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A successful pass reaches the return inside this block, while any break skips to the error
    // path with id still holding the failed lookup's id; if tv_title is absent, the first three
    // lookups succeed and the message names tv_title.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_video;
      TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child is present.
      return new DialogDetailConsAdsBinding((ConstraintLayout) rootView, clContent, ivClose,
          tvBuyVip, tvTitle, tvWatchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
