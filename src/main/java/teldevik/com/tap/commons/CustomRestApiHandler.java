package teldevik.com.tap.commons;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialogFragment;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Error handler of the REST adapters and the way into the login sheet. A 401 on a logged-in
 * session ends that session and asks the user to log in again.
 */
public class CustomRestApiHandler implements ErrorHandler {
    public static final int STATUS_UNAUTHORIZED = 401;

    @Inject
    @Named("login_bottom_sheet")
    public BottomSheetDialogFragment loginFragment;
    @Inject
    public LoginPresenter loginPresenter;

    private final ActivityContainer container;

    public CustomRestApiHandler(BaseActivity activity) {
        container = new ActivityContainer(activity);
    }

    /**
     * Retrofit calls this on its worker thread; the error itself is handed on unchanged.
     */
    @Override
    public Throwable handleError(RetrofitError cause) {
        if (cause.getResponse() != null && cause.getResponse().getStatus() == STATUS_UNAUTHORIZED) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onUnauthorized();
                }
            });
        }
        return cause;
    }

    public void handCustomException(CustomException exception, int status) {
        if (status == STATUS_UNAUTHORIZED || (exception != null && exception.getStatus() == STATUS_UNAUTHORIZED)) {
            onUnauthorized();
        }
    }

    private void onUnauthorized() {
        try {
            BaseActivity activity = container.getActivity();
            if (activity.getSharedPreferenceUtil().isUserLoggedIn()) {
                activity.getSharedPreferenceUtil().logOutUser();
                promptLogin(null);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the activity's login sheet; the listener hears of the login or of the sheet closing.
     */
    public void promptLogin(LoginPresenter.LoginChangeListener listener) {
        try {
            BaseActivity activity = container.getActivity();
            if (loginPresenter == null) activity.getAppComponent().inject(this);
            loginPresenter.setLoginChangeListener(listener);
            loginPresenter.reset();
            loginPresenter.show(loginFragment, activity);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries an activity class through an Intent.
     */
    public static class ClassObjectWrapper implements Parcelable {
        private final Class vclass;

        public ClassObjectWrapper(Class vclass) {
            this.vclass = vclass;
        }

        protected ClassObjectWrapper(Parcel in) {
            vclass = (Class) in.readSerializable();
        }

        public Class getVclass() {
            return vclass;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(vclass);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ClassObjectWrapper> CREATOR = new Creator<ClassObjectWrapper>() {
            @Override
            public ClassObjectWrapper createFromParcel(Parcel in) {
                return new ClassObjectWrapper(in);
            }

            @Override
            public ClassObjectWrapper[] newArray(int size) {
                return new ClassObjectWrapper[size];
            }
        };
    }
}
