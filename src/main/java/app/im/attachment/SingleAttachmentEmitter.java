/*
 * On each subscription, builds a fresh AttachmentSyncRequest addressed to the conversation's
 * target id and type for one message id, then emits it. Its output type is the input of
 * AttachmentSyncRequestMapper.
 */
package app.im.attachment;

import app.proto2.CacheMessageProto;
import com.kwai.imsdk.Conversation;
import io.reactivex.ObservableEmitter;

public final class SingleAttachmentEmitter implements io.reactivex.ObservableOnSubscribe<CacheMessageProto.AttachmentSyncRequest> {
    public final Conversation target;
    public final String messageId;

    public SingleAttachmentEmitter(Conversation target, String messageId) {
        this.target = target;
        this.messageId = messageId;
    }

    @Override
    public final void subscribe(ObservableEmitter<CacheMessageProto.AttachmentSyncRequest> emitter) {
        CacheMessageProto.AttachmentSyncRequest request = new CacheMessageProto.AttachmentSyncRequest();
        CacheMessageProto.ChatTarget chatTarget = new CacheMessageProto.ChatTarget();
        chatTarget.targetId = target.getTarget();
        chatTarget.targetType = target.getTargetType();
        request.target = chatTarget;
        request.messageId = messageId;
        // Exactly one request per subscription, and completing right after lets downstream
        // operators finish.
        emitter.onNext(request);
        emitter.onComplete();
    }

}
