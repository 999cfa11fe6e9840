/*
 * Samples the stack of the thread that constructed it, captured as ownerThread, and hands each
 * sample to the monitor. onStart must run before either sampling method because it creates the
 * collector they obtain samples from. recordSample stores a plain sample. checkNativePoll also
 * decides whether the owner thread is idle in MessageQueue.nativePollOnce, attaches a snapshot
 * only in that case, and returns true when the thread is busy.
 */
package stability.anr;

import android.os.SystemClock;

import anrconfig.AnrConfig;

import com.kwai.apm.message.FastUnwindBackTraceElement;
import com.kwai.performance.stability.crash.monitor.anr.AnrManager;
import com.kwai.performance.stability.crash.monitor.anr.AnrMonitor;
import com.kwai.performance.stability.crash.monitor.anr.StackSampleCollector;
import com.kwai.performance.stability.crash.monitor.internal.AnrHandler;
import com.kwai.performance.stability.crash.monitor.util.BacktraceUtil;

import java.util.Iterator;

import sampler.StackSampler;

import unwind.UnwindInfo;

public class AnrStackSampleThread extends AnrSamplingThread {

    public final Thread ownerThread;
    public final StackSampler stackSampler;
    public StackSampleCollector sampleHolder;

    public AnrStackSampleThread(AnrMonitor monitor, AnrConfig config) {
        super(monitor, config);
        // Captured here, so the sampled thread is whichever thread calls the constructor, not this
        // sampling thread.
        ownerThread = Thread.currentThread();
        stackSampler = new StackSampler(ownerThread, true);
        setName("AnrStackSample");
    }

    @Override
    public void onStart() {
        sampleHolder = new StackSampleCollector(config.mAdvConfig);
    }

    public StackSampler getStackSampler() {
        return stackSampler;
    }

    @Override
    public void recordSample(long targetTime, long usageTime, long last) {
        long startElapsedRealtime = SystemClock.elapsedRealtime();
        long startCurrentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        StackSampleCollector.Sample sample = sampleHolder.obtainSample(ownerThread);
        sample.sampler = this.stackSampler;
        sample.targetTime = targetTime;
        sample.usageTime = usageTime;
        sample.lastTime = last;

        // Wall and CPU cost cover only obtaining and filling the sample, measured on this sampling
        // thread.
        sample.wallCost = SystemClock.elapsedRealtime() - startElapsedRealtime;
        sample.cpuCost = SystemClock.currentThreadTimeMillis() - startCurrentThreadTimeMillis;
        monitor.addSample(sample);
    }

    @Override
    public boolean checkNativePoll(long targetTime, long usageTime, long last) {
        long startElapsedRealtime = SystemClock.elapsedRealtime();
        long startCurrentThreadTimeMillis = SystemClock.currentThreadTimeMillis();

        StackSampleCollector.Sample sample = sampleHolder.obtainSample(ownerThread);

        sample.sampler = this.stackSampler;
        sample.targetTime = targetTime;
        sample.usageTime = usageTime;
        sample.lastTime = last;
        if (AnrHandler.getStackTraceCrashOccured()) {
            AnrManager.reportException("anr_sampling_exception", new RuntimeException("getStackTrace crashed"));
        }
        // 算法耗时
        sample.wallCost = SystemClock.elapsedRealtime() - startElapsedRealtime;
        // Taken before the idle detection below, so the time spent on that detection is not
        // counted.
        sample.cpuCost = SystemClock.currentThreadTimeMillis() - startCurrentThreadTimeMillis;

        UnwindInfo threadInfo = sample.unwindInfo;

        boolean isNativeMethodExecute = false;
        boolean isUnwindEnable = false;
        // When the collector supplied unwound frames they are used; otherwise detection falls back
        // to the Java stackTrace strings.
        if (threadInfo != null) {
            isUnwindEnable = true;
        }

        if (isUnwindEnable) {
            if (!threadInfo.backtraces.isEmpty()) {
                // 取第一个非 native 栈帧
                FastUnwindBackTraceElement firstJavaElement = null;
                // Native frames are skipped so that the comparison lands on the Java frame that
                // made the native call.
                Iterator<FastUnwindBackTraceElement> iterator = threadInfo.backtraces.iterator();
                while (iterator.hasNext()) {
                    FastUnwindBackTraceElement element = iterator.next();
                    if (!element.isNative) {
                        firstJavaElement = element;
                        break;
                    }
                }
                if (firstJavaElement != null) {
                    FastUnwindBackTraceElement cached = BacktraceUtil.nativePollOnceElement;
                    if (cached != null) {
                        // Once a frame has been stored, detection is a single equals check against
                        // the first Java frame.
                        isNativeMethodExecute = cached.equals(firstJavaElement);
                    } else if (BacktraceUtil.isValid(firstJavaElement)
                            && firstJavaElement.declaringClass.equals("android.os.MessageQueue")
                            && firstJavaElement.methodName.equals("nativePollOnce")
                            && firstJavaElement.lineNumber == -2) {
                        // 缓存 nativePollOnce 栈帧, 之后直接比较
                        BacktraceUtil.nativePollOnceElement = FastUnwindBackTraceElement.obtainFastUnwindBackTraceElement(firstJavaElement);
                        // A line number of -2 is what Java reports for a native method, so this
                        // matches nativePollOnce itself.
                        isNativeMethodExecute = true;
                    }
                }
            }
        } else {
            Object[] stackTrace = sample.stackTrace;

            // Only the top frame is checked, and an empty trace counts as busy.
            if (stackTrace.length != 0 && stackTrace[0].toString().contains("android.os.MessageQueue.nativePollOnce(Native Method)")) {
                isNativeMethodExecute = true;
            }
        }
        // A snapshot is taken only when the thread is idle in nativePollOnce; busy samples keep
        // null.
        sample.snapshot = isNativeMethodExecute ? AnrManager.getInstance().snapshot() : null;
        sample.inNativePollOnce = isNativeMethodExecute;
        monitor.addCheckSample(sample);

        // True means the owner thread is not waiting for messages; for example, a first Java frame
        // other than nativePollOnce returns true.
        return !isNativeMethodExecute;
    }
}
