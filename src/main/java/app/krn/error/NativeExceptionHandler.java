/*
 * Receives native-module exceptions for one KrnReactInstance. Caught exceptions are logged and
 * reported only when a feature flag allows. For uncaught ones, the instance is set to ERROR. Each
 * attached root view that has a KrnContext is logged and then either recovered (reset on a native
 * error, load retry for a JavascriptException) or failed over to its delegate, depending on flags.
 * JSException or CppException messages containing "SyntaxError:" start background bundle removal
 * through SyntaxErrorReporter. Non-JavaScript exceptions then go to analytics as
 * krn_native_exception. The instance is held in a Kotlin property delegate and read again at each
 * step.
 */
package app.krn.error;

import util.MainThreadRunner;

import com.kuaishou.krn.context.KrnContext;
import com.kuaishou.krn.context.KrnContextUtils;

import com.facebook.jni.CppException;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.devsupport.JSException;
import com.kuaishou.krn.instance.KrnReactInstanceState;

import config.FeatureFlags;

import dispatch.ExceptionTaskQueue;

import util.DelegateHolder;
import util.StackTraceUtil;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import pageload.DefaultLoadTracker;
import pageload.LoadTracker;

import analytics.KrnAnalytics;

import schedulers.Schedulers;

import uimanager.ViewNode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import instance.KrnReactInstance;

import app.react.perf.LoadCallback;

import log.KrnLog;

/**
 * KRN exception handler
 */
public final class NativeExceptionHandler implements NativeModuleCallExceptionHandler {
    /**
     * Single property descriptor for mKrnReactInstance; it is the key that the holder's getValue
     * and setValue calls use.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(NativeExceptionHandler.class, "mKrnReactInstance", "getMKrnReactInstance()Lcom/kuaishou/krn/instance/KrnReactInstance;", 0))};
    /**
     * Backing store for the instance, reachable only through getKrnReactInstance and the
     * constructor's setValue.
     */
    public final DelegateHolder reactInstanceHolder;

    public NativeExceptionHandler(@NotNull KrnReactInstance reactInstance) {
        // Rejects a null instance before anything is stored.
        Intrinsics.checkNotNullParameter(reactInstance, "krnReactInstance");
        this.reactInstanceHolder = new DelegateHolder<>();
        this.reactInstanceHolder.setValue(this, properties[0], reactInstance);
    }

    @Override
    public void handleCaughtException(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The flag gates both the log line and the analytics event; with it off, caught exceptions
        // leave no trace here.
        if ((Boolean) FeatureFlags.reportCaughtException.getValue()) {
            KrnLog.logException("KRN 已捕获异常已经主动上报!", throwable);
            KrnAnalytics krnAnalytics = KrnAnalytics.INSTANCE;
            KrnReactInstance krnReactInstance = getKrnReactInstance();
            ReactInstanceManager reactInstanceManager = krnReactInstance != null ? krnReactInstance.getReactInstanceManager() : null;
            // A missing instance, manager or current context leaves the KrnContext null, and the
            // stack-trace text still goes into the event.
            krnAnalytics.report("krn_native_exception", new LoadCallback(KrnContextUtils.getKrnContext(reactInstanceManager != null ? reactInstanceManager.getCurrentReactContext() : null), StackTraceUtil.stackTraceToString(throwable)));
        }
    }

