/*
 * Binds one auto-detected location row: a view model shows its name in a text view, and a click on
 * the row is passed to the model's onClick together with the current item click listener. The two
 * setters store their values, set a dirty bit and ask for a rebind. executeBindings then reads and
 * clears the bits under the lock and updates only the views those bits touch. The model is
 * observed through slot 0, so a change to its name or to all of its properties marks the text
 * dirty without calling a setter.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;

/**
 * Handles the row's clicks itself through _internalCallbackOnClick, which the single callback
 * created in the constructor calls.
 */
public class LocationDetectedItemBinding extends ViewDataBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	private final RelativeLayout rootLayout;

	private final CustomFontTextView nameText;

	@Nullable
	private ListViewModel.OnItemClickListener mItemClickListener;

	@Nullable
	private AutoDetectedLocationViewModel mLocationDetected;

	private final View.OnClickListener callback;

	/**
	 * Bit 0x1 means the model was replaced or all its properties changed, 0x2 the click listener
	 * changed, 0x4 the name changed and 0x8 a full rebind; starting at all ones keeps the binding
	 * pending until the constructor resets it.
	 */
	private long mDirtyFlags = -1L;

	public LocationDetectedItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 reserves one observed-object slot, which setLocationDetected fills as slot 0.
		super(bindingComponent, root, 1);
		// Index 0 is the root RelativeLayout and index 1 the name text, so 2 views are mapped.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		// Clearing the layout's tag lets the view hold other tags later.
		this.rootLayout.setTag(null);
		this.nameText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
		this.nameText.setTag(null);
		setRootTag(root);
		// listeners
		this.callback = new OnClickListener(this, 1);
		// The first pass then runs with bit 0x8, which installs the click callback and writes the
		// name text.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning rather than OR-ing is enough, because 0x8 alone passes every mask in
			// executeBindings.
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// An unknown id changes nothing and returns false.
		if (BR.itemClickListener == variableId) {
			setItemClickListener((ListViewModel.OnItemClickListener) variable);
		}
		else if (BR.locationDetected == variableId) {
			setLocationDetected((AutoDetectedLocationViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
		// Sets bit 0x2, which is outside the 0xd mask, so no view is rewritten; the click callback
		// reads this field when the row is clicked.
		this.mItemClickListener = ItemClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.itemClickListener);
		super.requestRebind();
	}

	@Nullable
	public ListViewModel.OnItemClickListener getItemClickListener() {
		return mItemClickListener;
	}

	public void setLocationDetected(@Nullable AutoDetectedLocationViewModel LocationDetected) {
		// Moves slot 0 to the new model so the old one stops marking this binding dirty; a null
		// model leaves nothing observed.
		updateRegistration(0, LocationDetected);
		this.mLocationDetected = LocationDetected;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.locationDetected);
		super.requestRebind();
	}

	@Nullable
	public AutoDetectedLocationViewModel getLocationDetected() {
		return mLocationDetected;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeLocationDetected((AutoDetectedLocationViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeLocationDetected(AutoDetectedLocationViewModel LocationDetected, int fieldId) {
		// Only a change of all properties or of name marks a bit; any other field returns false
		// and causes no rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == BR.name) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing the bits under the lock keeps a change made during this pass
			// for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String locationDetectedName = null;
		teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
		teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel locationDetected = mLocationDetected;

		// The mask 0xd is 0x1, 0x4 and 0x8 together; for example a name change sets 0x4, and 0x4 &
		// 0xd is not 0, so the name is read again.
		if ((dirtyFlags & 0xdL) != 0) {


			if (locationDetected != null) {
				// read locationDetected.getName()
				locationDetectedName = locationDetected.getName();
			}
		}
		if ((dirtyFlags & 0x8L) != 0) {

			// The callback only forwards to fields read at click time, so it is set once, on a
			// full rebind.
			this.rootLayout.setOnClickListener(callback);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			// With no model the name stays null and the text is set to null.
			TextViewBindingAdapter.setText(this.nameText, locationDetectedName);
		}
	}
	// Listener Stub Implementations
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// itemClickListener
		teldevik.com.tap.commons.ListViewModel.OnItemClickListener itemClickListener = mItemClickListener;
		// locationDetected != null
		boolean locationDetectedJavaLangObjectNull = false;
		// locationDetected
		teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel locationDetected = mLocationDetected;



		// A click while no model is set does nothing.
		locationDetectedJavaLangObjectNull = (locationDetected) != (null);
		if (locationDetectedJavaLangObjectNull) {




			// The listener may be null here; it is passed on as it is.
			locationDetected.onClick(callbackArg_0, itemClickListener);
		}
	}

	@NonNull
	public static LocationDetectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static LocationDetectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Inflates through the binding utility, which returns a binding of this type for the row
		// layout.
		return (LocationDetectedItemBinding)DataBindingUtil.<LocationDetectedItemBinding>inflate(inflater, R.layout.location_detected_item, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static LocationDetectedItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static LocationDetectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent and binds the result directly.
		return bind(inflater.inflate(R.layout.location_detected_item, null, false), bindingComponent);
	}
	@NonNull
	public static LocationDetectedItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static LocationDetectedItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view that was not inflated from this layout lacks this root tag and is rejected with a
		// RuntimeException.
		if (!"layout/location_detected_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LocationDetectedItemBinding(bindingComponent, view);
	}
}
