package teldevik.com.tap.events.models;

import teldevik.com.tap.commons.Model;

/** An event image and where it is shown: as the cover, in the gallery, on the details page. */
public class ImagesModel extends Model {

    public String imageUrl;
    boolean coverImage;
    boolean galleryImage;
    boolean detailImage;

    public ImagesModel() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCoverImage() {
        return coverImage;
    }

    public boolean isGalleryImage() {
        return galleryImage;
    }

    public boolean isDetailImage() {
        return detailImage;
    }
}
