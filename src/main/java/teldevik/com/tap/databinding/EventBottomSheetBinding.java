/*
 * Binds a bottom-sheet layout of contact and social icons to a BottomSheetHandler: it shows or
 * hides those views and sends their clicks to the handler. Construction maps the inflated tree
 * into 18 view slots and gives each clickable icon a string tag. It also makes one click callback
 * per icon and marks everything dirty. Setting the handler flags a change and asks for a rebind.
 * executeBindings then runs the handler's hide rules and, only on a full rebind, attaches the
 * click listeners. Clicks come back through _internalCallbackOnClick and reach the handler only
 * while one is set.
 */
package teldevik.com.tap.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.events.handlers.BottomSheetHandler;

/**
 * The one bindable variable is mBottomSheetHandler; mDirtyFlags is read and written only inside
 * synchronized(this), so setters on any thread and executeBindings see a consistent set of pending
 * bits.
 */
public class EventBottomSheetBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {    private BottomSheetHandler mBottomSheetHandler;
    // bit 0: handler changed, bit 1: full rebind (listeners)
    private long mDirtyFlags = -1L;

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that are reached only by id, not by binding tag, to their slots
     * in the bindings array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 17 sit above the tagged views in slots 0 to 11, so all 18 indices used by
        // the constructor are distinct.
        sViewsWithIds.put(R.id.tt1, 12);
        sViewsWithIds.put(R.id.btn_close, 13);
        sViewsWithIds.put(R.id.ll1, 14);
        sViewsWithIds.put(R.id.tt2, 15);
        sViewsWithIds.put(R.id.tt3, 16);
        sViewsWithIds.put(R.id.tt5, 17);
    }
    // views
    public final android.widget.RelativeLayout bottomSheet;
    public final android.widget.ImageView btnClose;
    public final android.widget.ImageView call;
    public final android.widget.ImageView facebook;
    public final android.widget.ImageView faq;
    public final android.widget.ImageView gallery;
    public final android.widget.ImageView google;
    public final android.widget.ImageView insta;
    public final android.widget.LinearLayout ll1;
    public final android.widget.ImageView tnc;
    public final teldevik.com.tap.commons.Views.CustomFontTextView tt1;
    public final teldevik.com.tap.commons.Views.CustomFontTextView tt2;
    public final teldevik.com.tap.commons.Views.CustomFontTextView tt3;
    public final teldevik.com.tap.commons.Views.CustomFontTextView tt4;
    public final teldevik.com.tap.commons.Views.CustomFontTextView tt41;
    public final teldevik.com.tap.commons.Views.CustomFontTextView tt5;
    public final android.widget.ImageView twitter;
    public final android.widget.ImageView web;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback34;

    public EventBottomSheetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 18 here must cover every index read below; each cast must match the view type at
        // that slot in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bottomSheet = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the binding marker that bind() checked.
        this.bottomSheet.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[13];
        this.call = (android.widget.ImageView) bindings[1];
        // The string tags are the only difference between icons when a click arrives, since every
        // callback calls the same onClicked(View); the handler can tell the source view only from
        // what it reads off that view.
        this.call.setTag("call");
        this.facebook = (android.widget.ImageView) bindings[7];
        this.facebook.setTag("facebook");
        this.faq = (android.widget.ImageView) bindings[5];
        this.faq.setTag("faq");
        this.gallery = (android.widget.ImageView) bindings[2];
        this.gallery.setTag("gallery");
        this.google = (android.widget.ImageView) bindings[10];
        this.google.setTag("googlePlus");
        this.insta = (android.widget.ImageView) bindings[9];
        this.insta.setTag("instagram");
        this.ll1 = (android.widget.LinearLayout) bindings[14];
        this.tnc = (android.widget.ImageView) bindings[3];
        this.tnc.setTag("tnc");
        this.tt1 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[12];
        this.tt2 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[15];
        this.tt3 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[16];
        this.tt4 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
        // tt4 shares the "tnc" tag with the tnc icon, and tt41 shares "faq" with the faq icon;
        // these two text views get hide handling in executeBindings but no click listener.
        this.tt4.setTag("tnc");
        this.tt41 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[6];
        this.tt41.setTag("faq");
        this.tt5 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[17];
        this.twitter = (android.widget.ImageView) bindings[8];
        this.twitter.setTag("twitter");
        this.web = (android.widget.ImageView) bindings[11];
        this.web.setTag("others");
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback37 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback36 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after the callbacks exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it replaces the initial -1 with just the full-rebind
                // bit, and executeBindings still runs both blocks because its first mask includes
                // that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, handler change or full rebind, counts as unbound work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Passing a non-BottomSheetHandler object with the matching id throws ClassCastException
        // at the cast below instead of returning false.
        boolean variableSet = true;
        // Any other id returns false, so callers learn the variable is not part of this layout.
        if (BR.bottomSheetHandler == variableId) {
            setBottomSheetHandler((BottomSheetHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomSheetHandler(BottomSheetHandler BottomSheetHandler) {
        this.mBottomSheetHandler = BottomSheetHandler;
        synchronized(this) {
            // Only the handler bit is ORed in, so a later handler swap reruns the hide rules
            // without reattaching listeners; e.g. after construction the flags are 0x2, and
            // setting a handler makes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed.
        notifyPropertyChanged(BR.bottomSheetHandler);
        super.requestRebind();
    }
    public BottomSheetHandler getBottomSheetHandler() {
        return mBottomSheetHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means a setter call that arrives
            // during binding sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every hide call in this pass sees the same handler, which may be null.
        BottomSheetHandler bottomSheetHandler = mBottomSheetHandler;

        // Runs when either bit is set, for example 0x1 after a handler swap or 0x3 on the first
        // bind; the static helpers decide visibility from the view and the handler, with social
        // and web icons using the external-link rule and faq, tnc and their text views using the
        // plain hide rule.
        if ((dirtyFlags & 0x3L) != 0) {
            BottomSheetHandler.hideIfNoExternalLink(facebook, bottomSheetHandler);
            BottomSheetHandler.hideView(faq, bottomSheetHandler);
            BottomSheetHandler.hideIfNoExternalLink(google, bottomSheetHandler);
            BottomSheetHandler.hideIfNoExternalLink(insta, bottomSheetHandler);
            BottomSheetHandler.hideView(tnc, bottomSheetHandler);
            BottomSheetHandler.hideView(tt4, bottomSheetHandler);
            BottomSheetHandler.hideView(tt41, bottomSheetHandler);
            BottomSheetHandler.hideIfNoExternalLink(twitter, bottomSheetHandler);
            BottomSheetHandler.hideIfNoExternalLink(web, bottomSheetHandler);
        }
        // Listeners are attached only on a full rebind because the callback objects are final and
        // never change; a handler swap needs no new listeners, since each click reads the current
        // handler.
        if ((dirtyFlags & 0x2L) != 0) {
            this.call.setOnClickListener(mCallback34);
            this.facebook.setOnClickListener(mCallback38);
            this.faq.setOnClickListener(mCallback37);
            this.gallery.setOnClickListener(mCallback35);
            this.google.setOnClickListener(mCallback41);
            this.insta.setOnClickListener(mCallback40);
            this.tnc.setOnClickListener(mCallback36);
            this.twitter.setOnClickListener(mCallback39);
            this.web.setOnClickListener(mCallback42);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BottomSheetHandler bottomSheetHandler = mBottomSheetHandler;
        // The handler field is copied to a local first so a concurrent set cannot change it
        // between the null check and the call.
        boolean bottomSheetHandlerJavaLangObjectNull = false;

        bottomSheetHandlerJavaLangObjectNull = (bottomSheetHandler) != (null);
        // With no handler set, clicks on any icon are silently dropped.
        if (bottomSheetHandlerJavaLangObjectNull) {

            // Source ids 1 to 9 match the second argument given to each callback in the
            // constructor; every case calls the same method with the clicked view, and an id
            // outside 1 to 9 does nothing.
            switch(sourceId) {
                case 6: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 9: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 4: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 7: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 5: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 8: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 3: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
                case 1: {
                    bottomSheetHandler.onClicked(callbackArg_0);
                    break;
                }
            }
        }
    }

    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null if none was installed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<EventBottomSheetBinding>inflate(inflater, R.layout.event_bottom_sheet, root, attachToRoot, bindingComponent);
    }
    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so layout params from a parent are not
        // applied.
        return bind(inflater.inflate(R.layout.event_bottom_sheet, null, false), bindingComponent);
    }
    public static EventBottomSheetBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static EventBottomSheetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation; any other view, or one already
        // bound (its tag cleared), is rejected here.
        if (!"layout/event_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventBottomSheetBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor registers zero), so no field change
        // ever marks this binding dirty.
        return false;
    }
}
