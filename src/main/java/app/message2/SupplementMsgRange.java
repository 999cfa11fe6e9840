/*
 * Holds a conversation (target and target type) together with a supplement id and start and end
 * sequence numbers, all stored as given. It serves as a ConversationTarget whose category is
 * always 0.
 */
package app.message2;

import app.im.ConversationTarget;
import androidx.annotation.NonNull;

public class SupplementMsgRange implements ConversationTarget {
    /**
     * Defaults to 0L, but the five-argument constructor may store null.
     */
    public Long supplementId = 0L;
    public String target;
    public int targetType;
    public long startSeq;
    public long endSeq;

    public long getEndSeq() {
        return endSeq;
    }

    public Long getSupplementId() {
        return supplementId;
    }

    public long getStartSeq() {
        return startSeq;
    }

    public void setSupplementId(Long supplementId) {
        this.supplementId = supplementId;
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    @Override
    public int getTargetCategory() {
        return 0;
    }

    public SupplementMsgRange(Long supplementId, String target, int targetType, long startSeq, long endSeq) {
        this.supplementId = supplementId;
        this.target = target;
        this.targetType = targetType;
        this.startSeq = startSeq;
        this.endSeq = endSeq;
    }

    /**
     * Copies only target and type, so the sequence bounds stay 0 and the id stays 0L.
     */
    public SupplementMsgRange(@NonNull ConversationTarget conversationTarget) {
        this.target = conversationTarget.getTarget();
        this.targetType = conversationTarget.getTargetType();
    }

    /**
     * Leaves target null and every number at its default.
     */
    public SupplementMsgRange() {
    }

    @NonNull
    @Override
    public String toString() {
        // Prints supplementId under the label id.
        return "SupplementMsgRange{" +
                "id=" + supplementId +
                ", target='" + target + '\'' +
                ", targetType=" + targetType +
                ", startSeq=" + startSeq +
                ", endSeq=" + endSeq +
                '}';
    }
}
