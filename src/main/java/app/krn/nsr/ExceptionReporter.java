/*
 * Reports exceptions from the NSR layer as a "krn_native_exception" analytics event carrying the
 * host context and the stack trace as text.
 */
package app.krn.nsr;

import java.lang.ref.WeakReference;

import analytics.KrnAnalytics;
import app.react.perf.LoadCallback;
import com.kuaishou.krn.context.KrnContext;
import nsrapi.NsrListener;
import util.StackTraceUtil;

public class ExceptionReporter implements NsrListener {
    /**
     * Held weakly so the reporter does not keep the context alive; once it is collected, get()
     * passes null into the event.
     */
    public WeakReference<KrnContext> hostRef;

    public ExceptionReporter(KrnContext host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void handleException(Exception e) {
        KrnAnalytics.INSTANCE.report("krn_native_exception", new LoadCallback(this.hostRef.get(), StackTraceUtil.stackTraceToString(e)));
    }
}
