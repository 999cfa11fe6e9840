/*
 * Tracks open spans of one segment by string key. finish ends every open span and then commits the
 * segment.
 */
package app.trace;

import com.kwai.infra.Segment;
import com.kwai.infra.Span;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpanTracer {
  public final Segment segment;
  public final Map<String, Span> spans;

  public SpanTracer(Segment segment) {
    this.spans = new ConcurrentHashMap<>();
    this.segment = segment;
  }

  /**
   * Spans are stopped and released before the map is cleared, and the segment is committed last,
   * after all of its spans have ended.
   */
  public void finish() {
    if (!spans.isEmpty()) {
      for (Span span : spans.values()) {
        endSpan(span);
      }
    }

    spans.clear();
    segment.commit();
  }

  /**
   * A null span is ignored.
   */
  public final void endSpan(Span span) {
    if (span == null) {
      return;
    }

    span.stopSpan();
    span.release();
  }

  /**
   * The event name and sequence number are joined with no separator, e.g. "load" and 3 give
   * "load3".
   */
  public static String buildSpanKey(String event, long seq) {
    return event + seq;
  }
}
