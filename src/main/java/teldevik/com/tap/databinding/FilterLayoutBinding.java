/*
 * Binds the filter_layout screen, which has two tappable cards, to a FilterPresenter's filterBy
 * value. A tap on the first card calls filterBy(1) and a tap on the second calls filterBy(2), both
 * through mCallback65 and mCallback66 into _internalCallbackOnClick. When the presenter reports a
 * filterBy change, executeBindings recolours both cards and their paired layouts: the card whose
 * number matches gets filter_border_color. State moves through mDirtyFlags: setFilterModel and
 * _all set 0x1, a filterBy notice sets 0x2, and invalidateAll sets 0x4, and each pass copies and
 * clears the bits under the lock.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.FilterPresenter;

public class FilterLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btn_close at slot 5 and cft1 at slot 6 are found by id; slots 0 to 4 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.cft1, 6);
    }
    public final CustomImageView btnClose;
    public final CustomFontTextView cft1;
    /**
     * Slot 0 is the root. The colours of card 1 (slot 1) and layout 2 (slot 2) follow filterBy ==
     * 1, and those of card 3 (slot 3) and layout 4 (slot 4) follow filterBy == 2.
     */
    private final RelativeLayout mboundView0;
    private final BaseCardView mboundView1;
    private final LinearLayout mboundView2;
    private final BaseCardView mboundView3;
    private final LinearLayout mboundView4;
    /**
     * mCallback65 carries callback id 1 and goes on card 1; mCallback66 carries id 2 and goes on
     * card 3.
     */
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback66;
    // variables
    private FilterPresenter mFilterModel;

    /**
     * 0x1 means the presenter was replaced or fully changed, 0x2 means filterBy changed, and 0x4
     * means full invalidation. The field starts at -1 until the constructor's invalidateAll sets
     * 0x4.
     */
    private long mDirtyFlags = -1;

    public FilterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, holding the presenter registered in setFilterModel.
        super(bindingComponent, root, 1);
        // Seven views in total, and their array indexes match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnClose = (CustomImageView) bindings[5];
        this.cft1 = (CustomFontTextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 1);
        mCallback66 = new OnClickListener(this, 2);
        // The first pass, flagged 0x4, attaches both card callbacks and sets the initial colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes the 0x7 colour mask and the 0x4 listener mask in executeBindings.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only filterModel is recognised; any other id returns false, and an object of the wrong
        // type throws ClassCastException.
        if (BR.filterModel == variableId) {
            setFilterModel((FilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterModel(FilterPresenter FilterModel) {
        // Registers the presenter in slot 0 so its filterBy and _all notices reach
        // onChangeFilterModel.
        updateRegistration(0, FilterModel);
        this.mFilterModel = FilterModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterModel);
        // Requests a rebind, and executeBindings does the actual recolouring from the flag set
        // above.
        super.requestRebind();
    }
    public FilterPresenter getFilterModel() {
        return mFilterModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterModel((FilterPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterModel(FilterPresenter FilterModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.filterBy) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a notice that arrives during the pass sets
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // filterBy stays 0 when there is no presenter; 0 matches neither 1 nor 2, so both cards
        // take their unselected colours.
        int filterModelFilterBy = 0;
        // Example: filterBy = 2 gives card 1 windowBackgroundColor, layout 2 cardBackgroundColor,
        // card 3 filter_border_color and layout 4 windowBackgroundColor.
        int mboundView2androidColorWindowBackgroundColorMboundView2AndroidColorCardBackgroundColor = 0;
        FilterPresenter filterModel = mFilterModel;
        boolean filterModelFilterByInt0 = false;
        int mboundView1androidColorFilterBorderColorMboundView1AndroidColorWindowBackgroundColor = 0;
        boolean filterModelFilterByInt1 = false;
        int mboundView4androidColorCardBackgroundColorMboundView4AndroidColorWindowBackgroundColor = 0;
        int mboundView3androidColorWindowBackgroundColorMboundView3AndroidColorFilterBorderColor = 0;

        // Any of the three bits recomputes all four colours, since each depends only on filterBy.
        if ((dirtyFlags & 0x7L) != 0) {
                if (filterModel != null) {
                    // read filterModel.filterBy
                    filterModelFilterBy = filterModel.getFilterBy();
                }

                // read filterModel.filterBy == 1
                filterModelFilterByInt0 = (filterModelFilterBy) == (1);
                // read filterModel.filterBy == 2
                filterModelFilterByInt1 = (filterModelFilterBy) == (2);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (filterModelFilterByInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (filterModelFilterByInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
            // filterModel.filterBy == 1 ? windowBackgroundColor : cardBackgroundColor
            mboundView2androidColorWindowBackgroundColorMboundView2AndroidColorCardBackgroundColor = ((filterModelFilterByInt0) ? (getColorFromResource(mboundView2, R.color.windowBackgroundColor)) : (getColorFromResource(mboundView2, R.color.cardBackgroundColor)));
            // filterModel.filterBy == 1 ? filter_border_color : windowBackgroundColor
            mboundView1androidColorFilterBorderColorMboundView1AndroidColorWindowBackgroundColor = ((filterModelFilterByInt0) ? (getColorFromResource(mboundView1, R.color.filter_border_color)) : (getColorFromResource(mboundView1, R.color.windowBackgroundColor)));
            // filterModel.filterBy == 2 ? windowBackgroundColor : cardBackgroundColor
            mboundView4androidColorCardBackgroundColorMboundView4AndroidColorWindowBackgroundColor = ((filterModelFilterByInt1) ? (getColorFromResource(mboundView4, R.color.windowBackgroundColor)) : (getColorFromResource(mboundView4, R.color.cardBackgroundColor)));
            // filterModel.filterBy == 2 ? filter_border_color : windowBackgroundColor
            mboundView3androidColorWindowBackgroundColorMboundView3AndroidColorFilterBorderColor = ((filterModelFilterByInt1) ? (getColorFromResource(mboundView3, R.color.filter_border_color)) : (getColorFromResource(mboundView3, R.color.windowBackgroundColor)));
        }
        // The two callbacks never change and read mFilterModel only at tap time, so they are
        // attached only on full invalidation and a new presenter needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback65);
            this.mboundView3.setOnClickListener(mCallback66);
        }
        // Cards receive their colour through BindAdapterMethods.setCardBackgroundColor and the
        // inner layouts through setBackgroundColor, in the same pairing as computed above.
        if ((dirtyFlags & 0x7L) != 0) {
            BindAdapterMethods.setCardBackgroundColor(this.mboundView1, mboundView1androidColorFilterBorderColorMboundView1AndroidColorWindowBackgroundColor);
            BindAdapterMethods.setBackgroundColor(this.mboundView2, mboundView2androidColorWindowBackgroundColorMboundView2AndroidColorCardBackgroundColor);
            BindAdapterMethods.setCardBackgroundColor(this.mboundView3, mboundView3androidColorWindowBackgroundColorMboundView3AndroidColorFilterBorderColor);
            BindAdapterMethods.setBackgroundColor(this.mboundView4, mboundView4androidColorCardBackgroundColorMboundView4AndroidColorWindowBackgroundColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given when the callback was created: 1 for card 1 and 2 for card 3.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                FilterPresenter filterModel = mFilterModel;
                boolean filterModelJavaLangObjectNull = false;

                filterModelJavaLangObjectNull = (filterModel) != (null);
                // With no presenter the tap is ignored. The tap itself changes no colour; the
                // cards are recoloured only once the presenter sends a filterBy or _all notice.
                if (filterModelJavaLangObjectNull) {
                    filterModel.filterBy(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FilterPresenter filterModel = mFilterModel;
                boolean filterModelJavaLangObjectNull = false;

                filterModelJavaLangObjectNull = (filterModel) != (null);
                if (filterModelJavaLangObjectNull) {
                    filterModel.filterBy(2);
                }
                break;
            }
        }
    }

    public static FilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FilterLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent container, DataBindingUtil inflates the layout and creates the binding
        // itself.
        return DataBindingUtil.<FilterLayoutBinding>inflate(inflater, R.layout.filter_layout, root, attachToRoot, bindingComponent);
    }
    public static FilterLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FilterLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then sends the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.filter_layout, null, false), bindingComponent);
    }
    public static FilterLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FilterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/filter_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterLayoutBinding(bindingComponent, view);
    }

}
