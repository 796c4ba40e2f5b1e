/*
 * Wraps one Gallery for a list row. name and description return the gallery's location name and
 * description, or an empty string when the Gallery or that field is null, so the layout never gets
 * null text. onClick forwards this row to the given listener.
 */
package teldevik.com.tap.gallery.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.gallery.models.Gallery;

public class GalleryOutletViewModel extends BaseViewModel<Gallery> {
    public GalleryOutletViewModel(Gallery data, Context context) {
        super(data, context);
    }

    @Override
    public Gallery getData() {
        return super.getData();

    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {

        listener.onItemClick(this);
    }

    public String name() {
        if (data != null && data.getLocationName() != null) {
            return data.getLocationName();
        } else {
            return "";
        }
    }

    public String description() {
        if (data != null && data.getGalleryDescription() != null) {
            return data.getGalleryDescription();
        } else {
            return "";
        }
    }


}
