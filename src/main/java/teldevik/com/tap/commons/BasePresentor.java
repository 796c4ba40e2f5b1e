/*
 * Base for presenters that bind a layout without a fragment. bindToStub binds the inflated view,
 * passes it to bindData, stores it and flushes pending bindings. Activity lookups go through an
 * ActivityContainer, which the instance initializer creates around null and only the BaseActivity
 * constructor replaces with one holding the activity.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;

/**
 * Base presentor class
 */
public abstract class BasePresentor extends BaseObservable {

    private ViewDataBinding viewDataBinding;
    public Context applicationContext;
    Context context;
    private ActivityContainer container;
    {
        this.container = new ActivityContainer(null);
    }

    public BasePresentor(Context context) {
        this.context = context;
        this.applicationContext = context.getApplicationContext();
    }

    public BasePresentor(BaseActivity context) {
        this.context = context;
        this.applicationContext = context.getApplicationContext();
        this.container = new ActivityContainer(context);
    }

    public abstract int getLayout();

    public abstract void bindData(ViewDataBinding db);

    /**
     * Valid only after bindToStub has stored the binding; before that viewDataBinding is null.
     */
    public View getRootView() {
        return viewDataBinding.getRoot();
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public BaseActivity getActivity() throws CustomException {
        return container.getActivity();
    }

    public void bindToStub(View inflatedView) {
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(inflatedView);
        bindData(viewDataBinding);
        this.viewDataBinding = viewDataBinding;
        viewDataBinding.executePendingBindings();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds an explicit intent from the stored context, not the application context.
     */
    public Intent getIntent(Class cls){
        return new Intent(context,cls);
    }

    /**
     * Any CustomException from getActivity is printed and the loader call is skipped.
     */
    public void showLoader(boolean show) {
        try {
            if(show)
                getActivity().showLoader();
            else
                getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
