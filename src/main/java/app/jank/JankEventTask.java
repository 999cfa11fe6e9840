/*
 * Runnable that records statistics for one frame. It builds a fresh JankStatsRecord and sets both
 * its start time and its frame duration to the frame time. It classifies that time against the
 * monitor's thresholds, adds it to the normal, stack or freeze duration and count, and hands the
 * record to JankStatsRecorder.
 */
package app.jank;

import jankstats.JankStats;
import jankstats.JankStatsRecorder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class JankEventTask implements Runnable {
    public final long frameTime;
    public final JankMonitor monitor;

    public JankEventTask(long frameTime, JankMonitor monitor) {
        this.frameTime = frameTime;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        long time = this.frameTime;
        JankMonitor jankMonitor = this.monitor;
        Intrinsics.checkNotNullParameter(jankMonitor, "this$0");
        JankStatsRecorder jankStatsRecorder = JankStatsRecorder.INSTANCE;
        JankStats.JankStatsRecord jankStatsRecord = new JankStats.JankStatsRecord();
        jankStatsRecord.setStartTime(time);
        jankStatsRecord.setFrameDuration(time);
        int classifyFrame = JankUtils.classifyFrame(time, jankMonitor.state.jankInternal);
        // Category 0, a cost below the normal minimum, updates no bucket, but the record is still
        // passed to recordStats.
        if (classifyFrame != 2) {
            if (classifyFrame == 3) {
                jankStatsRecord.setStackDuration(jankStatsRecord.getStackDuration() + jankStatsRecord.getFrameDuration());
                jankStatsRecord.setStackCount(jankStatsRecord.getStackCount() + 1);
            } else if (classifyFrame == 4) {
                jankStatsRecord.setFreezeDuration(jankStatsRecord.getFreezeDuration() + jankStatsRecord.getFrameDuration());
                jankStatsRecord.setFreezeCount(jankStatsRecord.getFreezeCount() + 1);
            }
        } else {
            jankStatsRecord.setNormalDuration(jankStatsRecord.getNormalDuration() + jankStatsRecord.getFrameDuration());
            jankStatsRecord.setNormalCount(jankStatsRecord.getNormalCount() + 1);
        }
        Unit unit = Unit.INSTANCE;
        jankStatsRecorder.recordStats(jankStatsRecord);
    }
}
