package com.ixvora.ixvora;

import org.json.JSONObject;

/**
 * Host-app listener for the share texts built by SharingDataClass.
 */
public interface IxvoRaSharingInterface {
    void getShareData(JSONObject shareData);
}
