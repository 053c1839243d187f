/*
 * Concrete binding for pager_onboard_viewholder_3. The constructor maps the inflated tree into an
 * array of eight slots and passes slots 1 to 7 to the parent as the named views. The three
 * variables are kept only in fields, and executeBindings touches no view, so the dirty flags only
 * track whether a bind is still pending. invalidateAll sets the flags and requests a rebind;
 * executeBindings clears them under the same lock.
 */
package co.valretra.alllanguages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.valretra.alllanguages.R;

public class PagerOnboardViewholder3BindingImpl extends PagerOnboardViewholder3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, which
        // is why indices start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txvTittle, 1);
        sViewsWithIds.put(R.id.progressContainer, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
        sViewsWithIds.put(R.id.ll_welcome, 4);
        sViewsWithIds.put(R.id.tv_view_permission, 5);
        sViewsWithIds.put(R.id.layoutAds, 6);
        sViewsWithIds.put(R.id.adViewGroup, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagerOnboardViewholder3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[8]: one entry per slot from sViewsWithIds,
        // plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PagerOnboardViewholder3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, adViewGroup is slot 7 but the first
        // view argument, so each cast must match its index in sViewsWithIds. A local field count
        // of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout set on the root; setRootTag then stores this binding on root
        // so ViewDataBinding can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is all ones at this point;
        // invalidateAll replaces it with 0x8 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is non-zero, so hasPendingBindings reports true until executeBindings resets
                // the flags to 0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 6, 3 and 2 route to the three setters; any other id yields false, telling
        // the caller this binding has no such variable. Example: setVariable(3, "x") stores "x" in
        // mGiaThat and returns true, while a non-String value for id 3 throws ClassCastException.
        if (6 == variableId) {
            setIsNoAdsVersion((Boolean) variable);
        }
        else if (3 == variableId) {
            setGiaThat((String) variable);
        }
        else if (2 == variableId) {
            setGiaGach((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNoAdsVersion(@Nullable Boolean IsNoAdsVersion) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mIsNoAdsVersion = IsNoAdsVersion;
    }

    @Override
    public void setGiaThat(@Nullable String GiaThat) {
        this.mGiaThat = GiaThat;
    }

    @Override
    public void setGiaGach(@Nullable String GiaGach) {
        this.mGiaGach = GiaGach;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change notification
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole bind step; afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
