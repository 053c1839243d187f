/*
 * Implements the onboarding page binding: it locates the views, records in a bit mask which
 * bindable values changed, and on each rebind pushes only the affected results into the views.
 * Each setter stores its value, sets its own bit in mDirtyFlags, notifies listeners and requests a
 * rebind. executeBindings then snapshots and clears the mask and updates only the views whose
 * inputs have a set bit. The no-ads flag picks the backgrounds of btnPro and btnNormal and the
 * text of btnBuyIap. The subscription type picks which period button is tinted blue, and each
 * price string goes straight into its text view.
 */
package co.valretra.alllanguages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import co.valretra.alllanguages.R;

import pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter;

public class PagerOnboardViewholder5BindingImpl extends PagerOnboardViewholder5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by
        // binding tag. Slots 10 to 23 are filled this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txvTittle, 10);
        sViewsWithIds.put(R.id.progressContainer, 11);
        sViewsWithIds.put(R.id.btnOk, 12);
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
    /**
     * The root ConstraintLayout is kept only so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagerOnboardViewholder5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 24-slot array: slot 0 is the root,
        // slots 1 to 9 are views found by tag, and slots 10 to 23 are views matched through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PagerOnboardViewholder5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the slots to the base constructor in its parameter order, which differs from slot
        // order. For example, btnBuyIap comes from slot 9 and btnOk from slot 12. The zero means
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TableLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // Clears the binding tags on the ten views located by tag (slots 0 to 9) now that mapping
        // no longer needs them.
        this.btnBuyIap.setTag(null);
        this.btnMonthly.setTag(null);
        this.btnNormal.setTag(null);
        this.btnPro.setTag(null);
        this.btnWeekly.setTag(null);
        this.btnYearly.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txvMonthlyPrice.setTag(null);
        this.txvWeekPrice.setTag(null);
        this.txvYearlyPrice.setTag(null);
        // Links the root view to this binding, so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Schedules a full first pass, so every bound view is filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone passes every check in executeBindings (0x21,
                // 0x22, 0x24, 0x28, 0x30), so every bound view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 from invalidateAll, means some view still lags behind
            // the stored values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setIsNoAdsVersion((Boolean) variable);
        }
        else if (1 == variableId) {
            setCurrentSubsType((pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType) variable);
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
    public void setIsNoAdsVersion(@Nullable Boolean IsNoAdsVersion) {
        // Stores the value before setting bit 0x1, so a pass that sees the bit also sees the new
        // value. The mask is shared with executeBindings, which reads and clears it under the same
        // lock.
        this.mIsNoAdsVersion = IsNoAdsVersion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 6 changed, then schedules a pass of executeBindings
        // instead of updating views here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCurrentSubsType(@Nullable pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType CurrentSubsType) {
        // Same pattern with bit 0x2. Only the background tints of the three period buttons depend
        // on this value.
        this.mCurrentSubsType = CurrentSubsType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMonthlyPrice(@Nullable String MonthlyPrice) {
        // Bit 0x4 affects only txvMonthlyPrice.
        this.mMonthlyPrice = MonthlyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setYearlyPrice(@Nullable String YearlyPrice) {
        // Bit 0x8 affects only txvYearlyPrice.
        this.mYearlyPrice = YearlyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setWeeklyPrice(@Nullable String WeeklyPrice) {
        // Bit 0x10 affects only txvWeekPrice.
        this.mWeeklyPrice = WeeklyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A setter that runs after this sets a fresh
        // bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each value once, so every view updated in this pass uses the same snapshot.
        java.lang.Boolean isNoAdsVersion = mIsNoAdsVersion;
        pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType currentSubsType = mCurrentSubsType;
        java.lang.String monthlyPrice = mMonthlyPrice;
        java.lang.String yearlyPrice = mYearlyPrice;
        java.lang.String weeklyPrice = mWeeklyPrice;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNoAdsVersion = false;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeWeekly = 0;
        android.graphics.drawable.Drawable btnProAndroidDrawableBgIapSelectBtnProAndroidDrawableBgIapUnSelect = null;
        boolean currentSubsTypeWeekly = false;
        boolean currentSubsTypeMonthly = false;
        android.graphics.drawable.Drawable btnNormalAndroidDrawableBgIapUnSelectBtnNormalAndroidDrawableBgIapSelect = null;
        java.lang.String btnBuyIapAndroidStringUseThisVersionBtnBuyIapAndroidStringBuyThisVersion = null;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeYearlyBtnYearlyAndroidColorBlueBtnYearlyPionTechLibadsRColorWhite = 0;
        boolean currentSubsTypeYearly = false;
        int androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeMonthlyBtnMonthlyAndroidColorBlueBtnMonthlyPionTechLibadsRColorWhite = 0;

        // 0x21 means the no-ads flag changed or a full rebind was requested. safeUnbox turns null
        // into false, so with no value set btnPro gets bg_iap_un_select, btnNormal gets
        // bg_iap_select, and the button text is use_this_version.
        if ((dirtyFlags & 0x21) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion)
                androidxDatabindingViewDataBindingSafeUnboxIsNoAdsVersion = androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion);
            if((dirtyFlags & 0x21) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNoAdsVersion) {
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


                // read androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion) ? @drawable/bg_iap_select : @drawable/bg_iap_un_select
                btnProAndroidDrawableBgIapSelectBtnProAndroidDrawableBgIapUnSelect = ((androidxDatabindingViewDataBindingSafeUnboxIsNoAdsVersion) ? (AppCompatResources.getDrawable(btnPro.getContext(), R.drawable.bg_iap_select)) : (AppCompatResources.getDrawable(btnPro.getContext(), R.drawable.bg_iap_un_select)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion) ? @drawable/bg_iap_un_select : @drawable/bg_iap_select
                btnNormalAndroidDrawableBgIapUnSelectBtnNormalAndroidDrawableBgIapSelect = ((androidxDatabindingViewDataBindingSafeUnboxIsNoAdsVersion) ? (AppCompatResources.getDrawable(btnNormal.getContext(), R.drawable.bg_iap_un_select)) : (AppCompatResources.getDrawable(btnNormal.getContext(), R.drawable.bg_iap_select)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNoAdsVersion) ? @string/buy_this_version : @string/use_this_version
                btnBuyIapAndroidStringUseThisVersionBtnBuyIapAndroidStringBuyThisVersion = ((androidxDatabindingViewDataBindingSafeUnboxIsNoAdsVersion) ? (btnBuyIap.getResources().getString(R.string.buy_this_version)) : (btnBuyIap.getResources().getString(R.string.use_this_version)));
        }
        // These are identity comparisons against each enum constant. A null type makes all three
        // false, and at most one can be true, so at most one button turns blue. Example: MONTHLY
        // tints btnMonthly blue and leaves btnWeekly and btnYearly white.
        if ((dirtyFlags & 0x22) != 0) {



                    // read currentSubsType == pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType.WEEKLY
                    currentSubsTypeWeekly = (currentSubsType) == (OnboardViewPagerAdapter.SubscriptionType.WEEKLY);
                    // read currentSubsType == pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType.MONTHLY
                    currentSubsTypeMonthly = (currentSubsType) == (OnboardViewPagerAdapter.SubscriptionType.MONTHLY);
                    // read currentSubsType == pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType.YEARLY
                    currentSubsTypeYearly = (currentSubsType) == (OnboardViewPagerAdapter.SubscriptionType.YEARLY);
                if((dirtyFlags & 0x22) != 0) {
                    if(currentSubsTypeWeekly) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x22) != 0) {
                    if(currentSubsTypeMonthly) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x22) != 0) {
                    if(currentSubsTypeYearly) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read currentSubsType == pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType.WEEKLY ? @color/blue : @pion.datlt.libads:color/white
                androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeWeekly = ((currentSubsTypeWeekly) ? (getColorFromResource(btnWeekly, pion.tech.commonRes.R.color.blue)) : (getColorFromResource(btnWeekly, pion.datlt.libads.R.color.white)));
                // read currentSubsType == pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType.MONTHLY ? @color/blue : @pion.datlt.libads:color/white
                androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeMonthlyBtnMonthlyAndroidColorBlueBtnMonthlyPionTechLibadsRColorWhite = ((currentSubsTypeMonthly) ? (getColorFromResource(btnMonthly, pion.tech.commonRes.R.color.blue)) : (getColorFromResource(btnMonthly, pion.datlt.libads.R.color.white)));
                // read currentSubsType == pion.tech.translate.framework.presentation.onboard.adapter.OnboardViewPagerAdapter.SubscriptionType.YEARLY ? @color/blue : @pion.datlt.libads:color/white
                androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeYearlyBtnYearlyAndroidColorBlueBtnYearlyPionTechLibadsRColorWhite = ((currentSubsTypeYearly) ? (getColorFromResource(btnYearly, pion.tech.commonRes.R.color.blue)) : (getColorFromResource(btnYearly, pion.datlt.libads.R.color.white)));
        }
        // Results are applied only after all of them are computed, under the same masks, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x21) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuyIap, btnBuyIapAndroidStringUseThisVersionBtnBuyIapAndroidStringBuyThisVersion);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnNormal, btnNormalAndroidDrawableBgIapUnSelectBtnNormalAndroidDrawableBgIapSelect);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnPro, btnProAndroidDrawableBgIapSelectBtnProAndroidDrawableBgIapUnSelect);
        }
        if ((dirtyFlags & 0x22) != 0) {
            // setBackgroundTintList needs API 21
            if (getBuildSdkInt() >= 21) {
            this.btnMonthly.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeMonthlyBtnMonthlyAndroidColorBlueBtnMonthlyPionTechLibadsRColorWhite));
            this.btnWeekly.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeWeekly));
            this.btnYearly.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxCurrentSubsTypeYearlyBtnYearlyAndroidColorBlueBtnYearlyPionTechLibadsRColorWhite));
            }
        }
        // 0x24 means the monthly price changed or a full rebind was requested. The string is
        // passed as-is, null included.
        if ((dirtyFlags & 0x24) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvMonthlyPrice, monthlyPrice);
        }
        // The weekly price is checked with its setter's bit 0x10, not in the order the setters
        // appear.
        if ((dirtyFlags & 0x30) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvWeekPrice, weeklyPrice);
        }
        // The yearly price uses bit 0x8, so changing only the weekly price (0x10) leaves this text
        // untouched.
        if ((dirtyFlags & 0x28) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txvYearlyPrice, yearlyPrice);
        }
    }
    /**
     * Bit layout: 0x1 no-ads flag, 0x2 subscription type, 0x4 monthly price, 0x8 yearly price,
     * 0x10 weekly price, 0x20 full rebind. It starts with every bit set, but the constructor's
     * invalidateAll replaces that with 0x20 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
