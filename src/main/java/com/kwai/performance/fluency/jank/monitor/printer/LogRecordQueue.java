package com.kwai.performance.fluency.jank.monitor.printer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * The jank monitor's records of main-looper messages.
 */
public class LogRecordQueue {

    /** One message as recorded: when it ended, how long it ran, its id and extra data. */
    public static class PackedRecord {
        /** Wall-clock time the message ended, in ms. */
        public long now;
        /** How long the message ran, in ms. */
        public long wall;
        public String uuid;
        public Extra extra;

        /** Attaches what a collector found while the message ran, under key. */
        public void putExtra(String key, Object value) {
            if (extra == null) {
                extra = new Extra();
            }
            extra.values.put(key, value);
        }
    }

    /** What was sampled while the message ran: the stacks, and each collector's findings. */
    public static class Extra {
        public JSONArray stacks;
        public final Map<String, Object> values = new LinkedHashMap<>();
    }
}
