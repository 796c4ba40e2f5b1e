/*
 * Binds the my-events details layout to a MyEventsPresentor and a TotalTicketsModel. The
 * presenter's status and cancel rule decide whether the invitee and cancel-booking text views are
 * shown, and the ticket totals go to an included total-summary binding. Setters and observed
 * changes only set bits in a dirty mask and request a rebind. executeBindings later takes and
 * clears that mask under the lock and updates only the views whose bits are set. The nested
 * summary binding shares this binding's invalidation, pending check and lifecycle owner, and it is
 * executed after this one on every pass.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Dirty bits: 0x1 is the presenter, 0x2 the ticket totals and 0x4 a full invalidation. Bits 0x8 to
 * 0x100 are set only on the local copy inside executeBindings, to record which branch of each
 * conditional expression was taken.
 */
public class FragmentMyEventsDetailsBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight bound slots in all; slot 3, the summary container, includes total_summary_item,
        // and that layout's binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3,
            new String[] {"total_summary_item"},
            new int[] {6},
            new int[] {R.layout.total_summary_item});
        // Views that have an id but no bound expression, mapped to slots 5 and 7; they are found
        // by id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_container, 5);
        sViewsWithIds.put(R.id.txt_heading, 7);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView cancelBooking;
    public final RelativeLayout contentMyEventsDetails;
    public final teldevik.com.tap.commons.Views.CustomFontTextView invitee;
    public final View listContainer;
    private final FrameLayout mboundView0;
    /**
     * Included summary binding, registered as contained in the constructor so that it rebinds
     * together with this one.
     */
    private final teldevik.com.tap.databinding.TotalSummaryItemBinding mboundView3;
    public final RelativeLayout totalSummaryContatainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView txtHeading;
    // variables
    private MyEventsPresentor mMyEventsModel;
    private TotalTicketsModel mTotalTickets;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyEventsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observer slots for the two observable variables, registration ids 0 and
        // 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cancelBooking = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        // Each view found by its binding tag has that tag cleared once it has been located.
        this.cancelBooking.setTag(null);
        this.contentMyEventsDetails = (RelativeLayout) bindings[1];
        this.contentMyEventsDetails.setTag(null);
        this.invitee = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.invitee.setTag(null);
        this.listContainer = (View) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (teldevik.com.tap.databinding.TotalSummaryItemBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.totalSummaryContatainer = (RelativeLayout) bindings[3];
        this.totalSummaryContatainer.setTag(null);
        this.txtHeading = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[7];
        setRootTag(root);
        // Runs after every view field is assigned, because the first binding pass touches them
        // all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value rather than OR-ing into it; 0x4 alone is
                // enough because every mask tested in executeBindings either contains it or is set
                // by a branch it reaches.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own dirty state, so it has to be invalidated separately.
        mboundView3.invalidateAll();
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
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the two declared variables, so callers can tell that
        // the variable was not taken.
        if (BR.myEventsModel == variableId) {
            setMyEventsModel((MyEventsPresentor) variable);
        }
        else if (BR.totalTickets == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyEventsModel(MyEventsPresentor MyEventsModel) {
        // Observes the new presenter in slot 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myEventsModel);
        super.requestRebind();
    }
    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }
    public void setTotalTickets(TotalTicketsModel TotalTickets) {
        updateRegistration(1, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the presenter, 1 for the
        // ticket totals; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
            case 1 :
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the presenter dirty; a change reported for a
        // single property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int myEventsModelStatus = 0;
        boolean myEventsModelTicketEventStatus5 = false;
        int myEventsModelTicketEventStatus5ViewVISIBLEViewGONE = 0;
        boolean myEventsModelCanCancelEvent = false;
        boolean hideCancelBooking = false;
        int myEventsModelCanCancelEventViewGONEViewVISIBLE = 0;
        teldevik.com.tap.events.presenter.MyEventsPresentor myEventsModel = mMyEventsModel;
        teldevik.com.tap.events.models.TotalTicketsModel totalTickets = mTotalTickets;


        // Runs on a presenter change or a full invalidation. A null presenter leaves status at 0,
        // which counts as not 5.
        if ((dirtyFlags & 0x5L) != 0) {



                if (myEventsModel != null) {
                    // read myEventsModel.status
                    myEventsModelStatus = myEventsModel.getStatus();
                }


                // read (myEventsModel.status) == (5)
                myEventsModelTicketEventStatus5 = ((myEventsModelStatus) == (5));
            // Branch bits: status 5 sets 0x10 and 0x40, and any other status sets 0x8 and 0x20, so
            // canCancelEvent is consulted below.
            if((dirtyFlags & 0x5L) != 0) {
                if(myEventsModelTicketEventStatus5) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (myEventsModel.status == 5) ? View.VISIBLE : View.GONE
                myEventsModelTicketEventStatus5ViewVISIBLEViewGONE = ((myEventsModelTicketEventStatus5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when status is not 5. With status 5 the cancel view is hidden whatever the
        // presenter says, and canCancelEvent is never called.
        if((dirtyFlags & 0x8L) != 0) {



                if (myEventsModel != null) {
                    // read myEventsModel.canCancelEvent()
                    myEventsModelCanCancelEvent = myEventsModel.canCancelEvent();
                }


                // read !myEventsModel.canCancelEvent(), true without a model
                hideCancelBooking = (myEventsModel != null) ? !myEventsModelCanCancelEvent : true;
        }

        // Worked cases: status 5 gives invitee VISIBLE and cancel GONE; status 2 with
        // canCancelEvent true gives invitee GONE and cancel VISIBLE; a null presenter gives both
        // GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (myEventsModel.status == 5) ? true : !myEventsModel.canCancelEvent()
                hideCancelBooking = ((myEventsModelTicketEventStatus5) ? (true) : (hideCancelBooking));
            if((dirtyFlags & 0x5L) != 0) {
                if(hideCancelBooking) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                myEventsModelCanCancelEventViewGONEViewVISIBLE = ((hideCancelBooking) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cancelBooking.setVisibility(myEventsModelCanCancelEventViewGONEViewVISIBLE);
            this.invitee.setVisibility(myEventsModelTicketEventStatus5ViewVISIBLEViewGONE);
        }
        // Mask 0x6 covers a totals change or a full invalidation; a presenter change alone does
        // not pass the totals to the nested binding again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setTotalTickets(totalTickets);
        }
        // Runs the nested binding's pending work right after this binding's own updates.
        executeBindingsOn(mboundView3);
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which builds the binding
        // for the inflated root.
        return (FragmentMyEventsDetailsBinding)DataBindingUtil.<FragmentMyEventsDetailsBinding>inflate(inflater, R.layout.fragment_my_events_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and its root is bound directly.
        return bind(inflater.inflate(R.layout.fragment_my_events_details, null, false), bindingComponent);
    }


    @NonNull
    public static FragmentMyEventsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyEventsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, with a RuntimeException
        // showing the tag that was found.
        if (!"layout/fragment_my_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyEventsDetailsBinding(bindingComponent, view);
    }
}
