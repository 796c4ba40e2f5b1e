/*
 * Binds one ticket row card from a TicketsModelPresenter. It sets the card's size, elevation and
 * bottom margin, and whether the heading, count, sold-out label and cart controls are visible. It
 * then passes the same model to the nested summary and cart-add bindings. Setters and
 * property-change callbacks OR bits into mDirtyFlags under a lock. executeBindings snapshots and
 * clears those bits, computes only the values the set bits reach, writes them to the views and
 * then runs the nested bindings. When the model's isSummary is true, the card collapses unless the
 * cart count is above zero.
 */
package teldevik.com.tap.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.events.handlers.BookTicketsHandler;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsSelectTicketItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 hosts the events_ticket_summary include as binding index 6 and slot 5 hosts
        // cart_add_item as index 7; the table holds 8 entries, indexes 0 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"events_ticket_summary"}, new int[]{6}, new int[]{R.layout.events_ticket_summary});
        sIncludes.setIncludes(5, new String[]{"cart_add_item"}, new int[]{7}, new int[]{R.layout.cart_add_item});
        sViewsWithIds = null;
    }

    private final BaseCardView mboundView0;
    private final RelativeLayout mboundView1;
    private final RelativeLayout mboundView5;
    /**
     * Binding of the included cart_add_item layout; executeBindings hands it the same ticket model
     * as the summary include.
     */
    private final CartAddItemBinding mboundView51;
    @NonNull
    public final CustomFontTextView ticketCount;
    @NonNull
    public final CustomFontTextView ticketSelectHeading;
    @NonNull
    public final CustomFontTextView ticketSoldOut;
    @NonNull
    public final EventsTicketSummaryBinding ticketsDescription;
    /**
     * Dirty bits: 1 is the model reference, 2 a change reported for the summary include, 8 the
     * model's cartAddCount, 16 its bookedEvent, and 32 a full refresh. Bits from 64 upward are set
     * only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    private BookTicketsHandler mBookTicketsHandler;
    private TicketsModelPresenter mTicketModel;

    public EventsSelectTicketItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for the ticket model and slot 1, which
        // onFieldChange routes to the summary include.
        super(bindingComponent, root, 2);
        // All bits start set, but invalidateAll at the end of the constructor narrows this to the
        // full-refresh bit 32.
        this.mDirtyFlags = -1;
        // Walks the inflated tree and returns the 8 tagged views and include bindings by index;
        // indexes 6 and 7 are the nested bindings declared in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (BaseCardView) bindings[0];
        // The tag is only needed so mapBindings can find the view, so it is cleared once found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (CartAddItemBinding) bindings[7];
        // Links the include to this binding as its parent.
        setContainedBinding(this.mboundView51);
        this.ticketCount = (CustomFontTextView) bindings[4];
        this.ticketCount.setTag(null);
        this.ticketSelectHeading = (CustomFontTextView) bindings[2];
        this.ticketSelectHeading.setTag(null);
        this.ticketSoldOut = (CustomFontTextView) bindings[3];
        this.ticketSoldOut.setTag(null);
        this.ticketsDescription = (EventsTicketSummaryBinding) bindings[6];
        setContainedBinding(this.ticketsDescription);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static EventsSelectTicketItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventsSelectTicketItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent component) {
        return (EventsSelectTicketItemBinding) DataBindingUtil.inflate(inflater, R.layout.events_select_ticket_item, root, attachToRoot, component);
    }

    @NonNull
    public static EventsSelectTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventsSelectTicketItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent component) {
        // Inflates with no parent, so the layout is not attached to any container, then binds the
        // detached view.
        return bind(inflater.inflate(R.layout.events_select_ticket_item, null, false), component);
    }

    @NonNull
    public static EventsSelectTicketItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventsSelectTicketItemBinding bind(@NonNull View view, @NonNull DataBindingComponent component) {
        // Only a root view tagged for this layout is accepted; any other tag, including null,
        // throws.
        if ("layout/events_select_ticket_item_0".equals(view.getTag())) {
            return new EventsSelectTicketItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings (57, 41, 33, 49), so every
            // derived value is recomputed.
            this.mDirtyFlags = 0x20L;
        }
        // Each include keeps its own flags, so both are invalidated separately before the rebind
        // is requested.
        this.ticketsDescription.invalidateAll();
        this.mboundView51.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either include has changes not yet applied; the binding's
     * own flags are read under the same lock the setters use.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.ticketsDescription.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not handle.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The model branch is reached only when the id equals BR.ticketModel; a value of the wrong
        // type for either known id throws ClassCastException.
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
        // Moves the property-change listener in slot 0 from the old model to the new one, so later
        // onChangeTicketModel calls come from this model.
        updateRegistration(0, TicketModel);
        this.mTicketModel = TicketModel;
        synchronized (this) {
            // Bit 1 is part of every mask in executeBindings, so a new model recomputes every
            // derived value.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.ticketModel);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Nullable
    public TicketsModelPresenter getTicketModel() {
        return this.mTicketModel;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both includes so they observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.ticketsDescription.setLifecycleOwner(lifecycleOwner);
        this.mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used at registration: 0 is the model and 1 the summary
        // include; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTicketModel((TicketsModelPresenter) object, fieldId);
            case 1:
                return onChangeTicketsDescription((EventsTicketSummaryBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTicketModel(TicketsModelPresenter TicketModel, int fieldId) {
        // BR._all is treated like a new model (bit 1). cartAddCount maps to 8 and bookedEvent to
        // 16, and any other property returns false, so nothing is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.cartAddCount) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != BR.bookedEvent) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeTicketsDescription(EventsTicketSummaryBinding EventsTicketSummaryBinding, int fieldId) {
        // Only a BR._all notification from the include counts; it sets bit 2.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the bind sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketsModelPresenter ticketModel = this.mTicketModel;
        String ticketSoldOutText = null;
        // hideCart starts true, so the cart stays hidden in summary mode because only the
        // non-summary path reassigns it.
        boolean hideCart = true;
        String ticketModelCartAddCount;
        int ticketCountVisibility;
        boolean isSummary;
        boolean notSummary;
        float cardElevation;
        float marginBottom;
        // 57 = 32|16|8|1, so this block runs when any change affects a model-derived value.
        if ((dirtyFlags & 57) != 0) {
            if ((dirtyFlags & 41) != 0 && ticketModel != null) {
                // 41 = 32|8|1: the count is read only when the model or its cartAddCount changed.
                ticketModelCartAddCount = ticketModel.getCartAddCount();
            } else {
                ticketModelCartAddCount = null;
            }
            if ((dirtyFlags & 33) != 0) {
                // Status 2 picks the not-available message; any other status, or a null model
                // (status taken as 0), picks sold-out.
                boolean notAvailable = (ticketModel != null ? ticketModel.getStatus() : 0) == 2;
                if ((dirtyFlags & 33) != 0) {
                    if (notAvailable) {
                        // Bits from 256 upward record the outcome of a condition on the local
                        // copy; later blocks test some of them to decide whether a dependent value
                        // must be computed.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (notAvailable) {
                    ticketSoldOutText = this.ticketSoldOut.getResources().getString(R.string.events_not_available);
                } else {
                    ticketSoldOutText = this.ticketSoldOut.getResources().getString(R.string.events_sold_out);
                }
            }
            if ((dirtyFlags & 49) != 0) {
                boolean bookedEvent = ticketModel != null ? ticketModel.isBookedEvent() : false;
                if ((dirtyFlags & 32817) != 0) {
                    if (bookedEvent) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                if (bookedEvent) {
                    // 0 and 8 are View.VISIBLE and View.GONE: the count is shown only for a booked
                    // event.
                    ticketCountVisibility = 0;
                } else {
                    ticketCountVisibility = 8;
                }
            } else {
                ticketCountVisibility = 0;
            }
            // isSummary is read directly from the model's field; a null model counts as a
            // non-summary row.
            isSummary = ticketModel != null ? ticketModel.isSummary : false;
            if ((dirtyFlags & 49) != 0) {
                if (isSummary) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 33) != 0) {
                if (isSummary) {
                    dirtyFlags |= 8192 | 134217728;
                } else {
                    dirtyFlags |= 4096 | 67108864;
                }
            }
            if ((dirtyFlags & 41) != 0) {
                if (isSummary) {
                    // 131072 and 2097152 mark summary mode for the count-dependent values, so the
                    // block at mask 2228224 parses the count only when summary mode needs it.
                    dirtyFlags |= 131072 | 2097152;
                } else {
                    dirtyFlags |= 65536 | 1048576;
                }
            }
            if ((dirtyFlags & 33) != 0) {
                notSummary = !isSummary;
                if (isSummary) {
                    // Summary rows use margins_0 for both elevation and bottom margin; full rows
                    // use margins_1 elevation and a margins_8 bottom margin.
                    cardElevation = this.mboundView0.getResources().getDimension(R.dimen.margins_0);
                } else {
                    cardElevation = this.mboundView0.getResources().getDimension(R.dimen.margins_1);
                }
                if (isSummary) {
                    marginBottom = this.mboundView0.getResources().getDimension(R.dimen.margins_0);
                } else {
                    marginBottom = this.mboundView0.getResources().getDimension(R.dimen.margins_8);
                }
                if ((dirtyFlags & 33) != 0) {
                    if (notSummary) {
                        // Bit 2147483648 (bit 31) records a non-summary row; together with 1024 it
                        // gates the getDiff call below.
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1073741824;
                    }
                }
            } else {
                // These defaults are never written, because the apply block at mask 33 is skipped
                // whenever this branch runs.
                marginBottom = 0.0f;
                cardElevation = 0.0f;
                notSummary = false;
            }
        } else {
            // No model-derived bit is dirty, so every apply block below is skipped and these
            // defaults are never written.
            ticketModelCartAddCount = null;
            ticketCountVisibility = 0;
            isSummary = false;
            marginBottom = 0.0f;
            cardElevation = 0.0f;
            notSummary = false;
        }
        int summaryHeight;
        int summaryVisibility;
        // 2228224 = 131072|2097152, so this runs only in summary mode with the count or model
        // dirty, and the count string must parse as a decimal integer or Integer.parseInt throws.
        // For example, "3" gives height -2 (WRAP_CONTENT) and visibility 0, while "0" gives height
        // 0 and visibility 8, collapsing the card.
        if ((dirtyFlags & 2228224) != 0) {
            boolean hasCartItems = Integer.parseInt(ticketModelCartAddCount) > 0;
            if ((dirtyFlags & 131072) != 0) {
                if (hasCartItems) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if ((dirtyFlags & 2097152) != 0) {
                if (hasCartItems) {
                    dirtyFlags |= 536870912;
                } else {
                    dirtyFlags |= 268435456;
                }
            }
            summaryHeight = (dirtyFlags & 131072) != 0 && hasCartItems ? -2 : 0;
            summaryVisibility = (dirtyFlags & 2097152) != 0 && !hasCartItems ? 8 : 0;
        } else {
            summaryHeight = 0;
            summaryVisibility = 0;
        }
        // 2147484672 = bit 31 | 1024, and both bits are set only for non-summary rows, so getDiff
        // is read only for full rows; a null model counts as diff 0.
        boolean noDiff = (dirtyFlags & 2147484672L) != 0 && (ticketModel != null ? ticketModel.getDiff() : 0) == 0;
        int cartVisibility;
        if ((dirtyFlags & 49) != 0) {
            if (!isSummary) {
                // Full rows hide the cart when diff is 0; summary rows keep hideCart true.
                hideCart = noDiff;
            }
            if ((dirtyFlags & 33) != 0) {
                if (hideCart) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 49) != 0) {
                if (hideCart) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 33) != 0) {
                cartVisibility = hideCart ? 8 : 0;
            } else {
                cartVisibility = 0;
            }
        } else {
            cartVisibility = 0;
            hideCart = false;
        }
        int cardHeight;
        if ((dirtyFlags & 41) != 0) {
            // Full rows always wrap content and stay visible; summary rows take the height and
            // visibility derived from the cart count.
            cardHeight = isSummary ? summaryHeight : -2;
            if (!isSummary) {
                summaryVisibility = 0;
            }
        } else {
            cardHeight = 0;
            summaryVisibility = 0;
        }
        int ticketSoldOutVisibility;
        if ((dirtyFlags & 33) != 0) {
            // In summary mode the sold-out label is forced hidden; for full rows it shows exactly
            // when a zero diff hides the cart.
            if (!notSummary) {
                noDiff = false;
            }
            if ((dirtyFlags & 33) != 0) {
                if (noDiff) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
            // Example: a full row with diff 0 shows the label (0) and hides the cart (8); with
            // diff 2 the label is hidden and the cart shown.
            ticketSoldOutVisibility = noDiff ? 0 : 8;
        } else {
            ticketSoldOutVisibility = 0;
        }
        int headingVisibility;
        if ((49 & dirtyFlags) != 0) {
            // When the cart is visible the heading always shows; when the cart is hidden the
            // heading follows the count, so an unbooked row with a hidden cart shows neither.
            headingVisibility = hideCart ? ticketCountVisibility : 0;
        } else {
            headingVisibility = 0;
        }
        // Each apply block uses the same mask as the values it writes, so a cartAddCount-only
        // change (bit 8) updates just the card size, the card visibility and the count text.
        if ((dirtyFlags & 41) != 0) {
            this.mboundView0.setVisibility(summaryVisibility);
            BaseCardView.setHeight(this.mboundView0, cardHeight);
            TextViewBindingAdapter.setText(this.ticketCount, ticketModelCartAddCount);
        }
        if ((33 & dirtyFlags) != 0) {
            BaseCardView.setMarginBottom(this.mboundView0, marginBottom);
            this.mboundView0.setCardElevation(cardElevation);
            this.mboundView0.setMaxCardElevation(cardElevation);
            this.mboundView5.setVisibility(cartVisibility);
            // Both includes receive the same model; their own dirty flags decide what they redraw.
            this.mboundView51.setTicketModel(ticketModel);
            TextViewBindingAdapter.setText(this.ticketSoldOut, ticketSoldOutText);
            this.ticketSoldOut.setVisibility(ticketSoldOutVisibility);
            this.ticketsDescription.setTicketModel(ticketModel);
        }
        if ((49 & dirtyFlags) != 0) {
            this.ticketCount.setVisibility(ticketCountVisibility);
            this.ticketSelectHeading.setVisibility(headingVisibility);
        }
        // Runs the nested bindings' pending work after this binding's views are set.
        executeBindingsOn(this.ticketsDescription);
        executeBindingsOn(this.mboundView51);
    }
}
