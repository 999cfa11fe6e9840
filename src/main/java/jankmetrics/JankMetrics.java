package jankmetrics;

/**
 * Frame metrics attached to a jank event (JankEvent.metrics, serialized under "metrics"). The
 * program only carries it from one event to its copy; nothing reads its contents yet.
 */
public final class JankMetrics {
}
