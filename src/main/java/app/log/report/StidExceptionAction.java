/*
 * Fills a Metric.Builder with a v2_trace_trim_e event that describes a trimmed stid. It sets type
 * Exception and content_type stid, and adds the event type, action, st and content strings and the
 * real and trimmed sizes. It shares its event name with TraceTrimExceptionAction, and content_type
 * tells the two apart.
 */
package app.log.report;

import kotlin.jvm.functions.Function1;
import metric.Metric;

public final class StidExceptionAction implements Function1 {

  public final String eventType;
  public final String action;
  public final String st;
  public final String content;
  public final int realSize;
  public final int trimSize;

  public StidExceptionAction(String eventType, String action, String st, String content, int realSize, int trimSize) {
    this.eventType = eventType;
    this.action = action;
    this.st = st;
    this.content = content;
    this.realSize = realSize;
    this.trimSize = trimSize;
  }

  @Override
  public final Object invoke(Object obj) {
    String eventType = this.eventType;
    String action = this.action;
    String st = this.st;
    String content = this.content;
    int realSize = this.realSize;
    int trimSize = this.trimSize;
    Metric.Builder builder = (Metric.Builder) obj;
    builder.setEvent("v2_trace_trim_e", 1);
    builder.addParam("type", "Exception");
    builder.addParam("content_type", "stid");
    builder.addParam("eventType", eventType);
    builder.addParam("action", action);
    builder.addParam("st", st);
    builder.addParam("content", content);
    // Sizes are sent as decimal strings, so realSize 2048 and trimSize 1024 become "2048" and
    // "1024".
    builder.addParam("real_size", String.valueOf(realSize));
    builder.addParam("trim_size", String.valueOf(trimSize));
    builder.setValue(1.0d);
    return null;
  }
}
