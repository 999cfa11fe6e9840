package valmedex.feed.title;

import app.valmedex.assets.AssetItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body ActionHandler launches for Delete: deletes one uploaded asset by id through
 * DeleteItemContinuation. The last constructor argument is the completion a compiled coroutine
 * body takes; launch hands its own continuation to invoke, so it is not kept.
 */
public final class DeleteRequestTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String id;
    public final DalriNorFeedPageUploadAssetTitleAction titleAction;
    public final AssetItem asset;

    public DeleteRequestTask(String id, DalriNorFeedPageUploadAssetTitleAction titleAction, AssetItem asset, Continuation<?> completion) {
        this.id = id;
        this.titleAction = titleAction;
        this.asset = asset;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new DeleteItemContinuation(this.id, this.titleAction, this.asset).invoke(continuation);
    }
}
