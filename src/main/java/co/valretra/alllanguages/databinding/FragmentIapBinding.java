/*
 * Declares the data-binding contract for the in-app purchase screen: final references to its
 * buttons, plan rows, price labels and other views, and four bindable values, namely the selected
 * subscription type and the weekly, monthly and yearly price strings. The setters are abstract and
 * are supplied by the implementing subclass, which turns each value into view updates; the getters
 * just return the stored fields. The static inflate and bind methods all funnel into
 * ViewDataBinding with the fragment_iap layout, passing the default binding component unless one
 * is given.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter;

/**
 * Abstract because the bindable setters and the binding logic live in the subclass that the data
 * binding library instantiates for fragment_iap.
 */
public abstract class FragmentIapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBuyIap;

  @NonNull
  public final LinearLayout btnGetStart;

  @NonNull
  public final ConstraintLayout btnMonthly;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnTermOfUse;

  @NonNull
  public final ConstraintLayout btnWeekly;

  @NonNull
  public final ConstraintLayout btnYearly;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TableLayout tableLayout;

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
  public final ConstraintLayout viewNoAds;

  /**
   * Selected plan; the subclass compares it against WEEKLY, MONTHLY and YEARLY to choose each plan
   * row's tint, and null leaves every row unselected.
   */
  @Bindable
  protected OnboardViewPagerAdapter.SubscriptionType mCurrentSubsType;

  /**
   * Text shown in the monthly price label; the yearly and weekly fields below feed their own
   * labels in the same way.
   */
  @Bindable
  protected String mMonthlyPrice;

  @Bindable
  protected String mYearlyPrice;

  @Bindable
  protected String mWeeklyPrice;

  /**
   * The subclass passes 0 for _localFieldCount, as none of the bindable values here is an
   * observable object that needs a listener.
   */
  protected FragmentIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnBuyIap, LinearLayout btnGetStart, ConstraintLayout btnMonthly,
      TextView btnPro, TextView btnRestore, TextView btnTermOfUse, ConstraintLayout btnWeekly,
      ConstraintLayout btnYearly, LinearLayout linearLayout5, TableLayout tableLayout,
      TextView txvDetailIap, TextView txvMonthly, TextView txvMonthlyPrice, TextView txvWeekPrice,
      TextView txvWeekly, TextView txvYearly, TextView txvYearlyPrice,
      ConstraintLayout viewNoAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBuyIap = btnBuyIap;
    this.btnGetStart = btnGetStart;
    this.btnMonthly = btnMonthly;
    this.btnPro = btnPro;
    this.btnRestore = btnRestore;
    this.btnTermOfUse = btnTermOfUse;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.linearLayout5 = linearLayout5;
    this.tableLayout = tableLayout;
    this.txvDetailIap = txvDetailIap;
    this.txvMonthly = txvMonthly;
    this.txvMonthlyPrice = txvMonthlyPrice;
    this.txvWeekPrice = txvWeekPrice;
    this.txvWeekly = txvWeekly;
    this.txvYearly = txvYearly;
    this.txvYearlyPrice = txvYearlyPrice;
    this.viewNoAds = viewNoAds;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass, not during this call.
   */
  public abstract void setCurrentSubsType(@Nullable OnboardViewPagerAdapter.SubscriptionType currentSubsType);

  @Nullable
  public OnboardViewPagerAdapter.SubscriptionType getCurrentSubsType() {
    // Returns the last value set even if the views have not yet been rebound to it.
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

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning for
   * root.
   */
  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked; the library creates the binding class registered for fragment_iap,
    // which must be this type or a subclass.
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIapBinding>inflateInternal(inflater, R.layout.fragment_iap, null, false, component);
  }

  /**
   * The view must be the root of a fragment_iap layout; binding it from another layout fails when
   * the library resolves the layout.
   */
  @NonNull
  public static FragmentIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIapBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id, which selects the binding class to
    // create for this view.
    return (FragmentIapBinding)bind(component, view, R.layout.fragment_iap);
  }
}
