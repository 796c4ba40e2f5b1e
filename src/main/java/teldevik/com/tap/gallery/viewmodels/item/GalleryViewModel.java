/*
 * Wraps one GalleryImage for a grid cell. getData narrows the base type to GalleryImage, and
 * onClick passes this item to the listener, which GalleryPresenter uses to find its position and
 * open the preview.
 */
package teldevik.com.tap.gallery.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.GalleryImage;

public class GalleryViewModel extends BaseViewModel<GalleryImage> {
    public GalleryViewModel(GalleryImage data, Context context) {
        super(data, context);
    }

    @Override
    public GalleryImage getData() {
        return super.getData();

    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {

        listener.onItemClick(this);
    }
}
