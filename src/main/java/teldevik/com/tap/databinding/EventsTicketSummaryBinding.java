/*
 * Binds a ticket's summary line: the ticket name, a price text built from the model's per-ticket
 * total, and a description. The description is the ticket description, except for unbooked summary
 * rows, where it is the cart count followed by a suffix string. One observable slot holds the
 * TicketsModelPresenter, and its property callbacks map to dirty bits. executeBindings snapshots
 * and clears those bits, recomputes only the texts they reach and writes them to the three text
 * views.
 */
package teldevik.com.tap.databinding;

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
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsTicketSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes and no views found by id alone; all four bound views come
        // from the binding index table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomFontTextView ticketDescription;
    @NonNull
    public final CustomFontTextView ticketTotal;
    @NonNull
    public final CustomFontTextView ticketType;
    /**
     * Dirty bits: 1 is the model reference, 4 bookedEvent, 8 cartAddCount, 16
     * perTicketTotalCountText, and 32 a full refresh. Higher bits are set only on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags;
    private BookTicketsHandler mBookTicketsHandler;
    private TicketsModelPresenter mTicketModel;

    public EventsTicketSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, which holds the ticket model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Returns 4 views by index: the root layout, then the type, description and total texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ticketDescription = (CustomFontTextView) bindings[2];
        this.ticketDescription.setTag(null);
        this.ticketTotal = (CustomFontTextView) bindings[3];
        this.ticketTotal.setTag(null);
        this.ticketType = (CustomFontTextView) bindings[1];
        this.ticketType.setTag(null);
        setRootTag(root);
        // Narrows the initial all-bits value to the refresh bit 32 and schedules the first bind.
        invalidateAll();
    }

    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        return (EventsTicketSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.events_ticket_summary, root, attachToRoot, component);
    }

    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventsTicketSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.events_ticket_summary, null, false), component);
    }

    @NonNull
    public static EventsTicketSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventsTicketSummaryBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
        // Only a root view tagged for this layout is accepted; any other tag, including null,
        // throws.
        if ("layout/events_ticket_summary_0".equals(view.getTag())) {
            return new EventsTicketSummaryBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask tested by executeBindings (61, 49, 45, 33), so all three
            // texts are recomputed.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Same id routing as the item binding: anything other than the handler and the model returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bookTicketsHandler == variableId) {
            setBookTicketsHandler((BookTicketsHandler) variable);
        } else if (BR.ticketModel != variableId) {
            variableSet = false;
        } else {
            setTicketModel((TicketsModelPresenter) variable);
        }
        return variableSet;
    }

    public void setBookTicketsHandler(@Nullable BookTicketsHandler BookTicketsHandler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.mBookTicketsHandler = BookTicketsHandler;
    }

    @Nullable
    public BookTicketsHandler getBookTicketsHandler() {
        return this.mBookTicketsHandler;
    }

    public void setTicketModel(@Nullable TicketsModelPresenter TicketModel) {
        // Moves the slot 0 listener to the new model so its property changes arrive in
        // onChangeTicketModel.
        updateRegistration(0, TicketModel);
        this.mTicketModel = TicketModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.ticketModel);
        super.requestRebind();
    }

    @Nullable
    public TicketsModelPresenter getTicketModel() {
        return this.mTicketModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed here; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTicketModel((TicketsModelPresenter) object, fieldId);
    }

    private boolean onChangeTicketModel(TicketsModelPresenter TicketModel, int fieldId) {
        // BR._all is treated as a new model. Example: a bookedEvent change sets 4, which is in
        // mask 45, so only the description is redrawn; a perTicketTotalCountText change sets 16,
        // in mask 49, so only the total is redrawn.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.bookedEvent) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.cartAddCount) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != BR.perTicketTotalCountText) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketsModelPresenter ticketModel = this.mTicketModel;
        boolean booked = false;
        String presenterTicketModelTotalCount;
        boolean presenterTicketModelSummary;
        String ticketName;
        // 61 covers every source bit. 49 = 32|16|1 gates the total, 45 = 32|8|4|1 the description
        // and 33 = 32|1 the name.
        if ((61 & dirtyFlags) != 0) {
            presenterTicketModelTotalCount = (dirtyFlags & 49) != 0 && ticketModel != null ? ticketModel.getPerTicketTotalCountText() : null;
            if ((dirtyFlags & 45) != 0) {
                presenterTicketModelSummary = ticketModel != null ? ticketModel.isSummary : false;
                if ((dirtyFlags & 45) != 0) {
                    if (presenterTicketModelSummary) {
                        // Bits 512 and 256 record summary and non-summary mode for the description
                        // branches below.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            } else {
                presenterTicketModelSummary = false;
            }
            ticketName = (dirtyFlags & 33) != 0 && ticketModel != null ? ticketModel.getTicketName() : null;
        } else {
            presenterTicketModelTotalCount = null;
            ticketName = null;
            presenterTicketModelSummary = false;
        }
        String ticketDesc;
        // 768 = 512|256, so this runs whenever the description is dirty. Non-summary rows fetch
        // the ticket description; summary rows read isBookedEvent and record 128 if booked or 64
        // if not.
        if ((dirtyFlags & 768) != 0) {
            if ((dirtyFlags & 256) != 0 && ticketModel != null) {
                ticketDesc = ticketModel.getTicketDesc();
            } else {
                ticketDesc = null;
            }
            if ((dirtyFlags & 512) != 0) {
                if (ticketModel != null) {
                    booked = ticketModel.isBookedEvent();
                }
                if ((dirtyFlags & 512) != 0) {
                    dirtyFlags |= booked ? 128 : 64;
                }
            }
        } else {
            ticketDesc = null;
        }
        // Booked summary rows also need the ticket description, so it is fetched here.
        if ((dirtyFlags & 128) != 0 && ticketModel != null) {
            ticketDesc = ticketModel.getTicketDesc();
        }
        // Only unbooked summary rows (bit 64) build the count-plus-suffix text. For example, a
        // cart count of "2" yields "2" directly followed by the events_total_tickets_suffix
        // string.
        String summaryText = (64 & dirtyFlags) != 0
                ? (ticketModel != null ? ticketModel.getCartAddCount() : null)
                + ticketDescription.getResources().getString(R.string.events_total_tickets_suffix) : null;
        // A booked summary row shows the ticket description instead; outside summary mode
        // summaryText is discarded.
        if ((dirtyFlags & 512) != 0) {
            if (booked) {
                summaryText = ticketDesc;
            }
        } else {
            summaryText = null;
        }
        // Non-summary rows and booked summary rows show the ticket description, and unbooked
        // summary rows show the count text.
        String descriptionText = (dirtyFlags & 45) != 0 ? (presenterTicketModelSummary ? summaryText : ticketDesc) : null;
        if ((dirtyFlags & 45) != 0) {
            TextViewBindingAdapter.setText(this.ticketDescription, descriptionText);
        }
        if ((49 & dirtyFlags) != 0) {
            // Formatting of the price is left to BindAdapterMethods.setPriceText.
            BindAdapterMethods.setPriceText(this.ticketTotal, presenterTicketModelTotalCount);
        }
        if ((dirtyFlags & 33) != 0) {
            // The ticket name is redrawn only on a new model or a full refresh.
            TextViewBindingAdapter.setText(this.ticketType, ticketName);
        }
    }
}
