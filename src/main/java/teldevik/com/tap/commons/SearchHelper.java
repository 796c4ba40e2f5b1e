/*
 * Opens a SearchFragment in a container and closes it again, telling the SearchFragmentHelper
 * about both. inflate wires the new fragment to this object and the helper, then swaps it into the
 * frame as a back-stack entry; remove pops the top entry.
 */
package teldevik.com.tap.commons;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SearchHelper {
    SearchFragment.SearchFragmentHelper helper;
    FragmentManager fragmentManager;
    int frameLayoutId;
    SearchFragment searchFragment;

    public SearchHelper(int frameLayoutId, FragmentManager fragmentManager, SearchFragment.SearchFragmentHelper helper) {
        this.fragmentManager = fragmentManager;
        this.frameLayoutId = frameLayoutId;
        this.helper = helper;
    }

    public void inflate() {
        searchFragment = new SearchFragment();
        searchFragment.setSearchHelper(this);
        searchFragment.setBindingHelper(helper);
        try {
            FragmentTransaction t = fragmentManager.beginTransaction();
            t.replace(frameLayoutId, searchFragment, "searchView");
            t.addToBackStack(null);
            t.commit();
            // commit() is asynchronous, so onAdded runs before the fragment is attached; if the
            // transaction throws, onAdded is skipped.
            this.helper.onAdded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean remove() {
        // Pops whatever entry is on top; on an empty back stack it returns false and onRemoved is
        // not called.
        boolean isPopBacked = fragmentManager.popBackStackImmediate();
        if (isPopBacked) {
            this.helper.onRemoved();
        }
        return isPopBacked;
    }

}
