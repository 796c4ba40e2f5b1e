package teldevik.com.tap.home.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Content of the home screen; kept in preferences for offline start. */
public class HomeScreenResponseModel {

    @Expose
    @SerializedName("banners")
    private List<BannerModel> banners;

    public List<BannerModel> getBanners() {
        return banners;
    }
}
