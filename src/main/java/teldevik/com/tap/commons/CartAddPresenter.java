package teldevik.com.tap.commons;

/**
 * A row whose count can be raised and lowered.
 */
public interface CartAddPresenter {
    void onCountChanged(int count);
}
