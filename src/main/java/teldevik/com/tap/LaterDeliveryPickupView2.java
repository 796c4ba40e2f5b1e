/*
 * Binds the deliver_later2 layout to one DateTimePickerPresenter. The constructor maps the
 * layout's views into fields and marks everything stale. Setting or changing the presenter raises
 * bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and, when any relevant bit is set, hands the presenter to the two buttons
 * through showDatePicker and showListPicker. Instances come from the static inflate and bind
 * factories, and bind rejects a root whose tag is not this layout's marker.
 */
package teldevik.com.tap;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.commons.Views.CustomFontButton;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.orderonline.presentor.DateTimePickerPresenter;

public class LaterDeliveryPickupView2 extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 2 are not listed, and the
     * constructor reads those and clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dv1, 3);
        sViewsWithIds.put(R.id.dv2, 4);
        sViewsWithIds.put(R.id.dv3, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.ll1, 7);
        sViewsWithIds.put(R.id.ll2, 8);
        sViewsWithIds.put(R.id.ll3, 9);
        sViewsWithIds.put(R.id.ll4, 10);
    }

    public final CustomImageView btnClose;
    public final View dv1;
    public final View dv2;
    public final View dv3;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    // views
    private final RelativeLayout mboundView0;
    private final CustomFontButton mboundView1;
    private final CustomFontButton mboundView2;
    // variables
    private DateTimePickerPresenter mDatePickerModel;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before invalidateAll runs;
     * 0x1 marks a presenter change and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LaterDeliveryPickupView2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed slot, local field id 0, which holds the presenter in
        // setDatePickerModel and onFieldChange.
        super(bindingComponent, root, 1);
        // 11 is the number of view slots, 0 through 10, matching the highest index in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (CustomImageView) bindings[6];
        this.dv1 = (View) bindings[3];
        this.dv2 = (View) bindings[4];
        this.dv3 = (View) bindings[5];
        this.ll1 = (LinearLayout) bindings[7];
        this.ll2 = (LinearLayout) bindings[8];
        this.ll3 = (LinearLayout) bindings[9];
        this.ll4 = (LinearLayout) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 0x2 set, which executeBindings treats like a presenter change
            // because it tests the mask 0x3.
            mDirtyFlags = 0x2l;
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
        // Only datePickerModel is accepted and other ids return false; for that id, an object of
        // another type throws ClassCastException at the cast.
        if (BR.datePickerModel == variableId) {
            setDatePickerModel((DateTimePickerPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDatePickerModel(DateTimePickerPresenter DatePickerModel) {
        // Moves observation slot 0 to the new presenter before storing it, so notices from the old
        // presenter stop reaching onFieldChange.
        updateRegistration(0, DatePickerModel);
        this.mDatePickerModel = DatePickerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.datePickerModel);
        super.requestRebind();
    }

    public DateTimePickerPresenter getDatePickerModel() {
        return mDatePickerModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDatePickerModel((DateTimePickerPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDatePickerModel(DateTimePickerPresenter DatePickerModel, int fieldId) {
        // Only a whole-object notice (BR._all) marks the presenter dirty; single-property notices
        // return false and do not rebind the buttons.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        DateTimePickerPresenter datePickerModel = mDatePickerModel;

        // 0x3 covers the presenter bit and the full-rebind bit, so both adapters run after
        // setDatePickerModel, an _all notice or invalidateAll; datePickerModel may be null at this
        // point.
        if ((dirtyFlags & 0x3l) != 0) {

            BindAdapterMethods.showDatePicker(this.mboundView1, datePickerModel);
            BindAdapterMethods.showListPicker(this.mboundView2, datePickerModel);
        }
    }

    public static LaterDeliveryPickupView2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LaterDeliveryPickupView2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LaterDeliveryPickupView2) DataBindingUtil.<LaterDeliveryPickupView2>inflate(inflater, R.layout.deliver_later2, root, attachToRoot, bindingComponent);
    }

    public static LaterDeliveryPickupView2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LaterDeliveryPickupView2 inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the view directly, so the returned root is not
        // attached to any container.
        return bind(inflater.inflate(R.layout.deliver_later2, null, false), bindingComponent);
    }

    public static LaterDeliveryPickupView2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LaterDeliveryPickupView2 bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker; a view from another layout, or one with
        // no tag, throws.
        if (!"layout/deliver_later2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaterDeliveryPickupView2(bindingComponent, view);
    }

}
