package teldevik.com.tap.commons;

public interface ConfirmAlertCallback {
    void onPositiveButtonClicked();

    void onNegativeButtonClicked();
}
