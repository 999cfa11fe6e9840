/*
 * Measures frame-based TTI by re-posting itself on the shared Choreographer each frame and logging
 * frame times in milliseconds into TTIData; once 300 frames pass after the latest jank, it records
 * the TTI, calls the callback and stops re-posting.
 */
package app.tti.frame;

import android.view.Choreographer;

import com.kwai.performance.fluency.tti.monitor.TTIData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.startup2.LogOptFlag;

import kotlin.jvm.functions.Function1;

public final class TTIFrameCallback implements Choreographer.FrameCallback {

    public final TTIData data;
    public final Function1 callback;

    public TTIFrameCallback(TTIData data, Function1 callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        long frameUptime = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);
        TTIData ttiData = data;
        // 最多记录 3600 帧
        if (ttiData.frameUptimes.size() < 3600) {
            ttiData.frameUptimes.add(Long.valueOf(frameUptime));
            int size = ttiData.frameUptimes.size();
            // Needs three samples, so the gap between the first two frames is never judged as
            // jank.
            if (size > 2) {
                List<Long> frameUptimes = ttiData.frameUptimes;
                int lastIndex = size - 1;
                // 相邻两帧间隔超过 84ms 记为卡顿帧
                if (Math.abs(frameUptimes.get(lastIndex).longValue()
                        - ttiData.frameUptimes.get(size - 2).longValue()) > 84) {
                    ttiData.latestJankFrameIndex = ttiData.frameUptimes.size() - 1;
                }
                // 最近一次卡顿后超过 300 帧无卡顿即结束检测
                if (!ttiData.isFinished && lastIndex - ttiData.latestJankFrameIndex > 300) {
                    ttiData.setFinishReason("normal");
                    ttiData.isFinished = true;
                    int latestJankFrameIndex = ttiData.latestJankFrameIndex;
                    // Here jank is only marked at index 2 or later, so an index of 0 yields a TTI
                    // of 0 rather than a frame time; otherwise TTI is that frame's time minus
                    // beginUptimeMillis.
                    ttiData.frameTTITime = latestJankFrameIndex == 0 ? 0L
                            : ttiData.frameUptimes.get(latestJankFrameIndex).longValue() - ttiData.beginUptimeMillis;
                }
            }
        }

        if (LogOptFlag.logOptFlag != 0) {
            boolean finished = data.isFinished;
        }

        if (data.isFinished) {
            callback.invoke(data);
        } else {
            ChoreographerTtiTracker tracker = ChoreographerTtiTracker.INSTANCE;
            ChoreographerTtiTracker.choreographer.postFrameCallback(this);
        }
    }
}
