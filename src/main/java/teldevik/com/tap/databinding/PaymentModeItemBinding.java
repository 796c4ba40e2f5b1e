/*
 * Binds a payment-mode row layout to a PaymentViewModel and its data presenter. The constructor
 * maps eight views and creates two click callbacks. Setters and change notifications OR bits into
 * mDirtyFlags: 0x1 for the data presenter, 0x2 for the view model, 0x4 for selected, 0x8 for
 * isLast and 0x10 for a full invalidation. executeBindings then takes a snapshot of those bits and
 * pushes only the affected values into the views. Clicks on the row and on the radio button both
 * end in PaymentViewModel.taskClicked(). Instances come from inflate or bind, and bind checks the
 * root tag first.
 */
package teldevik.com.tap.databinding;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class PaymentModeItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds = null;
	
	private final android.widget.LinearLayout mboundView0;
	private final android.widget.RelativeLayout mboundView1;
	public final teldevik.com.tap.commons.Views.CustomImageView image;
	public final android.support.v7.widget.AppCompatRadioButton radioButton;
	public final teldevik.com.tap.commons.Views.CustomFontTextView titleText;
	private final teldevik.com.tap.commons.Views.CustomFontTextView mboundView5;
	private final android.widget.FrameLayout mboundView6;
	private final android.view.View mboundView7;
	private final android.view.View.OnClickListener mCallback21;
	private final android.view.View.OnClickListener mCallback20;

	private teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel mPaymentViewModel;
	/**
	 * Starts with every bit set, but the constructor's call to invalidateAll replaces this with
	 * 0x10 before any binding runs.
	 */
	private long mDirtyFlags = -1L;

	public PaymentModeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The 2 is the number of observable slots: slot 0 watches the data presenter and slot 1
		// watches the view model, matching the cases in onFieldChange.
		super(bindingComponent, root, 2);
		// Returns the layout's eight bound views by index 0 to 7. No extra id table is passed, so
		// only views carrying binding tags are mapped.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.image = (teldevik.com.tap.commons.Views.CustomImageView) bindings[3];
		// Clears the binding tag that mapBindings used to find the view, so the view's tag is free
		// again.
		this.image.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView5 = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (android.widget.FrameLayout) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (android.view.View) bindings[7];
		this.mboundView7.setTag(null);
		this.radioButton = (android.support.v7.widget.AppCompatRadioButton) bindings[2];
		this.radioButton.setTag(null);
		this.titleText = (teldevik.com.tap.commons.Views.CustomFontTextView) bindings[4];
		this.titleText.setTag(null);
		setRootTag(root);
		// listeners
		mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 2);
		mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 is part of every mask that executeBindings tests (0x12, 0x13, 0x16, 0x1a), so a
			// full invalidation recomputes every value. It is also the only bit that attaches the
			// row's click listener.
			mDirtyFlags = 0x10L;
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
		// Returns false for any other id, so the caller can tell that this layout has no variable
		// by that id.
		if (BR.paymentViewModel == variableId) {
			setPaymentViewModel((teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPaymentViewModel(teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel PaymentViewModel) {
		// Moves observer slot 1 to the new model before storing it, so later property changes on
		// this model reach onChangePaymentViewModel. A null model stops the observation.
		updateRegistration(1, PaymentViewModel);
		this.mPaymentViewModel = PaymentViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.paymentViewModel);
		// Only schedules executeBindings; the views change on the next binding pass, not during
		// this call.
		super.requestRebind();
	}
	public teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel getPaymentViewModel() {
		return mPaymentViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangePaymentViewModelData((teldevik.com.tap.commons.util.payment.PaymentModesPresenter) object, fieldId);
			case 1 :
				return onChangePaymentViewModel((teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a whole-object change (BR._all) marks the presenter dirty. Any other field id returns
	 * false and leaves the views as they are.
	 */
	private boolean onChangePaymentViewModelData(teldevik.com.tap.commons.util.payment.PaymentModesPresenter PaymentViewModelData, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Maps BR._all, selected and last to bits 0x2, 0x4 and 0x8. Any other field returns false, so
	 * no rebind happens for it.
	 */
	private boolean onChangePaymentViewModel(teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel PaymentViewModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == BR.selected) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == BR.last) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock. A change that arrives during this pass
			// sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String dataImageUrl = null;
		java.lang.String dataDisplayName = null;
		java.lang.String dataVendorSubText = null;
		java.lang.String titleTextTypeface = null;
		int vendorSubTextVisibility = 0;
		float disabledAlpha = 0;
		boolean notDisabled = false;
		boolean notIsLast = false;
		boolean isLast = false;
		boolean selected = false;
		boolean disabled = false;
		teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel paymentViewModel = mPaymentViewModel;
		teldevik.com.tap.commons.util.payment.PaymentModesPresenter paymentViewModelData = null;

		if ((dirtyFlags & 0x1fL) != 0) {
			// Runs when the model changed or on a full invalidation. A null model counts as not
			// disabled. For example, disabled true gives alpha 0.5 and a radio button that cannot
			// be clicked.
			if ((dirtyFlags & 0x12L) != 0) {

					if (paymentViewModel != null) {
						// read paymentViewModel.disabled
						disabled = paymentViewModel.isDisabled();
					}
				if((dirtyFlags & 0x12L) != 0) {
					if(disabled) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}


					// read paymentViewModel.disabled ? 0.5f : 1.0f
					disabledAlpha = ((disabled) ? (0.5f) : (1.0f));
					// read !paymentViewModel.disabled
					notDisabled = !disabled;
			}
			// 0x13 covers a new data presenter, a new model or a full invalidation. All three
			// re-read the presenter from the current model.
			if ((dirtyFlags & 0x13L) != 0) {

					if (paymentViewModel != null) {
						// read paymentViewModel.data
						paymentViewModelData = paymentViewModel.getData();
					}
					// Re-registers slot 0 on the presenter just read, so the observer follows the
					// model's current data. If the data is null, that slot stops observing.
					updateRegistration(0, paymentViewModelData);


					// When the data is null, all three strings stay null. A null vendorSubText
					// then counts as empty, which hides its text view (GONE).
					if (paymentViewModelData != null) {
						// read paymentViewModel.data.displayName
						dataDisplayName = paymentViewModelData.getDisplayName();
						// read paymentViewModel.data.vendorSubText
						dataVendorSubText = paymentViewModelData.getVendorSubText();
						// read paymentViewModel.data.imageUrl
						dataImageUrl = paymentViewModelData.getImageUrl();
					}


					// read paymentViewModel.data.vendorSubText.length() == 0
					boolean vendorSubTextEmpty = ((dataVendorSubText != null) ? dataVendorSubText.length() : 0) == 0;
				if((dirtyFlags & 0x13L) != 0) {
					if(vendorSubTextEmpty) {
							dirtyFlags |= 0x40L;
					}
					else {
							dirtyFlags |= 0x20L;
					}
				}


					// read paymentViewModel.data.vendorSubText.length() == 0 ? GONE : VISIBLE
					vendorSubTextVisibility = ((vendorSubTextEmpty) ? (View.GONE) : (View.VISIBLE));
			}
			// 0x16 covers a selected change, a new model or a full invalidation. selected picks
			// the bold font string resource; otherwise the regular one is used.
			if ((dirtyFlags & 0x16L) != 0) {

					if (paymentViewModel != null) {
						// read paymentViewModel.selected
						selected = paymentViewModel.isSelected();
					}
				if((dirtyFlags & 0x16L) != 0) {
					if(selected) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}


					// read selected ? font_roboto_bold_full : font_roboto_regular_full
					titleTextTypeface = ((selected) ? (titleText.getResources().getString(R.string.font_roboto_bold_full)) : (titleText.getResources().getString(R.string.font_roboto_regular_full)));
			}
			// 0x1a covers an isLast change, a new model or a full invalidation. A null model gives
			// isLast false and notIsLast true.
			if ((dirtyFlags & 0x1aL) != 0) {

					if (paymentViewModel != null) {
						// read paymentViewModel.isLast
						isLast = paymentViewModel.isLast();
					}


					// read !paymentViewModel.isLast
					notIsLast = !isLast;
			}
		}

		if ((dirtyFlags & 0x13L) != 0) {
			// The same image URL, which may be null, goes to both showHide and setImageUrl, with
			// no placeholder drawable.
			BindAdapterMethods.showHide(this.image, dataImageUrl);
			BindAdapterMethods.setImageUrl(this.image, dataImageUrl, (Drawable) null);
			TextViewBindingAdapter.setText(this.mboundView5, dataVendorSubText);
			this.mboundView5.setVisibility(vendorSubTextVisibility);
			TextViewBindingAdapter.setText(this.titleText, dataDisplayName);
		}
		// The row listener never changes, so it is attached only on a full invalidation, such as
		// the one the constructor triggers.
		if ((dirtyFlags & 0x10L) != 0) {
			this.mboundView1.setOnClickListener(mCallback20);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			BindAdapterMethods.setAlpha(this.mboundView1, disabledAlpha);
			BindAdapterMethods.setAlpha(this.radioButton, disabledAlpha);
			// Besides setting the listener, the third argument sets the radio button's clickable
			// state, so a disabled row's radio button is not clickable.
			ViewBindingAdapter.setOnClick(this.radioButton, mCallback21, notDisabled);
		}
		if ((dirtyFlags & 0x1aL) != 0) {
			// The two views get opposite flags, so showHide receives true for exactly one of them,
			// chosen by isLast.
			BindAdapterMethods.showHide(this.mboundView6, notIsLast);
			BindAdapterMethods.showHide(this.mboundView7, isLast);
		}
		if ((dirtyFlags & 0x16L) != 0) {
			CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
			BindAdapterMethods.setStyle(this.titleText, titleTextTypeface);
		}
	}

	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		boolean taskClickedAndroidvpaymentViewModelTaskClicked = false;
		// Both sources run the same action, so tapping the row or the radio button has the same
		// effect. The model is read into a local once, so the null check and the call use the same
		// reference.
		switch(sourceId) {
			case 2: {
				// localize variables for thread safety
				teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel paymentViewModel = mPaymentViewModel;

				// paymentViewModel != null

				taskClickedAndroidvpaymentViewModelTaskClicked = (paymentViewModel) != (null);

				if (taskClickedAndroidvpaymentViewModelTaskClicked) {
					// paymentViewModel.taskClicked()
					paymentViewModel.taskClicked();
				}
				break;
			}
			case 1: {
				// localize variables for thread safety
				teldevik.com.tap.orderonline.viewmodels.item.PaymentViewModel paymentViewModel = mPaymentViewModel;

				// paymentViewModel != null

				taskClickedAndroidvpaymentViewModelTaskClicked = (paymentViewModel) != (null);

				if (taskClickedAndroidvpaymentViewModelTaskClicked) {
					// paymentViewModel.taskClicked()
					paymentViewModel.taskClicked();
				}
				break;
			}
		}
	}
	/**
	 * Uses the default DataBindingComponent; the four-argument overload below does the inflation.
	 */
	public static PaymentModeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static PaymentModeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<PaymentModeItemBinding>inflate(inflater, teldevik.com.tap.R.layout.payment_mode_item, root, attachToRoot, bindingComponent);
	}
	public static PaymentModeItemBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static PaymentModeItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then binds the view, which runs the tag
		// check.
		return bind(inflater.inflate(teldevik.com.tap.R.layout.payment_mode_item, null, false), bindingComponent);
	}
	public static PaymentModeItemBinding bind(android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static PaymentModeItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry the tag that the layout gives it; any other view, or a view with no
		// tag, throws a RuntimeException.
		if (!"layout/payment_mode_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PaymentModeItemBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): paymentViewModel.data
		flag 1 (0x2L): paymentViewModel
		flag 2 (0x4L): paymentViewModel.selected
		flag 3 (0x8L): paymentViewModel.isLast
		flag 4 (0x10L): null
		flag 5 (0x20L): data.vendorSubText.length() == 0 ? GONE : VISIBLE
		flag 6 (0x40L): data.vendorSubText.length() == 0 ? GONE : VISIBLE
		flag 7 (0x80L): disabled ? 0.5f : 1.0f
		flag 8 (0x100L): disabled ? 0.5f : 1.0f
		flag 9 (0x200L): selected ? font_roboto_bold_full : font_roboto_regular_full
		flag 10 (0x400L): selected ? font_roboto_bold_full : font_roboto_regular_full
	flag mapping end*/
}
