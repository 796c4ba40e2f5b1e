/*
 * Turns GalleryImage models into GalleryViewModel rows held by the inherited ListViewModel, and
 * tells the binding adapter how to render them. addList wraps and appends the models one at a
 * time. getItemView supplies the row layout and binds the shared click listener as an extra
 * variable.
 */
package teldevik.com.tap.gallery.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GalleryListViewModel extends ListViewModel<GalleryViewModel> {

    private String filterByString = "";

    public GalleryListViewModel(OnItemClickListener<GalleryViewModel> listener, final Context context) {
        super(listener,context);
    }

    public void addList(Collection<GalleryImage> models) {
        // A null or empty collection adds nothing and leaves existing items in place; otherwise
        // each model is appended in the collection's iteration order.
        if (null != models && !models.isEmpty()) {
            for (final GalleryImage obj : models) {
                final GalleryViewModel viewModel = new GalleryViewModel(obj,getContext());
                super.addItem(viewModel);
            }
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.galleryItemModel, R.layout.gallery_item).bindExtra(BR.itemClickListener, getListener());
    }
}
