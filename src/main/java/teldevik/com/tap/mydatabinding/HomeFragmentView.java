/*
 * Binds the home_fragment layout to a HomePresenter and drives its banner ViewPager from the
 * presenter's bannerImageModel. It also owns two included layouts, cardsContainer and
 * timeLineContainerView. Invalidation, pending checks, lifecycle owner and each bind pass are all
 * passed down to these two children. Setters and change callbacks OR bits into mDirtyFlags and
 * schedule a rebind. executeBindings clears the bits, re-reads presenter, bannerImageModel and
 * items when a model bit is set, and applies one-time pager and caret styling on a full rebind. It
 * then runs both children's bindings.
 */
package teldevik.com.tap.mydatabinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.Views.CustomToolbar;
import teldevik.com.tap.commons.util.BindAdapterMethods;
import teldevik.com.tap.databinding.CardsContainerBinding;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;
import teldevik.com.tap.home.viewmodels.list.BannerImageListView;
import teldevik.com.tap.orderonline.presentor.HomePresenter;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeFragmentView extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 binding slots in total. The view in slot 3 holds the timeline_fragment include, which
        // takes slot 6, and the view in slot 1 holds the cards_container include, which takes slot
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(3, new String[]{"timeline_fragment"}, new int[]{6}, new int[]{R.layout.timeline_fragment});
        sIncludes.setIncludes(1, new String[]{"cards_container"}, new int[]{5}, new int[]{R.layout.cards_container});
        // Views found by resource id get slots 7 to 18. They are only looked up and exposed as
        // fields, and executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 7);
        sViewsWithIds.put(R.id.timeline_toolbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.imageIcon, 10);
        sViewsWithIds.put(R.id.home_fragment_container, 11);
        sViewsWithIds.put(R.id.ct1, 12);
        sViewsWithIds.put(R.id.drop_shadow, 13);
        sViewsWithIds.put(R.id.my_swipeRefreshLayout, 14);
        sViewsWithIds.put(R.id.my_recyclerView, 15);
        sViewsWithIds.put(R.id.design_bottom_sheet, 16);
        sViewsWithIds.put(R.id.card_parent, 17);
        sViewsWithIds.put(R.id.timeline_heading, 18);
    }

    /**
     * The public fields let callers reach views directly. Only caret, pager and the two included
     * bindings are written by executeBindings.
     */
    public final AppBarLayout appbarLayout;
    public final BaseCardView cardParent;
    public final CardsContainerBinding cardsContainer;
    public final ImageView caret;
    public final CoordinatorLayout coordinatorLayout;
    public final CustomFontTextView ct1;
    public final FrameLayout designBottomSheet;
    public final View dropShadow;
    public final RelativeLayout homeContainer;
    public final NestedScrollView homeFragmentContainer;
    public final ImageView imageIcon;
    public final RecyclerView myRecyclerView;
    public final SwipeRefreshLayout mySwipeRefreshLayout;
    public final ViewPager pager;
    public final TimelineView timeLineContainerView;
    public final CustomFontTextView timelineHeading;
    public final CustomToolbar timelineToolbar;
    public final CustomToolbar toolbar;
    /**
     * Private because it has no id; it is the parent of the timeline include.
     */
    private final RelativeLayout mboundView3;
    @Nullable
    private HomePresenter mHomeModel;

    /**
     * Bits: 0x1 cardsContainer, 0x2 presenter, 0x4 banner items, 0x8 bannerImageModel, 0x10
     * timeline child, 0x20 full rebind. The initial -1 sets them all.
     */
    private long mDirtyFlags = -1;

    public HomeFragmentView(DataBindingComponent bindingComponent, View root) {

        // 5 observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appbarLayout = ((AppBarLayout) bindings[7]);
        this.cardParent = ((BaseCardView) bindings[17]);
        this.cardsContainer = ((CardsContainerBinding) bindings[5]);
        // Registers the included binding as a child of this one; the same is done for the timeline
        // include below.
        setContainedBinding(this.cardsContainer);
        this.caret = ((ImageView) bindings[4]);
        // Bound views have their tag cleared once mapBindings has located them. The same is done
        // for the root, homeContainer, mboundView3 and pager.
        this.caret.setTag(null);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        this.ct1 = ((CustomFontTextView) bindings[12]);
        this.designBottomSheet = ((FrameLayout) bindings[16]);
        this.dropShadow = ((View) bindings[13]);
        this.homeContainer = ((RelativeLayout) bindings[1]);
        this.homeContainer.setTag(null);
        this.homeFragmentContainer = ((NestedScrollView) bindings[11]);
        this.imageIcon = ((ImageView) bindings[10]);
        this.mboundView3 = ((RelativeLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.myRecyclerView = ((RecyclerView) bindings[15]);
        this.mySwipeRefreshLayout = ((SwipeRefreshLayout) bindings[14]);
        this.pager = ((ViewPager) bindings[2]);
        this.pager.setTag(null);
        this.timeLineContainerView = ((TimelineView) bindings[6]);
        setContainedBinding(this.timeLineContainerView);
        this.timelineHeading = ((CustomFontTextView) bindings[18]);
        this.timelineToolbar = ((CustomToolbar) bindings[8]);
        this.toolbar = ((CustomToolbar) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // A full rebind here sets only 0x20 and also invalidates both children, so the whole
            // tree rebinds on the next pass.
            mDirtyFlags = 0x20L;
        }
        cardsContainer.invalidateAll();
        timeLineContainerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either child counts as pending for this binding too.
        if (cardsContainer.hasPendingBindings()) {
            return true;
        }
        if (timeLineContainerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {

        boolean variableSet = true;
        // Any other id leaves the state unchanged and returns false.
        if (BR.homeModel == variableId) {
            setHomeModel((HomePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeModel(@Nullable final HomePresenter HomeModel) {

        // Slot 1 moves the listener from the previous presenter to the new one; null only releases
        // it.
        updateRegistration(1, HomeModel);
        this.mHomeModel = HomeModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeModel);
        super.requestRebind();
    }

    @Nullable
    public HomePresenter getHomeModel() {

        return mHomeModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children, so included layouts observe the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        cardsContainer.setLifecycleOwner(lifecycleOwner);
        timeLineContainerView.setLifecycleOwner(lifecycleOwner);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // The slot numbers match the bits: slot n sets bit 1 << n. Any slot outside 0 to 4 returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCardsContainer((CardsContainerBinding) object, fieldId);
            case 1:
                return onChangeHomeModel((HomePresenter) object, fieldId);
            case 2:
                return onChangeHomeModelBannerImageModelItems((ObservableArrayList<BannerImageViewModel>) object, fieldId);
            case 3:
                return onChangeHomeModelBannerImageModel((BannerImageListView) object, fieldId);
            case 4:
                return onChangeTimeLineContainerView((TimelineView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardsContainer(CardsContainerBinding CardsContainer, int fieldId) {

        switch (fieldId) {

            // Only BR._all marks the bit and returns true. Other field ids are ignored, and the
            // same rule applies to the four handlers below.
            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHomeModel(HomePresenter HomeModel, int fieldId) {

        switch (fieldId) {

            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHomeModelBannerImageModelItems(ObservableArrayList<BannerImageViewModel> HomeModelBannerImageModelItems, int fieldId) {

        switch (fieldId) {

            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHomeModelBannerImageModel(BannerImageListView HomeModelBannerImageModel, int fieldId) {

        switch (fieldId) {

            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeLineContainerView(TimelineView TimeLineContainerView, int fieldId) {

        switch (fieldId) {

            case BR._all: {

                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock keeps bits set during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePresenter homeModel = mHomeModel;

        ObservableArrayList<BannerImageViewModel> homeModelBannerImageModelItems = null;
        ItemBinding homeModelBannerImageModelItemView = null;
        BannerImageListView homeModelBannerImageModel = null;

        // 0x2e is 0x20 | 0x8 | 0x4 | 0x2, leaving out the child bits 0x1 and 0x10. For example, a
        // cardsContainer change sets 0x1, 0x1 & 0x2e is 0, so the pager adapter is not reset; only
        // the child bind calls at the end run.
        if ((dirtyFlags & 0x2eL) != 0) {


            if (homeModel != null) {
                // read HomeModel.bannerImageModel
                homeModelBannerImageModel = homeModel.bannerImageModel;
            }
            // With a null presenter, bannerImageModel and items stay null, so these registrations
            // only release earlier listeners.
            updateRegistration(3, homeModelBannerImageModel);


            if (homeModelBannerImageModel != null) {
                // read HomeModel.bannerImageModel.items
                homeModelBannerImageModelItems = homeModelBannerImageModel.items;
                // read HomeModel.bannerImageModel.itemView
                homeModelBannerImageModelItemView = homeModelBannerImageModel.getItemView();
            }
            updateRegistration(2, homeModelBannerImageModelItems);
        }
        // one-time styling of the caret and banner pager on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {

            // The caret is tinted with the icon grey colour resource, once per full rebind.
            BindAdapterMethods.setTintColor(this.caret, getColorFromResource(this.caret, R.color.icon_grey_color));
            // The page margin and the page transform read the same integer resource, so changing
            // it affects both.
            BindAdapterMethods.setViewPagerPageMargin(this.pager, this.pager.getResources().getInteger(R.integer.view_pager_rotating_spacing));
            BindAdapterMethods.transformViewPager(this.pager, this.pager.getResources().getInteger(R.integer.view_pager_rotating_spacing));
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The adapter receives the item layout and items read above; page titles and a custom
            // adapter are passed as null.
            BindingCollectionAdapters.setAdapter(this.pager, homeModelBannerImageModelItemView, homeModelBannerImageModelItems, (BindingViewPagerAdapter) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        // Called on every pass whatever bits were set, after this binding's own views, so children
        // are bound in the same pass.
        executeBindingsOn(cardsContainer);
        executeBindingsOn(timeLineContainerView);
    }

    @NonNull
    public static HomeFragmentView inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentView inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @NonNull final DataBindingComponent bindingComponent) {

        return DataBindingUtil.<HomeFragmentView>inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeFragmentView inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentView inflate(@NonNull final LayoutInflater inflater, @NonNull final DataBindingComponent bindingComponent) {

        // Inflates with no parent and no attachment, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.home_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static HomeFragmentView bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentView bind(@NonNull final View view, @NonNull final DataBindingComponent bindingComponent) {

        // Only a root tagged for home_fragment is accepted. Any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentView(bindingComponent, view);
    }
}
