/*
 * Builds a bottom navigation bar from the module list stored in shared preferences and swaps the
 * screen shown when an item is tapped. onCreate reads the modules and sorts them with
 * Utils.sortModules. It adds Home first, then up to three configured modules, then More last,
 * styles the bar with disableShiftMode and sends taps through getFragment to startFragment.
 * startFragment either starts an Activity or replaces the fragment in the container.
 * getNavigationText and getNavigationIcon give each module id its label and icon, with fallbacks
 * for ids they don't list.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.os.Bundle;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.Menu;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.aboutus.fragment.AboutUsFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.gallery.fragment.GalleryFragment;
import teldevik.com.tap.gallery.fragment.GalleryOutletFragment;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.more.fragment.MoreFragment;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.fragments.HomeFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.storelocator.fragment.StoreLocatorFragment;
import teldevik.com.tap.tnc.fragment.TncFragment;

public class BaseBottomNavigationViewActivity extends BaseActivity {
  BottomNavigationView bottomNavigationView;
  ViewStub bottomNavigationContent;
  /**
   * Starts as an empty list so the size checks and the loop below still work when no configuration
   * or module list is stored.
   */
  List<Module> modules = new ArrayList<>();
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_bottom_navigation);
    bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
    Menu menu = bottomNavigationView.getMenu();
    // The first two checks are identical. The empty default is replaced only when both the
    // configuration and its module list are non-null.
    if (getSharedPreferenceUtil().getConfigurations() != null &&getSharedPreferenceUtil().getConfigurations() != null && getSharedPreferenceUtil().getConfigurations().getModules() != null) {
      modules = getSharedPreferenceUtil().getConfigurations().getModules();
    }
    // home + up to 3 modules + more
    int size;
    // size is the index of the More item: Home sits at 0, modules at 1 to size-1 and More at size.
    // With 5 modules size is 4, so the first three modules fill slots 1 to 3 and the bar has five
    // items. With 2 modules size is 3 (four items), and with none size is 1 (Home and More only).
    if(modules.size()>3){
      size=4;
    }else{
      size=modules.size()+1;
    }
    // The sort runs after size is fixed but before items are added, so the first modules in sorted
    // order are the ones that get slots.
    Utils.sortModules(modules);

    // The bound is inclusive, so the loop runs size+1 times and the last pass adds More.
    for(int i = 0; i <= size; i++) {
      if (i == 0) {
        menu.add(0, Constants.Modules.HOME, 0, getNavigationText(Constants.Modules.HOME,this)).setIcon(getNavigationIcon(Constants.Modules.HOME));
      } else if (i == size) {
        menu.add(0, Constants.Modules.MORE, 0, getNavigationText(Constants.Modules.MORE,this)).setIcon(getNavigationIcon(Constants.Modules.MORE));
      } else {
        // The module id doubles as the menu item id, which is what lets the selection listener map
        // a tap back through getFragment.
        menu.add(0, modules.get(i - 1).getModuleId(), 0, getNavigationText(modules.get(i-1).getModuleId(),this)).setIcon(getNavigationIcon(modules.get(i-1).getModuleId()));
      }
    }

    // This must come after the items are added, because it walks the item views the menu has
    // already created.
    disableShiftMode(bottomNavigationView);
    bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
      Class target = getFragment(item.getItemId());
      if (target != null) startFragment(target, String.valueOf(item.getTitle()));
      // Returning true marks the tapped item as selected. Unknown ids (null target) and Activity
      // targets return false, so the bar keeps its current selection.
      return target != null && !android.app.Activity.class.isAssignableFrom(target);
    });
  }

  /**
   * Turns off shift mode, so every item shows its label. It also scales each icon to 70% and sets
   * both labels to 10sp.
   */
  public static void disableShiftMode(BottomNavigationView view) {
    // The first child of the bar is assumed to be the menu view, holding one item view per menu
    // item; the cast fails otherwise.
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
    view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    for (int i = 0; i < menuView.getChildCount(); i++) {
      BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
      //noinspection RestrictedApi
      item.setShifting(false);
      // set once again checked value, so view will be updated

      //noinspection RestrictedApi
      item.setChecked(item.getItemData().isChecked());

      //shrink icon and label text in the menu
      ImageView icon= (ImageView) item.findViewById(android.support.design.R.id.icon);
      // The icon is scaled at 0.7 in both axes, shrinking its drawn size without changing its
      // layout size.
      ViewCompat.setScaleX(icon,0.7f);
      ViewCompat.setScaleY(icon,0.7f);

      TextView smallLabel= (TextView) item.findViewById(android.support.design.R.id.smallLabel);
      smallLabel.setTextSize(10);
      Utils.setFont(smallLabel,R.string.font_roboto_regular_full);

      TextView largeLabel=(TextView) item.findViewById(android.support.design.R.id.largeLabel);
      largeLabel.setTextSize(10);
      Utils.setFont(largeLabel,R.string.font_roboto_regular_full);
    }
  }
  public BottomNavigationView getBottomNavigationView() {
    return bottomNavigationView;
  }
  @Override
  public void setContentViewBase(int fragmentLayout){
    // Fills the bottom_navigation_content stub with the layout a subclass passes in and keeps the
    // result in bottomNavigationContent.
    bottomNavigationContent = inflateViewStubById(R.id.bottom_navigation_content,fragmentLayout);
  }

  /**
   * Maps a navigation id to the class that opens it, and returns null for unknown ids. Id 9 maps
   * to an Activity, which startFragment starts instead of adding.
   */
  public static Class getFragment(int id) {
    switch (id) {
      case Constants.Modules.HOME:
        return HomeFragment.class;
      case Constants.Modules.OO:
        return LocationFragment.class;
      case Constants.Modules.STORE_LOCATOR:
        return StoreLocatorFragment.class;
      case Constants.Modules.MORE:
        return MoreFragment.class;
      case Constants.Modules.EVENTS:
        return EventActivity.class;
      case Constants.Modules.ABOUT_US:
        return AboutUsFragment.class;
      case Constants.Modules.GALLERY:
        // The flag is read on every call, so changing Constants.isOutletLevel changes which
        // gallery fragment later taps open.
        if (Constants.isOutletLevel)
          return GalleryOutletFragment.class;
        else
          return GalleryFragment.class;
      case Constants.Modules.TNC:
        return TncFragment.class;
      default:
        return null;
    }
  }
  public void startFragment(Class fragmentClass,String title) {
    // Logging errors are caught and printed so that an analytics failure never blocks navigation.
    try {
      LogEvent.with(getApplicationContext()).name("LT Module Opened").data("name",title).submit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Activity subclasses are started rather than placed in the container. Everything else is
    // treated as a Fragment class.
    if (android.app.Activity.class.isAssignableFrom(fragmentClass)) {
      startMyActivity(fragmentClass);
      return;
    }
    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    try {
      // A new instance is made through the no-argument constructor on every call and replaces
      // whatever the container holds, tagged with the item title, so reselecting an item rebuilds
      // its fragment. If construction fails, the error is only printed and the old fragment stays.
      transaction.replace(R.id.navigation_fragment_container, (Fragment) fragmentClass.newInstance(),title);
      Utils.commitTransaction(transaction);

    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }
  /**
   * The label comes from the first stored module whose id matches. Otherwise a built-in name is
   * used, and ids with no case in the switch (such as OO or GALLERY) fall through to "Home".
   */
  public static String getNavigationText(int moduleId, Context mContext)
  {
    String name="Home";
    SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(mContext);
    List<Module> modules = new ArrayList<>();
    if (sharedPreferenceUtil.getConfigurations() != null && sharedPreferenceUtil.getConfigurations().getModules() != null) {
      modules = sharedPreferenceUtil.getConfigurations().getModules();
    }
    if (modules != null && !modules.isEmpty()) {
      for (Module module :
              modules) {
        if (module.getModuleId() == moduleId)
          return module.getModuleName();
      }
    }
    switch (moduleId) {
      case Constants.Modules.HOME:
        name =  "Home";
        break;
      case Constants.Modules.STORE_LOCATOR:
        name =  "Store Locator";
        break;
      case Constants.Modules.EVENTS:
        name =  "Events";
        break;
      case Constants.Modules.ABOUT_US:
        name =  "About Us";
        break;
      case Constants.Modules.MORE:
        name =  "More";
        break;
      case Constants.Modules.PROFILE:
        name =  "My Profile";
        break;
      case Constants.Modules.REFERRAL:
        name =  "Refer a friend";
        break;
      case Constants.Modules.RATE_US:
        name =  "Rate Us";
        break;
      case Constants.Modules.SHARE:
        name =  "Share";
        break;
      case Constants.Modules.TNC:
        name =  "T&C";
        break;
    }
    return name;
  }
  /**
   * Ids not listed in the switch fall back to the home icon.
   */
  public static int getNavigationIcon(int moduleId){
    switch (moduleId) {
      case Constants.Modules.HOME:
        return R.drawable.home_icon;
      case Constants.Modules.OO:
        return R.drawable.table_reservation;
      case Constants.Modules.STORE_LOCATOR:
        return R.drawable.ic_store_locator_icon;
      case Constants.Modules.EVENTS:
        return R.drawable.events_sidebar;
      case Constants.Modules.ABOUT_US:
        return R.drawable.ic_about_us_icon;
      case Constants.Modules.GALLERY:
        return R.drawable.ic_gallery_icon;
      case Constants.Modules.MORE:
        return R.drawable.ic_more_horiz_24px;
      case Constants.Modules.PROFILE:
        return R.drawable.dynamic_user_icon;
      case Constants.Modules.LOYALTY_POINTS_HISTORY:
        return R.drawable.ic_history_white_24dp;
      case Constants.Modules.LOYALTY_TERMS_CONDITION:
        return R.drawable.ic_stars_white_24dp;
      case Constants.Modules.LOYALTY:
        return R.drawable.ic_stars_white_24dp;
      case Constants.Modules.CALLUS:
        return R.drawable.ic_call_white_24px;
      case Constants.Modules.REFERRAL:
        return R.drawable.referral_marketing;
      case Constants.Modules.RATE_US:
        return R.drawable.ic_star_rate_white_18dp;
      case Constants.Modules.SHARE:
        return R.drawable.share_button;
      case Constants.Modules.TNC:
        return R.drawable.ic_info_outline_white_24dp;

    }
    return R.drawable.home_icon;
  }
}
