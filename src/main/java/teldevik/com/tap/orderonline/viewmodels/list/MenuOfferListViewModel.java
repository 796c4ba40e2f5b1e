/*
 * Lists menu offers as bindable rows in one of two layouts, chosen by a configuration setting. The
 * setting is read once, in the constructor, from the activity's shared preferences, so a later
 * change does not affect a list already built. The activity is held through an ActivityContainer
 * and fetched again for each offer model.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;
import teldevik.com.tap.orderonline.viewmodels.item.MenuOfferViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MenuOfferListViewModel extends ListViewModel<MenuOfferViewModel> {
    boolean isShowOfferLikeMenu = false;
    ActivityContainer container;

    public MenuOfferListViewModel(OnItemClickListener<MenuOfferViewModel> listener, BaseActivity baseActivity) {
        super(listener, baseActivity);
        container=new ActivityContainer(baseActivity);
        isShowOfferLikeMenu = baseActivity.getSharedPreferenceUtil().getConfigurations().isShowOfferLikeMenu();
    }

    public void addList(Collection<MenuOffers> offerPages) throws CustomException {

        // A null collection adds no rows; otherwise each offer page becomes one
        // MenuOfferViewModel.
        if(offerPages!=null){

            for (MenuOffers offerPage : offerPages) {
                addItem(new MenuOfferViewModel(offerPage, container.getActivity()));
            }
        }
    }

    @Override
    public ItemBinding getItemView() {
        // Both layouts bind the same menuOfferItemModel variable and listener extra and differ
        // only in layout.
        if(isShowOfferLikeMenu) {
            return ItemBinding.of(BR.menuOfferItemModel, R.layout.offer_like_menu_item).bindExtra(BR.itemClickListener, getListener());
        }else{
            return ItemBinding.of(BR.menuOfferItemModel, R.layout.offer_item).bindExtra(BR.itemClickListener, getListener());
        }
    }
}
