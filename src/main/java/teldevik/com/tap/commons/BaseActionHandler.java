/*
 * Base for item click handlers: subclasses implement taskClicked and can report through the
 * listener stored at construction.
 */
package teldevik.com.tap.commons;

public abstract class BaseActionHandler<T> {
    public static String TAG = "BaseActionHandler";

    public OnListFragmentInteractionListener<T> mListener;

    public BaseActionHandler(OnListFragmentInteractionListener<T> listener) {
        this.mListener = listener;
    }

    public abstract void taskClicked(T item);

}
