package com.kwai.performance.fluency.jank.monitor;

import com.kwai.performance.fluency.jank.monitor.printer.LogRecordQueue;

/**
 * Gathers extra data for jank records: started and stopped with a scene, and handed each captured
 * record to attach what it saw in that record's time window.
 */
public interface JankCollector {
    void start(String scene);

    void stop(String scene);

    void onRecord(LogRecordQueue.PackedRecord packedRecord);
}
