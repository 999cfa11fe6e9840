// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its network, device-token and self checks; no SDK server or security
// module is here: the device token request fails at once, and the checks find nothing wrong.
package com.veldavan.face.api;

import android.content.Context;

import com.veldavan.face.network.APICallback;

import core.AppContextHolder;

public final class DTFacadeExt {
    private DTFacadeExt() {
    }

    public static void initNetwork(boolean isIPv6) {
        AppContextHolder.getInstance().setNetworkEnv(new com.veldavan.face.network.model.NetworkEnv(isIPv6));
    }

    public static void initNetworkProxy(Context context) {
    }

    /** No security module hands out a device token here: the callback hears that, and none is returned. */
    public static String initApdid(Context context, APICallback<String> callback) {
        if (callback != null) {
            callback.onError("APDID_UNAVAILABLE", "no device token service", null);
        }
        return "";
    }

    /** What is wrong with the SDK's setup; "" when nothing is. */
    public static String validateSdk() {
        return "";
    }

    /** The first of the SDK's classes that cannot be loaded; "" when all load. */
    public static String checkClass() {
        return "";
    }

    public static void verifyInit() {
        AppContextHolder.getInstance().resultMessages.clear();
    }
}
