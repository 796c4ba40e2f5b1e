/*
 * Shows a search screen: a toolbar with a back icon and a SearchView above a content area whose
 * layout and query handling come from a SearchFragmentHelper. The helper gives a ViewStub its
 * layout and is told of every change to the query text. The SearchHelper handles leaving the
 * screen when the back icon is tapped. Both must be set before the view is created, which
 * SearchHelper.inflate does.
 */
package teldevik.com.tap.commons;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.SearchFragmentView;

public class SearchFragment extends BaseFragment implements View.OnClickListener {
    private SearchFragmentView searchFragmentView;
    private SearchFragmentHelper bindingHelper;
    public SearchHelper searchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchFragmentView = DataBindingUtil.inflate(inflater, R.layout.search_container, container, false);
        searchFragmentView.toolbar.setNavigationIcon(R.drawable.ic_icon_back);
        searchFragmentView.toolbar.setNavigationOnClickListener(this);
        searchFragmentView.toolbar.setContentInsetStartWithNavigation(0);
        searchFragmentView.toolbar.setTitle("");
        // Without a binding helper no view is built, the toolbar set up above is discarded and the
        // fragment shows nothing.
        if (bindingHelper == null)
            return null;

        // The stub's layout has to be chosen before the stub is inflated, which is why it is set
        // ahead of the bindings being run below.
        searchFragmentView.searchChildView.getViewStub().setLayoutResource(bindingHelper.getLayout());
        searchFragmentView.searchView.setQueryHint(Utils.getString(getContext(), R.string.title_search));
        searchFragmentView.setBindingHelper(bindingHelper);
        searchFragmentView.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Called on every keystroke, including when the field is cleared to an empty
                // string; returning false keeps the SearchView's default handling.
                bindingHelper.onSearch(s);
                return false;
            }
        });
        // Reaches the SearchView's inner text field by its AppCompat id to restyle its hint
        // colour, font and text colour.
        EditText txtSearch = (EditText) searchFragmentView.searchView.findViewById(R.id.search_src_text);
        txtSearch.setHintTextColor(getResources().getColor(R.color.buttonIconColorUnselected));
        txtSearch.setTypeface(Utils.getTitleTypeFace(getContext(), R.string.font_roboto_light_full));
        txtSearch.setTextColor(getContext().getResources().getColor(R.color.buttonIconColorSelected));
        // Runs the pending binding of bindingHelper now, so the returned view is complete.
        searchFragmentView.executePendingBindings();
        return searchFragmentView.getRoot();
    }

    public void setSearchHelper(SearchHelper searchHelper) {
        this.searchHelper = searchHelper;
    }

    public void setBindingHelper(SearchFragmentHelper bindingHelper) {
        this.bindingHelper = bindingHelper;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Expands the search field and gives it focus on every resume, so the user can type
        // straight away.
        searchFragmentView.searchView.setFocusable(true);
        searchFragmentView.searchView.setIconified(false);
        searchFragmentView.searchView.requestFocusFromTouch();
        searchFragmentView.searchView.onActionViewExpanded();
    }

    public interface SearchFragmentHelper extends BindingHelper {
        void onSearch(String text);

        int getLayout();

        void onAdded();

        void onRemoved();
    }

    @Override
    public void onClick(View view) {
        // Hides the keyboard first, then asks the SearchHelper to pop this fragment off the back
        // stack.
        Utils.hideKeyboardFrom(getActivity());
        searchHelper.remove();
    }
}
