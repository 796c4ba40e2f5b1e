/*
 * Binds the payment-status screen, which hosts the complete, cancelled and failed layouts as
 * included bindings and drives two text views from a helper's payment status and error message.
 * Four setters mark bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits
 * and derives extra bits for each branch of the retry decision. It then updates the two text views
 * and forwards each changed value only to the included bindings that take it. MyEventsPresentor
 * and TotalTicketsModel are observed through listener slots 0 and 1, so a whole-object change on
 * either marks its bit dirty again.
 */
package teldevik.com.tap.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class FragmentEventsPaymentStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * VISIBLE only when executeBindings decides to offer a retry, GONE otherwise.
     */
    @NonNull
    public final CustomFontTextView backToHome;
    /**
     * Its text switches between the retry and back-to-home strings in executeBindings.
     */
    @NonNull
    public final CustomFontTextView backtToHome;
    /**
     * The payment-complete binding; it receives the helper, the ticket total and the user details.
     */
    @Nullable
    private final FragmentEventsPaymentCompleteBinding mboundView0;
    @Nullable
    private final FragmentEventCancelledBinding mboundView02;
    /**
     * Receives only the helper from this binding.
     */
    @Nullable
    private final FragmentEventsFailedBinding mboundView03;
    @NonNull
    private final RelativeLayout mboundView01;

    /**
     * Input bits: 0x1 myEventsModel, 0x2 totalTickets, 0x4 helper, 0x8 userDetailsModel, 0x10 full
     * invalidate. Bits 0x20 and above are set only on the local copy inside executeBindings, to
     * record which branches were taken.
     */
    private long mDirtyFlags = -1L;

    private MyEventsPresentor mMyEventsModel;

    private TotalTicketsModel mTotalTickets;

    private UserDetails mUserDetailsModel;

    private EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;

    static {
        // Root slot 0 holds three included layouts, whose bindings take slots 3, 4 and 5; slots 1
        // and 2 are the two text views, six slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"fragment_events_payment_complete", "fragment_event_cancelled", "fragment_events_failed"},
                new int[]{3, 4, 5},
                new int[]{R.layout.fragment_events_payment_complete, R.layout.fragment_event_cancelled, R.layout.fragment_events_failed});
        // No view is looked up by id alone; every slot comes from a tag or an include.
        sViewsWithIds = null;
    }

    public FragmentEventsPaymentStatusBinding(@NonNull DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // Two observable listener slots: 0 for MyEventsPresentor, 1 for TotalTicketsModel.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backToHome = (CustomFontTextView) bindings[1];
        this.backToHome.setTag(null);
        this.backtToHome = (CustomFontTextView) bindings[2];
        this.backtToHome.setTag(null);
        this.mboundView0 = (FragmentEventsPaymentCompleteBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (FragmentEventCancelledBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (FragmentEventsFailedBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // Starts fully dirty, so the first pass computes the retry state and feeds every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches every mask used in executeBindings (0x14, 0x12, 0x18 and 0x11),
            // so one bit forces a full pass.
            mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; the three children are asked in turn
            // only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.paymentCompleteFailedHelper == variableId) {
            setPaymentCompleteFailedHelper((EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper) variable);
        } else if (BR.myEventsModel == variableId) {
            setMyEventsModel((MyEventsPresentor) variable);
        } else if (BR.totalTickets == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        } else if (BR.userDetailsModel == variableId) {
            setUserDetailsModel((UserDetails) variable);
        } else {
            // An unknown id returns false without touching any state.
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentCompleteFailedHelper(@Nullable EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper PaymentCompleteFailedHelper) {
        // The helper is not observed, so a new status or error message inside the same helper
        // shows only after this setter or invalidateAll is called again.
        this.mPaymentCompleteFailedHelper = PaymentCompleteFailedHelper;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentCompleteFailedHelper);
        super.requestRebind();
    }

    @Nullable
    public EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
        return mPaymentCompleteFailedHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateRegistration in setMyEventsModel (0)
        // and setTotalTickets (1).
        switch (localFieldId) {
            case 0:
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
            case 1:
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        // Only whole-object notifications count; a single-property change returns false and leaves
        // the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setMyEventsModel(@Nullable MyEventsPresentor MyEventsModel) {
        // Listener slot 0 moves to the new presenter before the field is replaced, so the previous
        // presenter's notifications no longer land here.
        updateRegistration(0, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized (this) {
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
        // Same pattern on listener slot 1 for the ticket total.
        updateRegistration(1, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalTickets);
        super.requestRebind();
    }

    @Nullable
    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }


    public void setUserDetailsModel(@Nullable UserDetails userDetailsModel) {
        // Not observed; only calling this setter again, or invalidateAll, sends new user details
        // down.
        this.mUserDetailsModel = userDetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock; a setter that runs during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one consistent set of
        // values.
        EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper paymentCompleteFailedHelper = mPaymentCompleteFailedHelper;
        MyEventsPresentor myEventsModel = mMyEventsModel;
        TotalTicketsModel totalTickets = mTotalTickets;
        UserDetails userDetailsModel = mUserDetailsModel;
        int backToHomeVisibility = 0;
        int paymentStatus = 0;
        boolean statusAllowsRetry = false;
        String errorMessage = null;
        boolean errorMessageIsNull = false;
        String backtToHomeText = null;
        boolean showRetry = false;

        // Retry state is recomputed only when the helper changed or everything is invalid; with a
        // null helper the status stays 0 and no retry is offered.
        if ((dirtyFlags & 0x14L) != 0) {
            if (paymentCompleteFailedHelper != null) {
                paymentStatus = paymentCompleteFailedHelper.getPaymentStatus();
            }

            // only payment status 3 can offer a retry
            statusAllowsRetry = paymentStatus == 3;
            if ((dirtyFlags & 0x14L) != 0) {
                if (statusAllowsRetry) {
                    // 0x1000 records that status 3 was seen and 0x800 that it was not; the later
                    // steps branch on these bits instead of reading the status again.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // The error message is fetched only on the status-3 path.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (paymentCompleteFailedHelper != null) {
                errorMessage = paymentCompleteFailedHelper.getErrorMessage();
            }

            errorMessageIsNull = errorMessage == null;
            if ((dirtyFlags & 0x1000L) != 0) {
                if (errorMessageIsNull) {
                    // 0x40 marks a null message; 0x20 marks a non-null one that still needs the
                    // empty check below.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (errorMessage != null) {
                // A non-null but empty message counts the same as no message.
                showRetry = errorMessage.isEmpty();
            }
        }
        // Worked cases: status 3 with a null or empty message gives true; status 3 with any
        // non-empty message gives false; any other status gives false because 0x1000 was never
        // set.
        if ((dirtyFlags & 0x1000L) != 0) {
            // retry is offered when there is no error message to show
            showRetry = errorMessageIsNull || showRetry;
        } else {
            showRetry = false;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Repeats the status gate, so showRetry can stay true only when the status is 3.
            if (!statusAllowsRetry) {
                showRetry = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (showRetry) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // Both strings come from the text view's own resources: true picks the retry label,
            // false the back-to-home label.
            backtToHomeText = showRetry
                    ? backtToHome.getResources().getString(R.string.events_retry)
                    : backtToHome.getResources().getString(R.string.events_back_to_home);
            // backToHome is shown only together with the retry label.
            backToHomeVisibility = showRetry
                    ? View.VISIBLE
                    : View.GONE;
        }

        // The views change only when the helper bit or the invalidate bit is set, so a ticket-only
        // change (0x2) leaves them as they are.
        if ((0x14L & dirtyFlags) != 0) {
            this.backToHome.setVisibility(backToHomeVisibility);
            TextViewBindingAdapter.setText(this.backtToHome, backtToHomeText);
        }
        if ((0x14L & dirtyFlags) != 0) {
            // The helper goes to all three included layouts; the payment-complete binding only
            // stores it.
            this.mboundView0.setPaymentCompleteFailedHelper(paymentCompleteFailedHelper);
            this.mboundView02.setPaymentCompleteFailedHelper(paymentCompleteFailedHelper);
            this.mboundView03.setPaymentCompleteFailedHelper(paymentCompleteFailedHelper);
        }
        // 0x12 covers a ticket-total change or a full invalidate; the failed layout does not take
        // this value.
        if ((0x12L & dirtyFlags) != 0) {
            this.mboundView0.setTotalTickets(totalTickets);
            this.mboundView02.setTotalTickets(totalTickets);
        }
        // 0x18 covers a user-details change or a full invalidate; again only the first two
        // children take it.
        if ((0x18L & dirtyFlags) != 0) {
            this.mboundView0.setUserDetailsModel(userDetailsModel);
            this.mboundView02.setUserDetailsModel(userDetailsModel);
        }
        if ((0x11L & dirtyFlags) != 0) {
            // Only the cancelled layout takes the presenter.
            this.mboundView02.setMyEventsModel(myEventsModel);
        }
        // Each child runs its own pending bindings after it has received the new values, in this
        // fixed order.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }

    @NonNull
    public static FragmentEventsPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEventsPaymentStatusBinding) DataBindingUtil.<FragmentEventsPaymentStatusBinding>inflate(inflater, R.layout.fragment_events_payment_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventsPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_events_payment_status, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventsPaymentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsPaymentStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose root tag is not this layout's tag, including a null tag, is rejected with
        // a RuntimeException.
        if (!"layout/fragment_events_payment_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsPaymentStatusBinding(bindingComponent, view);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three children get the same owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }
}
