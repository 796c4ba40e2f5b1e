package teldevik.com.tap.commons;

/**
 * A row for BaseAppAdapter: its layout and the binding variable ids of the row model and of the
 * action handler.
 */
public interface ViewModel {
    int getActionId();

    int getModelId();

    int layoutId();
}
