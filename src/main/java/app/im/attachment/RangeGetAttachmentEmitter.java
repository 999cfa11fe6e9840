/*
 * On each subscription, builds a fresh RangeGetRequest addressed to the conversation's target id
 * and type, copies startSeq, endSeq and count in unchanged, emits it once and completes. Its
 * output type is the input of RangeGetRequestMapper, and resubscribing rebuilds the request from
 * the same fields.
 */
package app.im.attachment;

import app.proto2.CacheMessageProto;
import com.kwai.imsdk.Conversation;
import io.reactivex.ObservableEmitter;

public final class RangeGetAttachmentEmitter implements io.reactivex.ObservableOnSubscribe<CacheMessageProto.RangeGetRequest> {
    public final Conversation target;
    public final long startSeq;
    public final long endSeq;
    public final int count;

    public RangeGetAttachmentEmitter(Conversation target, long startSeq, long endSeq, int count) {
        this.target = target;
        this.startSeq = startSeq;
        this.endSeq = endSeq;
        this.count = count;
    }

    @Override
    public final void subscribe(ObservableEmitter<CacheMessageProto.RangeGetRequest> emitter) {
        CacheMessageProto.RangeGetRequest request = new CacheMessageProto.RangeGetRequest();
        CacheMessageProto.ChatTarget chatTarget = new CacheMessageProto.ChatTarget();
        chatTarget.targetId = target.getTarget();
        chatTarget.targetType = target.getTargetType();
        request.target = chatTarget;
        request.startSeq = startSeq;
        request.endSeq = endSeq;
        request.count = count;
        // A single onNext followed by onComplete, so downstream sees exactly one request.
        emitter.onNext(request);
        emitter.onComplete();
    }
}
