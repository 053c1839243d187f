/*
 * Wraps the inflated pager_onboard_viewholder_1 layout and exposes its fourteen required child
 * views as final fields, with the ConstraintLayout root available through getRoot. Both inflate
 * overloads pass the new view tree to bind. bind looks up every child once by id and either builds
 * the object through the private constructor or throws an exception naming the first id it could
 * not find. Callers therefore get a fully populated holder or an exception, never a partly filled
 * one, and instances share no state.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valretra.alllanguages.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class PagerOnboardViewholder1Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final FrameLayout clContent1;

  @NonNull
  public final FrameLayout clContent3;

  @NonNull
  public final FrameLayout clContent4;

  @NonNull
  public final RoundedImageView ivAdminAvatar1;

  @NonNull
  public final RoundedImageView ivAdminAvatar2;

  @NonNull
  public final RoundedImageView ivAdminAvatar3;

  @NonNull
  public final ImageView ivCheckMic;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView tvOk;

  @NonNull
  public final TextView tvTranslated;

  @NonNull
  public final TextView txvTittle;

  /**
   * Private so that instances come only from bind, after every view has been found non-null; it
   * only stores the references.
   */
  private PagerOnboardViewholder1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnOk, @NonNull FrameLayout clContent1, @NonNull FrameLayout clContent3,
      @NonNull FrameLayout clContent4, @NonNull RoundedImageView ivAdminAvatar1,
      @NonNull RoundedImageView ivAdminAvatar2, @NonNull RoundedImageView ivAdminAvatar3,
      @NonNull ImageView ivCheckMic, @NonNull ImageView ivMain,
      @NonNull ProgressBar progressContainer, @NonNull ScrollView scrollView,
      @NonNull ImageView tvOk, @NonNull TextView tvTranslated, @NonNull TextView txvTittle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clContent1 = clContent1;
    this.clContent3 = clContent3;
    this.clContent4 = clContent4;
    this.ivAdminAvatar1 = ivAdminAvatar1;
    this.ivAdminAvatar2 = ivAdminAvatar2;
    this.ivAdminAvatar3 = ivAdminAvatar3;
    this.ivCheckMic = ivCheckMic;
    this.ivMain = ivMain;
    this.progressContainer = progressContainer;
    this.scrollView = scrollView;
    this.tvOk = tvOk;
    this.tvTranslated = tvTranslated;
    this.txvTittle = txvTittle;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout, which narrows the return
   * type required by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerOnboardViewholder1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerOnboardViewholder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.pager_onboard_viewholder_1, parent, false);
    // Attachment is done by hand instead; with attachToParent true, a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the id lookups on the fresh view tree; a layout lacking any required id throws before a
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static PagerOnboardViewholder1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it,
    // skipping the constructor call. Lookups run in field order, so the first absent id is the one
    // reported. Example: if btnOk is found but cl_content_1 is not, id holds R.id.cl_content_1 at
    // the break.
    missingId: {
      id = R.id.btnOk;
      // findChildViewById searches below rootView for the id and returns null when it is absent.
      // The result is assigned to an ImageView, so a view of another class under that id fails
      // with ClassCastException.
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_content_1;
      FrameLayout clContent1 = ViewBindings.findChildViewById(rootView, id);
      if (clContent1 == null) {
        break missingId;
      }

      id = R.id.cl_content_3;
      FrameLayout clContent3 = ViewBindings.findChildViewById(rootView, id);
      if (clContent3 == null) {
        break missingId;
      }

      id = R.id.cl_content_4;
      FrameLayout clContent4 = ViewBindings.findChildViewById(rootView, id);
      if (clContent4 == null) {
        break missingId;
      }

      id = R.id.iv_admin_avatar_1;
      RoundedImageView ivAdminAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_admin_avatar_2;
      RoundedImageView ivAdminAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_admin_avatar_3;
      RoundedImageView ivAdminAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_check_mic;
      ImageView ivCheckMic = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMic == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_translated;
      TextView tvTranslated = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslated == null) {
        break missingId;
      }

      id = R.id.txvTittle;
      TextView txvTittle = ViewBindings.findChildViewById(rootView, id);
      if (txvTittle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new PagerOnboardViewholder1Binding((ConstraintLayout) rootView, btnOk, clContent1,
          clContent3, clContent4, ivAdminAvatar1, ivAdminAvatar2, ivAdminAvatar3, ivCheckMic,
          ivMain, progressContainer, scrollView, tvOk, tvTranslated, txvTittle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, which keeps the
    // @NonNull fields accurate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
