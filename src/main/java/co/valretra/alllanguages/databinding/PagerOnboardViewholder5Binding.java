/*
 * Holds typed references to every view of the pager_onboard_viewholder_5 layout and the five
 * bindable values that drive it: a no-ads flag, the selected subscription type and three price
 * strings. The static inflate and bind methods go through ViewDataBinding, which creates the
 * concrete binding for this layout. The constructor receives every view already located. The
 * setters are abstract so the implementing class can record which value changed and schedule a
 * rebind, while the getters here just return the stored fields.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valretra.alllanguages.R;

import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter;

/**
 * The view fields are final, so after construction each one points at the same view for the life
 * of the binding.
 */
public abstract class PagerOnboardViewholder5Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyIap;

  @NonNull
  public final ConstraintLayout btnMonthly;

  @NonNull
  public final TextView btnNormal;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnTermOfUse;

  @NonNull
  public final TextView btnUseVersion;

  @NonNull
  public final ConstraintLayout btnWeekly;

  @NonNull
  public final ConstraintLayout btnYearly;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView txvDetailIap;

  @NonNull
  public final TextView txvMonthly;

  @NonNull
  public final TextView txvMonthlyPrice;

  @NonNull
  public final TextView txvTittle;

  @NonNull
  public final TextView txvWeekPrice;

  @NonNull
  public final TextView txvWeekly;

  @NonNull
  public final TextView txvYearly;

  @NonNull
  public final TextView txvYearlyPrice;

  @NonNull
  public final ConstraintLayout viewIncludeAds;

  @NonNull
  public final ConstraintLayout viewNoAds;

  /**
   * The bindable values start as null, and the getters return them unchanged, so reading one
   * before its setter has run gives null.
   */
  @Bindable
  protected Boolean mIsNoAdsVersion;

  @Bindable
  protected OnboardViewPagerAdapter.SubscriptionType mCurrentSubsType;

  @Bindable
  protected String mMonthlyPrice;

  @Bindable
  protected String mWeeklyPrice;

  @Bindable
  protected String mYearlyPrice;

  /**
   * Called only by a subclass that has already found every view. _localFieldCount tells the base
   * how many observable fields are watched, and the implementing class passes zero.
   */
  protected PagerOnboardViewholder5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyIap, ConstraintLayout btnMonthly, TextView btnNormal, ImageView btnOk,
      TextView btnPro, TextView btnRestore, TextView btnTermOfUse, TextView btnUseVersion,
      ConstraintLayout btnWeekly, ConstraintLayout btnYearly, LinearLayout linearLayout5,
      ProgressBar progressContainer, TableLayout tableLayout, TextView txvDetailIap,
      TextView txvMonthly, TextView txvMonthlyPrice, TextView txvTittle, TextView txvWeekPrice,
      TextView txvWeekly, TextView txvYearly, TextView txvYearlyPrice,
      ConstraintLayout viewIncludeAds, ConstraintLayout viewNoAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyIap = btnBuyIap;
    this.btnMonthly = btnMonthly;
    this.btnNormal = btnNormal;
    this.btnOk = btnOk;
    this.btnPro = btnPro;
    this.btnRestore = btnRestore;
    this.btnTermOfUse = btnTermOfUse;
    this.btnUseVersion = btnUseVersion;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.linearLayout5 = linearLayout5;
    this.progressContainer = progressContainer;
    this.tableLayout = tableLayout;
    this.txvDetailIap = txvDetailIap;
    this.txvMonthly = txvMonthly;
    this.txvMonthlyPrice = txvMonthlyPrice;
    this.txvTittle = txvTittle;
    this.txvWeekPrice = txvWeekPrice;
    this.txvWeekly = txvWeekly;
    this.txvYearly = txvYearly;
    this.txvYearlyPrice = txvYearlyPrice;
    this.viewIncludeAds = viewIncludeAds;
    this.viewNoAds = viewNoAds;
  }

  /**
   * Abstract so the implementation can mark this value dirty and request a rebind as it stores it.
   * The paired getter returns whatever was last stored.
   */
  public abstract void setIsNoAdsVersion(@Nullable Boolean isNoAdsVersion);

  @Nullable
  public Boolean getIsNoAdsVersion() {
    return mIsNoAdsVersion;
  }

  public abstract void setCurrentSubsType(@Nullable OnboardViewPagerAdapter.SubscriptionType currentSubsType);

  @Nullable
  public OnboardViewPagerAdapter.SubscriptionType getCurrentSubsType() {
    return mCurrentSubsType;
  }

  public abstract void setMonthlyPrice(@Nullable String monthlyPrice);

  @Nullable
  public String getMonthlyPrice() {
    return mMonthlyPrice;
  }

  public abstract void setWeeklyPrice(@Nullable String weeklyPrice);

  @Nullable
  public String getWeeklyPrice() {
    return mWeeklyPrice;
  }

  public abstract void setYearlyPrice(@Nullable String yearlyPrice);

  @Nullable
  public String getYearlyPrice() {
    return mYearlyPrice;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil, so callers need not pass one.
   */
  @NonNull
  public static PagerOnboardViewholder5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerOnboardViewholder5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the data-binding
    // runtime creates for it. When attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<PagerOnboardViewholder5Binding>inflateInternal(inflater, R.layout.pager_onboard_viewholder_5, root, attachToRoot, component);
  }

  @NonNull
  public static PagerOnboardViewholder5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerOnboardViewholder5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<PagerOnboardViewholder5Binding>inflateInternal(inflater, R.layout.pager_onboard_viewholder_5, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PagerOnboardViewholder5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerOnboardViewholder5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast assumes the view was
    // inflated from pager_onboard_viewholder_5.
    return (PagerOnboardViewholder5Binding)bind(component, view, R.layout.pager_onboard_viewholder_5);
  }
}
