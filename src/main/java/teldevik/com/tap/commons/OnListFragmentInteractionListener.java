package teldevik.com.tap.commons;

public interface OnListFragmentInteractionListener<T> {
    void onListFragmentInteraction(T item);
}
