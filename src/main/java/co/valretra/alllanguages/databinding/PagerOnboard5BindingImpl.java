/*
 * Implements the purchase page binding. It finds every view of pager_onboard_5 once and keeps a
 * bit mask of which bindable values changed. On each binding pass it rewrites only the views that
 * depend on those values. Setters store a value, set its bit and schedule a rebind.
 * executeBindings takes and clears the mask under the object lock, then derives the version
 * backgrounds and button text, the plan tints and the three price texts. Bit 0x20 stands for a
 * full refresh and is part of every test, so invalidateAll updates every bound view.
 */
package co.valretra.alllanguages.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.valretra.alllanguages.R;

import pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter;

public class PagerOnboard5BindingImpl extends PagerOnboard5Binding {

    /**
     * There are no included layouts. sViewsWithIds maps layout view ids to fixed slots 10 to 23 of
     * the bindings array, while slots 0 to 9 hold the root and the views that executeBindings
     * writes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.ivPrevious, 11);
        sViewsWithIds.put(R.id.ivNext, 12);
        sViewsWithIds.put(R.id.tableLayout, 13);
        sViewsWithIds.put(R.id.viewIncludeAds, 14);
        sViewsWithIds.put(R.id.btnUseVersion, 15);
        sViewsWithIds.put(R.id.viewNoAds, 16);
        sViewsWithIds.put(R.id.txvWeekly, 17);
        sViewsWithIds.put(R.id.txvMonthly, 18);
        sViewsWithIds.put(R.id.txvYearly, 19);
        sViewsWithIds.put(R.id.txvDetailIap, 20);
        sViewsWithIds.put(R.id.linearLayout5, 21);
        sViewsWithIds.put(R.id.btnTermOfUse, 22);
        sViewsWithIds.put(R.id.btnRestore, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    /**
     * The mask has one bit per value: 0x1 is the no-ads flag, 0x2 the subscription type, 0x4 the
     * monthly price, 0x8 the yearly price and 0x10 the weekly price, with 0x20 for invalidateAll.
     * The all-ones start value is replaced by 0x20 at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PagerOnboard5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 24-slot array, one slot per view the binding
        // references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PagerOnboard5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each field gets; for example, slot 9 becomes btnBuyIap and
        // slot 0, read below, becomes the root. A mismatched index would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TableLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // The views in slots 0 to 9 were located through their tags, and those tags are cleared
        // once the views are held in fields.
        this.btnBuyIap.setTag(null);
        this.btnMonthly.setTag(null);
        this.btnNormal.setTag(null);
        this.btnPro.setTag(null);
        this.btnWeekly.setTag(null);
        this.btnYearly.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.txvMonthlyPrice.setTag(null);
        this.txvWeekPrice.setTag(null);
        this.txvYearlyPrice.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, since 0x20 alone already passes every test in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any value has changed since the last executeBindings, including
            // right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter, and a value of the wrong type
        // fails the cast with ClassCastException. Unknown ids return false, telling the caller
        // this layout has no such variable.
        if (6 == variableId) {
            setIsNoAdsVersion((Boolean) variable);
        }
        else if (1 == variableId) {
            setCurrentSubsType((pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter.SubscriptionType) variable);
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

    /**
     * Each setter works in the same order: it stores the field, sets its dirty bit under the lock,
     * notifies listeners with the same id that setVariable uses, then requests a rebind that runs
     * executeBindings later.
     */
    public void setIsNoAdsVersion(@Nullable Boolean IsNoAdsVersion) {
        this.mIsNoAdsVersion = IsNoAdsVersion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setCurrentSubsType(@Nullable pion.tech.translate.framework.presentation.onboardnew.adapter.ViewPagerOnboardNewAdapter.SubscriptionType CurrentSubsType) {
        this.mCurrentSubsType = CurrentSubsType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMonthlyPrice(@Nullable String MonthlyPrice) {
        this.mMonthlyPrice = MonthlyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setYearlyPrice(@Nullable String YearlyPrice) {
        this.mYearlyPrice = YearlyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setWeeklyPrice(@Nullable String WeeklyPrice) {
        this.mWeeklyPrice = WeeklyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (localFieldCount is 0), so there is never a field change
        // to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNoAdsVersion = mIsNoAdsVersion;
        ViewPagerOnboardNewAdapter.SubscriptionType currentSubsType = mCurrentSubsType;
        java.lang.String monthlyPrice = mMonthlyPrice;
        java.lang.String yearlyPrice = mYearlyPrice;
        java.lang.String weeklyPrice = mWeeklyPrice;
        Drawable btnProBackground = null;
        Drawable btnNormalBackground = null;
        java.lang.String btnBuyIapText = null;
        int btnWeeklyTint = 0;
        int btnMonthlyTint = 0;
        int btnYearlyTint = 0;

        // Runs when the no-ads flag changed or on a full refresh (0x1 or 0x20). safeUnbox turns
        // null into false. For example, setIsNoAdsVersion(true) gives btnPro the select
        // background, btnNormal the unselect one and btnBuyIap the buy-this-version text, while
        // false or null reverses the backgrounds and shows use-this-version.
        if ((dirtyFlags & 0x21L) != 0) {
            // read isNoAdsVersion
            boolean isNoAdsVersionUnboxed = ViewDataBinding.safeUnbox(isNoAdsVersion);
            if((dirtyFlags & 0x21L) != 0) {
                if(isNoAdsVersionUnboxed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


            // the selected version gets the highlighted background
            btnProBackground = AppCompatResources.getDrawable(this.btnPro.getContext(), (isNoAdsVersionUnboxed) ? R.drawable.bg_iap_select : R.drawable.bg_iap_un_select);
            btnNormalBackground = AppCompatResources.getDrawable(this.btnNormal.getContext(), (isNoAdsVersionUnboxed) ? R.drawable.bg_iap_un_select : R.drawable.bg_iap_select);
            // read isNoAdsVersion ? buy_this_version : use_this_version
            btnBuyIapText = ((isNoAdsVersionUnboxed) ? (btnBuyIap.getResources().getString(R.string.buy_this_version)) : (btnBuyIap.getResources().getString(R.string.use_this_version)));
        }
        // Runs when the subscription type changed or on a full refresh. Each plan flag is a
        // reference comparison, so at most one is true; with currentSubsType null all three are
        // false and every plan is tinted white.
        if ((dirtyFlags & 0x22L) != 0) {

            boolean isWeekly = (currentSubsType) == (ViewPagerOnboardNewAdapter.SubscriptionType.WEEKLY);
            boolean isMonthly = (currentSubsType) == (ViewPagerOnboardNewAdapter.SubscriptionType.MONTHLY);
            boolean isYearly = (currentSubsType) == (ViewPagerOnboardNewAdapter.SubscriptionType.YEARLY);
            if((dirtyFlags & 0x22L) != 0) {
                if(isWeekly) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(isMonthly) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(isYearly) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // the selected plan is tinted blue, the others white
            btnWeeklyTint = getColorFromResource(btnWeekly, isWeekly ? pion.tech.commonRes.R.color.blue : pion.datlt.libads.R.color.white);
            btnMonthlyTint = getColorFromResource(btnMonthly, isMonthly ? pion.tech.commonRes.R.color.blue : pion.datlt.libads.R.color.white);
            btnYearlyTint = getColorFromResource(btnYearly, isYearly ? pion.tech.commonRes.R.color.blue : pion.datlt.libads.R.color.white);
        }
        // Views are written only after all values are computed, and only for groups whose bits are
        // set, so a price change leaves backgrounds, tints and button text untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.btnBuyIap, btnBuyIapText);
            ViewBindingAdapter.setBackground(this.btnNormal, btnNormalBackground);
            ViewBindingAdapter.setBackground(this.btnPro, btnProBackground);
        }
        // setBackgroundTintList needs API 21, so on older devices the plan buttons keep their
        // layout background with no selection tint.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.btnMonthly.setBackgroundTintList(Converters.convertColorToColorStateList(btnMonthlyTint));
                this.btnWeekly.setBackgroundTintList(Converters.convertColorToColorStateList(btnWeeklyTint));
                this.btnYearly.setBackgroundTintList(Converters.convertColorToColorStateList(btnYearlyTint));
            }
        }
        // Each price view has its own bit. For example, setMonthlyPrice sets 0x4, the mask becomes
        // 0x4, and only this test (0x24) passes, so only txvMonthlyPrice is rewritten.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.txvMonthlyPrice, monthlyPrice);
        }
        // 0x30 is the weekly bit 0x10 plus the full-refresh bit 0x20, and 0x28 below is the yearly
        // bit 0x8 plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.txvWeekPrice, weeklyPrice);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.txvYearlyPrice, yearlyPrice);
        }
    }
}
