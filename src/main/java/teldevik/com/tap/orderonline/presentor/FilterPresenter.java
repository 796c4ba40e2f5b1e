/*
 * Drives the veg / non-veg filter sheet. filterBy toggles the filter: picking the active type
 * clears it to 0, and picking another applies it. setFilterBy sends analytics, notifies the
 * binding and passes the value to the cart service fragment through the host activity. That host
 * must implement ServiceFragment.ServiceFragmentHelper, or the constructor cast fails.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.MenuItem;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

public class FilterPresenter extends BasePresentor {



    BottomSheetDialogFragment fragment;
    public int filterBy =0;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    MenuItem filterMenuItem;
    @Bindable
    public int getFilterBy() {

        return filterBy;
    }

    public void setFilterBy(int filterBy) {
        // The analytics label is "Non Veg" for 2 and "Veg" for every other non-zero value; 0 sends
        // a filter-removed event instead.
        String filterString="Veg";
        if(filterBy== 2){
            filterString="Non Veg";
        }else if(filterBy==0){
            try {
                LogEvent.with(getContext()).name("LT filter removed").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(filterBy!=0){
            try {
                LogEvent.with(getContext()).name("LT filter applied").data("filerBy",filterString).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.filterBy = filterBy;
        notifyPropertyChanged(BR.filterBy);
        // The value is forwarded to the cart service fragment after the bound views are notified.
        serviceFragmentHelper.getCartServiceFragment().setFilterBy(filterBy);
    }

    public FilterPresenter(BaseActivity activity) {
        super(activity);
        this.serviceFragmentHelper=(ServiceFragment.ServiceFragmentHelper)activity;
    }

    public void setFilterMenuItem(MenuItem item){
        this.filterMenuItem=item;
    }
    public void setFragment(BottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void filterBy(int type) {
       // Example: with filter 1 active, choosing 1 resets it to 0 with the plain icon. With 0
       // active, choosing 2 applies it with the applied icon. filterMenuItem must be set first.
       if(getFilterBy()!=type){
           setFilterBy(type);
           filterMenuItem.setIcon(R.drawable.dynamic_filter_applied_icon);
       }else {
           setFilterBy(0);
           filterMenuItem.setIcon(R.drawable.dynamic_filter_icon);
       }
        // The sheet is dismissed only if setFragment supplied one; dismissAllowingStateLoss also
        // works after the state has been saved.
        if(fragment!=null)fragment.dismissAllowingStateLoss();
    }

    @Override
    public void bindData(ViewDataBinding binding) {
    }

    @Override
    public int getLayout() {
        return R.layout.filter_layout;
    }
}
