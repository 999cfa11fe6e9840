/*
 * Carries one attachment record: a raw byte payload plus the target type, target, message id and
 * type that identify it, a last-update time and an optional sequence. One constructor sets only
 * the four identifying values and another sets every field. Only data, lastUpdateTime and sequence
 * also have setters; the other fields change only through the public fields.
 */
package app.message;

public class IMAttachment {

    public byte[] data;
    public int targetType;
    public String target;
    public long messageId;
    public int type;
    public long lastUpdateTime;
    /**
     * Boxed so it can be null, which it stays after the empty and four-argument constructors.
     */
    public Long sequence;

    public IMAttachment() {
    }

    public IMAttachment(int targetType, String target, long messageId, int type) {
        this.targetType = targetType;
        this.target = target;
        this.messageId = messageId;
        this.type = type;
    }

    public IMAttachment(Long sequence, int targetType, String target, long messageId, int type,
                        long lastUpdateTime, byte[] data) {
        this.sequence = sequence;
        this.targetType = targetType;
        this.target = target;
        this.messageId = messageId;
        this.type = type;
        this.lastUpdateTime = lastUpdateTime;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getTargetType() {
        return targetType;
    }


    public String getTarget() {
        return target;
    }


    public long getMessageId() {
        return messageId;
    }


    public int getType() {
        return type;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Long getSequence() {
        return sequence;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    /**
     * Prints the identifying fields and the update time, but not data or sequence.
     */
    @Override
    public String toString() {
        return "KwaiIMAttachment{" +
                "mTargetType=" + targetType +
                ", mTarget='" + target + '\'' +
                ", mMessageId=" + messageId +
                ", type=" + type +
                ", mLastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
