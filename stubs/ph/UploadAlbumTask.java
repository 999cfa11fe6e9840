// Stand-in for the post SDK's album video upload task (no registry serves the SDK): it hands on to
// the app's own album and uploader: one clip picked in the album (SelectVideoFun, after the media
// permission, as the publish page picks one) is uploaded as the omni inputs upload a clip
// (ValmeDexUploadFileUtil.uploadFileForTokenData); the page gets the upload's token data, or an
// error when nothing was picked or the upload failed.
package ph;

import android.app.Activity;

import java.io.Serializable;

import app.bridge2.BridgeCallback;

import com.quararo.post.bridge.SelectVideoFun;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import g50.UploadAlbumParams;

public final class UploadAlbumTask implements Runnable {
    private final Activity activity;
    private final UploadAlbumParams params;
    private final BridgeCallback<Serializable> callback;

    public UploadAlbumTask(Activity activity, UploadAlbumParams params, BridgeCallback<Serializable> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        SelectVideoFun.INSTANCE.selectVideo(1, activity, null, new SelectVideoFun.SelectCallback() {
            @Override
            public void onError(Exception error) {
                callback.onError(0, error.getMessage(), null);
            }

            @Override
            public void onSelected(String[] paths) {
                ValmeDexUploadFileUtil.INSTANCE.uploadFileForTokenData(paths[0])
                        .subscribe(callback::onSuccess, error -> callback.onError(0, "upload failed", null));
            }
        }, null);
    }
}
