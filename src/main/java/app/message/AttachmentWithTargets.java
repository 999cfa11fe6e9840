/*
 * Extends the attachment record with a growable list of message targets and an optional detail
 * message; the four-argument constructor only forwards to the parent.
 */
package app.message;

import java.util.ArrayList;
import java.util.List;

import app.proto2.CacheMessageProto;

public class AttachmentWithTargets extends IMAttachment {

    public List<MessageTarget> targets = new ArrayList<MessageTarget>();
    public CacheMessageProto.AttachmentDetail detail;


    public AttachmentWithTargets() {
    }

    public AttachmentWithTargets(int targetType, String target, long messageId, int type) {
        super(targetType, target, messageId, type);
    }
}
