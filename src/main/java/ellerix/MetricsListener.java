/*
 * Records per-request results into an ImageCounters. Callback e marks the request cancelled, each
 * call to a adds one to frameCount, and onCount adds to bytes. Callbacks b, c and d do nothing.
 */
package ellerix;

import ad.a_2;
import ad.c_2;

public class MetricsListener extends c_2 implements CountCallback {
    public final ac.b_2 reporter;

    public final ImageCounters counters = new ImageCounters();

    public MetricsListener(ac.b_2 reporter) {
        this.reporter = reporter;
    }

    @Override
    public void b(a_2 imageContext) {
    }

    @Override
    public void d(a_2 imageContext) {
    }

    @Override
    public void e(a_2 imageContext) {
        this.counters.cancelled = true;
    }

    @Override
    public void a(a_2 imageContext, int index) {
        // The counter starts at -1, meaning "never called". The first call resets it to 0 and then
        // increments it, so three calls leave it at 3.
        if (this.counters.frameCount == -1) {
            this.counters.frameCount = 0;
        }
        this.counters.frameCount++;
    }

    @Override
    public void onCount(int count) {
        // Same lazy start: onCount(100) followed by onCount(50) leaves bytes at 150.
        if (this.counters.bytes == -1) {
            this.counters.bytes = 0;
        }
        this.counters.bytes += count;
    }

    @Override
    public void c(a_2 imageContext) {
    }
}
