/*
 * Binds a toolbar spinner layout with no variables: the only binding work tints the icon with a
 * color from resources, and only on a full rebind. The title text view is found by its id and
 * exposed as a public field for callers to set up themselves. Nothing is observed and no setter
 * exists, so after the first pass the binding changes nothing unless invalidateAll is called
 * again.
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
import android.widget.LinearLayout;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomImageView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class MenuToolbarSpinnerBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps views that have ids to their binding index.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The title is found by its id at index 2, so, unlike the container and icon, it keeps its
		// tag and is made public.
		sViewsWithIds.put(R.id.title, 2);
	}

	private final LinearLayout container;

	private final CustomImageView icon;

	@NonNull
	public final CustomFontTextView title;

	private long mDirtyFlags = -1L;

	public MenuToolbarSpinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Index 0 is the container, index 1 the icon and index 2 the title.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.icon = (CustomImageView) bindings[1];
		this.icon.setTag(null);
		// No setTag(null) here, because the title was matched by id rather than by a tag.
		this.title = (CustomFontTextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x1 is the only flag, and it marks the full rebind that applies the icon tint.
			mDirtyFlags = 0x1L;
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
		// Returns true for any id and stores nothing, since the layout declares no variables.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No objects are observed, so no field change can mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// For example, a second invalidateAll sets 0x1 again, and the next pass tints the icon
		// again with the current resource color.
		if ((dirtyFlags & 0x1L) != 0) {

			// The color is read from resources through the icon view and given to the tint helper.
			BindAdapterMethods.setTintColor(this.icon, getColorFromResource(icon, R.color.toolbar_title_color));
		}
	}

	@NonNull
	public static MenuToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (MenuToolbarSpinnerBinding)DataBindingUtil.<MenuToolbarSpinnerBinding>inflate(inflater, R.layout.menu_toolbar_spinner, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static MenuToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.menu_toolbar_spinner, null, false), bindingComponent);
	}
	@NonNull
	public static MenuToolbarSpinnerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuToolbarSpinnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view not inflated from this layout lacks this root tag and is rejected with a
		// RuntimeException.
		if (!"layout/menu_toolbar_spinner_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MenuToolbarSpinnerBinding(bindingComponent, view);
	}
}
