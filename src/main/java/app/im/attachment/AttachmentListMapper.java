/*
 * Converts a range-get response into a list of IMAttachment, turning each attachment item into an
 * attachment for the held conversation through AttachmentConverter. Items that convert to null are
 * dropped. As an RxJava Function, it takes the RangeGetResponse type that RangeGetRequestMapper
 * asks its send call to parse.
 */
package app.im.attachment;

import java.util.ArrayList;
import java.util.List;

import app.im.convert.AttachmentConverter;
import app.message.IMAttachment;
import app.proto2.CacheMessageProto;
import app.tracing.LogSpan;
import app.tracing.Logger2;
import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.internal.util.CollectionUtils;

public final class AttachmentListMapper implements io.reactivex.functions.Function<CacheMessageProto.RangeGetResponse, List<IMAttachment>> {
    public final Conversation target;
    public final LogSpan tracer;

    public AttachmentListMapper(Conversation target, LogSpan tracer) {
        this.target = target;
        this.tracer = tracer;
    }

    @Override
    public final List<IMAttachment> apply(CacheMessageProto.RangeGetResponse response) {
        List<IMAttachment> attachmentList;
        // When there are no attachments, the result is a new empty mutable list and the size log
        // is skipped.
        if (CollectionUtils.isEmpty(response.attachments)) {
            attachmentList = new ArrayList<>();
        } else {
            attachmentList = new ArrayList<>(response.attachments.length);
            for (CacheMessageProto.AttachmentItem item : response.attachments) {
                IMAttachment attachment = AttachmentConverter.convert(target, item);
                // Null conversions are dropped, so the list can be shorter than the array: three
                // items with one null conversion give two entries and log attachmentList2.
                if (attachment != null) {
                    attachmentList.add(attachment);
                }
            }

            Logger2.log(tracer.append("attachmentList" + attachmentList.size()));
        }
        return attachmentList;
    }
}
