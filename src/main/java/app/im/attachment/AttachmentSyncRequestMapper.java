/*
 * Sends an attachment sync request on the AttachmentSignalBiz's signal client and asks for an
 * AttachmentSyncResponse. The single-chat or group command is picked from the conversation's
 * target type, and the send result comes back as Object.
 */
package app.im.attachment;

import app.proto2.CacheMessageProto;
import log.LogSpan;
import log.Logger2;
import com.kwai.imsdk.Conversation;

public final class AttachmentSyncRequestMapper implements io.reactivex.functions.Function<CacheMessageProto.AttachmentSyncRequest, Object> {
    public final AttachmentSignalBiz dispatcher;
    public final Conversation target;
    public final LogSpan tracer;

    public AttachmentSyncRequestMapper(AttachmentSignalBiz dispatcher, Conversation target, LogSpan tracer) {
        this.dispatcher = dispatcher;
        this.target = target;
        this.tracer = tracer;
    }

    @Override
    public final Object apply(CacheMessageProto.AttachmentSyncRequest request) {
        int targetType = target.getTargetType();
        // 0 is a single chat, 4 a group chat
        String command = targetType != 0 ? targetType != 4 ? "" : "Message.Group.Attachment.Sync"
                : "Message.Attachment.Sync";
        // The request is logged before send, so it is traced even if sending fails.
        Logger2.log(tracer.append("request: " + request));
        return dispatcher.client.send(command, request, CacheMessageProto.AttachmentSyncResponse.class);
    }
}
