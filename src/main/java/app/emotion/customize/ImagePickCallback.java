/*
 * Receives the path from the configured image picker and opens the preview screen for it,
 * registering EmotionUploadResultListener to handle the user's confirmation. An empty path, or a
 * fragment not hosted by a CustomizeEmotionActivity, ends the flow with a failed upload report
 * instead.
 */
package app.emotion.customize;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kwai.emotionsdk.ImagePicker;
import com.kwai.emotionsdk.customize.CustomizeEmotionActivity;
import com.kwai.emotionsdk.customize.CustomizeEmotionPreviewActivity;

import emotion.log.EmotionSdkMonitor;

import util.StringUtils2;

/**
 * 图片选择的时候调用
 *
 * @see EmotionAdapter
 */
public final class ImagePickCallback implements ImagePicker.Callback {

    public final EmotionAdapter adapter;

    public ImagePickCallback(EmotionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageSelected(String image) {
        // 选择完成之后，用户确认使用之前的预览
        if (StringUtils2.isEmpty(image)) {
            EmotionSdkMonitor.reportUploadResult(false, false);
        } else {
            final Fragment fragment = adapter.fragment;
            // The instanceof test is also false when getActivity returns null, so a detached
            // fragment takes the failure branch.
            if (fragment == null || !(fragment.getActivity() instanceof CustomizeEmotionActivity)) {
                EmotionSdkMonitor.reportUploadResult(false, false);
            } else {
                final CustomizeEmotionActivity cea = (CustomizeEmotionActivity) adapter.fragment.getActivity();
                final Intent i = new Intent(cea, CustomizeEmotionPreviewActivity.class);
                i.putExtra("key_image_path", image);
                // Passes request code 2 with a listener holding the adapter and the activity; the
                // upload later uses them for the disposable and the loading view.
                cea.startActivityForCallback(i, 2, new EmotionUploadResultListener(adapter, cea));
            }
        }
    }
}
