/*
 * Watches frame timing while at least one scene is running. On a long gap between frames it
 * captures the recent frame messages from JankMonitor into one FrameSnapshot. That snapshot is
 * appended to the list of every snapshotsByKey key that is also in runningScenes. The callback
 * re-posts itself each frame.
 */
package perf.tti;

import android.view.Choreographer;

import com.kwai.performance.fluency.jank.monitor.JankMonitor;
import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class JankFrameTracker implements Choreographer.FrameCallback {
    /**
     * Wall-clock milliseconds of the last frame seen; 0 means no frame yet, which skips the gap
     * check on the first frame.
     */
    public static long lastFrameTime;
    public static final JankFrameTracker instance = new JankFrameTracker();
    public static final CopyOnWriteArrayList<String> runningScenes = new CopyOnWriteArrayList<>();
    public static final ConcurrentHashMap<String, List<FrameSnapshot>> snapshotsByKey = new ConcurrentHashMap<>();

    @Override
    public void doFrame(long frameTimeNanos) {
        // Returning before re-posting ends the callback chain; it runs again only after being
        // posted anew.
        if (runningScenes.isEmpty()) {
            return;
        }
        // Uses System.currentTimeMillis, not frameTimeNanos. For example, with a previous frame at
        // 1000 ms, a frame at 1090 ms gives 90 > 84 and records a snapshot, while a frame at 1084
        // ms does not.
        long nowMs = System.currentTimeMillis();
        // a gap of more than 84 ms since the previous frame is recorded for every watched key
        if (lastFrameTime != 0 && nowMs - lastFrameTime > 84) {
            List<LogRecordQueue.PackedRecord> messageQueue =
                    JankMonitor.searchFrameMessages(nowMs, false);
            // One snapshot object is shared by all matching lists, so setting its json or record
            // shows in each of them.
            FrameSnapshot snapshot = new FrameSnapshot(messageQueue);
            for (Map.Entry<String, List<FrameSnapshot>> entry : snapshotsByKey.entrySet()) {
                if (runningScenes.contains(entry.getKey())) {
                    entry.getValue().add(snapshot);
                }
            }
        }
        lastFrameTime = nowMs;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public static final class FrameSnapshot {
        @NotNull
        public final List<LogRecordQueue.PackedRecord> messages;
        @Nullable
        public JSONArray json;
        @Nullable
        public LogRecordQueue.PackedRecord record;

        @NotNull
        public final List<LogRecordQueue.PackedRecord> getMessages() {
            return messages;
        }

        @Nullable
        public final JSONArray getJson() {
            return json;
        }

        /**
         * The given list is stored as is, not copied. json and record start as null.
         */
        public FrameSnapshot(@NotNull List<LogRecordQueue.PackedRecord> messageQueue) {
            Intrinsics.checkNotNullParameter(messageQueue, "messageQueue");
            this.messages = messageQueue;
        }
    }
}
