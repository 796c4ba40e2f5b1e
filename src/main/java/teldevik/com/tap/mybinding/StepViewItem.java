/*
 * Binds one step of a step-progress row to a step view-model, driving two lines, two state icons,
 * three marker images and three text views from its enabled, previousEnabled, first, last,
 * selected, negative and text properties. setStepViewModel subscribes to the model's property
 * changes, and onChangeStepViewModel turns each changed property into a bit in mDirtyFlags.
 * requestRebind then leads the framework to call executeBindings, which reads only the properties
 * the set bits need and updates only the views that depend on them. mDirtyFlags is shared between
 * these paths and is always read or written under synchronized(this).
 */
package teldevik.com.tap.mybinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

public class StepViewItem extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots so mapBindings can find views that carry an id instead of a
     * binding tag; step_view goes to slot 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View leftLine;
    private final RelativeLayout mboundView0;
    private final AppCompatImageView mboundView10;
    private final AppCompatImageView mboundView8;
    private final AppCompatImageView mboundView9;
    public final View rightLine;
    public final ImageView stateIcon;
    public final ImageView stateIcon2;
    public final LinearLayout stepView;
    public final CustomFontTextView text;
    public final CustomFontTextView text1;
    public final CustomFontTextView text2;

    /**
     * The current model, possibly null; it is the only observed field, local id 0.
     */
    private teldevik.com.tap.commons.Views.step.StepViewItem mStepViewModel;
    /**
     * Created on the first bind that has a model and reused on every later rebind, with only its
     * target replaced.
     */
    private OnClickListenerImpl mStepViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.step_view, 11);
    }

    public StepViewItem(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields; field 0 is the step view-model.
        super(bindingComponent, root, 1);
        // Twelve slots cover root slot 0, tagged views 1 to 10 and step_view at slot 11.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        leftLine = (View) bindings[1];
        // The layout tags are only needed by mapBindings, so clearing them leaves getTag free for
        // other uses; stepView is found by id and keeps its tag.
        leftLine.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (AppCompatImageView) bindings[10];
        mboundView10.setTag(null);
        mboundView8 = (AppCompatImageView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (AppCompatImageView) bindings[9];
        mboundView9.setTag(null);
        rightLine = (View) bindings[4];
        rightLine.setTag(null);
        stateIcon = (ImageView) bindings[2];
        stateIcon.setTag(null);
        stateIcon2 = (ImageView) bindings[3];
        stateIcon2.setTag(null);
        stepView = (LinearLayout) bindings[11];
        text = (CustomFontTextView) bindings[5];
        text.setTag(null);
        text1 = (CustomFontTextView) bindings[6];
        text1.setTag(null);
        text2 = (CustomFontTextView) bindings[7];
        text2.setTag(null);
        // Links the binding to its root so DataBindingUtil can find it later, then queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit; every mask in executeBindings includes it, so any
            // pending finer bits are covered.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean result;
        // Any other id is left unhandled and reported false.
        if (BR.stepViewModel == variableId) {
            setStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public void setStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem stepViewModel) {
        // Moves the property-change subscription from the previous model to the new one; a null
        // model just leaves nothing subscribed.
        updateRegistration(0, stepViewModel);
        this.mStepViewModel = stepViewModel;
        synchronized (this) {
            // Bit 0x1 means the model object itself changed; every mask in executeBindings
            // includes it, so all views refresh.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.stepViewModel);
        super.requestRebind();
    }

    public teldevik.com.tap.commons.Views.step.StepViewItem getStepViewModel() {
        return mStepViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // Only local field 0, the view model, is observed, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStepViewModel((teldevik.com.tap.commons.Views.step.StepViewItem) o, fieldId);
    }

    private boolean onChangeStepViewModel(teldevik.com.tap.commons.Views.step.StepViewItem stepViewModel, int fieldId) {
        // Each property id gets its own bit: _all 0x1, enabled 0x2, previousEnabled 0x4, first
        // 0x8, negative 0x10, last 0x20, text 0x40, selected 0x80. Returning true asks the
        // framework for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.enabled) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.previousEnabled) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.first) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.negative) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == BR.last) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == BR.text) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId != BR.selected) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
    }

    // Bits 0x1-0x80 mark changed view-model properties, 0x100 a full rebind;
    // higher bits record intermediate results for the second pass below.
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits and trigger another pass instead of being lost.
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        teldevik.com.tap.commons.Views.step.StepViewItem stepViewModel = mStepViewModel;
        OnClickListenerImpl onClickListener = null;
        boolean selected;
        boolean enabled;
        Drawable stateIconSrcColor;
        int lineColorFromState;
        boolean first;
        boolean firstInverse;
        boolean negativeInverse;
        boolean negative;
        boolean last;
        boolean lastInverse;
        String textRCint;
        if ((j & 0x1ffL) != 0L) {
            // 0x1a9 covers model, first, last, selected and full; each view that mixes selected
            // with first or last needs selected.
            if ((j & 0x1a9L) != 0L) {
                if (stepViewModel != null) {
                    selected = stepViewModel.isSelected();
                } else {
                    selected = false;
                }
                // The outcome of selected is recorded per mask (0x1a1, 0x1a9, 0x189) so the second
                // pass knows whether first or last still has to be read.
                if ((j & 0x1a1L) != 0L) {
                    if (selected) {
                        j |= 0x4000L;
                    } else {
                        j |= 0x2000L;
                    }
                }
                if ((j & 0x1a9L) != 0L) {
                    if (selected) {
                        j |= 0x40000L;
                    } else {
                        j |= 0x20000L;
                    }
                }
                if ((j & 0x189L) != 0L) {
                    if (selected) {
                        j |= 0x4000000L;
                    } else {
                        j |= 0x2000000L;
                    }
                }
            } else {
                selected = false;
            }
            // 0x107 adds previousEnabled to the enabled bits because leftLine depends on both.
            long enabledFlags = j & 0x107L;
            if (enabledFlags != 0L) {
                if (stepViewModel != null) {
                    enabled = stepViewModel.isEnabled();
                } else {
                    enabled = false;
                }
                if (enabledFlags != 0L) {
                    // 0x8000 (enabled false) is the only trigger for reading previousEnabled
                    // below.
                    if (enabled) {
                        j |= 0x10000L;
                    } else {
                        j |= 0x8000L;
                    }
                }
                if ((j & 0x103L) != 0L) {
                    if (enabled) {
                        j = j | 0x100000L | 0x1000000L;
                    } else {
                        j = j | 0x80000L | 0x800000L;
                    }
                }
                // Enabled steps get the green check drawable and the cart_tax_applied_item_color
                // line; others get step_view_unselected and darker_gray.
                if ((j & 0x103L) != 0L) {
                    if (enabled) {
                        stateIconSrcColor = getDrawableFromResource(stateIcon, R.drawable.dynamic_check_green_icon);
                    } else {
                        stateIconSrcColor = getDrawableFromResource(stateIcon, R.drawable.step_view_unselected);
                    }
                    if (enabled) {
                        lineColorFromState = getColorFromResource(rightLine, R.color.cart_tax_applied_item_color);
                    } else {
                        lineColorFromState = getColorFromResource(rightLine, R.color.darker_gray);
                    }
                } else {
                    stateIconSrcColor = null;
                    lineColorFromState = 0;
                }
            } else {
                stateIconSrcColor = null;
                enabled = false;
                lineColorFromState = 0;
            }
            if ((j & 0x109L) != 0L) {
                if (stepViewModel != null) {
                    first = stepViewModel.isFirst();
                } else {
                    first = false;
                }
                firstInverse = !first;
            } else {
                first = false;
                firstInverse = false;
            }
            // A null model or an untouched text bit leaves the text null.
            if ((j & 0x141L) != 0L && stepViewModel != null) {
                textRCint = stepViewModel.getText();
            } else {
                textRCint = null;
            }
            long lastFlags = j & 0x129L;
            // Besides last itself, lastInverse is recorded as 0x400000 (not last) or 0x200000
            // (last) for the middle-step checks.
            if (lastFlags != 0L) {
                if (stepViewModel != null) {
                    last = stepViewModel.isLast();
                } else {
                    last = false;
                }
                lastInverse = !last;
                if (lastFlags != 0L) {
                    if (lastInverse) {
                        j |= 0x400000L;
                    } else {
                        j |= 0x200000L;
                    }
                }
            } else {
                last = false;
                lastInverse = false;
            }
            // The listener is only built with a non-null model, so a null model leaves
            // onClickListener null and clears both icons' handlers.
            if ((j & 0x101L) != 0L && stepViewModel != null) {
                OnClickListenerImpl listenerImpl;
                if (mStepViewModelOnClickAndroidViewViewOnClickListener == null) {
                    listenerImpl = new OnClickListenerImpl();
                    mStepViewModelOnClickAndroidViewViewOnClickListener = listenerImpl;
                } else {
                    listenerImpl = mStepViewModelOnClickAndroidViewViewOnClickListener;
                }
                onClickListener = listenerImpl.setValue(stepViewModel);
            }
            if ((j & 0x111L) != 0L) {
                if (stepViewModel != null) {
                    negative = stepViewModel.isNegative();
                } else {
                    negative = false;
                }
                negativeInverse = !negative;
            } else {
                negativeInverse = false;
                negative = false;
            }
        } else {
            stateIconSrcColor = null;
            onClickListener = null;
            textRCint = null;
            selected = false;
            enabled = false;
            lineColorFromState = 0;
            first = false;
            firstInverse = false;
            negativeInverse = false;
            last = false;
            lastInverse = false;
            negative = false;
        }
        boolean previousEnabled;
        // When selected is the only changed property, the first pass skipped first and last, so
        // they are fetched here.
        if ((j & 0x8000L) != 0L && stepViewModel != null) {
            // previousEnabled is fetched only when this step is disabled, since an enabled step
            // colors leftLine green anyway.
            previousEnabled = stepViewModel.isPreviousEnabled();
        } else {
            previousEnabled = false;
        }
        // Bit 0x4000000 means selected is true under mask 0x189, so first must be current for
        // firstSelected.
        if ((j & 0x4000000L) != 0L && stepViewModel != null) {
            first = stepViewModel.isFirst();
        }
        // Either selected-true bit means last must be current for lastSelected or selectedNotLast;
        // when selected is false those results are false regardless.
        if ((j & 0x44000L) != 0L) {
            if (stepViewModel != null) {
                last = stepViewModel.isLast();
            }
            if ((j & 0x40000L) != 0L) {
                lastInverse = !last;
                if ((j & 0x129L) != 0L) {
                    if (lastInverse) {
                        j |= 0x400000L;
                    } else {
                        j |= 0x200000L;
                    }
                }
            }
        }
        // True only when the step is both selected and last; this drives mboundView10.
        boolean lastSelected = (j & 0x1a1L) != 0L && selected ? last : false;
        long leftLineFlags = j & 0x107L;
        int leftLineColor;
        // leftLine is green when this step or the previous one is enabled. Example: enabled false,
        // previousEnabled true gives cart_tax_applied_item_color; both false give darker_gray.
        if (leftLineFlags != 0L) {
            if (enabled) {
                previousEnabled = true;
            }
            if (leftLineFlags != 0L) {
                if (previousEnabled) {
                    j |= 0x1000L;
                } else {
                    j |= 0x800L;
                }
            }
            if (previousEnabled) {
                leftLineColor = getColorFromResource(leftLine, R.color.cart_tax_applied_item_color);
            } else {
                leftLineColor = getColorFromResource(leftLine, R.color.darker_gray);
            }
        } else {
            leftLineColor = 0;
        }
        long selectedNotLastFlags = j & 0x1a9L;
        boolean selectedNotLast;
        // selected and not last; 0x400 then triggers the re-read of first for middleSelected.
        if (selectedNotLastFlags != 0L) {
            if (selected) {
                selectedNotLast = lastInverse;
            } else {
                selectedNotLast = false;
            }
            if (selectedNotLastFlags != 0L) {
                if (selectedNotLast) {
                    j |= 0x400L;
                } else {
                    j |= 0x200L;
                }
            }
        } else {
            selectedNotLast = false;
        }
        long firstSelectedFlags = j & 0x189L;
        // True only when the step is both selected and first; this drives mboundView9.
        boolean firstSelected = firstSelectedFlags != 0L && selected ? first : false;
        // Either not-last (0x400000) or selected-not-last (0x400) needs first for the middle-step
        // tests below.
        if ((j & 0x400400L) != 0L) {
            if (stepViewModel != null) {
                first = stepViewModel.isFirst();
            }
            firstInverse = !first;
        }
        long middleSelectedFlags = j & 0x1a9L;
        // Example: selected true, first false, last false gives selectedNotLast true and
        // firstInverse true, so mboundView8 gets true while mboundView9 and mboundView10 get
        // false.
        boolean middleSelected = middleSelectedFlags != 0L && selectedNotLast ? firstInverse : false;
        long textVisibleFlags = j & 0x129L;
        // True only for a step that is neither first nor last; text is the label used for middle
        // steps.
        boolean textVisible = textVisibleFlags != 0L ? (lastInverse ? firstInverse : false) : false;
        if ((j & 0x107L) != 0L) {
            ViewBindingAdapter.setBackground(leftLine, Converters.convertColorToDrawable(leftLineColor));
        }
        if ((j & 0x109L) != 0L) {
            // The first step gets false for leftLine and true for text1.
            BindAdapterMethods.showHide(leftLine, firstInverse);
            BindAdapterMethods.showHide(text1, first);
        }
        if ((j & 0x1a1L) != 0L) {
            BindAdapterMethods.showHide(mboundView10, lastSelected);
        }
        if (middleSelectedFlags != 0L) {
            BindAdapterMethods.showHide(mboundView8, middleSelected);
        }
        if (firstSelectedFlags != 0L) {
            BindAdapterMethods.showHide(mboundView9, firstSelected);
        }
        if ((j & 0x103L) != 0L) {
            ViewBindingAdapter.setBackground(rightLine, Converters.convertColorToDrawable(lineColorFromState));
            // The drawable is set as stateIcon's background rather than its image source.
            ViewBindingAdapter.setBackground(stateIcon, stateIconSrcColor);
        }
        if ((j & 0x121L) != 0L) {
            // The last step gets false for rightLine and true for text2.
            BindAdapterMethods.showHide(rightLine, lastInverse);
            BindAdapterMethods.showHide(text2, last);
        }
        if ((j & 0x101L) != 0L) {
            // Both icons share one listener; a null listener removes any earlier handler.
            stateIcon.setOnClickListener(onClickListener);
            stateIcon2.setOnClickListener(onClickListener);
        }
        if ((j & 0x111L) != 0L) {
            // negative selects between the icons: stateIcon gets !negative, stateIcon2 gets
            // negative.
            BindAdapterMethods.showHide(stateIcon, negativeInverse);
            BindAdapterMethods.showHide(stateIcon2, negative);
        }
        if ((j & 0x141L) != 0L) {
            // All three text views get the same string; the showHide calls decide which of them is
            // used.
            TextViewBindingAdapter.setText(this.text, textRCint);
            TextViewBindingAdapter.setText(this.text1, textRCint);
            TextViewBindingAdapter.setText(this.text2, textRCint);
        }
        if (textVisibleFlags != 0L) {
            BindAdapterMethods.showHide(this.text, textVisible);
        }
    }

    public static StepViewItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StepViewItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil.inflate creates the views and returns the binding
        // cast to this type.
        return (StepViewItem) DataBindingUtil.inflate(inflater, R.layout.step_progres_item_view, root, attachToRoot, bindingComponent);
    }

    public static StepViewItem inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StepViewItem inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not taken from a container.
        return bind(inflater.inflate(R.layout.step_progres_item_view, null, false), bindingComponent);
    }

    public static StepViewItem bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StepViewItem bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root tag is accepted; any other tag throws a
        // RuntimeException.
        if ("layout/step_progres_item_view_0".equals(view.getTag())) {
            return new StepViewItem(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Forwards clicks on either state icon to the current view-model's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private teldevik.com.tap.commons.Views.step.StepViewItem value;

        public OnClickListenerImpl setValue(teldevik.com.tap.commons.Views.step.StepViewItem value) {
            this.value = value;
            // Returns null for a null model, so the binding installs no listener instead of one
            // that would fail on click.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Uses whatever model the last bind set, because the same instance is retargeted on
            // every rebind.
            this.value.onClick(arg0);
        }
    }
}
