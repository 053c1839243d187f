/*
 * Declares the data-binding class for the dialog_onboard_permission layout, exposing two
 * LinearLayouts and an ImageView plus three nullable Boolean layout variables. The setters are
 * abstract, so a concrete subclass supplies their behavior, while the getters here just read the
 * protected fields. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards it to the overload that takes one. That
 * overload calls into ViewDataBinding with this layout's id.
 */
package co.valretra.alllanguages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valretra.alllanguages.R;

public abstract class DialogOnboardPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnFile;

  @Bindable
  protected Boolean mIsCameraAccept;

  @Bindable
  protected Boolean mIsFileAccept;

  @Bindable
  protected Boolean mIsSoundRecordAccept;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; only the three
   * view references are stored here, as given.
   */
  protected DialogOnboardPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnCamera, ImageView btnClose, LinearLayout btnFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnFile = btnFile;
  }

  public abstract void setIsCameraAccept(@Nullable Boolean isCameraAccept);

  @Nullable
  public Boolean getIsCameraAccept() {
    return mIsCameraAccept;
  }

  public abstract void setIsSoundRecordAccept(@Nullable Boolean isSoundRecordAccept);

  @Nullable
  public Boolean getIsSoundRecordAccept() {
    return mIsSoundRecordAccept;
  }

  public abstract void setIsFileAccept(@Nullable Boolean isFileAccept);

  @Nullable
  public Boolean getIsFileAccept() {
    return mIsFileAccept;
  }

  @NonNull
  public static DialogOnboardPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any component registered with DataBindingUtil in effect
    // for this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to let the default component be used automatically
   */
  @NonNull
  @Deprecated
  public static DialogOnboardPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOnboardPermissionBinding>inflateInternal(inflater, R.layout.dialog_onboard_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnboardPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} to let the default component be used automatically
   */
  @NonNull
  @Deprecated
  public static DialogOnboardPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout is returned unattached.
    return ViewDataBinding.<DialogOnboardPermissionBinding>inflateInternal(inflater, R.layout.dialog_onboard_permission, null, false, component);
  }

  @NonNull
  public static DialogOnboardPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   *
   * @deprecated use {@link #bind(View)} to let the default component be used automatically
   */
  @Deprecated
  @NonNull
  public static DialogOnboardPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind takes the layout id so it builds the binding for this layout; its
    // result is typed as ViewDataBinding and is cast to this class.
    return (DialogOnboardPermissionBinding)bind(component, view, R.layout.dialog_onboard_permission);
  }
}
