package com.kwai.yoda.bridge;

import android.view.Choreographer;

import org.json.JSONObject;

import app.yoda.profiling.MemoryInfoCallback;
import app.yoda.profiling.PerformanceSample;
import appconfig.AppConfigHolder;
import io.reactivex.Observable;
import util.DeviceInfoUtils;

/**
 * Samples a web page's performance: memory (what the web view reports, else the device's used
 * memory), media codecs, CPU usage and the frame rate since the last sample. Frames are counted
 * on the thread that creates the profiler, which needs a Looper.
 */
public class YodaProfiler implements Choreographer.FrameCallback {
    public io.reactivex.functions.Consumer<PerformanceSample> sampleConsumer;
    public PerformanceSample lastSample;
    public int frames;
    public long windowStartNanos = System.nanoTime();

    public YodaProfiler() {
        Choreographer.getInstance().postFrameCallback(this);
    }

    public static long getTotalMemory() {
        return DeviceInfoUtils.getTotalMemory(AppConfigHolder.INSTANCE.getContext());
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        frames++;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public float getCpuUsage() {
        return DeviceInfoUtils.getCpuUsage();
    }

    /** Frames per second since the previous call. */
    public int getFps() {
        long now = System.nanoTime();
        long elapsed = now - windowStartNanos;
        int fps = elapsed > 0 ? (int) (frames * 1_000_000_000L / elapsed) : 0;
        frames = 0;
        windowStartNanos = now;
        return fps;
    }

    /** One sample; the system web view reports no memory figures, so the device fallback is used. */
    public Observable<PerformanceSample> collectSample() {
        return Observable.create(emitter -> new MemoryInfoCallback(this, emitter).onReceiveValue(new JSONObject()));
    }
}
