/*
 * Holds one detected jank episode for Gson serialization: timing, gesture, group and item ids,
 * metrics, handler-thread data, and two extra-data maps written as customData and systemInfo. The
 * transient fields (packed log records, tempExtra and elapsedTs) are left out of Gson output and
 * exist only in memory. The getters and setters are plain field access, and JankUtils.copyEvent
 * uses them to build copies.
 */
package app.jank;

import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue;

import jankmetrics.JankMetrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class JankEvent {

    @com.google.gson.annotations.SerializedName("duration")
    public long duration;

    @com.google.gson.annotations.SerializedName("endTs")
    public long endTs;

    @com.google.gson.annotations.SerializedName("gestureType")
    public int gestureType;

    @com.google.gson.annotations.SerializedName("groupId")
    public int groupId;

    /**
     * May be null. copyEvent drops it unless thread data is requested.
     */
    @com.google.gson.annotations.SerializedName("handlerThread")
    @Nullable
    public JSONArray handlerThread;

    @com.google.gson.annotations.SerializedName("itemId")
    public int itemId;

    @com.google.gson.annotations.SerializedName("metrics")
    @Nullable
    public JankMetrics metrics;

    /**
     * Has a setter but no getter; copyEvent reads the field directly.
     */
    @com.google.gson.annotations.SerializedName("stackDuration")
    public long stackDuration;

    @com.google.gson.annotations.SerializedName("startTs")
    public long startTs;

    @com.google.gson.annotations.SerializedName("type")
    public int type;

    @com.google.gson.annotations.SerializedName("UUID")
    @Nullable
    public String uuid;

    @com.google.gson.annotations.SerializedName("customData")
    @NotNull
    public Map<String, Object> jankExtra = new LinkedHashMap();

    @com.google.gson.annotations.SerializedName("systemInfo")
    @NotNull
    public Map<String, Object> systemExtra = new LinkedHashMap();

    @NotNull
    public final transient List<LogRecordQueue.PackedRecord> records = new ArrayList<>();

    /**
     * Scratch data that is not serialized. copyEvent copies its entries into the copy's own map
     * instead of sharing it.
     */
    @NotNull
    public final transient Map<String, Object> tempExtra = new LinkedHashMap();
    /**
     * Transient, so unlike startTs and endTs it does not appear in the JSON.
     */
    public transient long elapsedTs;

    public final long getDuration() {
        return this.duration;
    }

    public final long getEndTs() {
        return this.endTs;
    }

    @NotNull
    public final Map<String, Object> getTempExtra() {
        return this.tempExtra;
    }

    public final int getGestureType() {
        return this.gestureType;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final int getItemId() {
        return this.itemId;
    }

    @NotNull
    public final Map<String, Object> getJankExtra() {
        return this.jankExtra;
    }

    @NotNull
    public final List<LogRecordQueue.PackedRecord> getRecords() {
        return this.records;
    }

    public final long getStartTs() {
        return this.startTs;
    }

    @NotNull
    public final Map<String, Object> getSystemExtra() {
        return this.systemExtra;
    }

    public final int getType() {
        return this.type;
    }

    public final long getElapsedTs() {
        return this.elapsedTs;
    }

    @Nullable
    public final String getUuid() {
        return this.uuid;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setEndTs(long endTs) {
        this.endTs = endTs;
    }

    public final void setGestureType(int gestureType) {
        this.gestureType = gestureType;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public final void setHandlerThread(@Nullable JSONArray handlerThread) {
        this.handlerThread = handlerThread;
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final void setMetrics(@Nullable JankMetrics metrics) {
        this.metrics = metrics;
    }

    public final void setStackDuration(long stackDuration) {
        this.stackDuration = stackDuration;
    }

    public final void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setElapsedTs(long elapsedTs) {
        this.elapsedTs = elapsedTs;
    }
}
