/*
 * Binds one row of a tax list to a TaxesViewModel, covering the name, amount, divider visibility,
 * bold or regular fonts for total rows, and a separate amount colour for negative non-total rows.
 * Setters and observed-property callbacks set bits in mDirtyFlags. executeBindings takes those
 * bits, reads only the model values they need, and updates the matching views. A single observable
 * slot (0) watches the model, and onFieldChange reacts to whole-object changes and to the total
 * and negative properties.
 */
package teldevik.com.tap;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;

public class TaxItemView extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout divider;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomFontTextView titleText;
    @NonNull
    private final CustomFontTextView amountText;
    @Nullable
    private TaxesViewModel mTaxModel;

    /**
     * Holds pending-work bits: 0x1 model replaced or all of its properties, 0x2 total, 0x4
     * negative, 0x8 full refresh. It starts at -1 and the constructor's invalidateAll sets it to
     * 0x8.
     */
    private long mDirtyFlags = -1;



    public TaxItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four bound views are looked up: 0 root, 1 divider, 2 title, 3 amount.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = (FrameLayout) bindings[1];
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomFontTextView) bindings[2];
        this.titleText.setTag(null);
        this.amountText = (CustomFontTextView) bindings[3];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 is enough, because it lies in every mask tested (0x9, 0xb, 0xf), so one
            // pass sets every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.taxModel == variableId) {
            setTaxModel((TaxesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaxModel(@Nullable TaxesViewModel TaxModel) {
        // Moves the slot 0 observation to the new model before storing it. Bit 0x1 is in all three
        // masks, so every view is refreshed.
        updateRegistration(0, TaxModel);
        this.mTaxModel = TaxModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taxModel);
        super.requestRebind();
    }
    @Nullable
    public TaxesViewModel getTaxModel() {
        return mTaxModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaxModel((TaxesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A total change (0x2) redoes fonts and colour but not text, and a negative change (0x4)
     * redoes only the colour, since 0x4 is in 0xf but not in 0xb or 0x9. Other property ids return
     * false, so a new name or amount appears only after a whole-object change or a new model.
     */
    private boolean onChangeTaxModel(TaxesViewModel TaxModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.total) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.negative) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // taxModel.showDivider
        boolean taxModelShowDivider = false;
        // taxModel.isTotal()
        boolean taxModelTotal = false;
        // taxModel.isTotal() ? bold font : regular font, for the title
        java.lang.String titleTextFont = null;
        // taxModel.getTaxName()
        java.lang.String taxModelTaxName = null;
        // taxModel
        TaxesViewModel taxModel = mTaxModel;
        // taxModel.isNegative()
        boolean taxModelIsNegative = false;
        // taxModel.isNegative() && !taxModel.isTotal()
        boolean taxModelNegativeNotTotal = false;
        // @color/negativeTaxColor : @color/primaryTextColor
        int negativeTaxcolorPrimaryTextcolor = 0;
        // taxModel.isTotal() ? bold font : regular font, for the amount
        java.lang.String amountTextFont = null;
        // taxModel.getTaxAmount()
        java.lang.String taxModelTaxAmount = null;


        if ((dirtyFlags & 0xfL) != 0) {

                // Fonts depend on isTotal, so they are recomputed for model, total or full
                // changes. For example, isTotal true gives the bold font string for both title and
                // amount, while false or a null model gives the regular one.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (taxModel != null) {
                            // read taxModel.isTotal()
                            taxModelTotal = taxModel.isTotal();
                        }
                    // These high bits exist only in the local copy; no test below uses them.
                    if((dirtyFlags & 0xbL) != 0) {
                        if(taxModelTotal) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }

                        titleTextFont = taxModelTotal ? this.titleText.getResources().getString(R.string.font_roboto_bold_full) : this.titleText.getResources().getString(R.string.font_roboto_regular_full);
                        amountTextFont = taxModelTotal ? this.amountText.getResources().getString(R.string.font_roboto_bold_full) : this.amountText.getResources().getString(R.string.font_roboto_regular_full);
                }

                // Text and divider values are read only under 0x9. With a null model, name and
                // amount stay null and showHide receives false.
                if ((dirtyFlags & 0x9L) != 0 && taxModel != null) {
                    // read taxModel.showDivider
                    taxModelShowDivider = taxModel.showDivider;
                    // read taxModel.getTaxName()
                    taxModelTaxName = taxModel.getTaxName();
                    // read taxModel.getTaxAmount()
                    taxModelTaxAmount = taxModel.getTaxAmount();
                }

                // isNegative is read for any bit in 0xf, because the amount colour is recomputed
                // on every model-driven change.
                if (taxModel != null) {
                    // read taxModel.isNegative()
                    taxModelIsNegative = taxModel.isNegative();
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(taxModelIsNegative) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // set above only when the tax is negative
        if ((dirtyFlags & 0x20L) != 0) {

                // isTotal is read again here because the earlier read happens only under 0xb. On a
                // negative-only change (0x4) it was never read, yet the colour still needs it.
                if (taxModel != null) {
                    // read taxModel.isTotal()
                    taxModelTotal = taxModel.isTotal();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(taxModelTotal) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                // The tax is known to be negative on this path, so the combined condition reduces
                // to not total.
                taxModelNegativeNotTotal = !taxModelTotal;
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // A non-negative row forces the combined flag false. For example, negative and not
                // total picks negativeTaxColor, while a negative total row or any positive row
                // picks primaryTextColor.
                if (!taxModelIsNegative) {
                    taxModelNegativeNotTotal = false;
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(taxModelNegativeNotTotal) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read taxModel.isNegative() && !taxModel.isTotal() ? @color/negativeTaxColor : @color/primaryTextColor
                negativeTaxcolorPrimaryTextcolor = getColorFromResource(amountText, taxModelNegativeNotTotal ? R.color.negativeTaxColor : R.color.primaryTextColor);
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // showHide gets the model's showDivider flag, and setPriceText receives the amount
                // string as given.
                BindAdapterMethods.showHide(this.divider, taxModelShowDivider);
                TextViewBindingAdapter.setText(this.titleText, taxModelTaxName);
                BindAdapterMethods.setPriceText(this.amountText, taxModelTaxAmount);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // The font names are resource strings passed to setStyle, chosen above from
                // isTotal.
                BindAdapterMethods.setStyle(this.titleText, titleTextFont);
                BindAdapterMethods.setStyle(this.amountText, amountTextFont);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // The colour is applied on any change in 0xf, so it always follows the latest
                // negative and total values.
                this.amountText.setTextColor(negativeTaxcolorPrimaryTextcolor);
        }
    }

    @NonNull
    public static TaxItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent is used when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaxItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TaxItemView)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.tax_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TaxItemView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaxItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent does not attach the view, and the result is checked by bind.
        return bind(inflater.inflate(R.layout.tax_item, null, false), bindingComponent);
    }

    @NonNull
    public static TaxItemView bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaxItemView bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the tax_item layout is accepted, so the constructor's casts match
        // that layout.
        if (!"layout/tax_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaxItemView(bindingComponent, view);
    }
}