    /**
     * 上报 exception
     */
    @Override
    public void handleException(@NotNull Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        KrnReactInstance reactInstance = getKrnReactInstance();
        // The ERROR state is set before the root-view loop, so it applies even when no root view
        // has a context.
        if (reactInstance != null) {
            /// rn 页面出现异常后，直接将该实例的状态更新为错误状态
            reactInstance.setState(KrnReactInstanceState.ERROR);
        }
        // With this flag on, the syntax-error check runs once for the whole instance. With it off,
        // it runs once per root view that has a context: two such roots with a SyntaxError post
        // two SyntaxErrorReporter tasks.
        if (FeatureFlags.reportSyntaxErrorFirst()) {
            /// 优先上报 syntaxError
            reportSyntaxError(getKrnReactInstance(), exception);
        }
        KrnReactInstance reactInstance2 = getKrnReactInstance();
        if (reactInstance2 != null) {
            ReactInstanceManager reactInstanceManager = reactInstance2.getReactInstanceManager();
            if (reactInstanceManager != null) {
                Iterable<ViewNode> rootViews = reactInstanceManager.getAttachedReactRoots();
                if (rootViews != null) {
                    for (ViewNode viewNode : rootViews) {
                        Intrinsics.checkNotNullExpressionValue(viewNode, "it");
                        // A root whose tag maps to no KrnContext is skipped entirely: it gets no
                        // log line, no recovery and no failure report.
                        KrnContext krnContext = KrnContextUtils.getKrnContextById(viewNode.getRootViewTag());
                        if (krnContext != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("An exception occurred in ReactInstanceManager：");
                            KrnReactInstance krnReactInstance = getKrnReactInstance();
                            ReactInstanceManager reactInstanceManager2 = krnReactInstance != null ? krnReactInstance.getReactInstanceManager() : null;
                            // The manager's hash code tells instances apart in the log; it prints
                            // "null" when no manager is present.
                            sb.append(reactInstanceManager2 != null ? Integer.valueOf(reactInstanceManager2.hashCode()) : null);
                            sb.append(".The value associated with rootTag is ");
                            sb.append(viewNode.getRootViewTag());
                            sb.append(" and the value of KrnContext is ");
                            sb.append(krnContext);
                            KrnLog.i(sb.toString());
                            // Recovery branch. The alternative below marks the load failed and
                            // notifies the delegate instead of trying to recover.
                            if (FeatureFlags.enableErrorRecovery()) {
                                KrnReactInstance krnReactInstance2 = getKrnReactInstance();
                                ReactInstanceManager reactInstanceManager3 = krnReactInstance2 != null ? krnReactInstance2.getReactInstanceManager() : null;
                                ReactContext reactContext = reactInstanceManager3 != null ? reactInstanceManager3.getCurrentReactContext() : null;
                                CatalystInstance catalystInstance = reactContext != null ? reactContext.getCatalystInstance() : null;
                                // Only CatalystInstanceImpl exposes hasNativeError, so any other
                                // implementation is treated as having no native error and no reset
                                // is posted.
                                if (!(catalystInstance instanceof CatalystInstanceImpl)) {
                                    catalystInstance = null;
                                }
                                /// 是否包含了不可恢复的错误，只有在这种情况下才需要重置
                                CatalystInstanceImpl catalystInstanceImpl = (CatalystInstanceImpl) catalystInstance;
                                if (catalystInstanceImpl != null && catalystInstanceImpl.hasNativeError()) {
                                    // The reset is posted, not run inline, so the unmount and
                                    // reset happen on the main thread.
                                    MainThreadRunner.post(new ResetReactRunnable(this, krnContext, viewNode));
                                }
                                // Only a JavascriptException triggers the load retry; a root can
                                // receive both a reset and a retry for the same exception.
                                if (exception instanceof JavascriptException) {
                                    MainThreadRunner.post(new LoadRetryRunnable(krnContext, exception));
                                }
                                if (!FeatureFlags.reportSyntaxErrorFirst()) {
                                    // This uses the context's own instance rather than the
                                    // handler's, so the bundle looked up is the one that context
                                    // belongs to.
                                    reportSyntaxError(krnContext.getReactInstance(), exception);
                                }
                            } else {
                                // The tracker is marked failed right away, on the calling thread;
                                // the delegate is notified later through the exception queue.
                                LoadTracker loadTracker = krnContext.getLoadTracker();
                                if (loadTracker != null) {
                                    ((DefaultLoadTracker) loadTracker).onLoadFailed(System.currentTimeMillis(), exception);
                                }
                                // ReportExceptionRunnable re-reads the container when it runs, so
                                // a container gone by then is skipped.
                                ExceptionTaskQueue.INSTANCE.enqueue(new ReportExceptionRunnable(krnContext, exception));
                                if (!FeatureFlags.reportSyntaxErrorFirst()) {
                                    reportSyntaxError(krnContext.getReactInstance(), exception);
                                }
                            }
                        }
                    }
                }
            }
        }
        KrnReactInstance krnReactInstance3 = getKrnReactInstance();
        ReactInstanceManager reactInstanceManager4 = krnReactInstance3 != null ? krnReactInstance3.getReactInstanceManager() : null;
        // The context is looked up again from the current React context, which may differ from the
        // per-root contexts used above.
        KrnContext krnContext2 = KrnContextUtils.getKrnContext(reactInstanceManager4 != null ? reactInstanceManager4.getCurrentReactContext() : null);
        KrnLog.logException("Native exception has reported. " + krnContext2, exception);
        // A JavascriptException is only logged here; krn_native_exception is sent for every other
        // type.
        if (!(exception instanceof JavascriptException)) {
            KrnAnalytics.INSTANCE.report("krn_native_exception", new LoadCallback(krnContext2, StackTraceUtil.stackTraceToString(exception)));
        }
    }

    /**
     * 上报 syntaxError
     */
    public final void reportSyntaxError(KrnReactInstance krnReactInstance, Exception exception) {
        // With no instance there is no bundle to remove, so nothing is scheduled.
        if (krnReactInstance == null) {
            return;
        }
        /// 兼容下 CppException
        boolean javaScriptException = exception instanceof JSException;
        // Only JSException and CppException are inspected; any other exception type never triggers
        // bundle removal.
        boolean cppException = exception instanceof CppException;
        if (javaScriptException || cppException) {
            String message = exception.getMessage();
            // The match is case-sensitive and needs the exact text "SyntaxError:"; a null message
            // stops here.
            if (message == null || !StringsKt.contains(message, "SyntaxError:", false)) {
                return;
            }
            // 在子线程上报
            Schedulers.background().execute(new SyntaxErrorReporter(krnReactInstance));
        }
    }

    /**
     * Callers null-check this result before each use.
     */
    public final KrnReactInstance getKrnReactInstance() {
        return (KrnReactInstance) this.reactInstanceHolder.getValue(this, properties[0]);
    }
}
