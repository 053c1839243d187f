/*
 * Picks the binding class for a data-binding layout. getDataBinder compares the requested layout
 * id with the root view's tag, and builds a binding for that view only when both match one of the
 * three known layouts.
 */
package androidx.databinding;

import android.view.View;

import co.valretra.alllanguages.R;
import co.valretra.alllanguages.databinding.FragmentIapBindingImpl;
import co.valretra.alllanguages.databinding.DialogOnboardPermissionBindingImpl;
import co.valretra.alllanguages.databinding.PagerOnboard5BindingImpl;

/**
 * Written by hand in place of the data binding compiler's output: maps each data-binding layout
 * (its root tagged "layout/NAME_0") to its generated binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is read once. A literal's equals returns false for a null or foreign tag, so an
    // untagged root falls through every check below.
    Object tag = view.getTag();
    // Both the id and the tag must match, so a view inflated from another layout never gets this
    // binding even if it is passed with this layout id.
    if (layoutId == R.layout.fragment_iap && "layout/fragment_iap_0".equals(tag)) {
      return new FragmentIapBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_onboard_permission && "layout/dialog_onboard_permission_0".equals(tag)) {
      return new DialogOnboardPermissionBindingImpl(component, view);
    }
    if (layoutId == R.layout.pager_onboard_5 && "layout/pager_onboard_5_0".equals(tag)) {
      return new PagerOnboard5BindingImpl(component, view);
    }
    // Null tells the caller that no binding is known for this layout id and view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
