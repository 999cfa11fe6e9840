package com.kuaishou.aegon.netcheck;

/**
 * The network quality estimated by the native network stack (see com.kuaishou.aegon.Aegon).
 * That stack is not loaded, so there is no estimate: the score is 0 (unknown) and
 * the metrics are unset (-1).
 */
public final class NetworkQualityEstimator {

    /** The stack's latest measurements: server round trip in ms and signal strength. */
    public static final class Metrics {
        public float serverRttMs = -1f;
        public int signalStrength = -1;
    }

    private static final Metrics UNKNOWN = new Metrics();

    private NetworkQualityEstimator() {
    }

    public static int getScore() {
        return 0;
    }

    /** The latest metrics. */
    public static Metrics getMetrics() {
        return UNKNOWN;
    }
}
