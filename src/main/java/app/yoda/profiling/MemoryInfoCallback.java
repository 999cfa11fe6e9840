/*
 * Receives a JSON memory report from the web view and turns it into one PerformanceSample on an
 * RxJava emitter, then completes the stream, so each callback yields exactly one item. GPU and
 * native memory are summed, and missing fields read as 0 through optLong and optInt. CPU usage and
 * fps come from the profiler at the moment the report arrives.
 */
package app.yoda.profiling;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.yoda.bridge.YodaProfiler;

import java.util.Objects;

import org.json.JSONObject;

import appconfig.AppConfigHolder;
import util.DeviceInfoUtils;
import app.utils.LogUtil2;

public final class MemoryInfoCallback
implements ValueCallback {
    public final YodaProfiler profiler;
    public final io.reactivex.ObservableEmitter emitter;

    public MemoryInfoCallback(YodaProfiler yodaProfiler, io.reactivex.ObservableEmitter observableEmitter) {
        this.profiler = yodaProfiler;
        this.emitter = observableEmitter;
    }

    @Override
    public final void onReceiveValue(Object object) {
        YodaProfiler yodaProfiler = this.profiler;
        io.reactivex.Emitter observableEmitter = this.emitter;
        JSONObject jSONObject = (JSONObject)object;
        Objects.requireNonNull(yodaProfiler);
        long gpuMemory = jSONObject.optLong("gpu_memory");
        long nativeMemory = jSONObject.optLong("native_memory");
        int mediaCodecCount = jSONObject.optInt("media_codec_count");
        long memory = gpuMemory + nativeMemory;
        // A zero sum, for example when both fields are absent, switches to the device-wide figure;
        // the two log messages tell the fallback apart from the reported values.
        if (memory == 0L) {
            // Nothing reported by the WebView: use total minus available device memory instead
            memory = YodaProfiler.getTotalMemory() - DeviceInfoUtils.getAvailableMemory(AppConfigHolder.INSTANCE.getContext());
            LogUtil2.logWarningTagged("LoadEventLogger", "getMemoryInKsCallbackFallback:" + memory);
        } else {
            LogUtil2.logWarningTagged("LoadEventLogger", "getMemoryInKsCallback: native=" + nativeMemory + ", gpu=" + gpuMemory);
        }
        // The timestamp is wall-clock time, and mediaCodecCount is widened from int to float.
        observableEmitter.onNext(new PerformanceSample(System.currentTimeMillis(), memory, mediaCodecCount, yodaProfiler.getCpuUsage(), yodaProfiler.getFps()));
        observableEmitter.onComplete();
    }
}
