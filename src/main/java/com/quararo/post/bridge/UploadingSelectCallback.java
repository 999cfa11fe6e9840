/*
 * Select callback that uploads the first picked media file and reports the outcome to a
 * GatewayCallback. onMediaSelected shows a progress fragment, uploads on the io scheduler and
 * handles the results on the main thread. onError reports a fixed failure code.
 */
package com.quararo.post.bridge;

import androidx.annotation.NonNull;

import bridgehelpers.UploadErrorAction;
import bridgehelpers.UploadSuccessAction;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import gateway.GatewayCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mediaparams.SelectMediaParams;

import progress.ProgressHelper;

import scheduling.SchedulerProvider;

public class UploadingSelectCallback implements SelectVideoFun.SelectCallback {

    public final GifshowActivity activity;
    public final SelectMediaParams options;
    public final GatewayCallback callback;

    public UploadingSelectCallback(GifshowActivity activity, SelectMediaParams options, GatewayCallback callback) {
        this.activity = activity;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void onPathsSelected(@NonNull String[] path) {

    }

    @Override
    public void onMediaSelected(@NonNull SelectVideoFun.ValmeDexMedia[] medias) {
    // An empty selection does nothing and calls no callback. With several items only medias[0] is
    // uploaded, though the whole array goes to the success action.
    if (medias.length > 0) {
        ProgressFragment progressDialog = ProgressHelper.INSTANCE.showProgressFragment(activity, "");
        ValmeDexUploadFileUtil.INSTANCE.uploadFile(medias[0].getPath())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSuccessAction(options, medias, callback),
                        new UploadErrorAction(callback, progressDialog),
                        () -> progressDialog.dismissAllowingStateLoss()
                );
    }
}

    @Override
    public void onError(@NonNull Exception e) {
        // Failure is reported as code -1 with a fixed message and null data.
        callback.onResult(-1, "select video error", null);
    }
}
