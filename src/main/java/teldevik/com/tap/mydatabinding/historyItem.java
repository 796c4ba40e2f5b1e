/*
 * Binds one loyalty history card to a LoyaltyHistoryViewModel. Title, date, type, points and
 * balance strings go into text views, showBalanace toggles both balance views, and isCredit picks
 * the points text color. Property callbacks from the single observed model each set one dirty bit.
 * executeBindings takes a snapshot of the bits and, for each view, re-reads and rewrites only what
 * changed. Replacing the model or invalidating sets a bit contained in every mask, so all seven
 * properties are refreshed together.
 */
package teldevik.com.tap.mydatabinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;

public class historyItem extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final CustomFontTextView date;
    /**
     * Root card of the layout, mapped at index 0.
     */
    private final BaseCardView mboundView0;
    public final CustomFontTextView orderId;
    public final CustomFontTextView pointsBalanceHeading;
    public final CustomFontTextView pointsBalanceValue;
    public final CustomFontTextView pointsDebitedHeading;
    public final CustomFontTextView pointsDebitedValue;
    private LoyaltyHistoryViewModel mLoyaltyHistoryItem;

    /**
     * Bits follow the mapping at the end of the class; the constructor's invalidateAll replaces
     * this all-ones start value with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public historyItem(DataBindingComponent bindingComponent, View root) {
        // A single observer slot, used for the view model.
        super(bindingComponent, root, 1);
        // Seven tagged views; indices 1 to 6 are orderId, date, pointsDebitedHeading,
        // pointsBalanceHeading, pointsDebitedValue and pointsBalanceValue.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.date = (CustomFontTextView) bindings[2];
        this.date.setTag(null);
        this.mboundView0 = (BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderId = (CustomFontTextView) bindings[1];
        this.orderId.setTag(null);
        this.pointsBalanceHeading = (CustomFontTextView) bindings[4];
        this.pointsBalanceHeading.setTag(null);
        this.pointsBalanceValue = (CustomFontTextView) bindings[6];
        this.pointsBalanceValue.setTag(null);
        this.pointsDebitedHeading = (CustomFontTextView) bindings[3];
        this.pointsDebitedHeading.setTag(null);
        this.pointsDebitedValue = (CustomFontTextView) bindings[5];
        this.pointsDebitedValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask tested in executeBindings, so this value alone rebinds
                // every view.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the loyaltyHistoryItem id is accepted; any other id returns false and leaves state
        // unchanged.
        boolean variableSet = true;
        // loyaltyHistoryItem
        if (BR.loyaltyHistoryItem == variableId) {
            setLoyaltyHistoryItem((LoyaltyHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoyaltyHistoryItem(LoyaltyHistoryViewModel LoyaltyHistoryItem) {
        // Points slot 0 at the new model. Passing null makes the next pass set every text to null,
        // call showHide with false and use the canceled color.
        updateRegistration(0, LoyaltyHistoryItem);
        this.mLoyaltyHistoryItem = LoyaltyHistoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loyaltyHistoryItem);
        super.requestRebind();
    }

    public LoyaltyHistoryViewModel getLoyaltyHistoryItem() {
        return mLoyaltyHistoryItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyHistoryItem((LoyaltyHistoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each listed property maps to its own bit, and the credit id drives the isCredit bit 0x40;
     * any unlisted property id returns false and causes no rebind.
     */
    private boolean onChangeLoyaltyHistoryItem(LoyaltyHistoryViewModel LoyaltyHistoryItem, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // date
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // type
        else if (fieldId == BR.type) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showBalanace
        else if (fieldId == BR.showBalanace) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // points
        else if (fieldId == BR.points) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // isCredit
        else if (fieldId == BR.credit) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // balance
        else if (fieldId == BR.balance) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock lets changes arriving mid-pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loyaltyHistoryItemBalance = null;
        java.lang.String loyaltyHistoryItemType = null;
        java.lang.String loyaltyHistoryItemPoints = null;
        java.lang.String loyaltyHistoryItemTitle = null;
        java.lang.String loyaltyHistoryItemDate = null;
        int pointsDebitedValueColor = 0;
        LoyaltyHistoryViewModel loyaltyHistoryItem = mLoyaltyHistoryItem;
        boolean loyaltyHistoryItemIsCredit = false;
        boolean loyaltyHistoryItemShowBalanace = false;

        // 0x1ff covers every input bit, so a snapshot holding none of them skips all reads.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask below is the property's own bit plus 0x1 for a replaced model plus 0x100
            // for a full rebind; for balance that is 0x80 | 0x1 | 0x100 = 0x181.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (loyaltyHistoryItem != null) {
                        // read loyaltyHistoryItem.balance
                        loyaltyHistoryItemBalance = loyaltyHistoryItem.getBalance();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (loyaltyHistoryItem != null) {
                        // read loyaltyHistoryItem.type
                        loyaltyHistoryItemType = loyaltyHistoryItem.getType();
                    }
            }
            // Example: a credit change sets 0x40. 0x40 & 0x141 is nonzero, so isCredit is re-read
            // and the color recomputed. Masks such as 0x121 or 0x181 give zero, so the other views
            // are left alone.
            if ((dirtyFlags & 0x141L) != 0) {

                    // With a null model isCredit stays false, which selects
                    // step_view_selected_canceld_color.
                    if (loyaltyHistoryItem != null) {
                        // read loyaltyHistoryItem.isCredit
                        loyaltyHistoryItemIsCredit = loyaltyHistoryItem.isCredit();
                    }
                // Records the chosen color branch in the local snapshot only, 0x400 for credit and
                // 0x200 otherwise; mDirtyFlags is not touched.
                if((dirtyFlags & 0x141L) != 0) {
                    if(loyaltyHistoryItemIsCredit) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read loyaltyHistoryItem.isCredit ? @color/step_view_selected_color : @color/step_view_selected_canceld_color
                    pointsDebitedValueColor = ((loyaltyHistoryItemIsCredit) ? (getColorFromResource(pointsDebitedValue, R.color.step_view_selected_color)) : (getColorFromResource(pointsDebitedValue, R.color.step_view_selected_canceld_color)));
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (loyaltyHistoryItem != null) {
                        // read loyaltyHistoryItem.points
                        loyaltyHistoryItemPoints = loyaltyHistoryItem.getPoints();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (loyaltyHistoryItem != null) {
                        // read loyaltyHistoryItem.title
                        loyaltyHistoryItemTitle = loyaltyHistoryItem.getTitle();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (loyaltyHistoryItem != null) {
                        // read loyaltyHistoryItem.date
                        loyaltyHistoryItemDate = loyaltyHistoryItem.getDate();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (loyaltyHistoryItem != null) {
                        // read loyaltyHistoryItem.showBalanace
                        loyaltyHistoryItemShowBalanace = loyaltyHistoryItem.isShowBalanace();
                    }
            }
        }
        // Each write uses the same mask as its read, so a value still at its null or false default
        // is written only when its bit was set.
        if ((dirtyFlags & 0x105L) != 0) {

            TextViewBindingAdapter.setText(this.date, loyaltyHistoryItemDate);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            TextViewBindingAdapter.setText(this.orderId, loyaltyHistoryItemTitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Both balance views share the showBalanace value, which is false when the model is
            // null.
            BindAdapterMethods.showHide(this.pointsBalanceHeading, loyaltyHistoryItemShowBalanace);
            BindAdapterMethods.showHide(this.pointsBalanceValue, loyaltyHistoryItemShowBalanace);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.pointsBalanceValue, loyaltyHistoryItemBalance);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.pointsDebitedHeading, loyaltyHistoryItemType);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.pointsDebitedValue, loyaltyHistoryItemPoints);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Uses the same 0x141 mask as the isCredit read, so the color is applied only on a
            // pass that computed it.
            this.pointsDebitedValue.setTextColor(pointsDebitedValueColor);
        }
    }

    public static historyItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static historyItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil for loyalty_history_item; the cast
        // relies on that call producing this type.
        return (historyItem) DataBindingUtil.inflate(inflater, R.layout.loyalty_history_item, root, attachToRoot, bindingComponent);
    }

    public static historyItem inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static historyItem inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.loyalty_history_item, null, false), bindingComponent);
    }

    public static historyItem bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static historyItem bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match the loyalty_history_item marker; a view from another layout, or
        // one with a null tag, throws RuntimeException.
        if (!"layout/loyalty_history_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new historyItem(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loyaltyHistoryItem
        flag 1 (0x2L): loyaltyHistoryItem.title
        flag 2 (0x4L): loyaltyHistoryItem.date
        flag 3 (0x8L): loyaltyHistoryItem.type
        flag 4 (0x10L): loyaltyHistoryItem.showBalanace
        flag 5 (0x20L): loyaltyHistoryItem.points
        flag 6 (0x40L): loyaltyHistoryItem.isCredit
        flag 7 (0x80L): loyaltyHistoryItem.balance
        flag 8 (0x100L): null
        flag 9 (0x200L): loyaltyHistoryItem.isCredit ? @color/step_view_selected_color : @color/step_view_selected_canceld_color
        flag 10 (0x400L): loyaltyHistoryItem.isCredit ? @color/step_view_selected_color : @color/step_view_selected_canceld_color
    flag mapping end*/
}
