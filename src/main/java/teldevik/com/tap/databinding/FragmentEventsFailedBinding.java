/*
 * Binds a payment-result screen to one helper object, using its status code to choose the image,
 * the main message, whether the transaction-id line shows and whether the whole content block is
 * hidden. Setting the helper or invalidating sets dirty bits, and requestRebind schedules
 * executeBindings. executeBindings snapshots and clears those bits under the object lock, reads
 * the helper once and writes all five bound views in a single pass. A null helper reads as status
 * 0 with no transaction id.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;

public class FragmentEventsFailedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps txt1 to slot 4 of the bindings array by its id, because no expression writes to it; the
     * other slots come from views tagged for binding in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt1, 4);
    }

    public final RelativeLayout contentEventsPaymentComplete;
    public final ImageView img1;
    public final CustomFontTextView txt1;
    public final CustomFontTextView txt2;
    public final CustomFontTextView txt3;
    /**
     * Bit 0x1 means the helper was replaced and 0x2 means everything is invalid, and
     * executeBindings tests either one through the mask 0x3. Starting at -1 keeps
     * hasPendingBindings true until the first pass, and the constructor's invalidateAll narrows
     * the value to 0x2.
     */
    private long mDirtyFlags = -1;
    private EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper mPaymentCompleteFailedHelper;

    public FragmentEventsFailedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 3 come from tagged views and 4 from the txt1 id, so each cast below
        // depends on the layout having that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentEventsPaymentComplete = (RelativeLayout) bindings[0];
        // Each bound view has its binding tag cleared once mapped; txt1 is left alone because
        // nothing binds to it.
        this.contentEventsPaymentComplete.setTag(null);
        this.img1 = (ImageView) bindings[1];
        this.img1.setTag(null);
        this.txt1 = (CustomFontTextView) bindings[4];
        this.txt2 = (CustomFontTextView) bindings[2];
        this.txt2.setTag(null);
        this.txt3 = (CustomFontTextView) bindings[3];
        this.txt3.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so the views show the null-helper defaults even before
        // setPaymentCompleteFailedHelper is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 alone already makes every binding in this
            // layout recompute.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller can tell the variable isn't declared on this
        // layout.
        if (BR.paymentCompleteFailedHelper == variableId) {
            setPaymentCompleteFailedHelper((EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The helper is stored without being observed, so changes inside it only reach the views when
     * this setter runs again or the binding is invalidated.
     */
    public void setPaymentCompleteFailedHelper(EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper PaymentCompleteFailedHelper) {
        this.mPaymentCompleteFailedHelper = PaymentCompleteFailedHelper;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentCompleteFailedHelper);
        super.requestRebind();
    }

    public EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper getPaymentCompleteFailedHelper() {
        return mPaymentCompleteFailedHelper;
    }

    /**
     * The constructor registers no observable fields, so no field change can ever arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during the pass
            // sets fresh bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper paymentCompleteFailedHelper = mPaymentCompleteFailedHelper;

        int paymentStatus = 0;
        java.lang.String paymentCompleteFailedHelperTxID = null;
        boolean paymentCompleteFailedHelperErrorMessageJavaLangObjectNull = false;
        boolean paymentComplete = false;
        int txt3Visibility = 0;
        int paymentCompleteFailedHelperPayNowVisibilityViewGONEAndroidViewViewVISIBLE = 0;
        boolean paymentCompletePayNow = false;
        boolean paymentStatusEqualsFive = false;
        boolean showErrorMessage = false;
        boolean hideContent = false;
        Drawable img1BookingFailedImg1AndroidRDrawableBookingFailedImg1AndroidRDrawableSorry = null;
        java.lang.String paymentCompleteFailedHelperErrorMessage = null;
        java.lang.String paymentCompletePaymentError = null;
        java.lang.String textViewAndroidStringEventsTicketsPaymentFailedErrorReplace = null;
        java.lang.String txt2AndroidStringEventsTicketsNotBookedErrorTxt2AndroidStringEventsTicketsPaymentFailedError = null;

        // Either dirty bit recomputes everything, because every view depends on the single helper.
        if ((dirtyFlags & 0x3L) != 0) {


            if (paymentCompleteFailedHelper != null) {
                // read paymentCompleteFailedHelper.txID
                paymentCompleteFailedHelperTxID = paymentCompleteFailedHelper.getTxID();
                // read paymentCompleteFailedHelper.paymentStatus
                paymentStatus = paymentCompleteFailedHelper.getPaymentStatus();
            }

                // read String.format(txt3.getResources().getString(R.string.events_tickets_payment_failed_error),txID)
                textViewAndroidStringEventsTicketsPaymentFailedErrorReplace = String.format(txt3.getResources().getString(R.string.events_tickets_payment_failed_error), paymentCompleteFailedHelperTxID);
                // read paymentStatus == 3
                paymentComplete = (paymentStatus) == (3);
                // read paymentStatus == 2
                paymentCompletePayNow = (paymentStatus) == (2);
            // The bits ORed in below only record which branch was taken; of these, 0x80 (status 3)
            // is tested again further down to decide whether the error message is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentComplete) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;

                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;

                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x400 is set when the status is not 2, and only in that case is the status compared
            // with 5.
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentCompletePayNow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read paymentComplete ? @drawable/booking_failed : @drawable/sorry
            img1BookingFailedImg1AndroidRDrawableBookingFailedImg1AndroidRDrawableSorry = paymentComplete ? getDrawableFromResource(img1, R.drawable.booking_failed) : getDrawableFromResource(img1, R.drawable.sorry);
            // read paymentComplete ? View.GONE : View.VISIBLE
            txt3Visibility = paymentComplete ? View.GONE : View.VISIBLE;
        }
        // Reached only for status 3. Example: status 3 with a non-null errorMessage makes
        // showErrorMessage true, so txt2 shows that message; with a null errorMessage txt2 falls
        // back to the not-booked string.
        if (((dirtyFlags & 0x80L) != 0)) {
            if (paymentCompleteFailedHelper != null) {
                // read paymentCompleteFailedHelper.errorMessage
                paymentCompleteFailedHelperErrorMessage = paymentCompleteFailedHelper.getErrorMessage();
            }
            // read paymentCompleteFailedHelper.errorMessage != null
            paymentCompleteFailedHelperErrorMessageJavaLangObjectNull = (paymentCompleteFailedHelperErrorMessage) != (null);
        }
        // Skipped for status 2, where hideContent is already true, so paymentStatusEqualsFive
        // stays false there and is never consulted.
        if ((dirtyFlags & 0x400L) != 0) {
            // read paymentStatus == 5
            paymentStatusEqualsFive = (paymentStatus) == (5);
        }
        // Content is hidden for status 2 or 5 and shown for any other value. A null helper gives
        // status 0, so the content stays visible with the sorry image, a visible txt3 and the
        // not-booked text.
        if ((dirtyFlags & 0x3L) != 0) {


                // read paymentComplete ? paymentCompleteFailedHelper.errorMessage != null : false
                showErrorMessage = paymentComplete ? paymentCompleteFailedHelperErrorMessageJavaLangObjectNull : false;
                // read paymentCompletePayNow ? true : paymentStatus == 5
                hideContent = paymentCompletePayNow ? true : paymentStatusEqualsFive;
            if((dirtyFlags & 0x3L) != 0) {
                if(showErrorMessage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hideContent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read hideContent ? View.GONE : View.VISIBLE
                paymentCompleteFailedHelperPayNowVisibilityViewGONEAndroidViewViewVISIBLE = hideContent ? View.GONE : View.VISIBLE;
        }
        // 0x200 is set only when showErrorMessage is true, so the message is read a second time
        // here to become the text of txt2.
        if (((dirtyFlags & 0x200L) != 0)) {
            if (paymentCompleteFailedHelper != null) {
                // read paymentCompleteFailedHelper.errorMessage
                paymentCompletePaymentError = paymentCompleteFailedHelper.getErrorMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


                // read showErrorMessage ? paymentCompleteFailedHelper.errorMessage : txt2.getResources().getString(R.string.events_tickets_not_booked_error)
                txt2AndroidStringEventsTicketsNotBookedErrorTxt2AndroidStringEventsTicketsPaymentFailedError = showErrorMessage ? (paymentCompletePaymentError) : (txt2.getResources().getString(R.string.events_tickets_not_booked_error));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {


            // The views are written only after every value has been worked out, and all under the
            // same 0x3 mask, so one pass updates all five views together.
            this.contentEventsPaymentComplete.setVisibility(paymentCompleteFailedHelperPayNowVisibilityViewGONEAndroidViewViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.img1, img1BookingFailedImg1AndroidRDrawableBookingFailedImg1AndroidRDrawableSorry);
            TextViewBindingAdapter.setText(this.txt2, txt2AndroidStringEventsTicketsNotBookedErrorTxt2AndroidStringEventsTicketsPaymentFailedError);
            TextViewBindingAdapter.setText(this.txt3, textViewAndroidStringEventsTicketsPaymentFailedErrorReplace);
            // txt3 is hidden only for status 3, yet the line above still gives it the formatted
            // transaction-id text.
            this.txt3.setVisibility(txt3Visibility);
        }
    }

    public static FragmentEventsFailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsFailedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentEventsFailedBinding) DataBindingUtil.<FragmentEventsFailedBinding>inflate(inflater, R.layout.fragment_events_failed, root, attachToRoot, bindingComponent);
    }

    public static FragmentEventsFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsFailedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_events_failed, null, false), bindingComponent);
    }

    public static FragmentEventsFailedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventsFailedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so the constructor's casts are
        // only tried on the expected view tree.
        if (!"layout/fragment_events_failed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsFailedBinding(bindingComponent, view);
    }
}
