/*
 * Holds typed references to the views of the fragment_setting layout: twelve ConstraintLayout
 * containers, fifteen ImageViews, one TextView and one LinearLayout. The inflate methods turn that
 * layout into a view tree and pass the root to bind. bind looks up all twenty-nine children by id
 * in declaration order, then either throws at the first one missing or passes them to the private
 * constructor. Fields are final and assigned once there, so no field of a returned binding is
 * null. getRoot returns the root the lookups began from.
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

/**
 * Built only by bind, since the constructor is private; it keeps nothing beyond the views handed
 * to it.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view bind searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are ConstraintLayout containers, not Button widgets. bind finds them under
   * camelCase ids such as btnGdpr, while the other fields use snake_case ids such as cl_ad, so
   * check the R.id constant in bind before renaming anything in the layout.
   */
  @NonNull
  public final ConstraintLayout btnGdpr;

  @NonNull
  public final ConstraintLayout btnResetGdpr;

  @NonNull
  public final ConstraintLayout btnResetIap;

  /**
   * Each cl field must exist as a ConstraintLayout below rootView; a different view class under
   * the same id fails the cast in bind instead of the null check.
   */
  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clDev;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clPermission;

  @NonNull
  public final ConstraintLayout clPolicy;

  @NonNull
  public final ConstraintLayout clPurchase;

  @NonNull
  public final ConstraintLayout clSettingLanguage;

  @NonNull
  public final ConstraintLayout clTerm;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Every one of the fifteen ImageView fields is required, so deleting an icon from the layout
   * makes each bind of this layout throw until its field, constructor parameter and lookup are
   * removed as well.
   */
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivArrowFeedback;

  @NonNull
  public final ImageView ivArrowPurchase;

  @NonNull
  public final ImageView ivArrowTerm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivGdpr;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivPurchase;

  /**
   * Capitalised differently from ivResetIap; bind fills it from R.id.iv_resetGDPR.
   */
  @NonNull
  public final ImageView ivResetGDPR;

  @NonNull
  public final ImageView ivResetIap;

  @NonNull
  public final ImageView ivTerm;

  /**
   * A TextView despite the ll prefix it shares with the LinearLayout below. Code can set text on
   * it directly, and turning it into a container in the layout would make its lookup throw
   * ClassCastException.
   */
  @NonNull
  public final TextView llAppVersion;

  @NonNull
  public final LinearLayout llCompanyName;

  /**
   * Thirty parameters, many of the same type, in the exact order bind passes them; two ImageView
   * arguments swapped still compile but attach a field to the wrong view.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnGdpr, @NonNull ConstraintLayout btnResetGdpr,
      @NonNull ConstraintLayout btnResetIap, @NonNull ConstraintLayout clAd,
      @NonNull ConstraintLayout clDev, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clPermission, @NonNull ConstraintLayout clPolicy,
      @NonNull ConstraintLayout clPurchase, @NonNull ConstraintLayout clSettingLanguage,
      @NonNull ConstraintLayout clTerm, @NonNull ConstraintLayout clTitleBar,
      @NonNull ImageView ivAd, @NonNull ImageView ivArrowFeedback,
      @NonNull ImageView ivArrowPurchase, @NonNull ImageView ivArrowTerm, @NonNull ImageView ivBack,
      @NonNull ImageView ivDev, @NonNull ImageView ivFeedback, @NonNull ImageView ivGdpr,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivPermission, @NonNull ImageView ivPolicy,
      @NonNull ImageView ivPurchase, @NonNull ImageView ivResetGDPR,
      @NonNull ImageView ivResetIap, @NonNull ImageView ivTerm, @NonNull TextView llAppVersion,
      @NonNull LinearLayout llCompanyName) {
    this.rootView = rootView;
    this.btnGdpr = btnGdpr;
    this.btnResetGdpr = btnResetGdpr;
    this.btnResetIap = btnResetIap;
    this.clAd = clAd;
    this.clDev = clDev;
    this.clFeedback = clFeedback;
    this.clPermission = clPermission;
    this.clPolicy = clPolicy;
    this.clPurchase = clPurchase;
    this.clSettingLanguage = clSettingLanguage;
    this.clTerm = clTerm;
    this.clTitleBar = clTitleBar;
    this.ivAd = ivAd;
    this.ivArrowFeedback = ivArrowFeedback;
    this.ivArrowPurchase = ivArrowPurchase;
    this.ivArrowTerm = ivArrowTerm;
    this.ivBack = ivBack;
    this.ivDev = ivDev;
    this.ivFeedback = ivFeedback;
    this.ivGdpr = ivGdpr;
    this.ivLanguage = ivLanguage;
    this.ivPermission = ivPermission;
    this.ivPolicy = ivPolicy;
    this.ivPurchase = ivPurchase;
    this.ivResetGDPR = ivResetGDPR;
    this.ivResetIap = ivResetIap;
    this.ivTerm = ivTerm;
    this.llAppVersion = llAppVersion;
    this.llCompanyName = llCompanyName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so whoever adds it to a
    // container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent; a given parent
    // only shapes the root's LayoutParams before the manual attach below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view leaves it inside parent when
    // the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_setting. rootView must be a ConstraintLayout, and the
   * cast at the return only runs after all lookups have passed, so a wrong root type fails last.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById walks rootView's children and not rootView itself,
      // returning null when nothing matches, which is what sends control out of the labelled
      // block.
      id = R.id.btnGdpr;
      ConstraintLayout btnGdpr = ViewBindings.findChildViewById(rootView, id);
      if (btnGdpr == null) {
        break missingId;
      }

      id = R.id.btnResetGdpr;
      ConstraintLayout btnResetGdpr = ViewBindings.findChildViewById(rootView, id);
      if (btnResetGdpr == null) {
        break missingId;
      }

      id = R.id.btnResetIap;
      ConstraintLayout btnResetIap = ViewBindings.findChildViewById(rootView, id);
      if (btnResetIap == null) {
        break missingId;
      }

      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.cl_dev;
      ConstraintLayout clDev = ViewBindings.findChildViewById(rootView, id);
      if (clDev == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.cl_policy;
      ConstraintLayout clPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clPolicy == null) {
        break missingId;
      }

      id = R.id.cl_purchase;
      ConstraintLayout clPurchase = ViewBindings.findChildViewById(rootView, id);
      if (clPurchase == null) {
        break missingId;
      }

      id = R.id.cl_setting_language;
      ConstraintLayout clSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clSettingLanguage == null) {
        break missingId;
      }

      id = R.id.cl_term;
      ConstraintLayout clTerm = ViewBindings.findChildViewById(rootView, id);
      if (clTerm == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_feedback;
      ImageView ivArrowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFeedback == null) {
        break missingId;
      }

      id = R.id.iv_arrow_purchase;
      ImageView ivArrowPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPurchase == null) {
        break missingId;
      }

      id = R.id.iv_arrow_term;
      ImageView ivArrowTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTerm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dev;
      ImageView ivDev = ViewBindings.findChildViewById(rootView, id);
      if (ivDev == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_gdpr;
      ImageView ivGdpr = ViewBindings.findChildViewById(rootView, id);
      if (ivGdpr == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_purchase;
      ImageView ivPurchase = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchase == null) {
        break missingId;
      }

      id = R.id.iv_resetGDPR;
      ImageView ivResetGDPR = ViewBindings.findChildViewById(rootView, id);
      if (ivResetGDPR == null) {
        break missingId;
      }

      id = R.id.iv_resetIap;
      ImageView ivResetIap = ViewBindings.findChildViewById(rootView, id);
      if (ivResetIap == null) {
        break missingId;
      }

      id = R.id.iv_term;
      ImageView ivTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivTerm == null) {
        break missingId;
      }

      // The declared TextView type is enforced by the cast on assignment, so a LinearLayout under
      // ll_app_version throws ClassCastException here rather than reaching the null check.
      id = R.id.ll_app_version;
      TextView llAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersion == null) {
        break missingId;
      }

      id = R.id.ll_company_name;
      LinearLayout llCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyName == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned views, so every argument is non-null.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnGdpr, btnResetGdpr,
          btnResetIap, clAd, clDev, clFeedback, clPermission, clPolicy, clPurchase,
          clSettingLanguage, clTerm, clTitleBar, ivAd, ivArrowFeedback, ivArrowPurchase,
          ivArrowTerm, ivBack, ivDev, ivFeedback, ivGdpr, ivLanguage, ivPermission, ivPolicy,
          ivPurchase, ivResetGDPR, ivResetIap, ivTerm, llAppVersion, llCompanyName);
    }
    // Reached only through a break. For example, if btnGdpr through clPurchase are found but
    // cl_setting_language is missing, id holds R.id.cl_setting_language and the message ends with
    // a name of the form package:id/cl_setting_language.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one id at a time: lookups after the missing view never run, so restoring it may
    // reveal another missing view on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
