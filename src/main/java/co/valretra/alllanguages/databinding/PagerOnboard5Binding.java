/*
 * Declares the typed handle for the pager_onboard_5 layout, with one final field per view that
 * other code reaches and five bindable values that drive what those views show: the no-ads flag,
 * the selected subscription type and three price strings. The static inflate and bind methods
 * create or attach the layout and return an instance. PagerOnboard5BindingImpl implements the
 * abstract setters: it records each change and later writes it into the views. The getters here
 * only return the last value stored. Set the values after inflating; the views follow on the next
 * binding pass, not inside the setter.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valretra.alllanguages.R;

import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter;

public abstract class PagerOnboard5Binding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views found in the inflated layout,
   * and they never change afterwards.
   */
  @NonNull
  public final TextView btnBuyIap;

  @NonNull
  public final ConstraintLayout btnMonthly;

  @NonNull
  public final TextView btnNormal;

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
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView txvDetailIap;

  @NonNull
  public final TextView txvMonthly;

  @NonNull
  public final TextView txvMonthlyPrice;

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
   * Read through safeUnbox when binding, so null behaves like false: the normal button is
   * highlighted and the buy button shows the use-this-version string.
   */
  @Bindable
  protected Boolean mIsNoAdsVersion;

  /**
   * Compared by reference against WEEKLY, MONTHLY and YEARLY; null or any other value leaves all
   * three plan buttons tinted white.
   */
  @Bindable
  protected ViewPagerOnboardNewAdapter.SubscriptionType mCurrentSubsType;

  /**
   * The three price strings go into txvMonthlyPrice, txvYearlyPrice and txvWeekPrice as given,
   * with no formatting applied here.
   */
  @Bindable
  protected String mMonthlyPrice;

  @Bindable
  protected String mYearlyPrice;

  @Bindable
  protected String mWeeklyPrice;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; the subclass passes
   * 0.
   */
  protected PagerOnboard5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView btnBuyIap, @NonNull ConstraintLayout btnMonthly, @NonNull TextView btnNormal,
      @NonNull TextView btnPro, @NonNull TextView btnRestore, @NonNull TextView btnTermOfUse,
      @NonNull TextView btnUseVersion, @NonNull ConstraintLayout btnWeekly,
      @NonNull ConstraintLayout btnYearly, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull LinearLayout linearLayout5, @NonNull TableLayout tableLayout,
      @NonNull FrameLayout toolbar, @NonNull TextView txvDetailIap, @NonNull TextView txvMonthly,
      @NonNull TextView txvMonthlyPrice, @NonNull TextView txvWeekPrice,
      @NonNull TextView txvWeekly, @NonNull TextView txvYearly, @NonNull TextView txvYearlyPrice,
      @NonNull ConstraintLayout viewIncludeAds, @NonNull ConstraintLayout viewNoAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyIap = btnBuyIap;
    this.btnMonthly = btnMonthly;
    this.btnNormal = btnNormal;
    this.btnPro = btnPro;
    this.btnRestore = btnRestore;
    this.btnTermOfUse = btnTermOfUse;
    this.btnUseVersion = btnUseVersion;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.linearLayout5 = linearLayout5;
    this.tableLayout = tableLayout;
    this.toolbar = toolbar;
    this.txvDetailIap = txvDetailIap;
    this.txvMonthly = txvMonthly;
    this.txvMonthlyPrice = txvMonthlyPrice;
    this.txvWeekPrice = txvWeekPrice;
    this.txvWeekly = txvWeekly;
    this.txvYearly = txvYearly;
    this.txvYearlyPrice = txvYearlyPrice;
    this.viewIncludeAds = viewIncludeAds;
    this.viewNoAds = viewNoAds;
  }

  /**
   * Implementations store the value, mark it changed and request a rebind; the getter below reads
   * the stored field, not the view.
   */
  public abstract void setIsNoAdsVersion(@Nullable Boolean isNoAdsVersion);

  @Nullable
  public Boolean getIsNoAdsVersion() {
    return mIsNoAdsVersion;
  }

  public abstract void setCurrentSubsType(@Nullable ViewPagerOnboardNewAdapter.SubscriptionType currentSubsType);

  @Nullable
  public ViewPagerOnboardNewAdapter.SubscriptionType getCurrentSubsType() {
    return mCurrentSubsType;
  }

  public abstract void setMonthlyPrice(@Nullable String monthlyPrice);

  @Nullable
  public String getMonthlyPrice() {
    return mMonthlyPrice;
  }

  public abstract void setYearlyPrice(@Nullable String yearlyPrice);

  @Nullable
  public String getYearlyPrice() {
    return mYearlyPrice;
  }

  public abstract void setWeeklyPrice(@Nullable String weeklyPrice);

  @Nullable
  public String getWeeklyPrice() {
    return mWeeklyPrice;
  }

  @NonNull
  public static PagerOnboard5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerOnboard5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates pager_onboard_5 and returns the binding for its root; with attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<PagerOnboard5Binding>inflateInternal(inflater, R.layout.pager_onboard_5, root, attachToRoot, component);
  }

  @NonNull
  public static PagerOnboard5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerOnboard5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PagerOnboard5Binding>inflateInternal(inflater, R.layout.pager_onboard_5, null, false, component);
  }

  public static PagerOnboard5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerOnboard5Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from pager_onboard_5; the cast assumes the view really comes
    // from that layout.
    return (PagerOnboard5Binding)bind(component, view, R.layout.pager_onboard_5);
  }
}
