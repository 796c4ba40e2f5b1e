/*
 * Shows one user's first name, phone number and email in three text views inside the
 * event_booking_user_details card layout. The model is set through setUserDetailsModel or
 * setVariable, which marks bit 0x1 and asks for a rebind. executeBindings then copies the three
 * strings into the views in one step. The model is not observed, so its later edits appear only
 * after the setter is called again or the binding is invalidated.
 */
package teldevik.com.tap.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.Views.CustomFontTextView;

/**
 * Unlike the question binding, it has no click callbacks and watches no observable fields.
 */
public class EventBookingUserDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final CustomFontTextView email;
    @NonNull
    public final android.support.v7.widget.CardView listContainerCardview;
    @NonNull
    public final CustomFontTextView userName;
    @NonNull
    public final CustomFontTextView userPhone;
    // variables
    @Nullable
    private teldevik.com.tap.events.models.UserDetails mUserDetailsModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EventBookingUserDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are registered, so onFieldChange is never driven by
        // model changes.
        super(bindingComponent, root, 0);
        // Collects the four tagged views, indexed by the numbers their layout tags carry.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.email = (CustomFontTextView) bindings[3];
        this.email.setTag(null);
        this.listContainerCardview = (android.support.v7.widget.CardView) bindings[0];
        this.listContainerCardview.setTag(null);
        this.userName = (CustomFontTextView) bindings[1];
        this.userName.setTag(null);
        this.userPhone = (CustomFontTextView) bindings[2];
        this.userPhone.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit; together with model bit 0x1 it forms the
                // 0x3 mask that drives the whole update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, that is, until the scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // userDetailsModel
        if (BR.userDetailsModel == variableId) {
            // A variable of the wrong type fails here with a ClassCastException; any other id
            // returns false and changes nothing.
            setUserDetailsModel((teldevik.com.tap.events.models.UserDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserDetailsModel(@Nullable teldevik.com.tap.events.models.UserDetails UserDetailsModel) {
        // Stored without updateRegistration, so edits inside the same UserDetails object do not
        // trigger a rebind.
        this.mUserDetailsModel = UserDetailsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of the binding itself; the views change only through the rebind
        // requested next.
        notifyPropertyChanged(BR.userDetailsModel);
        super.requestRebind();
    }
    @Nullable
    public teldevik.com.tap.events.models.UserDetails getUserDetailsModel() {
        return mUserDetailsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch always falls through to false, since no local field ids exist here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter call during the pass sets bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetailsModelEmail = null;
        teldevik.com.tap.events.models.UserDetails userDetailsModel = mUserDetailsModel;
        java.lang.String userDetailsModelPhoneNumber = null;
        java.lang.String userDetailsModelFirstName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, so every text view is set to null
                // text.
                if (userDetailsModel != null) {
                    // read userDetailsModel.email
                    userDetailsModelEmail = userDetailsModel.getEmail();
                    // read userDetailsModel.phoneNumber
                    userDetailsModelPhoneNumber = userDetailsModel.getPhoneNumber();
                    // read userDetailsModel.firstName
                    userDetailsModelFirstName = userDetailsModel.getFirstName();
                }
        }
        // Uses the same 0x3 mask as the read step, so the views are written only when the strings
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, userDetailsModelEmail);
            // firstName alone goes to the name view; no last name is read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userDetailsModelFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userPhone, userDetailsModelPhoneNumber);
        }
    }
    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the library inflate and bind in one step, attaching to root only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<EventBookingUserDetailsBinding>inflate(inflater, teldevik.com.tap.R.layout.event_booking_user_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventBookingUserDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the result.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.event_booking_user_details, null, false), bindingComponent);
    }
    @NonNull
    public static EventBookingUserDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventBookingUserDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root view's tag marks it as this layout, so a binding is never built
        // over the wrong views.
        if (!"layout/event_booking_user_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventBookingUserDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userDetailsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
