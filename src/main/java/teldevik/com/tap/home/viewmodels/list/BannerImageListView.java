/*
 * Builds a bindable list of banner item view models from banner models and picks the item layout
 * by a platform check. addList and addNewItem wrap each model with the list's context and hand it
 * to the inherited addItem. getItemView binds each item, along with the shared click listener,
 * into the layout.
 */
package teldevik.com.tap.home.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.PermissionUtil;
import teldevik.com.tap.home.models.BannerModel;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BannerImageListView extends ListViewModel<BannerImageViewModel> {
    public BannerImageListView(OnItemClickListener<BannerImageViewModel> listener, Context context) {
        super(listener, context);
    }

    public void addList(Collection<BannerModel> items) {
        // A null collection adds nothing, but null elements inside a non-null collection are still
        // wrapped.
        if (items != null)
            for (BannerModel item : items) {
                addItem(new BannerImageViewModel(item, getContext()));
            }
    }

    public void removePrevItems(int silentDeleteCount) {

    }

    public void addNewItem(BannerModel item) {
        if (item != null)
            addItem(new BannerImageViewModel(item, getContext()));
    }

    @Override
    public ItemBinding getItemView() {
        // Both branches bind the same item variable and listener; only the layout differs,
        // banner_image when isMNC is true and the pre-lollipop layout otherwise.
        return PermissionUtil.isMNC() ? ItemBinding.of(BR.bannerImageModel, R.layout.banner_image).bindExtra(BR.itemClickListener, getListener()) : ItemBinding.of(BR.bannerImageModel, R.layout.banner_layout_pre_lollipop).bindExtra(BR.itemClickListener, getListener());
    }

}
