/*
 * Binds a pay-now screen to an observable ticket-totals model and a user-details model, and drives
 * three included layouts through their own bindings. Each input and each watched model property
 * owns one dirty bit. executeBindings snapshots the bits, recomputes only the values whose masks
 * match, writes the affected views and hands the models down, then runs the nested bindings in the
 * same pass. A click on the summary toggle flips the model's showSummary flag, which shows or
 * hides four containers and swaps the toggle's label. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach all three nested bindings.
 */
package teldevik.com.tap.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.models.TotalTicketsModel;
import teldevik.com.tap.events.models.UserDetails;

public class FragmentEventsPayNowBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the views at 4, 6 and 7 each hold one included layout, and the bindings of
        // those layouts land in slots 8, 9 and 10.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(4, new String[]{"event_booking_user_details"}, new int[]{8}, new int[]{R.layout.event_booking_user_details});
        sIncludes.setIncludes(6, new String[]{"total_summary_item"}, new int[]{9}, new int[]{R.layout.total_summary_item});
        sIncludes.setIncludes(7, new String[]{"choose_payment_gateway"}, new int[]{10}, new int[]{R.layout.choose_payment_gateway});
        sViewsWithIds = new SparseIntArray();
        // paynow is picked up by id into slot 11 and has no expression bound to it.
        sViewsWithIds.put(R.id.paynow, 11);
    }

    public final RelativeLayout contentTicketsSelection;
    public final Button hideShowToggle;
    public final RelativeLayout listContainer;
    public final CustomFontTextView paynow;
    public final CustomFontTextView totalAmountHeading;
    public final RelativeLayout totalSummaryContatainer;
    public final CustomFontTextView txtHeading;
    public final RelativeLayout userContainer;
    /**
     * Nested bindings for the included layouts. This class forwards models and invalidation to
     * them and runs their bindings at the end of its own pass.
     */
    private final EventBookingUserDetailsBinding mboundView4;
    private final TotalSummaryItemBinding mboundView6;
    private final FrameLayout mboundView7;
    private final ChoosePaymentGatewayBinding mboundView71;
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1, and is attached to
     * hideShowToggle only during a full rebind.
     */
    private final View.OnClickListener mCallback60;
    /**
     * Bits: 0x1 means totalTickets was replaced or all its properties changed, 0x2 means
     * userDetailsModel was replaced, 0x4 is the sum text, 0x8 is showSummary, 0x10 is
     * alwaysShowSummary and 0x20 is a full invalidate. The masks in executeBindings are unions of
     * these; for example 0x29 is 0x1, 0x8 and 0x20.
     */
    private long mDirtyFlags = -1;
    private TotalTicketsModel mTotalTickets;
    private UserDetails mUserDetailsModel;

    public FragmentEventsPayNowBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable local field, slot 0, which setTotalTickets uses for the ticket
        // model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.contentTicketsSelection = (RelativeLayout) bindings[0];
        this.contentTicketsSelection.setTag(null);
        this.hideShowToggle = (Button) bindings[2];
        this.hideShowToggle.setTag(null);
        this.listContainer = (RelativeLayout) bindings[5];
        this.listContainer.setTag(null);
        this.mboundView4 = (EventBookingUserDetailsBinding) bindings[8];
        // Records this binding as the parent of the included one.
        setContainedBinding(this.mboundView4);
        this.mboundView6 = (TotalSummaryItemBinding) bindings[9];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (ChoosePaymentGatewayBinding) bindings[10];
        setContainedBinding(this.mboundView71);
        this.paynow = (CustomFontTextView) bindings[11];
        this.totalAmountHeading = (CustomFontTextView) bindings[1];
        this.totalAmountHeading.setTag(null);
        this.totalSummaryContatainer = (RelativeLayout) bindings[6];
        this.totalSummaryContatainer.setTag(null);
        this.txtHeading = (CustomFontTextView) bindings[3];
        this.txtHeading.setTag(null);
        this.userContainer = (RelativeLayout) bindings[4];
        this.userContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
        // Runs after mCallback60 is created, because the full rebind it requests is what attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated as well, so the first pass also rebinds the included
        // layouts.
        mboundView4.invalidateAll();
        mboundView6.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout counts as pending here too.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.totalTickets == variableId) {
            setTotalTickets((TotalTicketsModel) variable);
        } else if (BR.userDetailsModel == variableId) {
            setUserDetailsModel((UserDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTotalTickets(TotalTicketsModel TotalTickets) {
        // Points slot 0 at the new model and drops the old one, so later property changes on this
        // model come back through onFieldChange.
        updateRegistration(0, TotalTickets);
        this.mTotalTickets = TotalTickets;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalTickets);
        super.requestRebind();
    }

    public TotalTicketsModel getTotalTickets() {
        return mTotalTickets;
    }

    public void setUserDetailsModel(UserDetails UserDetailsModel) {
        // Not observed: only replacing the object sets 0x2, and that passes the object on to the
        // user-details include.
        this.mUserDetailsModel = UserDetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userDetailsModel);
        super.requestRebind();
    }

    public UserDetails getUserDetailsModel() {
        return mUserDetailsModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings receive the same lifecycle owner as this one.
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTotalTickets((TotalTicketsModel) object, fieldId);
        }
        return false;
    }

    /**
     * Gives each model property its own bit so that only the views depending on it refresh;
     * BR._all sets 0x1, which every totalTickets mask contains. Returning true tells the base
     * class a rebind is needed, while unknown properties return false and change nothing.
     */
    private boolean onChangeTotalTickets(TotalTicketsModel TotalTickets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.totalSelectedTicketsSumText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.showSummary) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.alwaysShowSummary) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TotalTicketsModel totalTickets = mTotalTickets;
        final UserDetails userDetailsModel = mUserDetailsModel;

        int totalTicketsShowSummaryTotalTicketsShowSummaryFalseTotalTicketsShowSummaryViewVISIBLETotalTicketsShowSummaryViewGONE = 0;
        java.lang.String totalTicketsTotalSelectedTicketsSumText = null;
        java.lang.String hideShowToggleAndroidStringEventsShowSummaryHideShowToggleAndroidStringEventsHideSummary = null;
        boolean totalTicketsShowSummaryFalse = false;
        boolean totalTicketsAlwaysShowSummary = false;
        int totalTicketsAlwaysShowSummaryViewGONEViewVISIBLE = 0;
        boolean totalTicketsShowSummary = false;

        // 0x3d covers every bit that touches totalTickets, so a change to userDetailsModel alone
        // (0x2) skips all reads of the ticket model.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: a showSummary change sets 0x8, which matches 0x29 but not 0x31 or 0x25, so
            // only the toggle label and the four containers are recomputed and written.
            if ((dirtyFlags & 0x29L) != 0) {
                // read totalTickets.showSummary

                    if(totalTickets != null) {
                        // A null model leaves showSummary false, so the four containers go GONE
                        // and the toggle shows events_show_summary.
                        totalTicketsShowSummary = totalTickets.isShowSummary();
                    }

                if((dirtyFlags & 0x29L) != 0) {
                    if(totalTicketsShowSummary) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x29L) != 0) {

                        // read !totalTickets.showSummary
                        totalTicketsShowSummaryFalse = !totalTicketsShowSummary;
                        // read totalTickets.showSummary ? @string/events_hide_summary : @string/events_show_summary
                        hideShowToggleAndroidStringEventsShowSummaryHideShowToggleAndroidStringEventsHideSummary = totalTicketsShowSummary ? hideShowToggle.getResources().getString(R.string.events_hide_summary) : hideShowToggle.getResources().getString(R.string.events_show_summary);

                        // read !totalTickets.showSummary ? View.GONE : View.VISIBLE
                        totalTicketsShowSummaryTotalTicketsShowSummaryFalseTotalTicketsShowSummaryViewVISIBLETotalTicketsShowSummaryViewGONE = totalTicketsShowSummaryFalse ? View.GONE : View.VISIBLE;
                }
            }
            // alwaysShowSummary true hides the toggle itself; a null model leaves it false, so the
            // toggle stays visible.
            if ((dirtyFlags & 0x31L) != 0) {
                // read totalTickets.alwaysShowSummary

                    if(totalTickets != null) {
                        totalTicketsAlwaysShowSummary = totalTickets.isAlwaysShowSummary();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(totalTicketsAlwaysShowSummary) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    // read totalTickets.alwaysShowSummary ? View.GONE : View.VISIBLE

                    totalTicketsAlwaysShowSummaryViewGONEViewVISIBLE = (totalTicketsAlwaysShowSummary) ? View.GONE : View.VISIBLE;
                }
            }
            // With a null model the sum text stays null when it is passed to setPriceText.
            if ((dirtyFlags & 0x25L) != 0) {
                if(totalTickets != null) {
                    // read totalTickets.totalSelectedTicketsSumText
                    totalTicketsTotalSelectedTicketsSumText = totalTickets.getTotalSelectedTicketsSumText();
                }
            }


        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full invalidate (0x20) attaches the listener; it depends on no variable, so
            // setting it once is enough.
            this.hideShowToggle.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The user details go to the included layout when the variable is replaced or on a
            // full rebind.
            this.mboundView4.setUserDetailsModel(userDetailsModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.hideShowToggle, hideShowToggleAndroidStringEventsShowSummaryHideShowToggleAndroidStringEventsHideSummary);
            // One visibility value drives all four containers, so they always show or hide
            // together.
            this.listContainer.setVisibility(totalTicketsShowSummaryTotalTicketsShowSummaryFalseTotalTicketsShowSummaryViewVISIBLETotalTicketsShowSummaryViewGONE);
            this.totalSummaryContatainer.setVisibility(totalTicketsShowSummaryTotalTicketsShowSummaryFalseTotalTicketsShowSummaryViewVISIBLETotalTicketsShowSummaryViewGONE);
            this.txtHeading.setVisibility(totalTicketsShowSummaryTotalTicketsShowSummaryFalseTotalTicketsShowSummaryViewVISIBLETotalTicketsShowSummaryViewGONE);
            this.userContainer.setVisibility(totalTicketsShowSummaryTotalTicketsShowSummaryFalseTotalTicketsShowSummaryViewVISIBLETotalTicketsShowSummaryViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only 0x10, a model replacement or a full rebind reaches this toggle visibility
            // write.
            this.hideShowToggle.setVisibility(totalTicketsAlwaysShowSummaryViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The included summary layout is handed the model only on replacement or a full
            // rebind; property-only bits (0x4, 0x8, 0x10) are not forwarded from here.
            this.mboundView6.setTotalTickets(totalTickets);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The heading amount is rewritten only for 0x4, a model replacement or a full rebind.
            BindAdapterMethods.setPriceText(this.totalAmountHeading, totalTicketsTotalSelectedTicketsSumText);
        }
        // Runs the nested bindings last, after the models have been handed to them above, so they
        // bind the current values in the same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView71);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // totalTickets
        final TotalTicketsModel totalTickets = mTotalTickets;
        // totalTickets != null
        final boolean totalTicketsJavaLangObjectNull = (totalTickets) != (null);
        // Clicks are ignored while no model is set. Otherwise the flipped flag reaches the screen
        // only if the model reports BR.showSummary, which sets 0x8 in onChangeTotalTickets and
        // leads the next pass to swap the label and container visibility.
        if (totalTicketsJavaLangObjectNull) {
            totalTickets.setShowSummary(!totalTickets.isShowSummary());
        }
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEventsPayNowBinding) DataBindingUtil.<FragmentEventsPayNowBinding>inflate(inflater, R.layout.fragment_events_pay_now, root, attachToRoot, bindingComponent);
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPayNowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_events_pay_now, null, false), bindingComponent);
    }

    public static FragmentEventsPayNowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsPayNowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so the constructor's casts are
        // only tried on the expected view tree.
        if (!"layout/fragment_events_pay_now_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsPayNowBinding(bindingComponent, view);
    }
}
