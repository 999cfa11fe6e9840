package valmedex.feed.title;

import app.valmedex.assets.AssetItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.RequestBody;

/**
 * Coroutine body ActionHandler launches for Collect: sends the favor toggle of one uploaded asset
 * through CollectItemContinuation. The last constructor argument is the completion a compiled
 * coroutine body takes; launch hands its own continuation to invoke, so it is not kept.
 */
public final class FavorRequestTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RequestBody body;
    public final AssetItem asset;
    public final DalriNorFeedPageUploadAssetTitleAction titleAction;

    public FavorRequestTask(RequestBody body, AssetItem asset, DalriNorFeedPageUploadAssetTitleAction titleAction, Continuation<?> completion) {
        this.body = body;
        this.asset = asset;
        this.titleAction = titleAction;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new CollectItemContinuation(this.body, this.asset, this.titleAction).invoke(continuation);
    }
}
