/*
 * Binds one timeline card layout to a TimelineViewModel, copying its title, time, description,
 * image URL, click handler and card radius onto the views. The constructor maps the views from the
 * layout. setTimelineItemModel stores the model and subscribes to its changes, and executeBindings
 * writes the values. Pending work is kept as bits in mDirtyFlags. The setter,
 * onChangeTimelineItemModel and invalidateAll set those bits under a lock on this object, and
 * executeBindings reads and clears them under the same lock. requestRebind asks the base class for
 * a later executeBindings pass. The static inflate and bind methods are the entry points, and bind
 * refuses a view whose tag does not belong to this layout.
 */
package teldevik.com.tap.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class TimelineItemBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only subcontainer is found by resource id; 5 is the slot mapBindings fills with it,
        // which the constructor reads back as bindings[5].
        sViewsWithIds.put(R.id.subcontainer, 5);
    }
    // views
    public final teldevik.com.tap.commons.Views.CustomFontTextView description;
    public final teldevik.com.tap.commons.Views.CustomImageView image;
    public final teldevik.com.tap.commons.Views.CustomFontTextView label;
    public final android.widget.RelativeLayout subcontainer;
    public final teldevik.com.tap.commons.Views.CustomFontTextView title;
    /**
     * Root card view (bindings[0]); it receives both the click listener and the corner radius.
     */
    private final teldevik.com.tap.commons.BaseCardView mboundView0;
    // variables
    private teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel mTimelineItemModel;
    /**
     * Created on the first pass that has a model, then reused; later passes only swap the model it
     * forwards clicks to.
     */
    private OnClickListenerImpl mTimelineItemModelClickAndroidViewViewOnClickListener;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the model registered in setTimelineItemModel, is observed; every
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTimelineItemModel((teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimelineItemModel(teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel TimelineItemModel, int fieldId) {
        // BR._all means any property may have changed, so flag 0x1 makes the next pass rewrite
        // texts, image, click handler and radius.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cardRadius) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other properties return false and request no rebind.
        return false;
    }

    public TimelineItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, the index 0 used by updateRegistration.
        super(bindingComponent, root, 1);
        // 6 slots: indexes 0 to 4 are views marked in the layout, and 5 is subcontainer from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.description = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        // Clearing the tag drops the marker mapBindings used to find this view.
        this.description.setTag(null);
        this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[1];
        this.image.setTag(null);
        this.label = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.label.setTag(null);
        this.mboundView0 = (teldevik.com.tap.commons.BaseCardView) bindings[0];
        this.mboundView0.setTag(null);
        // subcontainer is located by id rather than by a tag, so its tag is not cleared.
        this.subcontainer = (android.widget.RelativeLayout) bindings[5];
        this.title = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass writes every view even before a model is
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 matches both the 0x5 and 0x7 masks, so every view
                // is written, with nulls and 0f when there is no model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x2 radius change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only timelineItemModel is accepted, and a value of another type under that id fails the
        // cast with ClassCastException.
        if (BR.timelineItemModel == variableId) {
            setTimelineItemModel((teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimelineItemModel(teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel TimelineItemModel) {
        // Puts the model in observable slot 0 in place of the previous one, so its change events
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, TimelineItemModel);
        this.mTimelineItemModel = TimelineItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timelineItemModel);
        super.requestRebind();
    }
    public teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel getTimelineItemModel() {
        return mTimelineItemModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together, so a change flagged while this pass runs sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timelineItemModelTitle = null;
        java.lang.String timelineItemModelImage = null;
        teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel timelineItemModel = mTimelineItemModel;
        java.lang.String timelineItemModelDescription = null;
        java.lang.String timelineItemModelTime = null;
        float timelineItemModelCardRadiusJavaLangObjectNull = 0f;
        OnClickListenerImpl timelineItemModelClickAndroidViewViewOnClickListener = null;

        // 0x7 is model (0x1), radius (0x2) and full rebind (0x4). For example, after only a
        // cardRadius change dirtyFlags is 0x2: this block runs, but the 0x5 block inside is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, every value and the listener stay null, so the texts are
                // cleared and the card gets no click handler.
                if (timelineItemModel != null) {
                    // read timelineItemModel.title
                    timelineItemModelTitle = timelineItemModel.getTitle();
                    // read timelineItemModel.time
                    timelineItemModelTime = timelineItemModel.getTime();
                    // read timelineItemModel.description
                    timelineItemModelDescription = timelineItemModel.getDescription();
                    // read timelineItemModel::click
                    timelineItemModelClickAndroidViewViewOnClickListener = (((mTimelineItemModelClickAndroidViewViewOnClickListener == null) ? (mTimelineItemModelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTimelineItemModelClickAndroidViewViewOnClickListener).setValue(timelineItemModel));
                    // read timelineItemModel.image
                    timelineItemModelImage = timelineItemModel.getImage();
                }
            }


                // Read under any of the three flags, so a radius-only change still refreshes it; a
                // null model leaves 0f.
                if (timelineItemModel != null) {
                    // read timelineItemModel.cardRadius
                    timelineItemModelCardRadiusJavaLangObjectNull = timelineItemModel.getCardRadius();
                }
        }
        // Uses the same 0x5 mask as the reads, so only values read in this pass are written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.description, timelineItemModelDescription);
            // A null placeholder drawable is passed along with the URL.
            teldevik.com.tap.commons.util.BindAdapterMethods.setImageUrl(this.image, timelineItemModelImage, (Drawable) null);
            TextViewBindingAdapter.setText(this.label, timelineItemModelTime);
            // setValue returns null for a null model, so in that case the card's click handler is
            // removed here.
            this.mboundView0.setOnClickListener(timelineItemModelClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.title, timelineItemModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three flags, matching the mask under which the radius was read.
            teldevik.com.tap.commons.util.BindAdapterMethods.setCardViewRadius(this.mboundView0, timelineItemModelCardRadiusJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel value;
        /**
         * Returns this, or null when the model is null, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(teldevik.com.tap.timeline.viewmodels.item.TimelineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's click method.
            this.value.click(arg0);
        }
    }

    public static TimelineItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimelineItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates timeline_item and builds this binding for its root.
        return android.databinding.DataBindingUtil.<TimelineItemBinding>inflate(inflater, R.layout.timeline_item, root, attachToRoot, bindingComponent);
    }
    public static TimelineItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimelineItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds the resulting root.
        return bind(inflater.inflate(R.layout.timeline_item, null, false), bindingComponent);
    }
    public static TimelineItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimelineItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from; a view from any other layout is
        // refused, with the tag found in the message.
        if (!"layout/timeline_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimelineItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timelineItemModel
        flag 1 (0x2L): timelineItemModel.time
        flag 2 (0x4L): null
    flag mapping end*/
}
