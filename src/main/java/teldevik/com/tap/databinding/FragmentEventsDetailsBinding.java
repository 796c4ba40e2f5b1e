/*
 * Binds the event-details layout. Name, description and place come straight from the event model,
 * and the invitee label shows only when the invite-only value is 1. Price and time are formatted
 * with the context taken from the button handler. Setters OR bits into mDirtyFlags (0x1 model, 0x4
 * handler, 0x8 full refresh) and request a rebind, after which executeBindings takes a snapshot of
 * the bits and updates only the views whose masks they hit. The model is observed through slot 0,
 * so its whole-object notifications mark it dirty too.
 */
package teldevik.com.tap.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.fragments.EventsDetailsActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Tied to the fragment_events_details layout; bind refuses views tagged for any other layout.
 */
public class FragmentEventsDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here fill slots 8 to 16 of the bindings array. Slots 0 to 7 hold the root,
        // ll1 and the six views whose text or visibility this class sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d1, 8);
        sViewsWithIds.put(R.id.d2, 9);
        sViewsWithIds.put(R.id.d3, 10);
        sViewsWithIds.put(R.id.event_detail_pricing_headline, 11);
        sViewsWithIds.put(R.id.ll2, 12);
        sViewsWithIds.put(R.id.add_to_calendar, 13);
        sViewsWithIds.put(R.id.ll3, 14);
        sViewsWithIds.put(R.id.directions, 15);
        sViewsWithIds.put(R.id.event_description_headline, 16);
    }

    @NonNull
    public final ImageView addToCalendar;
    @NonNull
    public final View d1;
    @NonNull
    public final View d2;
    @NonNull
    public final View d3;
    @NonNull
    public final ImageView directions;
    @NonNull
    public final CustomFontTextView eventDescription;
    @NonNull
    public final CustomFontTextView eventDescriptionHeadline;
    @NonNull
    public final CustomFontTextView eventDetailPrice;
    @NonNull
    public final CustomFontTextView eventDetailPricingHeadline;
    @NonNull
    public final CustomFontTextView eventName;
    @NonNull
    public final CustomFontTextView eventPlace;
    @NonNull
    public final CustomFontTextView eventTime;
    @NonNull
    public final CustomFontTextView invitee;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @Nullable
    private EventsDetailsActivityFragment.EventsDetailsFragmentHelper mButtonHandler;
    @Nullable
    private EventsModelPresenter mModel;
    @Nullable
    private MyEventsPresentor mMyEventsModel;
    /**
     * The initial -1 keeps a binding pending until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentEventsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the event model and 1 for the presentor, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Seventeen slots: 0 to 7 for the root, ll1 and the bound views, and 8 to 16 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addToCalendar = (ImageView) bindings[13];
        this.d1 = (View) bindings[8];
        this.d2 = (View) bindings[9];
        this.d3 = (View) bindings[10];
        this.directions = (ImageView) bindings[15];
        this.eventDescription = (CustomFontTextView) bindings[7];
        this.eventDescription.setTag(null);
        this.eventDescriptionHeadline = (CustomFontTextView) bindings[16];
        this.eventDetailPrice = (CustomFontTextView) bindings[3];
        this.eventDetailPrice.setTag(null);
        this.eventDetailPricingHeadline = (CustomFontTextView) bindings[11];
        this.eventName = (CustomFontTextView) bindings[2];
        this.eventName.setTag(null);
        this.eventPlace = (CustomFontTextView) bindings[6];
        this.eventPlace.setTag(null);
        this.eventTime = (CustomFontTextView) bindings[5];
        this.eventTime.setTag(null);
        this.invitee = (CustomFontTextView) bindings[4];
        this.invitee.setTag(null);
        this.ll1 = (LinearLayout) bindings[1];
        this.ll1.setTag(null);
        this.ll2 = (LinearLayout) bindings[12];
        this.ll3 = (LinearLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views hold model values, or nulls, before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which falls inside both masks used by executeBindings (0x9 and 0xd), so
            // every bound view is recomputed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is left from construction or from a change since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id; a known id with a value of the wrong type fails in the
        // cast.
        boolean variableSet = true;
        if (BR.buttonHandler == variableId) {
            setButtonHandler((EventsDetailsActivityFragment.EventsDetailsFragmentHelper) variable);
        } else if (BR.model == variableId) {
            setModel((EventsModelPresenter) variable);
        } else if (BR.myEventsModel == variableId) {
            setMyEventsModel((MyEventsPresentor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonHandler(@Nullable EventsDetailsActivityFragment.EventsDetailsFragmentHelper ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized (this) {
            // Bit 0x4 lies only in mask 0xd, so a new handler refreshes just price and time, the
            // two values formatted with its context.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    @Nullable
    public EventsDetailsActivityFragment.EventsDetailsFragmentHelper getButtonHandler() {
        return mButtonHandler;
    }

    public void setModel(@Nullable EventsModelPresenter Model) {
        // Registration in slot 0 routes the model's change notifications to onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 hits both 0x9 and 0xd, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public EventsModelPresenter getModel() {
        return mModel;
    }

    public void setMyEventsModel(@Nullable MyEventsPresentor MyEventsModel) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mMyEventsModel = MyEventsModel;
    }

    @Nullable
    public MyEventsPresentor getMyEventsModel() {
        return mMyEventsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot to its handler; any other slot returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModel((EventsModelPresenter) object, fieldId);
            case 1:
                return onChangeMyEventsModel((MyEventsPresentor) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(EventsModelPresenter Model, int fieldId) {
        // Only whole-object changes mark the model dirty; single-property notifications are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMyEventsModel(MyEventsPresentor MyEventsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 is in neither executeBindings mask, so this change by itself updates no
                // view.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so changes made during this pass
        // set bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Context buttonHandlerContext = null;
        int modelInviteOnlyViewVISIBLEViewGONE = 0;
        boolean modelInviteOnlyInt1 = false;
        java.lang.String modelName = null;
        java.lang.String modelDescription = null;
        java.lang.String modelEventTime = null;
        java.lang.String modelPlace = null;
        java.lang.String modelPriceFormatted = null;
        int modelInviteOnly = 0;
        EventsDetailsActivityFragment.EventsDetailsFragmentHelper buttonHandler = mButtonHandler;
        EventsModelPresenter model = mModel;
        // Mask 0xd covers the model, the handler and a full refresh. A null handler leaves the
        // context null, and it is still passed to the model's formatters. A null model leaves
        // price and time null, which clears both text views.
        if ((dirtyFlags & 0xdL) != 0) {

            // read buttonHandler.getContext()
            if (buttonHandler != null) {
                buttonHandlerContext = buttonHandler.getContext();
            }
            if (model != null) {
                // read model.getPriceFormatted(buttonHandler.getContext())
                modelPriceFormatted = model.getPriceFormatted(buttonHandlerContext);
                // read model.getEventTime(buttonHandler.getContext())
                modelEventTime = model.getEventTime(buttonHandlerContext);
            }
        }
        // Mask 0x9 leaves out the handler, since none of these values uses its context.
        if ((dirtyFlags & 0x9L) != 0) {

            if (model != null) {
                // read model.getName()
                modelName = model.getName();
                // read model.getDescription()
                modelDescription = model.getDescription();
                // read model.getPlace()
                modelPlace = model.getPlace();
                // read model.getInviteOnly()
                modelInviteOnly = model.getInviteOnly();
            }


            // read (model.getInviteOnly()) == (1)
            modelInviteOnlyInt1 = (modelInviteOnly) == (1);
            // Only the value 1 counts as invite-only: 0, 2 or a null model (read as 0) all hide
            // the invitee label. Bits 0x20 and 0x10 record the branch and are not read again.
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelInviteOnlyInt1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read (model.getInviteOnly()) == (1) ? View.VISIBLE : View.GONE
            modelInviteOnlyViewVISIBLEViewGONE = (modelInviteOnlyInt1) ? (View.VISIBLE) : (View.GONE);
        }
        // A pass driven only by the handler (0x4) skips this block, leaving name, description,
        // place and invitee untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.eventDescription, modelDescription);
            TextViewBindingAdapter.setText(this.eventName, modelName);
            TextViewBindingAdapter.setText(this.eventPlace, modelPlace);
            this.invitee.setVisibility(modelInviteOnlyViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.eventDetailPrice, modelPriceFormatted);
            TextViewBindingAdapter.setText(this.eventTime, modelEventTime);
        }
    }

    @NonNull
    public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEventsDetailsBinding) DataBindingUtil.<FragmentEventsDetailsBinding>inflate(inflater, teldevik.com.tap.R.layout.fragment_events_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached view, so the caller must attach getRoot()
        // itself.
        return bind(inflater.inflate(teldevik.com.tap.R.layout.fragment_events_details, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout; any other tag, or none, throws before a
        // binding is built.
        if (!"layout/fragment_events_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsDetailsBinding(bindingComponent, view);
    }
}
