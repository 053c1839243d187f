/*
 * Drives a permission dialog from three nullable Boolean variables, using a bitmask of dirty flags
 * to decide which views to refresh. Setters store a value, set a bit under the object lock and
 * request a rebind. executeBindings then takes and clears the mask and updates only the view
 * groups whose bits are set. The camera flag drives mboundView1–3 and the file flag drives
 * mboundView4–6, switching text opacity between 1.0 and 0.3 and the icon between selected and
 * unselected check drawables.
 */
package co.valretra.alllanguages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.valretra.alllanguages.R;

public class DialogOnboardPermissionBindingImpl extends DialogOnboardPermissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each ID-bearing button its slot in the array filled by mapBindings: slots 7 to 9
        // hold the buttons, and slots 0 to 6 are left for the untagged-ID views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCamera, 7);
        sViewsWithIds.put(R.id.btnFile, 8);
        sViewsWithIds.put(R.id.btnClose, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public DialogOnboardPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 10 slots, so the size must exceed the highest index used in sViewsWithIds and
        // in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogOnboardPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to. The buttons are passed as slots 7, 9, 8, which is not index order, so any
        // reordering must keep the parent constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; each bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies inside both the 0x9 and 0xa masks, so the
                // next pass refreshes both groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, and the read takes the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by numeric ID: 4 goes to the camera setter, 5 to the file setter and 7 to the
        // sound-record setter. Any other ID leaves state unchanged and returns false. A
        // non-Boolean value for a matched ID throws ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setIsCameraAccept((Boolean) variable);
        }
        else if (5 == variableId) {
            setIsFileAccept((Boolean) variable);
        }
        else if (7 == variableId) {
            setIsSoundRecordAccept((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCameraAccept(@Nullable Boolean IsCameraAccept) {
        this.mIsCameraAccept = IsCameraAccept;
        synchronized(this) {
            // Bit 0x1 marks the camera group dirty; the OR keeps bits that other setters have
            // already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsFileAccept(@Nullable Boolean IsFileAccept) {
        this.mIsFileAccept = IsFileAccept;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsSoundRecordAccept(@Nullable Boolean IsSoundRecordAccept) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read this field.
        this.mIsSoundRecordAccept = IsSoundRecordAccept;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setter running during this pass sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCameraAccept = mIsCameraAccept;
        java.lang.Boolean isFileAccept = mIsFileAccept;
        android.graphics.drawable.Drawable isCameraAcceptPackToIcInvestigateCameraIcon = null;
        float isCameraAcceptPackFloat1Float03f = 0f;
        android.graphics.drawable.Drawable isFileAcceptPackToIcInvestigateCameraIcon = null;
        float isFileAcceptPackFloat1Float03f = 0f;

        // Example: after setIsCameraAccept(null) the mask is 0x1, and 0x1 & 0x9 is nonzero.
        // safeUnbox turns null into false, so opacity becomes 0.3 and the unselect icon is chosen.
        // Because 0x1 & 0xa is zero, the file views are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read isCameraAccept
                    boolean isCameraAcceptJavaLangBooleanFalse = false;
                    // read ViewDataBinding.safeUnbox(isCameraAccept)
                    isCameraAcceptJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isCameraAccept);
                if((dirtyFlags & 0x9L) != 0) {
                    if(isCameraAcceptJavaLangBooleanFalse) {
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }
                    // read (isCameraAccept) ? (1.0f) : (0.3f)
                    isCameraAcceptPackFloat1Float03f = isCameraAcceptJavaLangBooleanFalse ? 1.0f : 0.3f;
                    // read (isCameraAccept) ? (@drawable/ic_check_selected) : (@drawable/ic_check_unselect)
                    isCameraAcceptPackToIcInvestigateCameraIcon = isCameraAcceptJavaLangBooleanFalse ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_check_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_check_unselect));
        }
        // Mask 0xa is the file bit 0x2 plus the full-refresh bit 0x8, and null is treated as false
        // just as in the camera group.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read isFileAccept
                    boolean isFileAcceptJavaLangBooleanFalse = false;
                    // read ViewDataBinding.safeUnbox(isFileAccept)
                    isFileAcceptJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isFileAccept);
                if((dirtyFlags & 0xaL) != 0) {
                    if(isFileAcceptJavaLangBooleanFalse) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }
                    // read (isFileAccept) ? (1.0f) : (0.3f)
                    isFileAcceptPackFloat1Float03f = isFileAcceptJavaLangBooleanFalse ? 1.0f : 0.3f;
                    // read (isFileAccept) ? (@drawable/ic_check_selected) : (@drawable/ic_check_unselect)
                    isFileAcceptPackToIcInvestigateCameraIcon = isFileAcceptJavaLangBooleanFalse ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_check_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_check_unselect));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // View.setAlpha exists from API level 11, so on older builds only the icons change.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(isCameraAcceptPackFloat1Float03f);
                this.mboundView2.setAlpha(isCameraAcceptPackFloat1Float03f);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, isCameraAcceptPackToIcInvestigateCameraIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.mboundView4.setAlpha(isFileAcceptPackFloat1Float03f);
                this.mboundView5.setAlpha(isFileAcceptPackFloat1Float03f);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, isFileAcceptPackToIcInvestigateCameraIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
