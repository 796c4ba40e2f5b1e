/*
 * Builds a binding over a view array whose first view is a FrameLayout that includes the
 * step_progres_item_view layout, and forwards a step model into that included binding. Setting the
 * model, or a whole-model change reported by the model, marks this binding dirty. executeBindings
 * then passes the model down and runs the child's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach the child, so parent and child stay in step.
 */
package teldevik.com.tap.mybinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;

public class StepView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel;
    @NonNull
    private final StepViewItem mboundView0;
    @NonNull
    private final FrameLayout mboundView01;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[]{"step_progres_item_view"}, new int[]{1}, new int[]{R.layout.step_progres_item_view});
        sViewsWithIds = null;
    }

    public StepView(final DataBindingComponent bindingComponent, @NonNull final View[] array) {
        // array[0] is the root view; the 1 reserves one observable slot for the model.
        super(bindingComponent, array[0], 1);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, array, 2, StepView.sIncludes, StepView.sViewsWithIds);
        this.mboundView0 = (StepViewItem) mapBindings[1];
        // Links the child binding to this one, so it is treated as part of this binding.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) mapBindings[0];
        this.mboundView01.setTag(null);
        // Tags every root view in the array with this binding, not just the first.
        this.setRootTag(array);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and 0x1 a new model; either bit makes executeBindings
            // hand the model to the child.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child as well, so its views are also rewritten on the next pass.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the child has unapplied changes.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (BR.stepViewModel != variableId) {
            return false;
        }
        this.setStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) variable);
        return true;
    }

    public void setStepViewModel(@Nullable final teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel) {
        this.updateRegistration(0, mStepViewModel);
        this.mStepViewModel = mStepViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.stepViewModel);
        super.requestRebind();
    }

    @Nullable
    public teldevik.com.tap.commons.Views.step.StepViewItem getStepViewModel() {
        return this.mStepViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) object, fieldId);
            }
        }
    }

    private boolean onChangeStepViewModel(final teldevik.com.tap.commons.Views.step.StepViewItem model, final int fieldId) {
        // Reacts only to BR._all; other property ids return false and leave this binding clean,
        // because it forwards only the model object itself.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel = this.mStepViewModel;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // Passes the model down even when it is null, which clears the child's model.
            this.mboundView0.setStepViewModel(mStepViewModel);
        }
        // Runs on every pass, so the child's own pending changes are applied even when this
        // binding had no dirty bits.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static StepView inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepView inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        return (StepView) DataBindingUtil.inflate(layoutInflater, R.layout.step_progress_item, viewGroup, attachToRoot, dataBindingComponent);
    }
}
