/*
 * Binds a ViewPager to a CardPresenter's card image list. It reads the presenter's cardImageModel,
 * takes its onItemBind and items, and installs a collection adapter built from them. Three
 * observable slots follow the chain: slot 0 for the presenter, slot 1 for its cardImageModel and
 * slot 2 for that model's items list. A whole-object notification from any link marks its bit, and
 * the next executeBindings pass re-walks the chain and rebuilds the adapter. The page margin is
 * set only on a full refresh. Instances come from the static inflate and bind methods, which check
 * the root layout tag.
 */
package teldevik.com.tap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.cards.viewmodels.item.CardImageViewModel;
import teldevik.com.tap.cards.viewmodels.list.CardImageListView;
import teldevik.com.tap.commons.util.BindAdapterMethods;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CardsContainerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ViewPager pager2;
    /**
     * Bit 0x1 means the presenter changed, 0x2 means its cardImageModel changed, 0x4 means the
     * items list changed and 0x8 means a full refresh. The constructor's invalidateAll replaces
     * the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    private CardPresenter mCardDataPresenter;

    public CardsContainerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 reserves the observable slots for the presenter, its cardImageModel and that
        // model's items list.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.pager2 = (ViewPager) bindings[0];
        this.pager2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 satisfies both masks in executeBindings, so the next pass sets the page margin
            // and installs the adapter.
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
        // cardDataPresenter is the only variable id accepted; every other id returns false.
        switch (variableId) {
            case BR.cardDataPresenter:
                setCardDataPresenter((CardPresenter) variable);
                return true;
        }
        return false;
    }

    public void setCardDataPresenter(CardPresenter CardDataPresenter) {
        // Slot 0 observes the presenter itself. The inner links are registered during
        // executeBindings, because they can only be read once a presenter is present.
        updateRegistration(0, CardDataPresenter);
        this.mCardDataPresenter = CardDataPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardDataPresenter);
        super.requestRebind();
    }

    public CardPresenter getCardDataPresenter() {
        return mCardDataPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id names the slot that notified: 0 for the presenter, 1 for its
        // cardImageModel and 2 for the items list. Each handler sets its own dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeCardDataPresenter((CardPresenter) object, fieldId);
            case 1:
                return onChangeCardDataPresenterCardImageModel((CardImageListView) object, fieldId);
            case 2:
                return onChangeCardDataPresenterCardImageModelItems((ObservableArrayList<CardImageViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardDataPresenter(CardPresenter CardDataPresenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardDataPresenterCardImageModel(CardImageListView CardDataPresenterCardImageModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks this link dirty; other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardDataPresenterCardImageModelItems(ObservableArrayList<CardImageViewModel> CardDataPresenterCardImageModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them together under the lock keeps a change made during
        // the pass from being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardPresenter cardDataPresenter = mCardDataPresenter;
        OnItemBind<CardImageViewModel> cardDataPresenterCardImageModelOnItemBind = null;
        ObservableArrayList<CardImageViewModel> cardDataPresenterCardImageModelItems = null;
        CardImageListView cardDataPresenterCardImageModel = null;
        // Mask 0xf covers every bit, so any dirty link re-walks the whole chain.
        if ((dirtyFlags & 0xfL) != 0) {
            if (cardDataPresenter != null) {
                // read cardDataPresenter.cardImageModel
                cardDataPresenterCardImageModel = cardDataPresenter.cardImageModel;
            }
            // Re-registers slot 1 on each pass, so observation follows whichever cardImageModel
            // the presenter holds now. A null presenter leaves the value null here.
            updateRegistration(1, cardDataPresenterCardImageModel);

            if (cardDataPresenterCardImageModel != null) {
                // read cardDataPresenter.cardImageModel.onItemBind
                cardDataPresenterCardImageModelOnItemBind = cardDataPresenterCardImageModel.onItemBind;
                // read cardDataPresenter.cardImageModel.items
                cardDataPresenterCardImageModelItems = cardDataPresenterCardImageModel.items;
            }
            // Re-registers slot 2 in the same way, so the pager keeps observing the items list
            // that is currently shown.
            updateRegistration(2, cardDataPresenterCardImageModelItems);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The page margin is taken from the view_pager_spacing integer resource and passed to
            // setViewPagerPageMargin only on a full refresh, because it does not depend on any
            // variable.
            BindAdapterMethods.setViewPagerPageMargin(this.pager2, pager2.getResources().getInteger(R.integer.view_pager_spacing));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The adapter is rebuilt from the current onItemBind and items, which are both null
            // when any link of the chain is null. It is given no preset adapter and no page
            // titles.
            BindingCollectionAdapters.setAdapter(this.pager2, BindingCollectionAdapters.toItemBinding(cardDataPresenterCardImageModelOnItemBind), cardDataPresenterCardImageModelItems, (BindingViewPagerAdapter) null, (BindingViewPagerAdapter.PageTitles) null);
        }
    }

    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardsContainerBinding) DataBindingUtil.<CardsContainerBinding>inflate(inflater, R.layout.cards_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the detached root, so no parent layout params are
        // applied.
        return bind(inflater.inflate(R.layout.cards_container, null, false), bindingComponent);
    }

    @NonNull
    public static CardsContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardsContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a null tag, by
        // throwing a RuntimeException.
        if (!"layout/cards_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardsContainerBinding(bindingComponent, view);
    }
}
