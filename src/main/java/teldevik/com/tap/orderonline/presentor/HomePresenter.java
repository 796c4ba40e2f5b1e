package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.cards.presenter.CardPresenter;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.viewmodels.item.BannerImageViewModel;
import teldevik.com.tap.home.viewmodels.list.BannerImageListView;
import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.orderonline.fragments.HomeFragment;
import teldevik.com.tap.timeline.presenter.TimeLinePresenter;

/**
 * Home tab: banner pager from the home screens loaded at start, the cards and the timeline.
 */
public class HomePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<BannerImageViewModel> {

    public CardPresenter cardPresenter;
    public TimeLinePresenter timeLinePresenter;
    public BannerImageListView bannerImageModel;
    private HomeFragmentView binding;

    public HomePresenter(BaseActivity activity, HomeFragment fragment) {
        super(activity, fragment);
        bannerImageModel = new BannerImageListView(this, activity);
        cardPresenter = new CardPresenter(activity);
        timeLinePresenter = new TimeLinePresenter(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.home_fragment;
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding) {
        binding = (HomeFragmentView) viewDataBinding;
        binding.setHomeModel(this);
        binding.cardsContainer.setVariable(BR.cardDataPresenter, cardPresenter);
        cardPresenter.bindData(binding.cardsContainer);
        binding.timeLineContainerView.setVariable(BR.timelineModel, timeLinePresenter);
        // Loads the first timeline page.
        timeLinePresenter.bindData(binding.timeLineContainerView);
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        bannerImageModel.clear();
        HomeScreenResponseModel homeScreens = sharedPreferenceUtil.getHomeScreens();
        if (homeScreens != null) {
            bannerImageModel.addList(homeScreens.getBanners());
        }
        cardPresenter.onInit();
    }

    public Toolbar getHomeToolbar() {
        return binding != null ? binding.toolbar : null;
    }

    @Override
    public void onItemClick(BannerImageViewModel item) {
        // Banners only show an image.
    }
}
