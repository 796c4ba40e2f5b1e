/*
 * Binds the ticket-selection layout to a TotalTicketsModel. The model's selected-tickets sum text
 * is written into a price text view through BindAdapterMethods.setPriceText, and the same model is
 * forwarded to an included total-summary binding. Setters and observed changes set dirty bits and
 * request a rebind, and executeBindings takes and clears those bits under the lock and updates
 * only what they cover. Invalidation, pending checks and the lifecycle owner are passed on to the
 * nested summary binding, which is executed after this one on each pass.
 */
package teldevik.com.tap.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.events.models.TotalTicketsModel;

/**
 * Dirty bits: 0x1 is the model object, 0x2 the nested summary binding as a whole, 0x4 the model's
 * totalSelectedTicketsSumText property and 0x8 a full invalidation.
 */
public class FragmentTicketsSelectionBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven bound slots; slot 1 includes total_summary_item, and that layout's binding lands
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"total_summary_item"},
            new int[] {3},
            new int[] {R.layout.total_summary_item});
        // Views that have an id but no bound expression, in slots 4 to 6; they are found by id,
        // not by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.paynow, 6);
    }
    // views
    public final android.support.v7.widget.RecyclerView container;
    public final RelativeLayout contentTicketsSelection;
    private final RelativeLayout mboundView0;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView2;
    public final LinearLayout paynow;
    public final TotalSummaryItemBinding totalSummaryContatainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView txtHeading;
    // variables
    private TotalTicketsModel mTotalTickets;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTicketsSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for the ticket model and 1 for the nested summary binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (android.support.v7.widget.RecyclerView) bindings[5];
        this.contentTicketsSelection = (RelativeLayout) bindings[1];
        this.contentTicketsSelection.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.paynow = (LinearLayout) bindings[6];
        this.totalSummaryContatainer = (TotalSummaryItemBinding) bindings[3];
        setContainedBinding(this.totalSummaryContatainer);
        this.txtHeading = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        setRootTag(root);
        // Runs after every view field is assigned, because the first pass writes the price text
        // and the nested binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8, which both masks in executeBindings contain, so the
                // first pass applies everything.
                mDirtyFlags = 0x8L;
        }
        totalSummaryContatainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this mask or the nested binding still has work.
        if (totalSummaryContatainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only totalTickets is accepted; any other id returns false.
        if (BR.totalTickets == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalTickets(TotalTicketsModel TotalTickets) {
        // Observes the model in slot 0, so its property notifications reach onChangeTotalTickets.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalTickets);
        super.requestRebind();
    }
    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        totalSummaryContatainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 for the model, 1 for the nested binding; any other
        // value is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
            case 1 :
                return onChangeTotalSummaryContatainer((TotalSummaryItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        // A whole-object change marks 0x1. A change of totalSelectedTicketsSumText marks only 0x4,
        // so only the price text is refreshed. Any other property returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    private boolean onChangeTotalSummaryContatainer(TotalSummaryItemBinding TotalSummaryContatainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalTicketsTotalSelectedTicketsSumText = null;
        teldevik.com.tap.events.models.TotalTicketsModel totalTickets = mTotalTickets;

        // Mask 0xd is 0x1, 0x4 or 0x8. A null model leaves the text null, and that null is still
        // passed to setPriceText.
        if ((dirtyFlags & 0xdL) != 0) {

                if (totalTickets != null) {
                    // read TotalTickets.totalSelectedTicketsSumText
                    totalTicketsTotalSelectedTicketsSumText = totalTickets.getTotalSelectedTicketsSumText();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            teldevik.com.tap.commons.util.BindAdapterMethods.setPriceText(this.mboundView2, totalTicketsTotalSelectedTicketsSumText);
        }
        // Mask 0x9 leaves out 0x4. When only the sum text changed (mask 0x4), 0x4 & 0x9 is 0, so
        // the nested binding is not handed the same model again.
        if ((dirtyFlags & 0x9L) != 0) {

            this.totalSummaryContatainer.setTotalTickets(totalTickets);
        }
        // Runs the nested binding's pending work right after this binding's own updates.
        executeBindingsOn(totalSummaryContatainer);
    }

    @NonNull
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which builds the binding
        // for the inflated root.
        return (FragmentTicketsSelectionBinding)DataBindingUtil.<FragmentTicketsSelectionBinding>inflate(inflater, R.layout.fragment_tickets_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTicketsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and its root is bound directly.
        return bind(inflater.inflate(R.layout.fragment_tickets_selection, null, false), bindingComponent);
    }


    @NonNull
    public static FragmentTicketsSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTicketsSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, with a RuntimeException
        // showing the tag that was found.
        if (!"layout/fragment_tickets_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTicketsSelectionBinding(bindingComponent, view);
    }
}
