/*
 * Builds a one-line text record of an image request and stores it in the collector's cache, keyed
 * by the URI string. The record holds the time of day, the URI, the caller's feature tag, the
 * resize values and the bitmap config. Because this is a Runnable, the formatting runs wherever
 * the task is scheduled. A later request for the same URI replaces the earlier line.
 */
package ellerix;

import com.facebook.imagepipeline.request.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.metrics.RequestLogCollector;

public final class RequestLogTask implements Runnable {
    public final RequestLogCollector collector;
    public final ImageRequest request;
    public final Object callerContext;

    public RequestLogTask(RequestLogCollector collector, ImageRequest request, Object callerContext) {
        this.collector = collector;
        this.request = request;
        this.callerContext = callerContext;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RequestLogCollector collector = this.collector;
        ImageRequest request = this.request;
        Object callerContext = this.callerContext;
        // A null collector fails here with NullPointerException before any work is done.
        Objects.requireNonNull(collector);
        // A null request, or one whose z() is null, logs nothing.
        if (request != null && request.z() != null) {
            // A full line reads like "14:05:09.120 url:<uri> bizFt:feed resizeOption:720x1280
            // maxBitmapSize:2048 bitmapConfig:<name>", with optional parts dropped when absent.
            StringBuilder sb = new StringBuilder();
            Date date = new Date();
            // SimpleDateFormat is not thread-safe, and this instance is local to one run.
            sb.append(new SimpleDateFormat("HH:mm:ss.SSS").format(date));
            String uri = request.z().toString();
            sb.append(" url:");
            sb.append(uri);
            // A caller object that is not a CallerContext, null included, adds no bizFt part.
            if (callerContext instanceof CallerContext) {
                sb.append(" bizFt:");
                sb.append(((CallerContext) callerContext).bizFt);
            }
            if (request.w() != null) {
                sb.append(" resizeOption:");
                sb.append(request.w().a);
                sb.append("x");
                sb.append(request.w().b);
                sb.append(" maxBitmapSize:");
                sb.append(request.w().c);
            }
            if (request.l() != null) {
                sb.append(" bitmapConfig:");
                sb.append(request.l().g.name());
            }
            // Locks on the cache object so this put does not interleave with other code
            // synchronizing on the same map.
            synchronized (collector.cache) {
                collector.cache.put(uri, sb.toString());
            }
        }
    }
}
