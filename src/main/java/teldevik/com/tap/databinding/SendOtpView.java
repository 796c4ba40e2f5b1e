/*
 * Connects a SendOtpPresenter to a layout with a call button, a resend button and two timer text
 * views, turning presenter properties into text, visibility and click handling. Changes arrive
 * through setSendOtpModel or through the presenter's own property notifications, which
 * onChangeSendOtpModel turns into bits in mDirtyFlags. Each change calls requestRebind, which
 * leads to executeBindings; that method takes and clears the bits under the lock and updates only
 * the views whose inputs changed. Clicks on the two buttons come back through
 * _internalCallbackOnClick and go to whichever presenter is set at click time. The inflate and
 * bind factories create instances after checking the root view's layout tag.
 */
package teldevik.com.tap.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;

public class SendOtpView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Current presenter. It may be null, in which case every read in executeBindings keeps its
     * false or null default and clicks do nothing.
     */
    private SendOtpPresenter mSendOtpModel;

    /**
     * Pending-change bits: 0x1 is presenter replaced or all of its properties changed, 0x2 is
     * otpOverCall, 0x4 is running, 0x8 is showOtpOverCall, 0x10 is resendText, 0x20 is
     * showOtpOverSmsEmail, and 0x40 is a full refresh. It starts at -1, but the constructor's
     * invalidateAll sets it to 0x40 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    public final CustomFontButton otpOverCall;
    public final CustomFontButton resendOtp;
    public final CustomFontTextView timer1;
    public final CustomFontTextView timer2;
    /**
     * Both listeners are created once and never replaced, so a new presenter needs no new
     * listeners: the callback reads mSendOtpModel when the click happens.
     */
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback75;

    public SendOtpView(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot; slot 0 holds the presenter, as registered in
        // setSendOtpModel.
        super(bindingComponent, root, 1);
        // Collects the 5 tagged views of the layout into an array, indexed in layout order (0 is
        // the root RelativeLayout).
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing each tag after mapping leaves the views untagged; only the root gets a tag
        // again through setRootTag.
        this.mboundView0.setTag(null);
        this.otpOverCall = (CustomFontButton) bindings[1];
        this.otpOverCall.setTag(null);
        this.resendOtp = (CustomFontButton) bindings[3];
        this.resendOtp.setTag(null);
        this.timer1 = (CustomFontTextView) bindings[2];
        this.timer1.setTag(null);
        this.timer2 = (CustomFontTextView) bindings[4];
        this.timer2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        // The ids 1 and 2 passed here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback75 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, yet every view mask in executeBindings contains 0x40, so all views
            // refresh. The click listeners are attached only when this bit is set.
            mDirtyFlags = 0x40L;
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
        if (BR.sendOtpModel == variableId) {
            setSendOtpModel((SendOtpPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSendOtpModel(@Nullable SendOtpPresenter SendOtpModel) {
        // Starts observing the new presenter in slot 0 and stops observing the old one. After
        // this, its property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, SendOtpModel);
        this.mSendOtpModel = SendOtpModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sendOtpModel);
        super.requestRebind();
    }
    @Nullable
    public SendOtpPresenter getSendOtpModel() {
        return mSendOtpModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSendOtpModel((SendOtpPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a presenter property id to its dirty bit and returns true so the binding schedules a
     * rebind. Ids not listed return false and cause no redraw.
     */
    private boolean onChangeSendOtpModel(SendOtpPresenter SendOtpModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.otpOverCall) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.running) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showOtpOverCall) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.resendText) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showOtpOverSmsEmail) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means that changes flagged while views are being
            // updated stay pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SendOtpPresenter sendOtpModel = mSendOtpModel;
        String otpOverCallText = null;
        String sendOtpModelResendText = null;
        boolean sendOtpModelShowOtpOverCall = false;
        boolean sendOtpModelOtpOverCall = false;
        boolean sendOtpModelOtpOverCallNot = false;
        boolean sendOtpModelShowOtpOverSmsEmail = false;
        boolean sendOtpModelRunning = false;
        int otpOverCallVisibility = 0;
        int timer1Visibility = 0;
        int timer2Visibility = 0;

        // 0x7f covers all seven input bits. Bits from 0x80 upward are set only in this local copy.
        // They record which side of a conditional was taken and decide the later reads, for
        // example 0x100 for running.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x49 (full, showOtpOverCall, presenter) drives the call button's visibility. With a
            // null presenter the flag stays false and the button becomes INVISIBLE.
            if ((dirtyFlags & 0x49L) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.showOtpOverCall
                    sendOtpModelShowOtpOverCall = sendOtpModel.isShowOtpOverCall();
                }
                if (sendOtpModelShowOtpOverCall) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                // read sendOtpModel.showOtpOverCall ? View.VISIBLE : View.INVISIBLE
                otpOverCallVisibility = ((sendOtpModelShowOtpOverCall) ? (View.VISIBLE) : (View.INVISIBLE));
            }

            // 0x51 (full, resendText, presenter) drives the resend button's text. A null presenter
            // leaves the text null.
            if ((dirtyFlags & 0x51L) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.resendText
                    sendOtpModelResendText = sendOtpModel.getResendText();
                }
            }
            // 0x6f covers every bit that depends on otpOverCall. For example, if only running
            // changes (0x4), this block matches, otpOverCall is read, 0x47 matches, and 0x100 is
            // set when otpOverCall is true. Running is then read below, and only the call button's
            // text is rewritten, because 0x4 appears in no other view mask.
            if ((dirtyFlags & 0x6fL) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.otpOverCall
                    sendOtpModelOtpOverCall = sendOtpModel.isOtpOverCall();
                }
                // Marks 0x100 when otpOverCall is true, so running is read further down only when
                // it can affect the button text.
                if ((dirtyFlags & 0x47L) != 0) {
                    if (sendOtpModelOtpOverCall) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Marks 0x1000 when otpOverCall is true, so showOtpOverCall is read again below
                // for timer1.
                if ((dirtyFlags & 0x4BL) != 0) {
                    if (sendOtpModelOtpOverCall) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Marks 0x400 when otpOverCall is false, so showOtpOverSmsEmail is read below for
                // timer2.
                if ((dirtyFlags & 0x63L) != 0) {
                    // read !sendOtpModel.otpOverCall
                    sendOtpModelOtpOverCallNot = !sendOtpModelOtpOverCall;
                    if (sendOtpModelOtpOverCallNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            // 0x61 (full, showOtpOverSmsEmail, presenter) drives the show or hide state of the
            // resend button.
            if ((dirtyFlags & 0x61L) != 0) {
                if (sendOtpModel != null) {
                    // read sendOtpModel.showOtpOverSmsEmail
                    sendOtpModelShowOtpOverSmsEmail = sendOtpModel.isShowOtpOverSmsEmail();
                }
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            if (sendOtpModel != null) {
                // read sendOtpModel.running
                sendOtpModelRunning = sendOtpModel.isRunning();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (sendOtpModel != null) {
                // read sendOtpModel.showOtpOverCall
                sendOtpModelShowOtpOverCall = sendOtpModel.isShowOtpOverCall();
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (sendOtpModelShowOtpOverCall) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (sendOtpModel != null) {
                // read sendOtpModel.showOtpOverSmsEmail
                sendOtpModelShowOtpOverSmsEmail = sendOtpModel.isShowOtpOverSmsEmail();
            }
        }
        if ((dirtyFlags & 0x47L) != 0) {

            // read sendOtpModel.otpOverCall ? sendOtpModel.running : false
            if (!sendOtpModelOtpOverCall) {
                sendOtpModelRunning = false;
            }
            if (sendOtpModelRunning) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }

            // The strings come from the call button's own Resources, so they follow the
            // configuration that view was inflated with.
            Resources otpOverCallResources = otpOverCall.getResources();
            if (sendOtpModelRunning) {
                otpOverCallText = otpOverCallResources.getString(R.string.action_ongoing_call);
            }
            else {
                otpOverCallText = otpOverCallResources.getString(R.string.title_otp_over_call);
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // read !sendOtpModel.otpOverCall ? sendOtpModel.showOtpOverSmsEmail : false
            boolean showTimer2 = ((sendOtpModelOtpOverCallNot) ? (sendOtpModelShowOtpOverSmsEmail) : (false));
            if (showTimer2) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }

            timer2Visibility = ((showTimer2) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x4BL) != 0) {

            // read sendOtpModel.otpOverCall ? sendOtpModel.showOtpOverCall : false
            boolean showTimer1 = ((sendOtpModelOtpOverCall) ? (sendOtpModelShowOtpOverCall) : (false));
            if (showTimer1) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }

            timer1Visibility = ((showTimer1) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // Listeners are attached only on a full refresh. Because the callbacks look up the
        // presenter at click time, there is no need to reattach them when the presenter changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.otpOverCall.setOnClickListener(mCallback74);
            this.resendOtp.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            TextViewBindingAdapter.setText(this.otpOverCall, otpOverCallText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.otpOverCall.setVisibility(otpOverCallVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.resendOtp, sendOtpModelResendText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindAdapterMethods.showHide(this.resendOtp, sendOtpModelShowOtpOverSmsEmail);
        }
        if ((dirtyFlags & 0x4BL) != 0) {
            this.timer1.setVisibility(timer1Visibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.timer2.setVisibility(timer2Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SendOtpPresenter sendOtpModel = mSendOtpModel;
        // sendOtpModel != null
        boolean sendOtpModelJavaLangObjectNull = false;

        // sourceId 1 comes from the call button and calls sendOtpOverCall. sourceId 2 comes from
        // the resend button and calls resendOtp. A null presenter, or any other id, makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {

                sendOtpModelJavaLangObjectNull = (sendOtpModel) != (null);
                if (sendOtpModelJavaLangObjectNull) {
                    sendOtpModel.sendOtpOverCall(callbackArg_0);
                }
                break;
            }
            case 2: {

                sendOtpModelJavaLangObjectNull = (sendOtpModel) != (null);
                if (sendOtpModelJavaLangObjectNull) {
                    sendOtpModel.resendOtp(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static SendOtpView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SendOtpView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SendOtpView)DataBindingUtil.<SendOtpView>inflate(inflater, R.layout.send_otp_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SendOtpView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SendOtpView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below also
        // applies to this path.
        return bind(inflater.inflate(R.layout.send_otp_view, null, false), bindingComponent);
    }
    @NonNull
    public static SendOtpView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SendOtpView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not match this layout's tag, for example a view
        // inflated from another layout, by throwing instead of casting wrong views.
        if (!"layout/send_otp_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SendOtpView(bindingComponent, view);
    }
}
