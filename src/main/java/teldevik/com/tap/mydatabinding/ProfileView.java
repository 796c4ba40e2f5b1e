/*
 * Holds the views of the activity_profile layout and fills them from a ProfilePresenter. It also
 * passes that presenter, a Context and an item click listener down to the included content_profile
 * binding. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. The
 * presenter is also observed, so a change to its userVerifiedModel sets another bit.
 * executeBindings takes and clears those bits and uses masks to decide which text views to refresh
 * and which child setters to call, always finishing by running the child's own pending bindings.
 * Instances come from the inflate or bind factories, which require the root view to carry this
 * layout's tag.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomNestedScrollView;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.databinding.ContentProfileBinding;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;

public class ProfileView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CustomFontTextView email;
    @NonNull
    public final CustomFontTextView label1;
    @NonNull
    public final CustomFontTextView label2;
    @Nullable
    private final ContentProfileBinding contentProfileBinding;
    /**
     * Bit set of pending work: 1 profile model, 2 context, 4 click listener, 8 userVerifiedModel
     * property, 16 full refresh. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;
    private ProfilePresenter mProfileModel;
    private Context mContextModel;
    private ListViewModel.OnItemClickListener mItemClickListener;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final CustomNestedScrollView nestedScrollView;
    @NonNull
    public final CustomFontTextView phoneNumber;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final CustomFontTextView userName;

    static {
        // Tells mapBindings that the view in slot 4 hosts one included content_profile layout,
        // whose binding goes into slot 5; the layout uses 10 slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, new String[]{"content_profile"}, new int[]{5}, new int[]{R.layout.content_profile});
        // Views referenced only by id, without binding expressions, are placed in slots 6 to 9 so
        // the constructor can pick them out of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.label_1, 8);
        sViewsWithIds.put(R.id.label_2, 9);
    }

    public ProfileView(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observed local fields; only the presenter, under id
        // 0, is observed.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array of 10 views indexed by the slots set up in
        // the static block, with slot 0 being the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        this.email = (CustomFontTextView) bindings[3];
        // Clearing the tag after lookup leaves the view's tag free; the same is done for each view
        // that carries a binding expression.
        this.email.setTag((Object) null);
        this.label1 = (CustomFontTextView) bindings[8];
        this.label2 = (CustomFontTextView) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag((Object) null);
        this.nestedScrollView = (CustomNestedScrollView) bindings[4];
        this.nestedScrollView.setTag((Object) null);
        this.contentProfileBinding = (ContentProfileBinding) bindings[5];
        // Registers the included binding as a child so lifecycle and rebinding reach it.
        this.setContainedBinding(this.contentProfileBinding);
        this.phoneNumber = (CustomFontTextView) bindings[2];
        this.phoneNumber.setTag((Object) null);
        this.toolbar = (CustomToolbar) bindings[7];
        this.userName = (CustomFontTextView) bindings[1];
        this.userName.setTag((Object) null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        this.setRootTag(root);
        // Marks a full refresh so the first executeBindings fills every view and passes every
        // variable down.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 16 alone already satisfies every mask
            // checked in executeBindings.
            this.mDirtyFlags = 16L;
        }
        // The child is invalidated too, since its own views are refreshed by a separate pass.
        this.contentProfileBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers waiting on this binding see
        // the child's state as well.
        if(this.contentProfileBinding.hasPendingBindings()){
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare, leaving the value unused.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.profileModel == variableId) {
            this.setProfileModel((ProfilePresenter) variable);
        } else if (BR.contextModel == variableId) {
            this.setContextModel((Context) variable);
        } else if (BR.itemClickListener == variableId) {
            this.setItemClickListener((ListViewModel.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfileModel(@Nullable ProfilePresenter ProfileModel) {
        // Moves the observer for local field 0 from the previous presenter to this one; with a
        // null presenter the old observer is just dropped.
        this.updateRegistration(0, ProfileModel);
        this.mProfileModel = ProfileModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.profileModel);
        super.requestRebind();
    }

    @Nullable
    public ProfilePresenter getProfileModel() {
        return mProfileModel;
    }

    public void setContextModel(@Nullable Context ContextModel) {
        this.mContextModel = ContextModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.contextModel);
        super.requestRebind();
    }

    @Nullable
    public Context getContextModel() {
        return mContextModel;
    }

    public void setItemClickListener(@Nullable ListViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Nullable
    public ListViewModel.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle owner as this one.
        contentProfileBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed object reports a change; a true result makes it
     * schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeProfileModel((ProfilePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfileModel(ProfilePresenter ProfileModel, int fieldId) {
        // A BR._all notification means the whole presenter changed, so it counts the same as
        // setting a new one.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.userVerifiedModel) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ProfilePresenter profileModel = this.mProfileModel;
        String profileModelUserVerifiedModelUserEmail = null;
        final Context contextModel = this.mContextModel;
        final ListViewModel.OnItemClickListener itemClickListener = this.mItemClickListener;
        String profileModelUserVerifiedModelUserFullName = null;
        String profileModelUserVerifiedModelUserMobile = null;
        UserVerifiedModel profileModelUserVerifiedModel = null;

        // Mask 0x19 is bits 1, 8 and 16: the presenter was replaced, its userVerifiedModel
        // changed, or everything is refreshed. Example: if only setContextModel ran, flags are 2,
        // so this block and the text updates are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            if (profileModel != null) {
                profileModelUserVerifiedModel = profileModel.getUserVerifiedModel();
            }

            // With a null presenter or a null user model, the three strings stay null and the text
            // views are set with null.
            if (profileModelUserVerifiedModel != null) {
                profileModelUserVerifiedModelUserEmail = profileModelUserVerifiedModel.getUserEmail();
                profileModelUserVerifiedModelUserFullName = profileModelUserVerifiedModel.getUserFullName();
                profileModelUserVerifiedModelUserMobile = profileModelUserVerifiedModel.getUserMobile();
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.email, profileModelUserVerifiedModelUserEmail);
            TextViewBindingAdapter.setText(this.phoneNumber, profileModelUserVerifiedModelUserMobile);
            TextViewBindingAdapter.setText(this.userName, profileModelUserVerifiedModelUserFullName);
        }

        // Masks 0x12, 0x14 and 0x11 each pair one variable bit with the full-refresh bit 16, so
        // the child receives only the variables that changed.
        if ((dirtyFlags & 0x12L) != 0) {
            this.contentProfileBinding.setContextModel(contextModel);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.contentProfileBinding.setItemClickListener(itemClickListener);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.contentProfileBinding.setProfileModel(profileModel);
        }
        // Runs the child's bindings right away so both layouts show the same state at the end of
        // this pass.
        ViewDataBinding.executeBindingsOn(contentProfileBinding);
    }

    @NonNull
    public static ProfileView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which picks the binding class for activity_profile; the
        // cast expects that class to be ProfileView.
        return (ProfileView) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ProfileView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

    @NonNull
    public static ProfileView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds; bind rejects the view if its tag does not match
        // this layout.
        return bind(inflater.inflate(R.layout.activity_profile, null, false), bindingComponent);
    }

    @NonNull
    public static ProfileView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

    @NonNull
    public static ProfileView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_profile carries this tag; any other view, including one with a null
        // tag, throws before construction.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileView(bindingComponent, view);
    }

}
