/*
 * Handles the outcome of a video pick. A failure reports code -1 to the result callback. A
 * successful pick shows a progress dialog and uploads the first path on the IO scheduler. The
 * result arrives on the main thread, through a success consumer holding the upload handler and
 * callback or an error consumer that also holds the progress dialog.
 */
package com.quararo.post.bridge;

import androidx.annotation.NonNull;

import callback.ResultCallback;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import handler.UploadResultHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import postbridge.UploadErrorConsumer;
import postbridge.UploadSuccessConsumer;

import progress.ValmeDexProgressDialogs;

public class UploadSelectVideoCallback implements SelectVideoFun.SelectVideoResultListener {
    public final ResultCallback resultCallback;
    public final GifshowActivity activity;
    public final UploadResultHandler uploadHandler;

    public UploadSelectVideoCallback(ResultCallback resultCallback, GifshowActivity gifshowActivity, UploadResultHandler uploadHandler) {
        this.resultCallback = resultCallback;
        this.activity = gifshowActivity;
        this.uploadHandler = uploadHandler;
    }

    @Override
    // com.quararo.post.bridge.SelectVideoFun.SelectVideoResultListener
    public void onError(@NonNull Exception exc) {
        this.resultCallback.onResult(-1, "select video error", null);
    }

    @Override
    // com.quararo.post.bridge.SelectVideoFun.SelectVideoResultListener
    public void onSelected(@NonNull String[] paths) {
        // An empty selection shows nothing and reports no result to the callback.
        if (paths.length > 0) {
            ProgressFragment progressFragment = ValmeDexProgressDialogs.INSTANCE.show(this.activity, "");
            // Only paths[0] is uploaded; any further selected paths are ignored.
            ValmeDexUploadFileUtil.INSTANCE.uploadFileToken(paths[0]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSuccessConsumer(this.uploadHandler, this.resultCallback), new UploadErrorConsumer(this.resultCallback, progressFragment), new Action() {
                @Override
                public final void run() {
                    // On completion the progress dialog is closed, allowing state loss so it still
                    // closes after the activity has saved its state.
                    progressFragment.dismissAllowingStateLoss();
                }
            });
        }
    }
}
