/*
 * Wraps one banner model for data binding, exposing its image URL and passing clicks to a list
 * item listener.
 */
package teldevik.com.tap.home.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.BannerModel;

public class BannerImageViewModel extends BaseViewModel<BannerModel> {
    public BannerImageViewModel(BannerModel data, Context context) {
        super(data, context);
    }

    //    get image url
    public String getImage() {
        // An empty string replaces a null image so the binding never gets a null URL.
        return data.getImage() != null ? data.getImage() : "";
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }
}
