/*
 * Binds one event card layout to an EventsModelPresenter and an EventsHandler. It fills the cover
 * image, name, place and day/month texts, and it sends card taps to the handler. Each setter
 * stores its variable, sets that variable's bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. The model is observed through slot 0, so a whole-object change notification from it
 * also marks the model dirty. Instances come from the static inflate and bind methods, which check
 * the root view's layout tag before construction.
 */
package teldevik.com.tap.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.EventsHandler;
import teldevik.com.tap.events.models.LocationModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class AllEventsFragmentItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the calendar container's view id to index 6 of the bindings array. That view has an id
     * but no expression, while indices 0 to 5 are the tagged views that receive values.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_container, 6);
    }

    public final LinearLayout calendarContainer;
    public final ImageView coverImage;
    public final CustomFontTextView eventDate;
    public final CustomFontTextView eventMonth;
    public final CustomFontTextView eventName;
    public final CustomFontTextView eventPlace;
    private final CardView cardView;
    /**
     * Bit 0x1 means the model changed, 0x2 means the action handler changed and 0x4 means a full
     * refresh. Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * One shared click listener with source id 1. It forwards to _internalCallbackOnClick, which
     * reads the current fields at tap time, so it never has to be replaced when the variables
     * change.
     */
    private final View.OnClickListener mCallback;
    private EventsModelPresenter mModel;
    private EventsHandler mActionHandler;

    public AllEventsFragmentItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observable slot, which setModel uses for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.calendarContainer = (LinearLayout) bindings[6];
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.eventDate = (CustomFontTextView) bindings[4];
        this.eventDate.setTag(null);
        this.eventMonth = (CustomFontTextView) bindings[5];
        this.eventMonth.setTag(null);
        this.eventName = (CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (CustomFontTextView) bindings[3];
        this.eventPlace.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // This call must come after every view field is assigned, because the first
        // executeBindings pass writes into all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. The value 0x4 passes every mask
                // in executeBindings, so the next pass rewrites all views and attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.model :
                setModel((EventsModelPresenter) variable);
                return true;
            case BR.actionHandler :
                setActionHandler((EventsHandler) variable);
                return true;
        }
        return false;
    }

    public void setModel(EventsModelPresenter Model) {
        // Registers the new presenter in slot 0 before storing it, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public EventsModelPresenter getModel() {
        return mModel;
    }
    public void setActionHandler(EventsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionHandler);
        super.requestRebind();
    }
    public EventsHandler getActionHandler() {
        return mActionHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EventsModelPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the model dirty. A notification for a
     * single property returns false and triggers no rebind from here.
     */
    private boolean onChangeModel(EventsModelPresenter Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelGetName = null;
        EventsModelPresenter model = mModel;
        LocationModel modelGetLocation = null;
        String eventPlaceNameModelGetLocationNull = null;
        String modelGetCoverImage = null;
        String modelEventDateDay = null;
        String modelEventDateMonth = null;
        Context actionHandlerContext = null;
        EventsHandler actionHandler = mActionHandler;
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 means the model changed or a full refresh is pending. If only the action
            // handler changed (flags 0x2), name, location and cover are not re-read, and those
            // views keep their current content.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    modelGetName = model.getName();
                    modelGetLocation = model.getLocation();
                    modelGetCoverImage = model.getCoverImage();
                }
                // A null model, or a model without a location, gives a null place text.
                eventPlaceNameModelGetLocationNull = ((modelGetLocation) != (null)) ? (modelGetLocation.getName()) : (null);
            }
            // The date formatters need the handler's context, so the day and month texts are
            // recomputed under mask 0x7, which includes the handler bit. With a null handler they
            // receive a null context.
            if (actionHandler != null) {
                actionHandlerContext = actionHandler.context;
            }
            // date texts depend on both the model and the handler's context
            if (model != null) {
                modelEventDateDay = model.getEventDateDay(actionHandlerContext);
                modelEventDateMonth = model.getEventDateMonth(actionHandlerContext);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the event_placeholder drawable along with the cover URL; the URL is null when
            // the model is null.
            Model.setImageUrl(this.coverImage, modelGetCoverImage, getDrawableFromResource(this.coverImage, R.drawable.event_placeholder));
            TextViewBindingAdapter.setText(this.eventName, modelGetName);
            TextViewBindingAdapter.setText(this.eventPlace, eventPlaceNameModelGetLocationNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.eventDate, modelEventDateDay);
            TextViewBindingAdapter.setText(this.eventMonth, modelEventDateMonth);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean actionHandlerNull;
        // actionHandler
        EventsHandler actionHandler = mActionHandler;
        // actionHandler != null
        actionHandlerNull = (actionHandler) != (null);
        // model
        EventsModelPresenter model = mModel;

        // if
        if (actionHandlerNull) {
            // The model is read at tap time and may be null when it is passed along. Without a
            // handler, a tap does nothing.
            actionHandler.taskClicked(model);
        }
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AllEventsFragmentItemBinding)DataBindingUtil.<AllEventsFragmentItemBinding>inflate(inflater, R.layout.all_events_fragment_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllEventsFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the
        // detached root.
        return bind(inflater.inflate(R.layout.all_events_fragment_item, null, false), bindingComponent);
    }
    @NonNull
    public static AllEventsFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AllEventsFragmentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag records which layout inflated the view. Any other view, including one with
        // a null tag, is rejected with a RuntimeException before construction.
        if (!"layout/all_events_fragment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AllEventsFragmentItemBinding(bindingComponent, view);
    }
}
