/*
 * Holds a fragment through a weak reference so it can still be collected. getFragment returns it
 * only while it exists and reports itself visible, and otherwise throws CustomException.
 */
package teldevik.com.tap.commons;

import java.lang.ref.WeakReference;

import teldevik.com.tap.CustomException;

public class FragmentContainer {

    private WeakReference<BaseFragment> reference;
    public FragmentContainer( BaseFragment fragment ) {
        this.reference = new WeakReference<>(fragment);
    }


    private boolean checkFragment() {
        if( reference == null || reference.get() == null)
            return false;

        if( reference.get().isVisible() )
            return true;

        return false;
    }

    public BaseFragment getFragment()throws CustomException{
        if( checkFragment() ) {
            return reference.get();
        }
        throw new CustomException("Fragment is null or hidden");
    }

}
