/*
 * Success handler of the upload chain, run on the main scheduler. It reports success, toasts,
 * hides the loading view, and then asks every CustomizeEmotionFragment in the activity's support
 * fragment manager to reload its emotions; the response object itself is not read.
 */
package app.emotion.customize;

import androidx.fragment.app.Fragment;

import app.log2.Logger2;
import app.toast2.ToastFactory;

import com.kwai.emotionsdk.customize.CustomizeEmotionActivity;
import com.kwai.emotionsdk.customize.CustomizeEmotionFragment;

import emotion.log.EmotionSdkMonitor;

import io.reactivex.functions.Consumer;

import response.Response2;

import util.CollectionUtils;

public final class UploadSuccessConsumer implements Consumer<Response2> {
    public final CustomizeEmotionActivity activity;

    public UploadSuccessConsumer(CustomizeEmotionActivity a) {
        this.activity = a;
    }

    @Override
    public final void accept(Response2 response) {
        EmotionSdkMonitor.reportUploadResult(true, false);
        Logger2.verboseTagged("CustomizeEmotionActivity", "upload custom emotion: success");
        ToastFactory.makeFromResPlain(2131826986);
        activity.hideLoading();
        // 通知所有自定义表情页刷新
        if (!CollectionUtils.isEmpty(activity.getSupportFragmentManager().getFragments())) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CustomizeEmotionFragment) {
                    ((CustomizeEmotionFragment) fragment).refreshEmotions();
                }
            }
        }
    }
}
