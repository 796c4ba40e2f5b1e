package com.ixvora.ixvora;

/**
 * Host-app callback for the Done/close button of the SDK's action bar.
 */
public interface ir_CloseButtonCallbackInterface {
    void HandleDoneButtonAction();
}
