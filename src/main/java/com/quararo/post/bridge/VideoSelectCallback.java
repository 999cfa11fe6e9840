/*
 * Adapts the picker's result to a bridge callback. The first picked media file is uploaded while a
 * progress fragment is shown, and the outcome goes to the upload consumers. Plain path lists are
 * ignored, and picker errors become a fixed bridge error.
 */
package com.quararo.post.bridge;

import app.bridge2.BridgeCallback;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import handler.UploadErrorConsumer;
import handler.UploadSuccessConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mediaconfig.MediaSelectConfig;

import app.insets.NavigationBarHelper;

public class VideoSelectCallback implements SelectVideoFun.SelectCallback {
    public final GifshowActivity activity;
    public final BridgeCallback callback;
    public final MediaSelectConfig config;

    public VideoSelectCallback(GifshowActivity gifshowActivity, MediaSelectConfig config, BridgeCallback bridgeCallback) {
        this.activity = gifshowActivity;
        this.config = config;
        this.callback = bridgeCallback;
    }

    @Override
    public void onMediaSelected(@androidx.annotation.NonNull SelectVideoFun.ValmeDexMedia[] medias) {
        // An empty selection does nothing; only medias[0] is uploaded, but the whole array still
        // goes to the success consumer.
        if (medias.length > 0) {
            ProgressFragment showProgressFragment = NavigationBarHelper.INSTANCE.showProgressFragment(this.activity, "");
            // The upload runs on the io scheduler and its results are observed on the main thread;
            // the completion action dismisses the progress fragment, while on failure the fragment
            // is handed to UploadErrorConsumer.
            ValmeDexUploadFileUtil.INSTANCE.uploadFile(medias[0].getPath(), "").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSuccessConsumer(this.config, medias, this.callback), new UploadErrorConsumer(this.callback, showProgressFragment), showProgressFragment::dismissAllowingStateLoss);
        }
    }

    @Override
    public void onSelected(@androidx.annotation.NonNull String[] paths) {
    }

    @Override
    public void onError(@androidx.annotation.NonNull Exception exc) {
        // The exception's details are dropped, so the bridge always gets code -1 with the same
        // fixed message.
        this.callback.onError(-1, "select video error", null);
    }
}
