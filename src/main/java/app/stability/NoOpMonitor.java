/*
 * Implements d_2.b_2 with two methods, a and b, that both always return 0.
 */
package app.stability;

import com.kwai.performance.stability.hack.d_2;

public final class NoOpMonitor implements d_2.b_2 {
    @Override
    public long a() {
        return 0L;
    }

    @Override
    public long b() {
        return 0L;
    }
}
