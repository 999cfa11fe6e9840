/*
 * Carries one packet: command number, name, URI, body and payload bytes, routing tags, and timing
 * and byte counters for both directions. Each new instance takes a sequence id from a static
 * counter that all instances share, and a packet can be cloned or passed through a Parcel.
 * buildStatsReport turns the timestamps and byte counts into a JSON string, hasAllTimestamps tells
 * whether all four timestamps are positive, and shouldReport throttles by the time elapsed since
 * its first call.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.chat.kwailink.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PacketData implements Parcelable, Cloneable {

    /**
     * Starts at 1 and hands out ids with getAndIncrement, so concurrent constructions on different
     * threads still get distinct values until the int wraps.
     */
    public static final AtomicInteger sequenceCounter = new AtomicInteger(1);

    /**
     * Object.clone makes a shallow copy: arrays are shared with the original, and seqId is kept,
     * not renewed. Because the class implements Cloneable, the catch branch is not reached and
     * null is not returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public byte [] body;
    public long    createTime;
    public String  uri;
    public boolean needAck;
    public int     cmd;
    public String  name;
    public byte [] payload;
    /**
     * This initializer runs for every constructor, including the Parcel one, so unparceling also
     * uses up a counter value before seqId is overwritten with the parceled id.
     */
    public int     seqId = sequenceCounter.getAndIncrement();
    public String  traceId;
    public int     resultCode;
    public int     retryCount;
    public int     priority;
    public String  bizTag;
    public String  channel;
    public byte [] extraBytes;
    public boolean compressed;
    public long timeoutMs;
    public long requestId;
    /**
     * A value of -1 marks a timestamp that has not been set.
     */
    public long sendStart = -1;
    public long sendEnd = -1;
    public long sendBytes = 0;
    public long recvStart = -1;
    public long recvEnd = -1;
    public long recvBytes = 0;
    /**
     * Boxed so that null can mean shouldReport has not been called yet; it is not parceled.
     */
    public Long lastReportTime;
    public int enableReport = 0;

    public boolean isCompressed() {
        return compressed;
    }

    public String getUri() {
        return uri;
    }

    public byte [] getBody() {
        return body;
    }

    public int getCmd() {
        return cmd;
    }

    public byte [] getPayload() {
        return payload;
    }

    public String getName() {
        return name;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public long getRequestId() {
        return requestId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public byte [] getExtraBytes() {
        return extraBytes;
    }

    public String getBizTag() {
        return bizTag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getTraceId() {
        return traceId;
    }

    public int getPriority() {
        return priority;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isNeedAck() {
        return needAck;
    }

    /**
     * Each cost is a plain difference of two timestamps. For example, sendStart 100, sendEnd 130,
     * recvStart 400 and recvEnd 420 give send_ipc_cost_ms 30, recv_ipc_cost_ms 20 and
     * request_cost_ms 270. When timestamps are still -1, a difference comes out as 0 or a negative
     * number; hasAllTimestamps tells whether all four are set.
     */
    public String buildStatsReport() {
        Map<String, Long> map = new HashMap<>();
        map.put("send_ipc_cost_ms", sendEnd - sendStart);
        map.put("send_data_bytes", sendBytes);
        map.put("recv_ipc_cost_ms", recvEnd - recvStart);
        map.put("recv_data_bytes", recvBytes);
        map.put("request_cost_ms", recvStart - sendEnd);
        return json.JsonSerializer.serializer.toJson(map);
    }

    public int getEnableReport() {
        com.kwai.chat.kwailink.log.LinkLog.log("PacketData", "getEnableReport: " + enableReport);
        return enableReport;
    }

    public boolean hasAllTimestamps() {
        return sendStart > 0 && sendEnd > 0 && recvStart > 0 && recvEnd > 0;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setBody(byte [] body) {
        this.body = body;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setPayload(byte [] payload) {
        this.payload = payload;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setNeedAck(boolean needAck) {
        this.needAck = needAck;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setExtraBytes(byte [] extraBytes) {
        this.extraBytes = extraBytes;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The first call only stores nowMs and returns false. Later calls compare against that stored
     * time, which is not updated here: after a first call at 5000, a call at 12000 returns false
     * (7000 ms have passed) and a call at 15000 returns true (10000 ms).
     */
    public boolean shouldReport(long nowMs) {
        if (lastReportTime == null) {
            lastReportTime = nowMs;
            return false;
        }
        return nowMs - lastReportTime >= 10 * 1000;
    }

    public PacketData() {
    }

    public PacketData(int cmd, String name) {
        this();
        this.cmd = cmd;
        this.name = name;
    }

    /**
     * Nothing is read unless Utils.dataSizeValid accepts the source; if it does not, seqId keeps
     * the fresh counter value. The read order must match writeToParcel exactly, and booleans
     * travel as one byte, with 1 for true. requestId and lastReportTime are not in the parcel, so
     * they come back as 0 and null.
     */
    public PacketData(Parcel source) {
        if (Utils.dataSizeValid(source, 1024 * 1024)) {
            body = Utils.readByteArray(source, 1024 * 1024);
            createTime = source.readLong();
            uri = source.readString();
            needAck = source.readByte() == 1 ? true : false;
            cmd = source.readInt();
            name = source.readString();
            payload = Utils.readByteArray(source, 1024 * 1024);
            seqId = source.readInt();
            traceId = source.readString();
            resultCode = source.readInt();
            retryCount = source.readInt();
            priority = source.readInt();
            bizTag = source.readString();
            channel = source.readString();
            // extraBytes uses a 1024 argument, unlike the 1024 * 1024 used for body and payload;
            // the write side passes the same 1024.
            extraBytes = Utils.readByteArray(source, 1024);
            compressed = source.readByte() == 1 ? true : false;
            timeoutMs = source.readLong();
            sendStart = source.readLong();
            sendEnd = source.readLong();
            sendBytes = source.readLong();
            recvStart = source.readLong();
            recvEnd = source.readLong();
            recvBytes = source.readLong();
            enableReport = source.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Utils.writeByteArray(dest, body, 1024 * 1024);
        dest.writeLong(createTime);
        dest.writeString(uri);
        dest.writeByte((byte)(needAck ? 1 : 0));
        dest.writeInt(cmd);
        dest.writeString(name);
        Utils.writeByteArray(dest, payload, 1024 * 1024);
        dest.writeInt(seqId);
        dest.writeString(traceId);
        dest.writeInt(resultCode);
        dest.writeInt(retryCount);
        dest.writeInt(priority);
        dest.writeString(bizTag);
        dest.writeString(channel);
        Utils.writeByteArray(dest, extraBytes, 1024);
        dest.writeByte((byte)(compressed ? 1 : 0));
        dest.writeLong(timeoutMs);
        dest.writeLong(sendStart);
        dest.writeLong(sendEnd);
        dest.writeLong(sendBytes);
        dest.writeLong(recvStart);
        dest.writeLong(recvEnd);
        dest.writeLong(recvBytes);
        dest.writeInt(enableReport);
    }

    public static final Parcelable.Creator<PacketData> CREATOR = new Creator() {

        @Override
        public PacketData[] newArray(int size) {
            return new PacketData[size];
        }

        @Override
        public PacketData createFromParcel(Parcel source) {
            return new PacketData(source);
        }
    };
}
