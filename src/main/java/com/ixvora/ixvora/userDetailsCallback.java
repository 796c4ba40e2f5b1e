package com.ixvora.ixvora;

import org.json.JSONObject;

/**
 * Host-app listener for the result of IxvoRaApi.userDetails.
 */
public interface userDetailsCallback {
    void userDetails(JSONObject response);
}
