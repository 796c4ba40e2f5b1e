/*
 * Binds a pickup-time layout to a PickupTimeViewPresenter and shows its date and time strings in
 * two text views. Setting the presenter and its change notifications OR bits into mDirtyFlags: 0x1
 * for the presenter, 0x2 for date, 0x4 for time and 0x8 for a full invalidation. executeBindings
 * then rewrites only the text views those bits affect. The two icons are looked up by id but never
 * bound to data.
 */
package teldevik.com.tap.databinding;

import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class PickupTimeViewBinding extends android.databinding.ViewDataBinding  {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Lists views that have an id but no binding expression, so mapBindings can still place them
	 * in the bindings array.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 3 and 4 follow the three tagged views (0 to 2), giving the five entries that
		// mapBindings is asked for.
		sViewsWithIds.put(R.id.calendar_icon, 3);
		sViewsWithIds.put(R.id.time_icon, 4);
	}
	// views
	public final teldevik.com.tap.commons.Views.CustomImageView calendarIcon;
	public final teldevik.com.tap.commons.Views.CustomFontTextView date;
	private final android.widget.RelativeLayout mboundView0;
	public final teldevik.com.tap.commons.Views.CustomFontTextView time;
	public final teldevik.com.tap.commons.Views.CustomImageView timeIcon;
	// variables
	private teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter mPickupTimeModel;
	// runtime fields
	private long mDirtyFlags = -1L;

	public PickupTimeViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// One observable slot, slot 0, watches the presenter for date and time changes.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		// The icons are found by id rather than by binding tag, so they are not given a
		// setTag(null) like the other views.
		this.calendarIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[3];
		this.date = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[1];
		this.date.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.time = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[2];
		this.time.setTag(null);
		this.timeIcon = (teldevik.com.tap.commons.Views.CustomImageView) bindings[4];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is inside both masks that executeBindings tests (0xb and 0xd), so a full
			// invalidation refreshes both texts.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.pickupTimeModel == variableId) {
			setPickupTimeModel((teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPickupTimeModel(teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter PickupTimeModel) {
		// Moves the observer to the new presenter first, so its date and time notifications route
		// through onFieldChange slot 0.
		updateRegistration(0, PickupTimeModel);
		this.mPickupTimeModel = PickupTimeModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.pickupTimeModel);
		super.requestRebind();
	}
	public teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter getPickupTimeModel() {
		return mPickupTimeModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangePickupTimeModel((teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter) object, fieldId);
		}
		return false;
	}
	/**
	 * A date change sets only 0x2 and a time change sets only 0x4, so each notification refreshes
	 * just its own text view. Any other field returns false.
	 */
	private boolean onChangePickupTimeModel(teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter PickupTimeModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == BR.date) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == BR.time) {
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
			dirtyFlags = mDirtyFlags;
			// Snapshot and clear under the lock; bits set while this pass runs trigger another
			// pass.
			mDirtyFlags = 0;
		}
		java.lang.String pickupTimeModelGetTime = null;
		teldevik.com.tap.orderonline.presentor.PickupTimeViewPresenter pickupTimeModel = mPickupTimeModel;
		java.lang.String pickupTimeModelGetDate = null;

		if ((dirtyFlags & 0xfL) != 0) {


				// 0xd is presenter, time or full. For example, a date-only change gives flags 0x2,
				// and 0x2 & 0xd is 0, so the time is not re-read.
				if ((dirtyFlags & 0xdL) != 0) {

					if (pickupTimeModel != null) {
						// read pickupTimeModel.getTime()
						pickupTimeModelGetTime = pickupTimeModel.getTime();
					}
				}
				// 0xb is presenter, date or full, so a time-only change (0x4) skips this read.
				if ((dirtyFlags & 0xbL) != 0) {

					if (pickupTimeModel != null) {
						// read pickupTimeModel.getDate()
						pickupTimeModelGetDate = pickupTimeModel.getDate();
					}
				}
		}
		// When the presenter is null, the strings stay null and are written to the text views as
		// null.
		if ((dirtyFlags & 0xbL) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.date, pickupTimeModelGetDate);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.time, pickupTimeModelGetTime);
		}
	}
	public static PickupTimeViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static PickupTimeViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<PickupTimeViewBinding>inflate(inflater, teldevik.com.tap.R.layout.pickup_time_view, root, attachToRoot, bindingComponent);
	}
	public static PickupTimeViewBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static PickupTimeViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(teldevik.com.tap.R.layout.pickup_time_view, null, false), bindingComponent);
	}
	public static PickupTimeViewBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static PickupTimeViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry the layout's tag; otherwise a RuntimeException is thrown before any
		// binding is created.
		if (!"layout/pickup_time_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PickupTimeViewBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): pickupTimeModel
		flag 1 (0x2L): pickupTimeModel.date
		flag 2 (0x4L): pickupTimeModel.time
		flag 3 (0x8L): null
	flag mapping end*/
}
