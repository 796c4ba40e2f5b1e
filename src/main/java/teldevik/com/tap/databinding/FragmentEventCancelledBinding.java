/*
 * Binds the cancelled-event layout. The root scroll view is shown only when the payment helper
 * reports status 5, and txt3 shows one of two formatted cancellation messages. Setters OR a bit
 * into mDirtyFlags and request a rebind: 0x1 for the presentor, 0x4 for the helper and 0x10 for a
 * full refresh. executeBindings then takes a snapshot of those bits and recomputes only the views
 * whose masks they hit, adding bits 0x20 to 0x400 along the way to record which branch it took.
 * The presentor is registered as an observable in slot 0, so its whole-object change notifications
 * mark it dirty as well.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Tied to the fragment_event_cancelled layout; bind refuses any view tagged for another layout.
 */
public class FragmentEventCancelledBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each listed layout id its slot in the array built by mapBindings, filling slots 2
        // to 9. Slots 0 and 1 hold the root and txt3, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_events_payment_complete, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.txt1, 4);
        sViewsWithIds.put(R.id.txt2, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.txt_heading, 7);
        sViewsWithIds.put(R.id.list_container, 8);
        sViewsWithIds.put(R.id.container2, 9);
    }
    @NonNull
    public final RecyclerView container2;
    @NonNull
    public final RelativeLayout contentEventsPaymentComplete;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final CardView listContainer;
    @Nullable
    private EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;
    @Nullable
    private MyEventsPresentor mMyEventsModel;
    @Nullable
    private UserDetails mUserDetailsModel;
    @Nullable
    private TotalTicketsModel mTotalTickets;
    /**
     * Starts as -1 (every bit set), so a binding is pending from construction until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    public final CardView message;
    @NonNull
    public final CustomFontTextView txt1;
    @NonNull
    public final CustomFontTextView txt2;
    @NonNull
    public final CustomFontTextView txt3;
    @NonNull
    public final CustomFontTextView txtHeading;
    public FragmentEventCancelledBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots: slot 0 for the presentor and slot 1 for the ticket model,
        // as routed in onFieldChange.
        super(bindingComponent, root, 2);
        // Ten slots: the root and txt3 at 0 and 1, plus the eight ids from sViewsWithIds at 2 to
        // 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.container2 = (RecyclerView) bindings[9];
        this.contentEventsPaymentComplete = (RelativeLayout) bindings[2];
        this.img1 = (ImageView) bindings[3];
        this.listContainer = (CardView) bindings[8];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.message = (CardView) bindings[6];
        this.txt1 = (CustomFontTextView) bindings[4];
        this.txt2 = (CustomFontTextView) bindings[5];
        this.txt3 = (CustomFontTextView) bindings[1];
        this.txt3.setTag(null);
        this.txtHeading = (CustomFontTextView) bindings[7];
        setRootTag(root);
        // Queues the first bind, so visibility and the message are set even before any variable is
        // supplied.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone falls inside every mask in executeBindings
                // (0x14 and 0x15), so the next pass recomputes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains: the initial -1, or anything set since executeBindings
            // last cleared the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id. An unknown id returns false and changes nothing, while a
        // value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
            if (BR.paymentCompleteFailedHelper == variableId) {
                setPaymentCompleteFailedHelper((EventsPaymentCompleteHelper) variable);
            }
            else if (BR.myEventsModel == variableId) {
                setMyEventsModel((MyEventsPresentor) variable);
            }
            else if (BR.totalTickets == variableId) {
                setTotalTickets((TotalTicketsModel) variable);
            }
            else if (BR.userDetailsModel == variableId) {
                setUserDetailsModel((UserDetails) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPaymentCompleteFailedHelper(@Nullable EventsPaymentCompleteHelper PaymentCompleteFailedHelper) {
        this.mPaymentCompleteFailedHelper = PaymentCompleteFailedHelper;
        synchronized(this) {
            // Bit 0x4 falls inside both 0x14 and 0x15, so a new helper refreshes the root
            // visibility and also the message, which reads the helper's phone number and amount.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentCompleteFailedHelper);
        super.requestRebind();
    }
    @Nullable
    public EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
        return mPaymentCompleteFailedHelper;
    }
    public void setMyEventsModel(@Nullable MyEventsPresentor MyEventsModel) {
        // Registering in slot 0 replaces any earlier listener, so notifications from this
        // presentor reach onFieldChange.
        updateRegistration(0, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myEventsModel);
        super.requestRebind();
    }
    @Nullable
    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }
    public void setTotalTickets(@Nullable TotalTicketsModel TotalTickets) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mTotalTickets = TotalTickets;
    }
    @Nullable
    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }
    public void setUserDetailsModel(@Nullable UserDetails UserDetailsModel) {
        // Like setTotalTickets, this only stores the value, and nothing in executeBindings reads
        // it.
        this.mUserDetailsModel = UserDetailsModel;
    }
    @Nullable
    public UserDetails getUserDetailsModel() {
        return mUserDetailsModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true return tells the framework
        // a rebind is needed, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
            case 1 :
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        // Only a whole-object change (BR._all) counts; notifications for single properties return
        // false and leave the views as they are.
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
                    // Bit 0x2 is in none of the masks tested in executeBindings, so this change by
                    // itself refreshes no view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a setter running during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paymentCompleteFailedHelperPaymentStatusInt5ViewVISIBLEViewGONE = 0;
        boolean paymentCompleteFailedHelperPaymentStatusInt5 = false;
        boolean myEventsModelNotNull = false;
        boolean myEventsModelPaymentVendorIdInt0 = false;
        boolean freeEventCancelled = false;
        java.lang.String paymentCompleteFailedHelperPhoneNo = null;
        java.lang.String paymentCompleteFailedHelperAmount = null;
        java.lang.String freeCancelMessage = null;
        java.lang.String paidCancelMessage = null;
        java.lang.String cancelMessage = null;
        EventsPaymentCompleteHelper paymentCompleteFailedHelper = mPaymentCompleteFailedHelper;
        MyEventsPresentor myEventsModel = mMyEventsModel;
        // Runs for a new helper (0x4) or a full refresh (0x10). A null helper counts as status 0,
        // so status 5 gives VISIBLE while status 0 or 3 gives GONE.
        if ((dirtyFlags & 0x14L) != 0) {
                // read paymentCompleteFailedHelper.getPaymentStatus() == 5
                paymentCompleteFailedHelperPaymentStatusInt5 = ((paymentCompleteFailedHelper != null) ? paymentCompleteFailedHelper.getPaymentStatus() : 0) == 5;
            if((dirtyFlags & 0x14L) != 0) {
                if(paymentCompleteFailedHelperPaymentStatusInt5){
                        // Bits 0x100 and 0x80 record the branch taken; no later check in this
                        // method reads them.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            paymentCompleteFailedHelperPaymentStatusInt5ViewVISIBLEViewGONE = (paymentCompleteFailedHelperPaymentStatusInt5) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // The message depends on the presentor, the helper and full refreshes, hence mask
                // 0x15. Bit 0x400 marks a non-null presentor, so its vendor id is read only in
                // that case.
                myEventsModelNotNull = (myEventsModel != null);
            if((dirtyFlags & 0x15L) != 0) {
                if(myEventsModelNotNull){
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read myEventsModel.getPaymentVendorId() == 0
                myEventsModelPaymentVendorIdInt0 = ViewDataBinding.safeUnbox((myEventsModel != null) ? myEventsModel.getPaymentVendorId() : null) == 0;
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // a payment vendor id of 0 selects the free-event message
                freeEventCancelled = (myEventsModelNotNull) ? (myEventsModelPaymentVendorIdInt0) : (false);
            if((dirtyFlags & 0x15L) != 0) {
                if(freeEventCancelled){
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Entered when either message branch was chosen. The phone number is read once and shared
        // by both formats. For example, vendor id 0 sets 0x40 and builds only the free string,
        // while vendor id 2 sets 0x20 and also reads the amount.
        if ((dirtyFlags & 0x60L) != 0) {
                // read paymentCompleteFailedHelper.getPhoneNo()
                paymentCompleteFailedHelperPhoneNo = (paymentCompleteFailedHelper != null) ? paymentCompleteFailedHelper.getPhoneNo() : null;
            if ((dirtyFlags & 0x40L) != 0) {
                // The free-event string takes just the phone number; a null helper passes null
                // into the format.
                freeCancelMessage = String.format(txt3.getResources().getString(R.string.event_canceled_free), paymentCompleteFailedHelperPhoneNo);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read paymentCompleteFailedHelper.getAmount()
                paymentCompleteFailedHelperAmount = (paymentCompleteFailedHelper != null) ? paymentCompleteFailedHelper.getAmount() : null;
                // The paid string takes the amount first and the phone number second, in that
                // order.
                paidCancelMessage = String.format(txt3.getResources().getString(R.string.events_tickets_payment_cancel_error), paymentCompleteFailedHelperAmount, paymentCompleteFailedHelperPhoneNo);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Only one of the two messages was built above, and the same flag picks it.
                cancelMessage = (freeEventCancelled) ? (freeCancelMessage) : (paidCancelMessage);
        }
        // Views are written only after every value is computed, each under the same mask that
        // produced its value.
        if ((dirtyFlags & 0x14L) != 0) {
            this.rootScrollView.setVisibility(paymentCompleteFailedHelperPaymentStatusInt5ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.txt3, cancelMessage);
        }
    }
    @NonNull
    public static FragmentEventCancelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventCancelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEventCancelledBinding)DataBindingUtil.<FragmentEventCancelledBinding>inflate(inflater, teldevik.com.tap.R.layout.fragment_event_cancelled, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventCancelledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventCancelledBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view, so the caller must add getRoot() to
        // a hierarchy itself.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.fragment_event_cancelled, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEventCancelledBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventCancelledBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout; any other view, including one with no
        // tag, throws before a binding is built.
        if (!"layout/fragment_event_cancelled_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventCancelledBinding(bindingComponent, view);
    }
}
