/*
 * Binds a StepViewList model to the step_progress_container layout: its steps go to the
 * HorizontalStepView, its time to the first CustomFontTextView as plain text, and its message to
 * the second as HTML. A setter call or a property change reported by the registered model sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. The static inflate and bind methods create instances,
 * and bind checks the root view's tag before constructing.
 */
package teldevik.com.tap.mybinding;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.step.HorizontalStepView;
import teldevik.com.tap.commons.Views.step.StepViewList;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class StepProgressContainer extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final HorizontalStepView containerHV;
    public final LinearLayout textContainer;
    /**
     * Bit set of pending updates: 0x1 means the model was replaced or all its properties changed,
     * 0x2 steps, 0x4 time, 0x8 message, and 0x10 a full invalidation; it is only read or written
     * under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private StepViewList mStepProgressModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView2;
    @NonNull
    private final CustomFontTextView mboundView3;

    static {
        sIncludes = null;
        // Lists views found by id rather than by binding tag; text_container lands in slot 4 of
        // the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 4);
    }

    public StepProgressContainer(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable slot, used as local field id 0 for the model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills 5 slots: 0 to 3 come from binding tags in the layout, and 4 comes from
        // sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, StepProgressContainer.sIncludes, StepProgressContainer.sViewsWithIds);
        this.containerHV = (HorizontalStepView) mapBindings[1];
        // Clears the binding tag once the view is captured; textContainer is not cleared because
        // it was found by id, not by tag.
        this.containerHV.setTag(null);
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CustomFontTextView) mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) mapBindings[3];
        this.mboundView3.setTag(null);
        this.textContainer = (LinearLayout) mapBindings[4];
        this.setRootTag(root);
        // Starts with a full rebind, so the first pass writes the model's values (or nulls) into
        // every bound view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already matches every mask tested in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Other ids return false so the caller can try elsewhere.
        if (BR.stepProgressModel != variableId) {
            return false;
        }
        this.setStepProgressModel((StepViewList) variable);
        return true;
    }

    public void setStepProgressModel(@Nullable final StepViewList mStepProgressModel) {
        // Registers the new model in slot 0 so its property changes reach onFieldChange with
        // localFieldId == 0; this replaces any listener on the previous model.
        this.updateRegistration(0, mStepProgressModel);
        this.mStepProgressModel = mStepProgressModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.stepProgressModel);
        super.requestRebind();
    }

    @Nullable
    public StepViewList getStepProgressModel() {
        return this.mStepProgressModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeStepProgressModel((StepViewList) object, fieldId);
            }
        }
    }

    /**
     * Maps the model's property id to its dirty bit; true tells the caller a rebind is needed, and
     * false means this layout does not use that property.
     */
    private boolean onChangeStepProgressModel(final StepViewList model, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == BR.steps) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == BR.time) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == BR.message) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Takes a snapshot and clears it under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StepViewList mStepProgressModel = this.mStepProgressModel;
        List steps = null;
        String time = null;
        String message = null;
        // 0x1F is the union of all five dirty bits.
        if ((0x1FL & mDirtyFlags) != 0x0L) {
            // 0x13 is model (0x1), steps (0x2) and full (0x10); for example, a time change alone
            // gives flags 0x4, which fails 0x13 and 0x19 but passes 0x15, so only the time text is
            // refreshed.
            if ((mDirtyFlags & 0x13L) != 0x0L && mStepProgressModel != null) {
                steps = mStepProgressModel.getSteps();
            }
            if ((mDirtyFlags & 0x15L) != 0x0L && mStepProgressModel != null) {
                time = mStepProgressModel.getTime();
            }
            if ((mDirtyFlags & 0x19L) != 0x0L && mStepProgressModel != null) {
                message = mStepProgressModel.getMessage();
            }
        }
        // With a null model the values stay null and are still pushed, which clears the views.
        if ((0x13L & mDirtyFlags) != 0x0L) {
            BindAdapterMethods.setEntries(this.containerHV, steps);
        }
        if ((0x15L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, time);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            // The message goes through the project's HTML adapter rather than plain setText.
            BindAdapterMethods.htmlText(this.mboundView3, message);
        }
    }

    @NonNull
    public static StepProgressContainer inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepProgressContainer inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, final DataBindingComponent dataBindingComponent) {
        return (StepProgressContainer) DataBindingUtil.inflate(layoutInflater, R.layout.step_progress_container, viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static StepProgressContainer inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepProgressContainer inflate(@NonNull final LayoutInflater layoutInflater, final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and then binds the detached root.
        return bind(layoutInflater.inflate(R.layout.step_progress_container, null, false), dataBindingComponent);
    }

    @NonNull
    public static StepProgressContainer bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepProgressContainer bind(@NonNull final View view, final DataBindingComponent dataBindingComponent) {
        // Any view whose tag differs from this layout's root tag ends in the RuntimeException
        // below.
        if ("layout/step_progress_container_0".equals(view.getTag())) {
            return new StepProgressContainer(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
