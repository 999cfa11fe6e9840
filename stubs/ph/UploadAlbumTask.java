// Stand-in for the post SDK's album video upload task (no registry serves the SDK, and its album
// and uploader are not here): it answers the page that nothing was uploaded.
package ph;

import android.app.Activity;

import java.io.Serializable;

import app.bridge2.BridgeCallback;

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
        callback.onError(0, "no video uploaded", null);
    }
}
