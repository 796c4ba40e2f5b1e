/*
 * Builds the menu screen's mixed list of rows as MenuViewModel instances: products, an offer row,
 * a category description and category groups. There is no single fixed layout. The onItemBind
 * callback picks each row's layout from the string returned by that row's getData. The activity is
 * held through an ActivityContainer and fetched again in each add method, each of which is
 * declared to throw CustomException.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.databinding.Bindable;
import android.support.v7.widget.RecyclerView;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MenuListViewModel extends ListViewModel<MenuViewModel> {
    private String filterByString = "";
    ActivityContainer container;
    public final OnItemBind<MenuViewModel> onItemBind = new OnItemBind<MenuViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MenuViewModel item) {
            // Gives every row the list's click listener when it is bound, before its layout is
            // chosen.
            item.setListener(getListener());

            // Each row's key is matched with contentEquals against fixed strings, and each string
            // selects one layout.
            if (item.getData().contentEquals("menu_category_description")) {
                itemBinding.set(BR.menuItemModel, R.layout.menu_category_description);
            }
            if (item.getData().contentEquals("menu_notification")) {
                itemBinding.set(BR.menuItemModel, R.layout.menu_with_notification_item).bindExtra(BR.itemClickListener, getListener());
            }
            // Products without a category get the image layout, with a click listener extra, only
            // when they have an image. The non-image layout gets no listener extra.
            if (item.getData().contentEquals("menu_without_category")) {
                if (item.hasImage()) {
                    itemBinding.set(BR.menuItemModel, R.layout.menu_list_item).bindExtra(BR.itemClickListener, getListener());
                } else {
                    itemBinding.set(BR.menuItemModel, R.layout.menu_list_item_non_image);

                }
            } else if (item.getData().contentEquals("menu_sub_category")) {
                itemBinding.set(BR.menuItemModel, R.layout.menu_with_category_item).bindExtra(BR.itemClickListener, getListener());
            }
        }
    };

    public MenuListViewModel(OnItemClickListener<MenuViewModel> listener, BaseActivity baseActivity) {
        super(listener, baseActivity);
        container = new ActivityContainer(baseActivity);
    }

    public void addList(Collection<ProductItem> productItems) throws CustomException {

        BaseActivity baseActivity = container.getActivity();
        for (ProductItem productItem : productItems) {
            addItem(new MenuViewModel(productItem, baseActivity));
        }
    }

    public void addOfferItem() throws CustomException {
        BaseActivity baseActivity = container.getActivity();
        // The offer row is built from the activity and true alone, with no product data.
        addItem(new MenuViewModel(baseActivity, true));
    }

    @Override
    public ItemBinding getItemView() {
        // Layouts for this list are chosen per row in onItemBind, not by a single binding here.
        return null;
    }

    public void addCategoryDescription(String categoryDescription) throws CustomException {
        BaseActivity baseActivity = container.getActivity();
        addItem(new MenuViewModel(baseActivity, categoryDescription));
    }

    public void addCategoryList(Collection<ChildCategory> childCategories, boolean isExpandable, RecyclerView recyclerView) throws CustomException {
        BaseActivity baseActivity = container.getActivity();
        int groupPosition = 0;
        for (ChildCategory childCategory : childCategories) {
            // position counts every category, including the empty ones that are skipped
            if (childCategory.getProductItem() != null && !childCategory.getProductItem().isEmpty()) {
                // Each category model receives this list's items collection, the listener and the
                // isExpandable flag. It then gets its group index and the RecyclerView it belongs
                // to.
                MenuViewModel menuViewModel = new MenuViewModel(items, childCategory, baseActivity, getListener(), isExpandable);
                menuViewModel.setPosition(groupPosition);
                menuViewModel.setParentRecylerView(recyclerView);
                this.addItem(menuViewModel);
            }
            groupPosition++;
        }
    }


    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    /**
     * Stores the filter text and notifies observers of the filterByString property so bound views
     * can refresh.
     */
    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        notifyPropertyChanged(BR.filterByString);
    }
}
