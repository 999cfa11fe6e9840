package com.quararo.post.bridge;

import android.app.Activity;
import android.content.Intent;

import app.bridge2.BridgeCallback;

import com.velbeno.gifshow.activity.GifshowActivity;

import g50.SelectImageParams;

/**
 * A page's image select once the album may be read: opens the system's image picker; the picked
 * image's uri answers the page, a cancel answers an error with the page's callback name.
 */
public final class SelectImageRunnable implements Runnable {
    public static final int REQUEST_SELECT_IMAGE = 1003;

    public final Activity activity;
    public final SelectImageParams params;
    public final BridgeCallback<Object> callback;

    public SelectImageRunnable(Activity activity, SelectImageParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!(activity instanceof GifshowActivity) || activity.isFinishing()) {
            callback.onError(0, params.mCallback, null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ((GifshowActivity) activity).startActivityForCallback(intent, REQUEST_SELECT_IMAGE, (requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                callback.onSuccess(data.getData().toString());
            } else {
                callback.onError(0, params.mCallback, null);
            }
        });
    }
}
