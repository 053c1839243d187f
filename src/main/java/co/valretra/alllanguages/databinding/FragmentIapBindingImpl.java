/*
 * Implements the purchase screen binding: it maps the layout's views into the fields declared by
 * its parent, keeps a bit mask of which bindable values changed, and in executeBindings pushes
 * those values into the views. The selected subscription type decides the background tint of the
 * weekly, monthly and yearly rows, and each price string is written to its matching label. Every
 * setter stores its value, sets one bit and requests a rebind, and executeBindings takes and
 * clears the mask under the object lock and then updates only the views whose bits are set.
 */
package co.valretra.alllanguages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.valretra.alllanguages.R;

import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter;

public class FragmentIapBindingImpl extends FragmentIapBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array, from 7 to 19; slots 0 to 6 are
        // absent here and hold the root and the six views with bound attributes, whose tags the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGetStart, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.tableLayout, 9);
        sViewsWithIds.put(R.id.btnPro, 10);
        sViewsWithIds.put(R.id.viewNoAds, 11);
        sViewsWithIds.put(R.id.txvWeekly, 12);
        sViewsWithIds.put(R.id.txvMonthly, 13);
        sViewsWithIds.put(R.id.txvYearly, 14);
        sViewsWithIds.put(R.id.btnBuyIap, 15);
        sViewsWithIds.put(R.id.txvDetailIap, 16);
        sViewsWithIds.put(R.id.linearLayout5, 17);
        sViewsWithIds.put(R.id.btnTermOfUse, 18);
        sViewsWithIds.put(R.id.btnRestore, 19);
    }
    /**
     * Root of the layout, taken from slot 0 of the mapped views.
     */
    @NonNull
    private final ConstraintLayout boundRoot;

    /**
     * Asks mapBindings for 20 slots, one more than the highest index, 19, used in sViewsWithIds.
     */
    public FragmentIapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentIapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match sViewsWithIds and the layout: for example btnBack sits in slot
        // 8, and btnWeekly and txvWeekPrice are in slots 1 and 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[17]
            , (TableLayout) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[11]
            );
        // Clears the tags on the bound views and the root after mapping, leaving them free for
        // other uses.
        this.btnMonthly.setTag(null);
        this.btnWeekly.setTag(null);
        this.btnYearly.setTag(null);
        this.boundRoot = (ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.txvMonthlyPrice.setTag(null);
        this.txvWeekPrice.setTag(null);
        this.txvYearlyPrice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with only the invalidate-all bit, so the first pass
        // runs every update branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask tested by executeBindings (0x11, 0x12, 0x14,
                // 0x18), so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value has changed since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each accepted id is the same one the matching setter passes to notifyPropertyChanged;
        // any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setCurrentSubsType((OnboardViewPagerAdapter.SubscriptionType) variable);
        }
        else if (8 == variableId) {
            setMonthlyPrice((String) variable);
        }
        else if (10 == variableId) {
            setYearlyPrice((String) variable);
        }
        else if (9 == variableId) {
            setWeeklyPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentSubsType(@Nullable OnboardViewPagerAdapter.SubscriptionType CurrentSubsType) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new value.
        this.mCurrentSubsType = CurrentSubsType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules a pass rather than running one, so several setters called in a row are applied
        // together.
        super.requestRebind();
    }
    @Override
    public void setMonthlyPrice(@Nullable String MonthlyPrice) {
        this.mMonthlyPrice = MonthlyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setYearlyPrice(@Nullable String YearlyPrice) {
        this.mYearlyPrice = YearlyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setWeeklyPrice(@Nullable String WeeklyPrice) {
        this.mWeeklyPrice = WeeklyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means a setter called during the pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardViewPagerAdapter.SubscriptionType currentSubsType = mCurrentSubsType;
        String monthlyPrice = mMonthlyPrice;
        String yearlyPrice = mYearlyPrice;
        String weeklyPrice = mWeeklyPrice;

        int monthlyTint = 0;
        boolean isYearly = false;
        boolean isWeekly = false;
        boolean isMonthly = false;
        int yearlyTint = 0;
        int weeklyTint = 0;

        // 0x11 is the subscription-type bit 0x1 together with the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null subscription type matches none of the three, so every row gets the white
                // tint.
                isYearly = (currentSubsType == OnboardViewPagerAdapter.SubscriptionType.YEARLY);
                isWeekly = (currentSubsType == OnboardViewPagerAdapter.SubscriptionType.WEEKLY);
                isMonthly = (currentSubsType == OnboardViewPagerAdapter.SubscriptionType.MONTHLY);
            if((dirtyFlags & 0x11L) != 0) {
                if(isYearly) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isWeekly) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(isMonthly) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the selected plan is tinted blue, the others white
                yearlyTint = ((isYearly) ? (getColorFromResource(btnYearly, pion.tech.commonRes.R.color.blue)) : (getColorFromResource(btnYearly, pion.datlt.libads.R.color.white)));
                weeklyTint = ((isWeekly) ? (getColorFromResource(btnWeekly, pion.tech.commonRes.R.color.blue)) : (getColorFromResource(btnWeekly, pion.datlt.libads.R.color.white)));
                monthlyTint = ((isMonthly) ? (getColorFromResource(btnMonthly, pion.tech.commonRes.R.color.blue)) : (getColorFromResource(btnMonthly, pion.datlt.libads.R.color.white)));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // setBackgroundTintList exists on View only from API 21, so on older releases the rows
            // keep their default background.
            if (getBuildSdkInt() >= 21) {
                this.btnMonthly.setBackgroundTintList(Converters.convertColorToColorStateList(monthlyTint));
                this.btnWeekly.setBackgroundTintList(Converters.convertColorToColorStateList(weeklyTint));
                this.btnYearly.setBackgroundTintList(Converters.convertColorToColorStateList(yearlyTint));
            }
        }
        // 0x12 is the monthly price bit 0x2 plus invalidate-all; for example, after
        // setMonthlyPrice alone the mask is 0x2, so only this label is rewritten and the tints are
        // skipped.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.txvMonthlyPrice, monthlyPrice);
        }
        // 0x18 pairs the weekly price bit 0x8 with invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.txvWeekPrice, weeklyPrice);
        }
        // 0x14 pairs the yearly price bit 0x4 with invalidate-all.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.txvYearlyPrice, yearlyPrice);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentSubsType
        flag 1 (0x2L): monthlyPrice
        flag 2 (0x4L): yearlyPrice
        flag 3 (0x8L): weeklyPrice
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): currentSubsType != MONTHLY
        flag 6 (0x40L): currentSubsType == MONTHLY
        flag 7 (0x80L): currentSubsType != YEARLY
        flag 8 (0x100L): currentSubsType == YEARLY
        flag 9 (0x200L): currentSubsType != WEEKLY
        flag 10 (0x400L): currentSubsType == WEEKLY
    flag mapping end*/
}
