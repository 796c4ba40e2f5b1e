/*
 * Binds a loyalty panel: one message string drives both the card and the text inside it. setMsg
 * stores the string, sets a dirty bit and asks for a rebind. executeBindings then gives the same
 * string to two helper methods, one for the card and one for the text. No object is observed, so
 * the view changes only when setMsg is called or the binding is invalidated.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class LoyaltyPointsPannelBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	private final BaseCardView card;

	private final CustomFontTextView text;

	@Nullable
	private String mMsg;

	/**
	 * Bit 0x1 means the message changed and 0x2 a full rebind; starting at all ones keeps the
	 * binding pending until the constructor resets it.
	 */
	private long mDirtyFlags = -1L;

	public LoyaltyPointsPannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 0 means no observed-object slots, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0);
		// Index 0 is the card and index 1 the text.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.card = (teldevik.com.tap.commons.BaseCardView) bindings[0];
		this.card.setTag(null);
		this.text = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
		this.text.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only bit 0x2 is set, which the 0x3 mask in executeBindings still accepts, so both
			// views are updated on the first pass.
			mDirtyFlags = 0x2L;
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other id returns false.
		if (BR.msg == variableId) {
			// A value that is not a String makes this cast throw ClassCastException.
			setMsg((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMsg(@Nullable String Msg) {
		this.mMsg = Msg;
		synchronized(this) {
			// Each call marks the message dirty even when the same string is set again, so the
			// helpers run again.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.msg);
		super.requestRebind();
	}

	@Nullable
	public String getMsg() {
		return mMsg;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// The bits are copied and cleared under the lock so a setMsg during this pass is kept
			// for the next one.
			mDirtyFlags = 0;
		}
		java.lang.String msg = mMsg;

		// Mask 0x3 is the message bit and the full-rebind bit together; either one updates both
		// views, and a null message is passed to both helpers unchanged.
		if ((dirtyFlags & 0x3L) != 0) {

			BindAdapterMethods.showHide(this.card, msg);
			BindAdapterMethods.htmlText(this.text, msg);
		}
	}

	@NonNull
	public static LoyaltyPointsPannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static LoyaltyPointsPannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (LoyaltyPointsPannelBinding)DataBindingUtil.<LoyaltyPointsPannelBinding>inflate(inflater, R.layout.loyalty_points_pannel, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static LoyaltyPointsPannelBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static LoyaltyPointsPannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.loyalty_points_pannel, null, false), bindingComponent);
	}
	@NonNull
	public static LoyaltyPointsPannelBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static LoyaltyPointsPannelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view not inflated from this layout lacks this root tag and is rejected with a
		// RuntimeException.
		if (!"layout/loyalty_points_pannel_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LoyaltyPointsPannelBinding(bindingComponent, view);
	}
}
