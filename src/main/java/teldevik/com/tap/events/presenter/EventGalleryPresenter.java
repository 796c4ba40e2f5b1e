/*
 * Adapts an ImagesModel for generic list binding. It supplies the binding variable ids for its
 * handler and model and uses gallery_thumbnail as the row layout.
 */
package teldevik.com.tap.events.presenter;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.ImagesModel;

public class EventGalleryPresenter extends ImagesModel implements ViewModel{
    public EventGalleryPresenter() {
    }

    @Override
    public int getActionId() {
        return BR.galleryHanlder;
    }

    @Override
    public int getModelId() {
        return BR.galleryModel;
    }

    @Override
    public int layoutId() {
        return R.layout.gallery_thumbnail;
    }
}
