/*
 * Declares the data-binding holder for pager_onboard_viewholder_3. It carries seven required child
 * views fixed at construction and three nullable bindable variables: IsNoAdsVersion, GiaThat and
 * GiaGach. The static inflate and bind methods resolve the concrete subclass through
 * ViewDataBinding using the layout id, so callers never construct it directly. The variable
 * setters are abstract and left to that subclass, while the getters here read back the protected
 * fields it writes.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valretra.alllanguages.R;

public abstract class PagerOnboardViewholder3Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewGroup;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final CardView llWelcome;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final TextView tvViewPermission;

  @NonNull
  public final TextView txvTittle;

  /**
   * Null until setIsNoAdsVersion, or setVariable with the matching id, stores a value;
   * getIsNoAdsVersion returns it unchanged.
   */
  @Bindable
  protected Boolean mIsNoAdsVersion;

  @Bindable
  protected String mGiaThat;

  @Bindable
  protected String mGiaGach;

  /**
   * The view arguments arrive already resolved by the subclass. _localFieldCount is forwarded to
   * ViewDataBinding, which uses it for tracking observable fields.
   */
  protected PagerOnboardViewholder3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewGroup, ImageView btnOk, FrameLayout layoutAds, CardView llWelcome,
      ProgressBar progressContainer, TextView tvViewPermission, TextView txvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewGroup = adViewGroup;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.llWelcome = llWelcome;
    this.progressContainer = progressContainer;
    this.tvViewPermission = tvViewPermission;
    this.txvTittle = txvTittle;
  }

  public abstract void setIsNoAdsVersion(@Nullable Boolean IsNoAdsVersion);

  @Nullable
  public Boolean getIsNoAdsVersion() {
    return mIsNoAdsVersion;
  }

  public abstract void setGiaThat(@Nullable String GiaThat);

  @Nullable
  public String getGiaThat() {
    return mGiaThat;
  }

  public abstract void setGiaGach(@Nullable String GiaGach);

  @Nullable
  public String getGiaGach() {
    return mGiaGach;
  }

  @NonNull
  public static PagerOnboardViewholder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerOnboardViewholder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pager_onboard_viewholder_3 and returns the binding
    // registered for that layout, cast to this type.
    return ViewDataBinding.<PagerOnboardViewholder3Binding>inflateInternal(inflater, R.layout.pager_onboard_viewholder_3, root, attachToRoot, component);
  }

  @NonNull
  public static PagerOnboardViewholder3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerOnboardViewholder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached variant: no parent is given, so nothing is attached.
    return ViewDataBinding.<PagerOnboardViewholder3Binding>inflateInternal(inflater, R.layout.pager_onboard_viewholder_3, null, false, component);
  }

  public static PagerOnboardViewholder3Binding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerOnboardViewholder3Binding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding.bind; the cast assumes the view was inflated
    // from pager_onboard_viewholder_3.
    return (PagerOnboardViewholder3Binding)bind(component, view, R.layout.pager_onboard_viewholder_3);
  }
}
