/*
 * Fills a Metric.Builder with a v2_trace_trim_e event for trimmed trace content. The event is
 * marked with content_type urt and carries the content and its real and trimmed sizes, without the
 * event type, action or st that StidExceptionAction adds.
 */
package app.log.report;

import kotlin.jvm.functions.Function1;
import metric.Metric;

public final class TraceTrimExceptionAction implements Function1 {

    public final String traceContent;
    public final int realSize;
    public final int trimSize;

    public TraceTrimExceptionAction(String traceContent, int realSize, int trimSize) {
        this.traceContent = traceContent;
        this.realSize = realSize;
        this.trimSize = trimSize;
    }

    @Override
    public final Object invoke(Object obj) {
        String traceContent = this.traceContent;
        int realSize = this.realSize;
        int trimSize = this.trimSize;
        Metric.Builder builder = (Metric.Builder) obj;
        builder.setEvent("v2_trace_trim_e", 1);
        builder.addParam("type", "Exception");
        builder.addParam("content_type", "urt");
        builder.addParam("content", traceContent);
        // Both sizes are added as decimal strings, and the value is 1.0 on every call.
        builder.addParam("real_size", String.valueOf(realSize));
        builder.addParam("trim_size", String.valueOf(trimSize));
        builder.setValue(1.0d);
        return null;
    }
}
