/*
 * Binds the feedback loyalty popup layout to a single String variable, message, which is rendered
 * through an HTML text adapter into loyaltyMessage. setMessage stores the string, sets bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the bits and writes the text when the
 * message changed or after a full invalidate. The icon and both buttons are exposed only as
 * fields; nothing here attaches listeners to them.
 */
package teldevik.com.tap.mydatabinding;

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

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class ThankYouFeedbackView extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon, action button and dismiss views take slots 2–4; the root and loyaltyMessage
        // fill slots 0 and 1 of the five.
        sViewsWithIds.put(R.id.loyalty_icon, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.dismiss, 4);
    }

    @NonNull
    public final CustomFontButton actionButton;

    @NonNull
    public final CustomFontButton dismiss;

    @NonNull
    public final ImageView loyaltyIcon;

    @NonNull
    public final CustomFontTextView loyaltyMessage;

    @NonNull
    private final RelativeLayout mboundView0;

    public ThankYouFeedbackView(DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, because message is a plain String that is replaced
        // only through setMessage.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (CustomFontButton) bindings[3];
        this.dismiss = (CustomFontButton) bindings[4];
        this.loyaltyIcon = (ImageView) bindings[2];
        this.loyaltyMessage = (CustomFontTextView) bindings[1];
        this.loyaltyMessage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full invalidate bit; the message bit 0x1 is set only by setMessage.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable String message) {
        // Not registered with updateRegistration, so only a new call to setMessage triggers a
        // rebind.
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, no field change can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = mMessage;

        // 0x3 is message (0x1) or full invalidate (0x2). Right after construction the flags hold
        // 0x2, so htmlText runs with a null message until setMessage is called.
        if ((dirtyFlags & 0x3L) != 0) {

            BindAdapterMethods.htmlText(this.loyaltyMessage, message);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    private String mMessage;

    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates feedback_loyalty_popup into root through DataBindingUtil and returns it cast to
        // this binding.
        return DataBindingUtil.<ThankYouFeedbackView>inflate(inflater, R.layout.feedback_loyalty_popup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThankYouFeedbackView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the detached root view.
        return bind(inflater.inflate(R.layout.feedback_loyalty_popup, null, false), bindingComponent);
    }

    @NonNull
    public static ThankYouFeedbackView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThankYouFeedbackView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for variant 0 of feedback_loyalty_popup is accepted; any other
        // tag throws.
        if (!"layout/feedback_loyalty_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThankYouFeedbackView(bindingComponent, view);
    }
}
