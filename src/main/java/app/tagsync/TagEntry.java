/*
 * Represents one registered tag. resolveTags asks its TagSupplier for the current set, and sync
 * sends the tag with that set as a Global.Klink.TagSync packet through the LinkClient. The packet
 * callback records whether the last send failed and counts consecutive failures, and TagCheckTask
 * reads these to decide on retries and removal.
 */
package app.tagsync;

import clock.LinkClock;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.kwailink.client.LinkClient;

import link.PacketCallback;
import app.net.PacketData;
import app.proto3.ProtoMessages;

import java.util.HashSet;
import java.util.Set;

public class TagEntry {
    /**
     * Shared result for null or empty supplier output, so an empty set compares equal to the
     * previous check's empty set.
     */
    public static final Set<String> EMPTY_TAGS = new HashSet<>();
    public String tag;
    public Set<String> tags;
    public TagSupplier provider;
    public LinkClient client;
    public long lastSyncTime;
    public int failCount;
    public boolean syncFailed;
    public int retryCount;

    public final Set<String> resolveTags() {
        Set<String> tags = this.provider.getTags();
        if (tags == null || tags.isEmpty()) {
            return EMPTY_TAGS;
        }
        return tags;
    }

    /**
     * tags and client must be non-null before this call. lastSyncTime is set before sending, so
     * the 30 s wait in TagCheckTask counts from the attempt, not the reply.
     */
    public void sync(long now) {
        this.lastSyncTime = now;
        ProtoMessages.StringListMessage message = new ProtoMessages.StringListMessage();
        message.text = this.tag;
        // The message carries the tag as text and the set as a string array.
        message.items = this.tags.toArray(new String[0]);
        PacketData data = new PacketData();
        data.setUri("Global.Klink.TagSync");
        data.setCreateTime(LinkClock.now());
        data.setBody(MessageNano.toByteArray(message));
        PacketCallback callback = new PacketCallback() {
            @Override
            public void onResponse(PacketData packetData) {
                TagEntry.this.syncFailed = false;
                TagEntry.this.retryCount = 0;
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // retryCount grows by one per failure and returns to 0 on the next response.
                TagEntry.this.syncFailed = true;
                TagEntry.this.retryCount = TagEntry.this.retryCount + 1;
            }
        };
        this.client.sendPacket(data, 0, 0, callback, false);
    }
}
