/*
 * Runs one TTI section through TeldaTor with a stub strategy and checks how a single long gap
 * between frames is classed. A lifecycle observer captures the section's TTIData at start, so the
 * test can append frame times to it directly. A latch released on log upload marks when the
 * section's results are ready to read.
 */
package com.kwai.performance.fluency.tti.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.GestureDetector;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tti.TeldaTorImpl;
import app.tti.frame.BaseTTIStrategy;
import monitor.CommonConfig;
import perf.tti.TtiReport;

@RunWith(RobolectricTestRunner.class)
public class TeldaTorTest {

    @Test
    public void aBigJankFrameGapCountsAsBigJankTimeNotSmallJankTime() throws Exception {
        // The strategy's two hooks do nothing; the other arguments are an empty list, a predicate
        // returning false for every scene, and null.
        TeldaTor.INSTANCE.init(new CommonConfig(RuntimeEnvironment.getApplication(), null, null),
                new TeldaTorImpl(new BaseTTIStrategy() {
                    public void attachGestureDetector(TTIData data, GestureDetector detector) {}
                    public void prepare(TTIData data) {}
                }, Collections.emptyList(), scene -> false, null));
        TTIData[] started = new TTIData[1];
        CountDownLatch logged = new CountDownLatch(1);
        TeldaTor.registerLifecycleObserver(new TeldaTor.TTILifecycleObserver() {
            public void onStart(TTIData data) { started[0] = data; }
            public void onStop(TTIData data) {}
            public void onLogUploaded(TTIData data) { logged.countDown(); }
            public void onAttributionUploaded(TTIData data, TtiReport report) {}
        });
        // started[0] is filled by onStart during this call, and the next lines write into it.
        TeldaTor.startSection("FEED");
        // 101 frames 10 ms apart, then one 300 ms later
        for (long i = 0; i <= 100; i++) started[0].frameUptimes.add(i * 10);
        // The frames run from 0 to 1000 ms in 10 ms steps, so the last gap is 1300 - 1000 = 300
        // ms, which must count entirely as big jank and none as small jank.
        started[0].frameUptimes.add(1300L);
        TeldaTor.stopSection("FEED");

        // Waits up to 5 seconds for the upload callback; if it never comes, the test fails before
        // the durations are read.
        assertTrue(logged.await(5, TimeUnit.SECONDS));
        assertEquals(300, started[0].bigJankDuration);
        assertEquals(0, started[0].smallJankDuration);
    }
}
