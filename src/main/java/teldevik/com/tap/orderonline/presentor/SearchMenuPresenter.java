/*
 * Searches every product in a list of menus by name and collects the matches into one flat Menu,
 * which a nested MenuTabPresenter displays. Each query goes through getMenu, which records the
 * text, scans each menu's own items and then its child categories, and sets hasResults. When
 * nothing matches, it logs an analytics event. onAdded hides the app bar through the container
 * fragment and shows the result for empty text; onRemoved restores the app bar and cart. bindData
 * hands the tab presenter its container view.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.MenuSearchPresenterView;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;

public class SearchMenuPresenter extends BasePresentor implements SearchFragment.SearchFragmentHelper {
    MenuSearchPresenterView binding;
    String search = "";
    public boolean hasResults = false;
    MenuTabPresenter menuTabPresenter;
    List<Menu> menusList;
    MenuTabsContainerFragment containerFragment;

    public SearchMenuPresenter(BaseActivity activity, List<Menu> menusList,MenuTabsContainerFragment containerFragment) {
        super(activity);
        this.menusList = menusList;
        this.containerFragment = containerFragment;
        // The tab presenter starts with the result for empty text. getMenu notifies property
        // changes here, before any binding exists.
        menuTabPresenter = new MenuTabPresenter(getMenu(""), activity, false);
    }

    @Bindable
    public String getSearch() {
        return search;
    }

    @Bindable
    public boolean isHasResults() {
        return hasResults;
    }

    /**
     * The search property gets the raw text, possibly null, before null is turned into "" for
     * matching. Matches keep source order: a menu's own products, then its child categories'
     * products, menu after menu.
     */
    public Menu getMenu(String text) {
        search = text;
        notifyPropertyChanged(BR.search);
        Menu newMenu = new Menu();
        if (text == null) {
            text = "";
        }

        List<ProductItem> newList = new ArrayList<>();

        for (Menu menu : menusList) {
            addProducts(menu.getProductItem(), newList, text);
                if (menu.getChildCategories() != null && !menu.getChildCategories().isEmpty()) {
                    for (ChildCategory category : menu.getChildCategories()) {
                        addProducts(category.getProductItem(), newList, text);
                    }
                }

        }
        newMenu.setProductItem(newList);

        // Logging failures are printed and ignored, so a failing event submit never blocks the
        // result.
        if (newList.isEmpty()) {
            hasResults = false;
            try {
                LogEvent.with(getContext()).name("LT Menu Search Empty").data("text", text).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            hasResults = true;
        }
        notifyPropertyChanged(BR.hasResults);
        return newMenu;


    }

    /**
     * Appends to newList in place, and skips null or empty item lists. Matching uses Utils.search
     * on the product name.
     */
    public void addProducts(List<ProductItem> items, List<ProductItem> newList, String text) {
        if (items != null && !items.isEmpty()) {
            for (ProductItem item : items) {
                if (Utils.search(item.getProductName(), text)) {
                    newList.add(item);
                }
            }
        }
    }

    /**
     * Every call rebuilds the result from all of menusList, not from the previous result, so
     * deleting characters widens the matches again.
     */
    @Override
    public void onSearch(String charSequence) {
        menuTabPresenter.setMenu(getMenu(charSequence));
        menuTabPresenter.filter(0);
    }


    /**
     * Resets to the empty-text result each time the view is added, so an old query's result is not
     * shown.
     */
    @Override
    public void onAdded() {
        containerFragment.showAppBar(false);
        containerFragment.showCartLayout();
        menuTabPresenter.setMenu(getMenu(""));
        menuTabPresenter.filter(0);
    }

    @Override
    public void onRemoved() {
        containerFragment.showAppBar(true);
        containerFragment.showCart();
    }

    /**
     * The cast needs the menu_search layout's MenuSearchPresenterView binding. The tab presenter
     * renders into the nested menuContainerView, so this must run before results can appear.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
       binding.setVariable(BR.menuTabModel, menuTabPresenter);
       binding.setVariable(BR.menuSearchModel, this);
       this.binding = (MenuSearchPresenterView)binding;
       menuTabPresenter.setBinding(this.binding.menuContainerView);
    }



    @Override
    public int getLayout() {
        return R.layout.menu_search;
    }

    @Override
    public int getId() {
        return R.id.search_child_view;
    }
}
