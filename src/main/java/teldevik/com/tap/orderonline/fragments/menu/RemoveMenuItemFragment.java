/*
 * Hosts a remove-item view inside a CustomDialogWithTitleSubtitleClose and leaves the choice of
 * layout and the binding to RemoveMenuPresenter, which is built from the MenuViewModel passed to
 * the constructor. The dialog can arrive through setParentFragment either before or after the view
 * is created, and whichever of the two happens second hands it to the presenter.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class RemoveMenuItemFragment extends BaseFragment implements CustomDialogWithTitleSubtitleClose.FragmentChangesListener {


    public CustomDialogWithTitleSubtitleClose dialogFragment;
    MenuViewModel menuViewModel;
    RemoveMenuPresenter presenter;

    /**
     * Leaves menuViewModel null, and that null is what RemoveMenuPresenter then receives.
     */
    public RemoveMenuItemFragment(){

    }

    public RemoveMenuItemFragment(MenuViewModel menuViewModel) {
        this.menuViewModel = menuViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            presenter = new RemoveMenuPresenter(getParentActivity(),this,menuViewModel);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout resource id comes from the presenter, so the presenter has to be created
        // before inflating.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        // Handles the order in which setParentFragment ran before the view existed.
        if(dialogFragment!=null){
            presenter.setDialog(dialogFragment);
        }
        return binding.getRoot();
    }

    @Override
    public void setParentFragment(CustomDialogWithTitleSubtitleClose dialogFragment) {
       this.dialogFragment = dialogFragment;
        // Handles the order in which the view, and so the presenter, already exists; otherwise
        // onCreateView forwards the stored dialog later.
        if(presenter!=null){
            presenter.setDialog(dialogFragment);
        }
    }


}
