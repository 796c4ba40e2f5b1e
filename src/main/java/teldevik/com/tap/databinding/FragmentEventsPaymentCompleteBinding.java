/*
 * Binds the payment-complete screen to a ticket total, user details and a helper object, and
 * relays the first two into two included sub-layouts. Setters record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits, pushes only
 * the changed values into the included bindings, then runs those bindings. The constructor maps
 * the inflated view tree into a fixed slot array, wires the included bindings as children, then
 * calls invalidateAll so the first pass binds everything. Lifecycle owner and pending-binding
 * checks are forwarded to both children.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;

public class FragmentEventsPaymentCompleteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout contentEventsPaymentComplete;
    public final ImageView img1;
    public final View listContainer;
    @Nullable
    private final EventBookingUserDetailsBinding mboundView2;
    @NonNull
    private final ScrollView mboundView0;
    @Nullable
    private final TotalSummaryItemBinding mboundView1;
    public final CustomFontTextView txt1;
    public final CustomFontTextView txt2;
    public final CustomFontTextView txtHeading;
    public final RelativeLayout userContainer;

    /**
     * Bit 0x1 marks totalTickets changed, 0x4 userDetailsModel and 0x8 a full invalidate; starting
     * at -1, with all bits set, means everything is dirty until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    private TotalTicketsModel mTotalTickets;

    private UserDetails mUserDetailsModel;

    /**
     * Kept only for its getter: its setter sets no dirty bit, and executeBindings never reads it.
     */
    private EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;

    static {
        // Ten slots: root 0, the two containers 1 and 2, list_container 3, the included bindings 4
        // and 5, and the id-only views 6 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The user container in slot 2 holds event_booking_user_details, whose binding lands in
        // slot 4; the container in slot 1 holds total_summary_item, in slot 5.
        sIncludes.setIncludes(2, new String[]{"event_booking_user_details"},
                new int[]{4},
                new int[]{R.layout.event_booking_user_details});
        sIncludes.setIncludes(1, new String[]{"total_summary_item"},
                new int[]{5},
                new int[]{R.layout.total_summary_item});
        // Views that have no binding expression are found by resource id and stored at the listed
        // slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_container, 3);
        sViewsWithIds.put(R.id.img1, 6);
        sViewsWithIds.put(R.id.txt1, 7);
        sViewsWithIds.put(R.id.txt2, 8);
        sViewsWithIds.put(R.id.txt_heading, 9);
    }

    public FragmentEventsPaymentCompleteBinding(@NonNull DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // The last argument is the number of observable listener slots; only slot 0, for
        // TotalTicketsModel, is used.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentEventsPaymentComplete = (RelativeLayout) bindings[1];
        this.contentEventsPaymentComplete.setTag(null);
        this.img1 = (ImageView) bindings[6];
        this.listContainer = (View) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TotalSummaryItemBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (EventBookingUserDetailsBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.txt1 = (CustomFontTextView) bindings[7];
        this.txt2 = (CustomFontTextView) bindings[8];
        this.txtHeading = (CustomFontTextView) bindings[9];
        this.userContainer = (RelativeLayout) bindings[2];
        this.userContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all values, nulls included,
        // into both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x8 alone satisfies both the 0x9 and 0xc checks
            // in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their views rebind even when the values passed down
        // are unchanged.
        mboundView2.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the same lock the setters use; the children are checked
            // only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was not taken.
        if (BR.paymentCompleteFailedHelper == variableId) {
            setPaymentCompleteFailedHelper((EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper) variable);
        } else if (BR.totalTickets == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        } else if (BR.userDetailsModel == variableId) {
            setUserDetailsModel((UserDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentCompleteFailedHelper(@Nullable EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper PaymentCompleteFailedHelper) {
        this.mPaymentCompleteFailedHelper = PaymentCompleteFailedHelper;
    }

    @Nullable
    public EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
        return mPaymentCompleteFailedHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        // Only a whole-object notification (BR._all) marks the ticket total dirty; single-property
        // changes return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setTotalTickets(@Nullable TotalTicketsModel TotalTickets) {
        // Moves the change listener from the previous model to this one under local field 0 before
        // the field is replaced.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalTickets);
        super.requestRebind();
    }

    @Nullable
    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }


    public void setUserDetailsModel(@Nullable UserDetails userDetailsModel) {
        // Not observed, so later changes inside the same UserDetails object reach the views only
        // after this setter or invalidateAll runs again.
        this.mUserDetailsModel = userDetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userDetailsModel);
        super.requestRebind();
    }

    @Nullable
    public UserDetails getUserDetailsModel() {
        return mUserDetailsModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a setter that runs during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TotalTicketsModel TotalTickets = mTotalTickets;
        UserDetails userDetailsModel = mUserDetailsModel;
        // 0x9 is the ticket bit plus the invalidate bit. After setTotalTickets alone, dirtyFlags
        // is 0x1, so only this branch runs and user details are not sent again.
        if ((dirtyFlags & 0x9L) != 0) {
            mboundView1.setTotalTickets(TotalTickets);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            mboundView2.setUserDetailsModel(userDetailsModel);
        }
        // The children run their own pending bindings in this same pass, after they have received
        // the new values.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView1);
    }

    @NonNull
    public static FragmentEventsPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEventsPaymentCompleteBinding) DataBindingUtil.<FragmentEventsPaymentCompleteBinding>inflate(inflater, R.layout.fragment_events_payment_complete, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventsPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_events_payment_complete, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventsPaymentCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsPaymentCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with a null
        // tag, is rejected with a RuntimeException.
        if (!"layout/fragment_events_payment_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsPaymentCompleteBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner so that lifecycle-aware values they bind follow this
        // screen.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }
}
