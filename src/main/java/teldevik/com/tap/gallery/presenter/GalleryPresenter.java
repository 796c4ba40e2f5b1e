/*
 * Drives the image grid. On init it takes the image list from the launching Intent's "images"
 * extra if one is there. Otherwise it fetches the galleries and shows the images of the first one.
 * images always holds the list that listViewModel was last filled from, and position maps a tapped
 * item back to its index in that list. A tap logs an "LT Open Gallery" event and opens a
 * GalleryPreviewFragment with the whole list and the start position as arguments.
 */
package teldevik.com.tap.gallery.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.gallery.GalleryPreviewFragment;
import teldevik.com.tap.gallery.models.GalleryImage;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.gallery.viewmodels.item.GalleryViewModel;
import teldevik.com.tap.gallery.viewmodels.list.GalleryListViewModel;
import teldevik.com.tap.mydatabinding.GalleryView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public class GalleryPresenter extends BasePresenterFragment implements
        ListViewModel.OnItemClickListener<GalleryViewModel> {
    public GalleryListViewModel listViewModel;
    public ArrayList<GalleryImage> images;
    GalleryView binding;

    public GalleryPresenter(BaseActivity activity) {
        super(activity);
        listViewModel = new GalleryListViewModel(this, activity);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        getData();
    }

    public void getData() throws CustomException {
        // The extra is set by GalleryOutletPresenter.onItemClick. When it is present, no loader or
        // network call is involved.
        if (getActivity().getIntent().hasExtra("images")) {
            // The extra is read back as the ArrayList of GalleryImage that was put in as a
            // Serializable.
            images = (ArrayList<GalleryImage>) getActivity().getIntent().getSerializableExtra("images");
            listViewModel.clear();
            listViewModel.addList(images);
        } else {
            getOutletData();
        }
    }

    public void getOutletData() throws CustomException {
        showLoader(true);
        OrderOnlineManager.getInstance(getActivity()).getGallery(new ApiCallBack<GalleryResponseModel, CustomException>() {
            @Override
            public void onSuccess(GalleryResponseModel galleryResponseModel) {
                showLoader(false);
                listViewModel.clear();
                // Only the first gallery is used. For a response with galleries [A, B], the grid
                // shows A's images and B is ignored. An empty or null response leaves the grid
                // cleared.
                if (galleryResponseModel.getGallery() != null && !galleryResponseModel.getGallery().isEmpty()) {
                    listViewModel.clear();
                    images = (ArrayList<GalleryImage>) galleryResponseModel.getGallery().get(0).getGalleryImages();
                    listViewModel.addList(images);
                }
            }

            @Override
            public void onError(CustomException e) {
                showLoader(false);

            }
        }, this);
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.galleryModel, this);
        this.binding = (GalleryView) binding;
    }

    /**
     * Walks images until the ids match and returns how many items it passed. It returns 0 when
     * images is null and images.size() when no id matches. Example: ids [12, 15, 20] and a tapped
     * item with id 20 give 2.
     */
    public int position(GalleryViewModel galleryViewModel) {
        int pos = 0;
        if (images != null) {
            for (GalleryImage image : images) {
                // Both ids are Integer objects, so they are compared by value with equals.
                if (image.getGalleryImageId() == null
                        ? galleryViewModel.getData().getGalleryImageId() == null
                        : image.getGalleryImageId().equals(galleryViewModel.getData().getGalleryImageId())) {
                    break;
                } else {
                    pos++;
                }
            }
        }
        return pos;
    }

    @Override
    public void onItemClick(GalleryViewModel viewModel) {
        Bundle args = new Bundle();
        // The same images list that position indexes is passed along, so the "position" argument
        // points at the tapped image within it.
        args.putSerializable("images", images);

        // The event is logged in its own try block, so a logging failure does not stop the preview
        // from opening.
        try {
            LogEvent.with(getApplicationContext()).name("LT Open Gallery")
                    .data("galleryId", viewModel.getData().getGalleryImageId()).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int pos = position(viewModel);
            args.putInt("position", pos);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            GalleryPreviewFragment fragment = GalleryPreviewFragment.newInstance();
            fragment.setArguments(args);
            // The preview opens as a dialog fragment under the tag "slideshow", with "images" and
            // "position" set in its arguments.
            fragment.show(ft, "slideshow");
        } catch (CustomException e) {
            MyLogger.debug(e.getMessage());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_gallery;
    }
}
