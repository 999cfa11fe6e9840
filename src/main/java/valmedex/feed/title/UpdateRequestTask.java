package valmedex.feed.title;

import app.valmedex.assets.AssetItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body ActionHandler launches for Update: runs the download body of
 * DownloadItemCoroutine for the asset (download on IO, then a toast on Main). The last
 * constructor argument is the completion a compiled coroutine body takes; launch hands its own
 * continuation to invoke, so it is not kept.
 */
public final class UpdateRequestTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AssetItem asset;

    public UpdateRequestTask(AssetItem asset, Continuation<?> completion) {
        this.asset = asset;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DownloadItemCoroutineKt.downloadItem(this.asset).invoke(scope, continuation);
    }
}
