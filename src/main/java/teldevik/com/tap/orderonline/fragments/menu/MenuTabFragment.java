/*
 * Displays one menu tab. The factory stores a menu index and a notification flag in the fragment
 * arguments, and onCreateView reads them back, takes that menu from the hosting activity's cart
 * service fragment and hands it to MenuTabPresenter, which chooses the layout and receives the
 * inflated binding.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.presentor.MenuTabPresenter;

public class MenuTabFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance when writing and onCreateView when reading.
     */
    private static final String ARG_PARAM1 = "menu";
    private static final String ARG_PARAM2 = "notification";
    private Menu menu;
    /**
     * These defaults hold only until onCreateView overwrites them from the arguments.
     */
    int menuItem = 0;
    boolean hasNotification = false;

    public MenuTabFragment() {
    }

    /**
     * Storing values in arguments lets the index and flag survive recreation by the system; for
     * example newInstance(2, true) stores menu=2 and notification=true.
     */
    public static MenuTabFragment newInstance(final int param1, final boolean param2) {
        MenuTabFragment fragment = new MenuTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState)
    {
        // getArguments() returns null if the fragment was not built through newInstance, and this
        // line then throws.
        menuItem = getArguments().getInt(ARG_PARAM1, 0);
        hasNotification = getArguments().getBoolean(ARG_PARAM2, false);

        // The host must implement ServiceFragment.ServiceFragmentHelper, and the index must lie
        // inside the menus list; with three menus, index 3 throws IndexOutOfBoundsException.
        menu = ((ServiceFragment.ServiceFragmentHelper) getActivity()).getCartServiceFragment().getMenus().get(menuItem);
        MenuTabPresenter item = new MenuTabPresenter(menu, (BaseActivity) getActivity(), hasNotification);
        MenuView menuView = DataBindingUtil.inflate(inflater, item.getLayout(), container, false);
        item.setBinding(menuView);
        return menuView.getRoot();
    }
}
