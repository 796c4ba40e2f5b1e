/*
 * Base for screens made of a tab strip over a ViewPager, with an app bar and a toolbar that can be
 * hidden. onCreateView inflates the shared tab layout and caches its views. onViewCreated then
 * links the tabs to the pager, runs the subclass hook onCustomCreateView, installs the subclass's
 * adapter and restyles the tab text. Subclasses can also fill a ViewStub with their own layout and
 * get a callback with the inflated view.
 */
package teldevik.com.tap.commons;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

public abstract class TabsFragment extends BaseFragment {
    View view;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    public TabLayout tabLayout;
    ViewPager mViewPager;
    public ViewGroup tabsRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.base_tabs, container, false);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        tabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        mViewPager = (ViewPager)view.findViewById(R.id.viewpager);
        tabsRootView = (ViewGroup) view.findViewById(R.id.tabsRootView);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception here, including one thrown by getAdapter or onCustomCreateView, is only
        // printed, and every step after it is skipped.
        try {
            getParentActivity().getWindow().setBackgroundDrawable(null) ;
            tabLayout.setupWithViewPager(mViewPager);
            onCustomCreateView(view);
            mViewPager.setAdapter(getAdapter());
            // Must come after setAdapter, because the tab views whose text it restyles are created
            // from the adapter's pages.
            changeTabsFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract FragmentPagerAdapter getAdapter() throws Exception;
    public void onCustomCreateView(View view)throws Exception{}
    /**
     * Uses GONE rather than INVISIBLE, so the hidden bar also gives up its space.
     */
    public void showAppBar(boolean visibility){
       if(visibility)
           appBarLayout.setVisibility(View.VISIBLE);
       else
           appBarLayout.setVisibility(View.GONE);
    }
    public ViewPager getViewPager() {
        return mViewPager;
    }

    public ViewStub setTabContentViewBase(@LayoutRes int resource) {
        childView = inflateViewStubById(R.id.child_view, resource);
        return childView;
    }

    /**
     * Looks the stub up in the view built by onCreateView, so this only works after that. A
     * ViewStub leaves the hierarchy once inflated, so each stub id can be filled only once and a
     * second call with it finds nothing.
     */
    public ViewStub inflateViewStubById(int resource, @LayoutRes int res) {
        ViewStub viewStub = (ViewStub) this.view.findViewById(resource);
        // The listener is set before inflate() so that onChildLayoutInflated receives the new view
        // during that call.
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                MyLogger.debug("inflated");
                onChildLayoutInflated(inflated);
            }
        });
        viewStub.setLayoutResource(res);
        viewStub.inflate();
        return viewStub;
    }


    public void onChildLayoutInflated(View view) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTabMode(int tabMode){
        tabLayout.setTabMode(tabMode);
    }

    /**
     * Applies the title typeface to the text of every tab
     */
    private void changeTabsFont() {
        // Walks two levels: the tab layout's first child holds one view per tab, and each tab's
        // direct TextView children get the title typeface.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Utils.getTitleTypeFace(getContext()));
                }
            }
        }
    }

    public void tooBarVisibility(boolean visibility){
       if(visibility)
           toolbar.setVisibility(View.VISIBLE);
       else
           toolbar.setVisibility(View.GONE);
    }

    /**
     * num is the zero-based page index handed to ViewPager.setCurrentItem.
     */
    public void setSelected(int num){
        mViewPager.setCurrentItem(num);
    }
}
