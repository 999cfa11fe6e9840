/*
 * Sends a range-get request on the AttachmentSignalBiz's signal client and asks for a
 * RangeGetResponse, choosing the single-chat or group command from the conversation's target type.
 * Unlike the sync mapper it does no tracing, and the send result is returned as Object.
 */
package app.im.attachment;

import app.proto2.CacheMessageProto;
import com.kwai.imsdk.Conversation;

public final class RangeGetRequestMapper implements io.reactivex.functions.Function<CacheMessageProto.RangeGetRequest, Object> {
    public final AttachmentSignalBiz dispatcher;
    public final Conversation target;

    public RangeGetRequestMapper(AttachmentSignalBiz dispatcher, Conversation target) {
        this.dispatcher = dispatcher;
        this.target = target;
    }

    @Override
    public final Object apply(CacheMessageProto.RangeGetRequest request) {
        int targetType = target.getTargetType();
        // 0 is a single chat, 4 a group chat
        String command = targetType != 0 ? targetType != 4 ? "" : "Message.Group.Attachment.RangeGet"
                : "Message.Attachment.RangeGet";
        return dispatcher.client.send(command, request, CacheMessageProto.RangeGetResponse.class);
    }
}
