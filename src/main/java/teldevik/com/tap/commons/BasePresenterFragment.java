/*
 * Holds the wiring a screen presenter needs to drive either an activity or a fragment, and the
 * constructor chosen decides whether loader and fragment calls go to the activity or the fragment.
 * A host inflates the presenter's layout and calls bindToStub, which binds the view, hands the
 * binding to bindData and then runs onInit. onInit marks the presenter initialised and calls
 * refresh, and onRetryClicked repeats onInit. After onFinish both containers are dropped and
 * isFinished turns true, so getActivity and getFragment throw and refresh returns false.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;

/**
 Presenter for Fragment.
 <p>
 Standart structure for a presenter with respect to fragment.
 This class helps to clear refernces.
 */
public abstract class BasePresenterFragment extends BaseObservable implements RetryView.RetryInterfaceHandler {
    /**
     * hasFragment picks the fragment route and is set only by the two-argument constructor; isInit
     * is set by onInit and isFinish by onFinish. None of the three is ever cleared.
     */
    private transient boolean hasFragment = false, isInit = false, isFinish = false;
    private transient ViewDataBinding viewDataBinding;
    private transient ActivityContainer activityContainer;
    private transient FragmentContainer fragmentContainer;
    private transient Context applicationContext;
    public transient SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * Activity-only presenter, which registers itself with the activity; the fragment constructor
     * does not register.
     */
    public BasePresenterFragment(BaseActivity baseActivity) {
        this.activityContainer = new ActivityContainer(baseActivity);
        this.applicationContext = baseActivity.getApplicationContext();
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(getApplicationContext());
        baseActivity.registerBasePresenterFragment(this);
    }

    public BasePresenterFragment(BaseActivity baseActivity, BaseFragment baseFragment) {
        this.activityContainer = new ActivityContainer(baseActivity);
        this.applicationContext = baseActivity.getApplicationContext();
        this.fragmentContainer = new FragmentContainer(baseFragment);

        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(getApplicationContext());
        hasFragment = true;
    }


    public abstract int getLayout();

    public abstract void bindData(ViewDataBinding viewDataBinding);

    /**
     * Throws once onFinish has nulled the container, so callers that run after teardown get a
     * CustomException rather than a stale activity.
     */
    public BaseActivity getActivity() throws CustomException {
        if (activityContainer == null) {
            throw new CustomException("Presenter is finished.");
        }
        return activityContainer.getActivity();

    }

    /**
     * Checks hasFragment first, so an activity-only presenter reports no fragment even before it
     * is finished.
     */
    public BaseFragment getFragment() throws CustomException {
        if (!hasFragment) {
            throw new CustomException("No fragment was attached.");
        }
        if (fragmentContainer == null) {
            throw new CustomException("Presenter is finished.");
        }
        return fragmentContainer.getFragment();

    }

    public void onInit() throws CustomException {
        // this method should be overriden in actual presenter.
        isInit = true;
        refresh();
    }

    public boolean refresh() {
        // this method should be overriden in actual presenter.
        return !isFinish;

    }

    public boolean isFinished() {
        return isFinish;
    }

    public boolean isInitialised() {
        return isInit;
    }

    /**
     * Order matters: bindData sees the fresh binding before it is stored and flushed, and onInit
     * runs last so refresh fills views that are already bound. An onInit failure is only printed.
     */
    public void bindToStub(View inflatedView) {
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(inflatedView);
        bindData(viewDataBinding);
        this.viewDataBinding = viewDataBinding;
        viewDataBinding.executePendingBindings();

        try {
            onInit(); // Populate data in viewDataBinding on first presentation
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Drops both containers; afterwards getActivity and getFragment throw a CustomException.
     */
    public void onFinish() {
        this.isFinish = true;
        fragmentContainer = null;
        activityContainer = null;
    }


    /**
     * Errors, including calls made after onFinish, are printed and swallowed, so a late loader
     * toggle is silently dropped.
     */
    public void showLoader(boolean show) {
        if (!hasFragment) {
            try {
                if (show)
                    getActivity().showLoader();
                else
                    getActivity().hideLoader();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (show)
                    getFragment().showLoader();
                else
                    getFragment().hideLoader();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    public void finish() {
        try {
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetryClicked() {
        try {
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
