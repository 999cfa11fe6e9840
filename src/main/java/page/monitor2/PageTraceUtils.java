/*
 * Emits a named trace marker when a page event happens, and flushes the performance tracer at the
 * end. PageNameUtils maps the page object to a display name and a key. The marker goes to
 * TraceSection when tracing is on globally, and to PerfTracer when MonitorContext tracks the page
 * key. Both methods catch everything they throw and only log it.
 */
package page.monitor2;

import app.concurrent.TraceSection;
import app.lifecycle.MonitorContext;

import logging.Logger;
import common.PerfTracer;

import org.jetbrains.annotations.Nullable;

import pageinfo.PageNameUtils;

public final class PageTraceUtils {

    /**
     * Nothing is flushed when the page has no key or its key is not tracked.
     */
    public static final void endTrace(@Nullable Object page) {
        try {
            String pageKey = PageNameUtils.pageKey(page);
            if (pageKey != null && MonitorContext.INSTANCE.isTracked(pageKey)) {
                PerfTracer.INSTANCE.flush();
            }
        } catch (Throwable e) {
            Logger.log("BriveRix", "traceBegin " + e);
        }
    }

    public static final void beginTrace(@Nullable Object page, @Nullable String name) {
        try {
            // The name is looked up before either check, so a page that is not tracked still pays
            // for this lookup.
            String pageName = PageNameUtils.pageName(page);
            if (MonitorContext.traceEnabled) {
                // Begin and end back to back leave a zero-length marker, e.g.
                // BriveRix_Home_onResume.
                TraceSection.begin("BriveRix_" + pageName + "_" + name);
                TraceSection.end();
            }

            String pageKey = PageNameUtils.pageKey(page);
            // The same label goes to PerfTracer, for example BriveRix_Home_onResume, but only for
            // tracked pages. This check is independent of traceEnabled.
            if (pageKey != null && MonitorContext.INSTANCE.isTracked(pageKey)) {
                PerfTracer.INSTANCE.beginSection("BriveRix_" + pageName + "_" + name);
                PerfTracer.INSTANCE.endSection();
            }
        } catch (Throwable e) {
            Logger.log("BriveRix", "traceBegin " + e);
        }
    }
}
