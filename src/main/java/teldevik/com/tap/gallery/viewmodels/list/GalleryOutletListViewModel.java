/*
 * Wraps each Gallery model in a GalleryOutletViewModel, appends it to the inherited list, and
 * describes how those rows are bound. The listener given to the constructor reaches every row
 * through getItemView, which attaches it as an extra binding variable beside the item itself.
 */
package teldevik.com.tap.gallery.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class GalleryOutletListViewModel extends ListViewModel<GalleryOutletViewModel> {

    public GalleryOutletListViewModel(OnItemClickListener<GalleryOutletViewModel> listener, final Context context) {
        super(listener, context);
    }

    public void addList(Collection<Gallery> models) {
        // Null or empty input leaves the list unchanged; otherwise the models are appended in the
        // collection's iteration order.
        if (null != models && !models.isEmpty()) {
            for (final Gallery obj : models) {
                final GalleryOutletViewModel viewModel = new GalleryOutletViewModel(obj, getContext());
                super.addItem(viewModel);
            }
        }
    }


    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.galleryOutletViewModel, R.layout.gallery_outlet_item).bindExtra(BR.itemClickListener, getListener());
    }
}
