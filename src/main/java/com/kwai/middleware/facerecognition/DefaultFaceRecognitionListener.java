package com.kwai.middleware.facerecognition;

import com.velbeno.retrofit.RouteCall;

import java.util.HashMap;

import app.facerecognition.VerifyHost;

/**
 * A face-recognition caller's listener: the verification's data arrives as its result, the flow's
 * events as key and value, and its failure with a code. Its client is the route the verification
 * requests go through.
 */
public abstract class DefaultFaceRecognitionListener implements VerifyHost {

    public void onResult(HashMap<String, String> result) {
    }

    public void onEvent(String key, String value) {
    }

    @Override
    public void onVerificationData(HashMap<String, String> data) {
        onResult(data);
    }

    public RouteCall getClient() {
        return getRetrofitConfig();
    }
}
