/*
 * Final error handler of the upload chain, run on the main scheduler. It logs the throwable,
 * reports the failure, shows an error toast and hides the activity's loading view.
 */
package app.emotion.customize;

import app.log2.Logger2;
import app.toast2.ToastFactory;

import com.kwai.emotionsdk.bean.KEmotionException;
import com.kwai.emotionsdk.customize.CustomizeEmotionActivity;
import com.kwai.emotionsdk.widget.EmotionLongClickRecyclerView;
import com.velbeno.retrofit.model.KwaiException;

import emotion.log.EmotionSdkMonitor;
import emotion2.AppContext;

import io.reactivex.functions.Consumer;

import util.StringUtils2;

public final class UploadErrorConsumer implements Consumer<Throwable> {
    public final CustomizeEmotionActivity activity;

    public UploadErrorConsumer(CustomizeEmotionActivity a) {
        this.activity = a;
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger2.verboseTagged(EmotionLongClickRecyclerView.TAG, "upload custom emotion: error=" + throwable.toString());
        EmotionSdkMonitor.reportUploadResult(false, false);
        EmotionSdkMonitor.reportUploadError(throwable.toString());
        // 只展示业务异常的信息，其余使用默认文案
        String message;
        // Shows messages only from KwaiException and KEmotionException, such as
        // FileSizeValidator's size error; any other throwable, or one with an empty message, gets
        // the default string resource.
        if (!(throwable instanceof KwaiException) && !(throwable instanceof KEmotionException)) {
            message = null;
        } else {
            message = throwable.getMessage();
        }
        ToastFactory.makeError(StringUtils2.isEmpty(message) ? AppContext.getString(2131826972) : message);
        activity.hideLoading();
    }
}
