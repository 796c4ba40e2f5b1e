/*
 * Drives the screen that lists galleries. On init it fetches the galleries through
 * OrderOnlineManager, shows a loader while it waits, fills listViewModel with one row per Gallery
 * and keeps the same list in images. Tapping a row starts GalleryActivity with that gallery's
 * images in the "images" extra, and GalleryPresenter reads that extra instead of fetching.
 * bindData exposes this presenter to the layout as galleryModel.
 */
package teldevik.com.tap.gallery.presenter;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.gallery.activity.GalleryActivity;
import teldevik.com.tap.gallery.models.Gallery;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.gallery.viewmodels.item.GalleryOutletViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryOutletListViewModel;
import teldevik.com.tap.mydatabinding.GalleryOutletView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public class GalleryOutletPresenter extends BasePresenterFragment implements
        ListViewModel.OnItemClickListener<GalleryOutletViewModel> {
    public GalleryOutletListViewModel listViewModel;
    public ArrayList<Gallery> images;
    GalleryOutletView binding;

    public GalleryOutletPresenter(BaseActivity activity) {
        super(activity);
        listViewModel = new GalleryOutletListViewModel(this, activity);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        getData();
    }

    public void getData() throws CustomException {
        showLoader(true);
        // The call returns at once and the result arrives in the callback. Both branches turn the
        // loader off, so it is cleared whether the request succeeds or fails.
        OrderOnlineManager.getInstance(getActivity()).getGallery(new ApiCallBack<GalleryResponseModel, CustomException>() {
            @Override
            public void onSuccess(GalleryResponseModel galleryResponseModel) {
                showLoader(false);
                // The list is cleared before the check, so a null or empty response shows an empty
                // list rather than stale rows. images is replaced only when galleries are present.
                listViewModel.clear();
                if (galleryResponseModel.getGallery() != null && !galleryResponseModel.getGallery().isEmpty()) {
                    listViewModel.addList(galleryResponseModel.getGallery());
                    images = (ArrayList<Gallery>) galleryResponseModel.getGallery();
                }
            }

            @Override
            public void onError(CustomException e) {
                showLoader(false);
            }
        },this);
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.galleryModel, this);
        this.binding = (GalleryOutletView) binding;
    }

    /**
     * Returns the index of the first gallery in images whose id matches. It returns 0 when images
     * is null and images.size() when nothing matches. Example: ids [4, 7, 9] and a gallery with id
     * 7 stop the loop with pos = 1.
     */
    public int position(Gallery galleryImage) {
        int pos = 0;
        if (images != null) {
            for (Gallery image : images) {
                if (image.getGalleryId() == galleryImage.getGalleryId()) {
                    break;
                } else {
                    pos++;
                }
            }
        }
        return pos;
    }

    @Override
    public void onItemClick(GalleryOutletViewModel viewModel) {

        try {
            Intent intent = new Intent(getActivity(), GalleryActivity.class);
            // The list goes in as a Serializable extra under "images", the same key
            // GalleryPresenter.getData checks.
            intent.putExtra("images", (ArrayList<GalleryImage>) viewModel.getData().getGalleryImages());
            getActivity().startMyActivity(intent);
        } catch (CustomException e) {
            // A CustomException from building or starting the intent is only logged, so the tap
            // then has no visible effect.
            MyLogger.debug(e.getMessage());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_outlet_gallery;
    }
}
