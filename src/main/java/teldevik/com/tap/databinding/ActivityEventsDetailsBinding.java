/*
 * Binds the event-details screen to two presenters and a click handler. The constructor looks up
 * views once. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears that mask and updates only the views that depend on the changed inputs. The
 * book button's text and colour follow the event presenter: a getDiff() of 0 means sold out.
 * Whether a my-events presenter is present, and its status, decide which of the book button,
 * ticket area and check icon are visible. Three click listeners share one callback that dispatches
 * by source id to the button handler.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class ActivityEventsDetailsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * This layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but carry no expressions, mapped to their slot in the bindings array;
     * slots 0 to 6 hold the tagged views that carry expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 8);
        sViewsWithIds.put(R.id.carousel, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.button_container, 11);
    }
    // views
    public final android.support.design.widget.AppBarLayout appbar;
    public final teldevik.com.tap.commons.Views.CustomFontTextView bookbutton;
    public final android.widget.LinearLayout buttonContainer;
    public final com.synnapps.carouselview.CarouselView carousel;
    public final android.widget.ImageView check;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Views that carry expressions but have no id are private and named by their slot number.
     */
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private final android.widget.RelativeLayout mboundView4;
    private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView6;
    public final android.widget.ImageView moreOptions;
    public final android.support.v4.widget.NestedScrollView scroll;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private teldevik.com.tap.events.presenter.EventsModelPresenter mModel;
    private teldevik.com.tap.events.presenter.MyEventsPresentor mMyEventsModel;
    /**
     * The handler is read when a click arrives, not during binding, so replacing it needs no
     * rebind.
     */
    private teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper mButtonHandler;
    // listeners
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback84;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super is the number of observable slots: slot 0 watches the event presenter
     * and slot 1 the my-events presenter. The 12 passed to mapBindings covers slots 0 to 11.
     */
    public ActivityEventsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[7];
        this.bookbutton = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[3];
        // Clearing the tag once the view is mapped leaves the view's tag free for other uses.
        this.bookbutton.setTag(null);
        this.buttonContainer = (android.widget.LinearLayout) bindings[11];
        this.carousel = (com.synnapps.carouselview.CarouselView) bindings[9];
        this.check = (android.widget.ImageView) bindings[5];
        this.check.setTag(null);
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.moreOptions = (android.widget.ImageView) bindings[2];
        this.moreOptions.setTag(null);
        this.scroll = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.scroll.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        setRootTag(root);
        // listeners
        mCallback82 = new OnClickListener(this, 1);
        mCallback83 = new OnClickListener(this, 2);
        mCallback84 = new OnClickListener(this, 3);
        // Starts with a full pass, so listeners, text and visibility are all set before the first
        // draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 replaces the whole mask. It falls inside both the 0x9 and 0xa masks used
                // in executeBindings, so one full pass recomputes both groups of views and also
                // attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 from setButtonHandler, even though no
            // view depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Passing an object of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // An unknown id returns false.
        if (BR.buttonHandler == variableId) {
            setButtonHandler((teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper) variable);
        }
        else if (BR.model == variableId) {
            setModel((teldevik.com.tap.events.presenter.EventsModelPresenter) variable);
        }
        else if (BR.myEventsModel == variableId) {
            setMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is not tested in executeBindings, and no observer is registered, because the handler
     * is only read at click time.
     */
    public void setButtonHandler(teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    public teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper getButtonHandler() {
        return mButtonHandler;
    }
    public void setModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model) {
        // Moves observation slot 0 to the new presenter, so its change notifications reach
        // onFieldChange with localFieldId 0. A null presenter just clears the slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public teldevik.com.tap.events.presenter.EventsModelPresenter getModel() {
        return mModel;
    }
    public void setMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel) {
        // Moves observation slot 1 to the new presenter, in the same way as slot 0 for the event
        // model.
        updateRegistration(1, MyEventsModel);
        this.mMyEventsModel = MyEventsModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myEventsModel);
        super.requestRebind();
    }
    public teldevik.com.tap.events.presenter.MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the slot numbers given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((teldevik.com.tap.events.presenter.EventsModelPresenter) object, fieldId);
            case 1 :
                return onChangeMyEventsModel((teldevik.com.tap.events.presenter.MyEventsPresentor) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(teldevik.com.tap.events.presenter.EventsModelPresenter Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the presenter dirty. Notifications for single
        // properties return false and cause no rebind.
        if (fieldId == teldevik.com.tap.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyEventsModel(teldevik.com.tap.events.presenter.MyEventsPresentor MyEventsModel, int fieldId) {
        if (fieldId == teldevik.com.tap.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBookButtonTextBookNowJavaLangObjectNullBookbuttonAndroidStringEventsSoldOutBookbuttonAndroidStringEventsBookNow = null;
        int myEventsModelTicketVisibility = 0;
        int myEventsModelCheckVisibility = 0;
        int myEventsModelBookbuttonVisibility = 0;
        boolean modelIsSoldOutJavaILangObjectNull = false;
        boolean myEventsModelNotNull = false;
        boolean myEventsModelIsNull = false;
        teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
        // Fields are copied into locals so a setter running on another thread cannot swap them in
        // the middle of the pass.
        teldevik.com.tap.events.presenter.EventsModelPresenter model = mModel;
        teldevik.com.tap.events.presenter.MyEventsPresentor myEventsModel = mMyEventsModel;

        // 0x9 is the event presenter bit 0x1 or the full-pass bit 0x8. A null presenter counts as
        // a diff of 0 and shows the sold-out text; a getDiff() of 3 gives the book-now text.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ((model != null) ? model.getDiff() : 0) == (0)
                modelIsSoldOutJavaILangObjectNull = ((model != null) ? model.getDiff() : 0) == 0;


                // read model.getDiff() == 0 ? @string/events_sold_out : @string/events_book_now
            modelBookButtonTextBookNowJavaLangObjectNullBookbuttonAndroidStringEventsSoldOutBookbuttonAndroidStringEventsBookNow = ((modelIsSoldOutJavaILangObjectNull) ? (bookbutton.getResources().getString(R.string.events_sold_out)) : (bookbutton.getResources().getString(R.string.events_book_now)));
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsSoldOutJavaILangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // 0xa is the my-events bit 0x2 or the full-pass bit 0x8. With a null presenter the book
        // button is VISIBLE and the ticket area GONE; a non-null presenter reverses both.
        if ((dirtyFlags & 0xaL) != 0) {

                // read myEventsModel != null
                myEventsModelNotNull = (myEventsModel) != (null);
                // read myEventsModel == null
                myEventsModelIsNull = (myEventsModel) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(myEventsModelNotNull) {
                            // Bit 0x200 is set only in the local copy, and only for a non-null
                            // presenter. It is what lets the status block below run in this same
                            // pass.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(myEventsModelIsNull) {
                            dirtyFlags |= 0x80L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x400L;
                    }
                }


                // read myEventsModel == null ? View.VISIBLE : View.GONE
                myEventsModelBookbuttonVisibility = ((myEventsModelIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read myEventsModel == null ? View.GONE : View.VISIBLE
                myEventsModelTicketVisibility = ((myEventsModelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only when the presenter is non-null. A status of 5 hides the check icon, and any
        // other status, for example 2, shows it.
        if ((dirtyFlags & 0x200L) != 0) {


                // read (myEventsModel != null) ? myEventsModel.getStatus() : 0
                int myEventsModelGetStatus = 0;
                boolean myEventsModelGetStatusEquals5JavaLangObjectNull = false;
                if (myEventsModel != null) {
                    // read myEventsModel.getStatus()
                    myEventsModelGetStatus = myEventsModel.getStatus();
                }


                // read (myEventsModel.getStatus()) == (5)
                myEventsModelGetStatusEquals5JavaLangObjectNull = (myEventsModelGetStatus) == (5);
                if((dirtyFlags & 0x200L) != 0) {
                    if(myEventsModelGetStatusEquals5JavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (myEventsModel.getStatus()) == (5) ? View.GONE : View.VISIBLE
                myEventsModelCheckVisibility = myEventsModelGetStatusEquals5JavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // This is needed because the default 0 equals View.VISIBLE. With a null presenter the
        // check icon is forced to GONE instead of showing by default.
        if ((dirtyFlags & 0xaL) != 0) {

            // read (myEventsModel != null) ? ((myEventsModel.getStatus()) == (5) ? View.GONE : View.VISIBLE) : View.GONE
            myEventsModelCheckVisibility = ((myEventsModelNotNull) ? (myEventsModelCheckVisibility) : (android.view.View.GONE));
        }
        // Listeners never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bookbutton.setOnClickListener(mCallback83);
            this.mboundView4.setOnClickListener(mCallback84);
            this.moreOptions.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookbutton, modelBookButtonTextBookNowJavaLangObjectNullBookbuttonAndroidStringEventsSoldOutBookbuttonAndroidStringEventsBookNow);
            // setBookColor gets the raw model, which can be null.
            teldevik.com.tap.events.presenter.EventsModelPresenter.setBookColor(this.bookbutton, model);
        }
        // The static helpers receive the my-events presenter even when it is null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.bookbutton.setVisibility(myEventsModelBookbuttonVisibility);
            this.check.setVisibility((myEventsModelCheckVisibility));
            this.mboundView4.setVisibility(myEventsModelTicketVisibility);
            teldevik.com.tap.events.presenter.MyEventsPresentor.setBookColor(this.mboundView4, myEventsModel);
            teldevik.com.tap.events.presenter.MyEventsPresentor.setTicketsBooked(this.mboundView6, myEventsModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // buttonHandler
        teldevik.com.tap.events.fragments.EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;



        // A click is ignored when no handler is set. Any unknown source id falls through doing
        // nothing.
        switch(sourceId) {
            case 1: {
                // buttonHandler != null
                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {
                    buttonHandler.showBottomSheet();
                }
                break;
            }
            case 2: {
                // buttonHandler != null
                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {
                    // Only the book button passes the clicked view on to the handler.
                    buttonHandler.onBookButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // buttonHandler != null
                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                if (buttonHandlerJavaLangObjectNull) {
                    buttonHandler.showMyTickets();
                }
                break;
            }
        }
    }
    public static ActivityEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEventsDetailsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, teldevik.com.tap.R.layout.activity_events_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventsDetailsBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds through the tag check below.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.activity_events_details, null, false), bindingComponent);
    }
    public static ActivityEventsDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventsDetailsBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout gives its root view; any other view, or a view
        // with no tag, throws a RuntimeException.
        if (!"layout/activity_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventsDetailsBinding(bindingComponent, view);
    }
}
