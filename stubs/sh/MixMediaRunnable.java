// Stand-in for the post SDK's mixed-media select-and-upload task (no registry serves the SDK): it
// hands on to the app's own album and uploader: the pictures and clips picked in the album
// (SelectVideoFun, the params naming no limit) are uploaded as the omni inputs upload them (a clip
// for its token data, a picture as an image file, ValmeDexUploadFileUtil); the page gets their
// answers in the order picked, or an error when nothing was picked or an upload failed.
package sh;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.bridge2.BridgeCallback;

import com.quararo.post.bridge.SelectVideoFun;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import g50.MixMediaParams;
import io.reactivex.Observable;
import mediaconfig.MediaSelectConfig;

public final class MixMediaRunnable implements Runnable {
    private final Activity activity;
    private final MixMediaParams params;
    private final BridgeCallback<Object> callback;

    public MixMediaRunnable(Activity activity, MixMediaParams params, BridgeCallback<Object> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        MediaSelectConfig config = new MediaSelectConfig();
        config.mSupportImage = true;
        config.mSupportVideo = true;
        SelectVideoFun.INSTANCE.openAlbum(Integer.MAX_VALUE, activity, config, new SelectVideoFun.SelectCallback() {
            @Override
            public void onError(Exception error) {
                callback.onError(0, error.getMessage(), null);
            }

            @Override
            public void onSelected(String[] paths) {
            }

            @Override
            public void onMediaSelected(SelectVideoFun.ValmeDexMedia[] medias) {
                List<Observable<?>> uploads = new ArrayList<>();
                for (SelectVideoFun.ValmeDexMedia media : medias) {
                    uploads.add(media.isVideo ? ValmeDexUploadFileUtil.INSTANCE.uploadFileForTokenData(media.getPath())
                            : ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(media.getPath(), "", ValmeDexUploadFileUtil.UploadMediaType.Image));
                }
                Observable.concat(uploads).toList()
                        .subscribe(callback::onSuccess, error -> callback.onError(0, "upload failed", null));
            }
        }, null);
    }
}
