/*
 * Receives the result of the preview screen that ImagePickCallback opens and, when the user
 * confirms, starts the upload chain. A tip string in the result is toasted first, whatever the
 * result code. With RESULT_OK, a non-empty path and an available network, it shows the activity's
 * loading view and subscribes a chain that compresses the image, rejects oversized files, uploads
 * through LocalEmotionUploader on the background scheduler, and delivers the result to
 * UploadSuccessConsumer or UploadErrorConsumer on the main scheduler. The subscription is stored
 * on the adapter.
 */
package app.emotion.customize;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.log2.Logger2;
import app.toast2.ToastFactory;

import com.kwai.emotionsdk.customize.CustomizeEmotionActivity;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.emotionsdk.widget.EmotionLongClickRecyclerView;

import emotion.log.EmotionSdkMonitor;
import emotion2.EmotionSchedulers;

import io.reactivex.Observable;

import util.InputUtils;
import util.IntentExtras;
import util.StringUtils2;

/**
 * 当选中图片之后，确认使用之后，回调
 *
 * @see ImagePickCallback#onImageSelected(String)
 */
public final class EmotionUploadResultListener implements ActivityResultListener {

    public final EmotionAdapter adapter;

    public final CustomizeEmotionActivity activity;

    public EmotionUploadResultListener(EmotionAdapter adapter, CustomizeEmotionActivity cea) {
        this.adapter = adapter;
        this.activity = cea;
    }

    // 用户选择完图片之后，点击确认「使用图片」之后，回调
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without an Intent there is neither a tip nor a path, so nothing is shown or reported.
        if (data == null) {
            return;
        }
        String string = IntentExtras.getString(data, "KEY_EMOTION_UPLOAD_PREVIEW_TIPS");
        if (!StringUtils2.isEmpty(string)) {
            ToastFactory.make(string);
        }
        if (resultCode == Activity.RESULT_OK) {
            // 获取选择的图片
            String localPath = data.getStringExtra("key_image_path");
            // 选择图片成功，开始上传
            if (!StringUtils2.isEmpty(localPath)) {
                // Network is checked before the loading view appears, so an offline attempt only
                // reports the failure and toasts, without starting the chain.
                if (!InputUtils.isNetworkAvailable(ActivityContext.getInstance().getContext())) {
                    // 网络不可用
                    EmotionSdkMonitor.reportUploadError("no network");
                    EmotionSdkMonitor.reportUploadResult(false, false);
                    ToastFactory.makeFromRes(2131827001);
                } else {
                    Logger2.verboseTagged(EmotionLongClickRecyclerView.TAG, "upload custom emotion: localPath=" + localPath);
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.loadingView.startLoading();

                    // Compression must come before the size filter so the 2 MB check applies to
                    // the compressed file. subscribeOn moves compression and upload off the main
                    // thread, and observeOn brings the consumers back to it. FileSizeValidator
                    // throws instead of returning false, so an oversized file ends in
                    // UploadErrorConsumer.
                    adapter.uploadDisposable = Observable.just(localPath).map(ImageCompressor.instance).filter(FileSizeValidator.instance).flatMap(new LocalEmotionUploader(adapter)).subscribeOn(EmotionSchedulers.background).observeOn(EmotionSchedulers.main).
                            subscribe(new UploadSuccessConsumer(activity), new UploadErrorConsumer(activity));
                }
            }
        }
    }
}
