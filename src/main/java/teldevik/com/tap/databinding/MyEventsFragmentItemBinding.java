/*
 * Binds one item of a my-events list: a CardView showing a cover image, a name, a place, a ticket
 * count and a day/month date, filled from a MyEventsPresentor and a MyEventsHandler. Setting
 * either variable, or a whole-object change broadcast by the presenter or by its event-details
 * object, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits and writes only the views whose masks overlap them. The handler's context
 * feeds both date texts, and a click on the card reaches _internalCallbackOnClick, which hands the
 * current model to the handler.
 */
package teldevik.com.tap.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.Model;
import teldevik.com.tap.events.handlers.MyEventsHandler;
import teldevik.com.tap.events.models.LocationModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class MyEventsFragmentItemBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // calendar_container has no bound value, so it is looked up by id and placed in slot 7.
        // Slots 0 to 6 hold views that carry binding tags.
        sViewsWithIds.put(teldevik.com.tap.R.id.calendar_container, 7);
    }
    // views
    @NonNull
    public final LinearLayout calendarContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventDate;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventMonth;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventName;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView eventPlace;
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    @NonNull
    public final teldevik.com.tap.commons.Views.CustomFontTextView ticketsCount;
    // variables
    @Nullable
    private MyEventsHandler mMyEventsHandler;
    @Nullable
    private MyEventsPresentor mMyEventsModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback45;

    public MyEventsFragmentItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed-object slots: slot 0 for the event-details object and
        // slot 1 for the model.
        super(bindingComponent, root, 2);
        // Maps 8 views into slots 0 to 7. The casts below depend on these slot numbers matching
        // the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.calendarContainer = (LinearLayout) bindings[7];
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.eventDate = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
        this.eventDate.setTag(null);
        this.eventMonth = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.eventMonth.setTag(null);
        this.eventName = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        this.eventPlace.setTag(null);
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.ticketsCount = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        this.ticketsCount.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for details changed, 0x2 for model, 0x4 for handler and 0x8 for a
                // full rebind. Assigning 0x8 replaces the initial -1, and every mask in
                // executeBindings includes 0x8, so the next pass refreshes every view and attaches
                // the click listener.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the two this layout declares returns false and leaves both fields
        // unchanged.
        if (BR.myEventsHandler == variableId) {
            setMyEventsHandler((MyEventsHandler) variable);
        }
        else if (BR.myEventsModel == variableId) {
            setMyEventsModel((MyEventsPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is not observed, unlike the model. Its bit 0x4 reruns only the day and month
     * texts, because those read the handler's context.
     */
    public void setMyEventsHandler(@Nullable MyEventsHandler MyEventsHandler) {
        this.mMyEventsHandler = MyEventsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.myEventsHandler);
        super.requestRebind();
    }
    @Nullable
    public MyEventsHandler getMyEventsHandler() {
        return mMyEventsHandler;
    }
    public void setMyEventsModel(@Nullable MyEventsPresentor MyEventsModel) {
        // Moves the slot 1 observer onto the new model, so that model's later _all notifications
        // reach onChangeMyEventsModel.
        updateRegistration(1, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myEventsModel);
        super.requestRebind();
    }
    @Nullable
    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls: 0 is the details object
        // registered in executeBindings, and 1 is the model.
        switch (localFieldId) {
            case 0 :
                return onChangeMyEventsModelGetEventDetails((EventsModelPresenter) object, fieldId);
            case 1 :
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEventsModelGetEventDetails(EventsModelPresenter MyEventsModelGetEventDetails, int fieldId) {
        // Only a whole-object notification (_all) marks the item dirty. A notification for a
        // single property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Masks: 0xb covers image, name and place; 0xe the day; 0xf the month; 0xa the ticket count;
     * 0x8 alone the click listener. For example, setMyEventsModel sets 0x2, which overlaps 0xb,
     * 0xe, 0xf and 0xa but not 0x8, so every text and the image refresh while the listener is left
     * alone. setMyEventsHandler sets 0x4, which overlaps only 0xe and 0xf, so only the day and
     * month refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LocationModel myEventsModelGetEventDetailsLocation = null;
        java.lang.String myEventsModelGetEventDetailsEventDateMonth = null;
        java.lang.String myEventsModelGetEventDetailsCoverImage = null;
        MyEventsHandler myEventsHandler = mMyEventsHandler;
        android.content.Context myEventsHandlerContext = null;
        java.lang.String myEventsModelEventDateDay = null;
        teldevik.com.tap.events.presenter.EventsModelPresenter myEventsModelGetEventDetails = null;
        java.lang.String myEventsModelGetEventDetailsLocationName = null;
        java.lang.String myEventsModelGetEventDetailsName = null;
        MyEventsPresentor myEventsModel = mMyEventsModel;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another rebind, so its change is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // A null handler leaves the context null, and that null is passed as-is to
                // eventDateDay and getEventDateMonth.
                if (myEventsHandler != null) {
                    // read myEventsHandler.context
                    myEventsHandlerContext = myEventsHandler.context;
                }
                if (myEventsModel != null) {
                    // read myEventsModel.getEventDetails()
                    myEventsModelGetEventDetails = myEventsModel.getEventDetails();
                }
                // Re-registers slot 0 on every pass, so the observer follows whichever details
                // object the model currently returns.
                updateRegistration(0, myEventsModelGetEventDetails);

            if ((dirtyFlags & 0xeL) != 0) {
                if (myEventsModel != null) {
                    // read myEventsModel.eventDateDay(myEventsHandlerContext)
                    myEventsModelEventDateDay = myEventsModel.eventDateDay(myEventsHandlerContext);
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // Name, cover URL and location stay null when the details are missing, and the
                // place text also stays null when the location is missing. Those nulls are still
                // written to the views below.
                if (myEventsModelGetEventDetails != null) {
                    // read myEventsModel.getEventDetails().getLocation()
                    myEventsModelGetEventDetailsLocation = myEventsModelGetEventDetails.getLocation();
                    // read myEventsModel.getEventDetails().getName()
                    myEventsModelGetEventDetailsName = myEventsModelGetEventDetails.getName();
                    // read myEventsModel.getEventDetails().getCoverImage()
                    myEventsModelGetEventDetailsCoverImage = myEventsModelGetEventDetails.getCoverImage();
                }
                if (myEventsModelGetEventDetailsLocation != null) {
                    // read myEventsModel.getEventDetails().getLocation().getName()
                    myEventsModelGetEventDetailsLocationName = myEventsModelGetEventDetailsLocation.getName();
                }
            }
                // Sits under the broad 0xf check rather than 0xb, because the month depends on
                // both the details and the handler's context.
                if (myEventsModelGetEventDetails != null) {
                    // read myEventsModel.getEventDetails().getEventDateMonth(myEventsHandlerContext)
                    myEventsModelGetEventDetailsEventDateMonth = myEventsModelGetEventDetails.getEventDateMonth(myEventsHandlerContext);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The event_placeholder drawable is passed alongside the cover URL.
            Model.setImageUrl(this.coverImage, myEventsModelGetEventDetailsCoverImage, getDrawableFromResource(coverImage, teldevik.com.tap.R.drawable.event_placeholder));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, myEventsModelGetEventDetailsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventPlace, myEventsModelGetEventDetailsLocationName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, myEventsModelEventDateDay);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventMonth, myEventsModelGetEventDetailsEventDateMonth);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full rebind, because it reads its variables at
            // click time rather than at bind time.
            this.rootCard.setOnClickListener(mClickCallback45);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa is 0x2 | 0x8, so the ticket count refreshes when the model is replaced or
            // changes, or on a full rebind, but not when only the details object changes. The
            // model is passed even when null.
            MyEventsPresentor.setTicketsBooked(this.ticketsCount, myEventsModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myEventsHandler
        MyEventsHandler myEventsHandler = mMyEventsHandler;
        // myEventsModel
        MyEventsPresentor myEventsModel = mMyEventsModel;
        // myEventsHandler != null
        boolean myEventsHandlerJavaLangObjectNull = false;



        // The fields were copied to locals first, so the handler checked here is the one called.
        // sourceId is ignored because the card's is the only click listener. The model may be null
        // and is passed on unchanged.
        myEventsHandlerJavaLangObjectNull = (myEventsHandler) != (null);
        if (myEventsHandlerJavaLangObjectNull) {




            myEventsHandler.taskClicked(myEventsModel);
        }
    }
    @NonNull
    public static MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MyEventsFragmentItemBinding>inflate(inflater, teldevik.com.tap.R.layout.my_events_fragment_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyEventsFragmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(teldevik.com.tap.R.layout.my_events_fragment_item, null, false), bindingComponent);
    }
    @NonNull
    public static MyEventsFragmentItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyEventsFragmentItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be exactly this string, or binding throws rather than mapping the
        // wrong views.
        if (!"layout/my_events_fragment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyEventsFragmentItemBinding(bindingComponent, view);
    }
}
