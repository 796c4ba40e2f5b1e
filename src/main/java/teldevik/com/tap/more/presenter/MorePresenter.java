package teldevik.com.tap.more.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.ixvora.ixvora.IxvoRaApi;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.more.viewmodels.list.MoreListViewModel;
import teldevik.com.tap.mydatabinding.MoreView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.viewmodels.item.ModuleViewItem;
import teldevik.com.tap.profile.activity.ProfileActivity;

/**
 * More tab: the configured modules beyond the three in the bottom bar, then profile, referral,
 * rating, sharing and terms, and the brand's social links.
 */
public class MorePresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<ModuleViewItem> {

    public MoreListViewModel listViewModel;

    public MorePresenter(BaseActivity activity) {
        super(activity);
        listViewModel = new MoreListViewModel(this, activity);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_more;
    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding) {
        viewDataBinding.setVariable(BR.contextModel, getApplicationContext());
        viewDataBinding.setVariable(BR.itemClickListener, this);
        viewDataBinding.setVariable(BR.moreFragmentModel, this);
        try {
            String versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            ((MoreView) viewDataBinding).versionName.setText(getApplicationContext().getString(R.string.more_version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        listViewModel.clear();
        Configurations configurations = sharedPreferenceUtil.getConfigurations();
        List<Module> modules = configurations != null ? configurations.getModules() : new ArrayList<Module>();
        Utils.sortModules(modules);
        // the bottom bar holds the first three modules
        if (modules.size() > 3) {
            listViewModel.addList(modules.subList(3, modules.size()));
        }
        List<Integer> links = new ArrayList<>();
        links.add(Constants.Modules.PROFILE);
        if (configurations != null && configurations.getDashboardKeys() != null && configurations.getDashboardKeys().isReferralEnabled()) {
            links.add(Constants.Modules.REFERRAL);
        }
        links.add(Constants.Modules.RATE_US);
        links.add(Constants.Modules.SHARE);
        if (configurations != null && configurations.isTncEnabled) {
            links.add(Constants.Modules.TNC);
        }
        ModuleViewItem item = null;
        for (int id : links) {
            item = ModuleViewItem.getInstance(id, getActivity());
            listViewModel.addItem(item);
        }
        item.setShowDivider(false);
    }

    @Override
    public void onItemClick(ModuleViewItem item) {
        try {
            BaseActivity activity = getActivity();
            int moduleId = item.getData().getModuleId();
            switch (moduleId) {
                case Constants.Modules.PROFILE:
                    activity.startMyActivity(ProfileActivity.class);
                    break;
                case Constants.Modules.REFERRAL:
                    IxvoRaApi.getInstance(activity).inline_btn(Integer.parseInt(sharedPreferenceUtil.getConfigurations().getDashboardKeys().getReferralCampaignId()));
                    break;
                case Constants.Modules.RATE_US:
                    logEvent(Constants.OrderOnlineEvents.LT_CLICK_RATE_US);
                    activity.startMyActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    break;
                case Constants.Modules.SHARE:
                    logEvent(Constants.OrderOnlineEvents.LT_CLICK_SHARE);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, activity.getPackageName()));
                    activity.startActivity(Intent.createChooser(share, item.getName()));
                    break;
                default:
                    // a module opens as the bottom bar would open it
                    Class target = BaseBottomNavigationViewActivity.getFragment(moduleId);
                    if (Activity.class.isAssignableFrom(target)) {
                        activity.startMyActivity(target);
                    } else {
                        ((BaseBottomNavigationViewActivity) activity).startFragment(target, item.getName());
                    }
                    break;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void onSocialIconsClick(View view) {
        int link;
        String event;
        switch (view.getId()) {
            case R.id.facebook:
                link = R.string.facebook_link;
                event = Constants.OrderOnlineEvents.LT_CLICK_FACEBOOK;
                break;
            case R.id.twitter:
                link = R.string.twitter_link;
                event = Constants.OrderOnlineEvents.LT_CLICK_TWITTER;
                break;
            case R.id.instagram:
                link = R.string.instagram_link;
                event = Constants.OrderOnlineEvents.LT_CLICK_INSTAGRAM;
                break;
            default:
                link = R.string.googleplus_link;
                event = Constants.OrderOnlineEvents.LT_CLICK_GOOGLE_PLUS;
                break;
        }
        logEvent(event);
        try {
            OpenLinkInBrowserActivity.openInBrowser(getActivity(), getApplicationContext().getString(link));
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    private void logEvent(String name) {
        try {
            LogEvent.with(getApplicationContext()).name(name).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
