/*
 * Presents a list of change amounts the customer may ask to be brought, with an option to skip.
 * The amounts passed to the constructor fill the list view model once. Tapping an amount sends its
 * value to the OnNextListener's onNext, and the skip view calls onSkip. The title is a fixed
 * string, and the layout binds this presenter as requestChangeModel.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.BringChangeListViewModel;

public class RequestChangePresenter extends BasePresentor implements ListViewModel.OnItemClickListener<BringChangeItemViewModel> {
    public BringChangeListViewModel listViewModel;
    public  OnNextListener nextListener;
    public ArrayList<String> changeModel;


    public RequestChangePresenter(BaseActivity activity,ArrayList<String> changeModel,OnNextListener nextListener) {
        super(activity);
        this.changeModel = changeModel;
        this.nextListener = nextListener;
        listViewModel = new BringChangeListViewModel(this,activity);
        listViewModel.clear();
        listViewModel.addList(this.changeModel);
    }


    /**
     * Callback for the two ways out of the screen: a chosen change value or a skip.
     */
    public interface OnNextListener {
        void onNext(String changeValue);
        void onSkip();
    }


    @Bindable
    public String getTitle() {
        return "Bring Change for (Optional)";
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.requestChangeModel, this);
    }

    @Override
    public int getLayout() {
        return R.layout.bring_change;
    }


    @Override
    public void onItemClick(BringChangeItemViewModel item) {
        MyLogger.debug("clicked "+ item);
        nextListener.onNext(item.getData());
    }


    /**
     * Takes a View so the layout can call it as a click handler.
     */
    public void onSkip(View view) {
        MyLogger.debug("on skip");
        nextListener.onSkip();
    }
}
