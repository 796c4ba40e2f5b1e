/*
 * Binds the deliver_later layout to a DateTimePickerPresenter. The presenter's type picks the
 * wording of the header text and the set-time button. Its selected date, time slot and date-time
 * fill three text views, and the set-time button forwards clicks to it. The presenter is the only
 * observed object: its property notifications map to dirty bits 1 to 3, replacing it sets bit 0,
 * and invalidateAll sets bit 4. executeBindings takes and clears the bits under the instance lock,
 * reads only the presenter values whose masks match, and pushes each value to its view.
 */
package teldevik.com.tap;

import android.view.View;

public class LaterDeliveryPickupView extends  android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression take slots 6 to 13 of the bindings array.
     * Slots 0 to 5 hold the root and the five views that executeBindings updates.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dv1, 6);
        sViewsWithIds.put(R.id.dv2, 7);
        sViewsWithIds.put(R.id.dv3, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
        sViewsWithIds.put(R.id.ll1, 10);
        sViewsWithIds.put(R.id.ll2, 11);
        sViewsWithIds.put(R.id.ll3, 12);
        sViewsWithIds.put(R.id.ll4, 13);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomImageView btnClose;
    public final android.view.View dv1;
    public final android.view.View dv2;
    public final android.view.View dv3;
    public final android.widget.LinearLayout ll1;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout ll3;
    public final android.widget.LinearLayout ll4;
    private final android.widget.RelativeLayout rootLayout;
    private final teldevik.com.tap.commons.Views.CustomFontTextView laterTextView;
    private final teldevik.com.tap.commons.Views.CustomFontTextView dateTimeView;
    private final teldevik.com.tap.commons.Views.CustomFontButton dateButton;
    private final teldevik.com.tap.commons.Views.CustomFontButton timeButton;
    private final teldevik.com.tap.commons.Views.CustomFontButton setTimeButton;
    // variables
    private teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter mDatePickerModel;
    /**
     * Cached click listener, created on first need and pointed at the current presenter on each
     * pass that recomputes it.
     */
    private OnClickListenerImpl mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener;

    public LaterDeliveryPickupView(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field (slot 0, the presenter). The 14 covers bindings slots 0 to 13.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnClose = (teldevik.com.tap.commons.Views.CustomImageView) bindings[9];
        this.dv1 = (android.view.View) bindings[6];
        this.dv2 = (android.view.View) bindings[7];
        this.dv3 = (android.view.View) bindings[8];
        this.ll1 = (android.widget.LinearLayout) bindings[10];
        this.ll2 = (android.widget.LinearLayout) bindings[11];
        this.ll3 = (android.widget.LinearLayout) bindings[12];
        this.ll4 = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.laterTextView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
        this.laterTextView.setTag(null);
        this.dateTimeView = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.dateTimeView.setTag(null);
        this.dateButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[3];
        this.dateButton.setTag(null);
        this.timeButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[4];
        this.timeButton.setTag(null);
        this.setTimeButton = (teldevik.com.tap.commons.Views.CustomFontButton) bindings[5];
        this.setTimeButton.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first pass takes every branch, since 0x10 lies inside each of the
        // masks 0x1f, 0x11, 0x13, 0x15 and 0x19.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is recorded and not yet consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.datePickerModel == variableId) {
            setDatePickerModel((teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observing slot 0 routes the presenter's later notifications through onFieldChange. Bit 0x1
     * then refreshes every view, because 0x1 falls in each apply mask (0x11, 0x13, 0x15, 0x19).
     */
    public void setDatePickerModel(teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter DatePickerModel) {
        updateRegistration(0, DatePickerModel);
        this.mDatePickerModel = DatePickerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.datePickerModel);
        super.requestRebind();
    }
    public teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter getDatePickerModel() {
        return mDatePickerModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatePickerModel((teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each presenter notification to one bit so that only the affected view is updated. For
     * example, BR.dateSelected sets 0x4, which matches only the 0x15 mask, so only the date button
     * text is reread and set. BR._all counts as the presenter itself changing, and property ids
     * not listed return false.
     */
    private boolean onChangeDatePickerModel(teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter DatePickerModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dateTimeSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.dateSelected) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selectedTimeSlot) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a notification that arrives during the pass
        // marks bits for a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter datePickerModel = mDatePickerModel;
        android.view.View.OnClickListener datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = null;
        java.lang.String datePickerModelSelectedTimeSlot = null;
        java.lang.String datePickerModelDateSelected = null;
        java.lang.String datePickerModelDateTimeSelected = null;
        // With a null presenter the type stays 0. That is not 2, so the pickup wording is chosen,
        // and the listener stays null.
        int datePickerModelType = 0;
        java.lang.String datePickerModelTypeEq2LaterTextViewAndroidStringActionPcikupLaterLaterTextViewAndroidStringActionOrderLater = null;
        java.lang.String datePickerModelTypeCc1000CcSetTimeButtonAndroidStringActionSetDeliveryTimeSetTimeButtonAndroidStringActionSetPickupTime = null;
        boolean datePickerModelTypeEq2 = false;

        // Mask 0x1f covers bits 0 to 4, so any recorded change enters this block. The nested masks
        // then choose which presenter values are read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The type, listener and wording depend only on the presenter reference, so they are
            // recomputed only for bit 0 or bit 4, not for property notifications. Type 2 selects
            // the order-later header and the set-delivery-time label; any other type, 0 included,
            // selects the pickup-later header and the set-pickup-time label.
            if ((dirtyFlags & 0x11L) != 0) {

                // The cached OnClickListenerImpl is created once and then pointed at the current
                // presenter. setValue returns the listener itself, or null for a null value.
                if (datePickerModel != null) {
                    // read datePickerModel::onSetTimeClicked(android.view.View)
                    datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = (((mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener == null) ? (mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDatePickerModelOnSetTimeClickedAndroidViewViewOnClickListener).setValue(datePickerModel));
                    // read datePickerModel.type
                    datePickerModelType = datePickerModel.type;
                }


                // read (datePickerModel.type) == (2)
                datePickerModelTypeEq2 = (datePickerModelType) == (2);
            if((dirtyFlags & 0x11L) != 0) {
                if(datePickerModelTypeEq2) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }



                // read (datePickerModel.type) == (2) ? @string/action_order_later : @string/action_pcikup_later
                datePickerModelTypeEq2LaterTextViewAndroidStringActionPcikupLaterLaterTextViewAndroidStringActionOrderLater = ((datePickerModelTypeEq2) ? (laterTextView.getResources().getString(R.string.action_order_later)) : (laterTextView.getResources().getString(R.string.action_pcikup_later)));
                // read (datePickerModel.type) == (2) ? @string/action_set_delivery_time : @string/action_set_pickup_time
                datePickerModelTypeCc1000CcSetTimeButtonAndroidStringActionSetDeliveryTimeSetTimeButtonAndroidStringActionSetPickupTime = ((datePickerModelTypeEq2) ? (setTimeButton.getResources().getString(R.string.action_set_delivery_time)) : (setTimeButton.getResources().getString(R.string.action_set_pickup_time)));
            }
            // Mask 0x13 is bits 0, 1 and 4. A dateTimeSelected notification gives 0x2 & 0x13 =
            // 0x2, so only this getter runs, while 0x2 & 0x19 and 0x2 & 0x15 are both 0.
            if ((dirtyFlags & 0x13L) != 0) {

                if (datePickerModel != null) {
                    // read datePickerModel.dateTimeSelected
                    datePickerModelDateTimeSelected = datePickerModel.getDateTimeSelected();
                }
            }
            // Mask 0x19 pairs bit 3 (selectedTimeSlot) with the presenter and full-invalidation
            // bits.
            if ((dirtyFlags & 0x19L) != 0) {

                if (datePickerModel != null) {
                    // read datePickerModel.selectedTimeSlot
                    datePickerModelSelectedTimeSlot = datePickerModel.getSelectedTimeSlot();
                }
            }
            // Mask 0x15 pairs bit 2 (dateSelected) with the presenter and full-invalidation bits.
            if ((dirtyFlags & 0x15L) != 0) {

                if (datePickerModel != null) {
                    // read datePickerModel.dateSelected
                    datePickerModelDateSelected = datePickerModel.getDateSelected();
                }
            }
        }
        // Applied only when the presenter was replaced or everything was invalidated. The date and
        // time buttons receive the presenter through BindAdapterMethods, and a null listener
        // clears the set-time button's click handler.
        if ((dirtyFlags & 0x11L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.laterTextView, datePickerModelTypeEq2LaterTextViewAndroidStringActionPcikupLaterLaterTextViewAndroidStringActionOrderLater);
                teldevik.com.tap.commons.util.BindAdapterMethods.showDatePicker(this.dateButton, datePickerModel);
                teldevik.com.tap.commons.util.BindAdapterMethods.showListPicker(this.timeButton, datePickerModel);
                this.setTimeButton.setOnClickListener(datePickerModelOnSetTimeClickedAndroidViewViewOnClickListener);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.setTimeButton, datePickerModelTypeCc1000CcSetTimeButtonAndroidStringActionSetDeliveryTimeSetTimeButtonAndroidStringActionSetPickupTime);
        }
        // Each text update uses the same mask as its read, so the value set is either freshly read
        // or null because the presenter is null.
        if ((dirtyFlags & 0x13L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeView, datePickerModelDateTimeSelected);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateButton, datePickerModelDateSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeButton, datePickerModelSelectedTimeSlot);
        }
    }

    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LaterDeliveryPickupView>inflate(inflater, R.layout.deliver_later, root, attachToRoot, bindingComponent);
    }
    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.deliver_later, null, false), bindingComponent);
    }
    public static LaterDeliveryPickupView bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LaterDeliveryPickupView bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/deliver_later_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaterDeliveryPickupView(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are sent to, replaced by setValue on every pass that
         * recomputes the listener.
         */
        private teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter value;
        /**
         * Returning null for a null presenter means executeBindings installs no listener, rather
         * than one holding a null value.
         */
        public OnClickListenerImpl setValue(teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter's onSetTimeClicked.
            this.value.onSetTimeClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datePickerModel
        flag 1 (0x2L): datePickerModel.dateTimeSelected
        flag 2 (0x4L): datePickerModel.dateSelected
        flag 3 (0x8L): datePickerModel.selectedTimeSlot
        flag 4 (0x10L): null
        flag 5 (0x20L): @string/action_pcikup_later
        flag 6 (0x40L): @string/action_order_later
        flag 7 (0x80L): @string/action_set_pickup_time
        flag 8 (0x100L): @string/action_set_delivery_time
    flag mapping end*/
}
