/*
 * Runnable that defers an album image selection to SelectAssetFun.Instance; selectAssetFromAlbum
 * in the bridge module posts it through MainThreadRunner with zero delay. The activity, params and
 * callback are captured at construction and read once in run().
 */
package app.valmedex.zenrevel;

import android.app.Activity;

import app.bridge2.BridgeCallback;

import com.quararo.post.bridge.SelectAssetFun;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import album.bridge.params.SelectAssetParams;

import bridgemodel.ImageResult;

import kotlin.jvm.internal.Intrinsics;

public final class PostBridgeSelectRunnable implements Runnable {
    public final Activity activity;
    public final SelectAssetParams params;
    public final BridgeCallback<ImageResult> callback;

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PostBridgeSelectRunnable.class, "1")) {
            return;
        }
        SelectAssetFun selectAssetFun = SelectAssetFun.Instance;
        Activity activity = this.activity;
        SelectAssetParams params = this.params;
        BridgeCallback<ImageResult> callback = this.callback;
        Objects.requireNonNull(selectAssetFun);
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callBack");
        // A null activity is reported to the callback as error 300 rather than thrown, whereas a
        // null params or callback throws NullPointerException in the checks above.
        if (activity == null) {
            callback.onError(300, "activity is null", null);
        } else {
            selectAssetFun.selectImage(params, activity, callback, null);
        }
    }

    public PostBridgeSelectRunnable(Activity activity, SelectAssetParams params, BridgeCallback<ImageResult> callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }
}
