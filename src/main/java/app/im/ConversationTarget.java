/*
 * Identifies a conversation peer by type, category and target string. toProto copies only the type
 * and target into a new cache Target message and leaves the category out.
 */
package app.im;

import app.proto2.CacheMessageProto;

public interface ConversationTarget {

    int getTargetType();

    int getTargetCategory();

    String getTarget();

    default CacheMessageProto.Target toProto() {
        CacheMessageProto.Target p = new CacheMessageProto.Target();
        p.targetType = getTargetType();
        p.target = getTarget();
        return p;
    }
}
