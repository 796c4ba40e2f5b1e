/*
 * Holds a weak reference to a BaseActivity so the holder does not keep the activity alive.
 * getActivity returns the activity only while it still exists and, from API 17, is not destroyed.
 * In any other case it throws CustomException.
 */
package teldevik.com.tap.commons;

import android.os.Build;

import java.lang.ref.WeakReference;

import teldevik.com.tap.CustomException;

public class ActivityContainer {
    private WeakReference<BaseActivity> reference;

    public ActivityContainer(BaseActivity baseActivity){
        reference = new WeakReference<>(baseActivity);
    }

    private boolean checkActivity(){
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices only check that
        // the reference has not been cleared.
        return reference != null && reference.get() != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !reference.get().isDestroyed());
    }

    public BaseActivity getActivity() throws CustomException{
        if(checkActivity()){
            return reference.get();
        }else
            throw new CustomException("Activity is null");
    }
}
