/*
 * Binds a ticket summary card to a TotalTicketsModel, showing the selected-ticket count text and
 * the summed price text. setTotalTickets registers the model and flags a rebind. The model's
 * change events land in onChangeTotalTickets, where each property has its own bit in mDirtyFlags.
 * executeBindings clears the bits under a lock and then rewrites only the text views whose bits
 * were set. Instances come from the static inflate and bind methods, which check the root view's
 * tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class TotalSummaryItemBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ticket_type is found by resource id and lands in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.ticket_type, 3);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView ticketDescription;
    public final teldevik.com.tap.commons.Views.CustomFontTextView ticketTotal;
    public final teldevik.com.tap.commons.Views.CustomFontTextView ticketType;
    /**
     * Root card of the layout, bindings[0].
     */
    public final android.support.v7.widget.CardView totalContainer;
    // variables
    private teldevik.com.tap.events.models.TotalTicketsModel mTotalTickets;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the TotalTicketsModel, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel TotalTickets, int fieldId) {
        // BR._all sets 0x1, which falls in both the 0xb and 0xd masks, so both texts are
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.totalSelectedTicketsCountText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.totalSelectedTicketsSumText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public TotalSummaryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, index 0 for the model.
        super(bindingComponent, root, 1);
        // 4 slots: indexes 0 to 2 are views marked in the layout, and 3 is ticketType from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ticketDescription = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.ticketDescription.setTag(null);
        this.ticketTotal = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.ticketTotal.setTag(null);
        // ticketType is located by id, so its tag is left as it is, and no binding ever writes to
        // it.
        this.ticketType = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.totalContainer = (android.support.v7.widget.CardView) bindings[0];
        this.totalContainer.setTag(null);
        setRootTag(root);
        // Flags a full first pass, so both texts are set even before any model arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag with no model property; it matches 0xb and 0xd, so both texts
                // are written, as null if there is no model.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only totalTickets is accepted; any other id returns false.
        if (BR.totalTickets == variableId) {
            setTotalTickets((teldevik.com.tap.events.models.TotalTicketsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalTickets(teldevik.com.tap.events.models.TotalTicketsModel TotalTickets) {
        // Registers the model in slot 0 in place of the previous one, so its property changes
        // reach onFieldChange.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalTickets);
        super.requestRebind();
    }
    public teldevik.com.tap.events.models.TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset in one locked step, so changes flagged during the pass
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalTicketsTotalSelectedTicketsCountText = null;
        teldevik.com.tap.events.models.TotalTicketsModel totalTickets = mTotalTickets;
        java.lang.String totalTicketsTotalSelectedTicketsSumText = null;

        // 0xf is the union of all four flags, so the reads below are skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1, 0x2 and 0x8. For example, dirtyFlags 0x4 (sum only) fails this test, so
            // the count text is neither read nor rewritten.
            if ((dirtyFlags & 0xbL) != 0) {

                // A null model leaves the text null, and it is still written below.
                if (totalTickets != null) {
                    // read totalTickets.totalSelectedTicketsCountText
                    totalTicketsTotalSelectedTicketsCountText = totalTickets.getTotalSelectedTicketsCountText();
                }
            }
            // 0xd is 0x1, 0x4 and 0x8, so a count-only change (0x2) skips the sum.
            if ((dirtyFlags & 0xdL) != 0) {

                if (totalTickets != null) {
                    // read totalTickets.totalSelectedTicketsSumText
                    totalTicketsTotalSelectedTicketsSumText = totalTickets.getTotalSelectedTicketsSumText();
                }
            }
        }
        // Same 0xb mask as the read, so a text is written only in a pass where it was read.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.ticketDescription, totalTicketsTotalSelectedTicketsCountText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The sum is set through setPriceText instead of plain setText.
            teldevik.com.tap.commons.util.BindAdapterMethods.setPriceText(this.ticketTotal, totalTicketsTotalSelectedTicketsSumText);
        }
    }

    public static TotalSummaryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TotalSummaryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates total_summary_item and builds this binding for its root.
        return android.databinding.DataBindingUtil.<TotalSummaryItemBinding>inflate(inflater, R.layout.total_summary_item, root, attachToRoot, bindingComponent);
    }
    public static TotalSummaryItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TotalSummaryItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds the resulting root.
        return bind(inflater.inflate(R.layout.total_summary_item, null, false), bindingComponent);
    }
    public static TotalSummaryItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TotalSummaryItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout; a view from any other layout throws a RuntimeException
        // that reports the tag found.
        if (!"layout/total_summary_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TotalSummaryItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalTickets
        flag 1 (0x2L): totalTickets.totalSelectedTicketsCountText
        flag 2 (0x4L): totalTickets.totalSelectedTicketsSumText
        flag 3 (0x8L): null
    flag mapping end*/
}
