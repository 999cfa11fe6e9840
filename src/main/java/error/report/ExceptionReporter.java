/*
 * Reports an error shown to the user. The page is captured on the calling thread, then a
 * background task builds and logs the report, tagged with this reporter's handler name.
 */
package error.report;

import com.kwai.async.AsyncExecutor;
import com.velbeno.gifshow.log.LogManager;

import app.log.report.LogSession;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.ServiceLocator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于上报 UI 展示的错误.
 */
public final class ExceptionReporter {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final String handler;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ExceptionReporter(@NotNull String handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    /**
     * The page is read here rather than in the task, so it is the page current when the error
     * occurs, or null without a session. The extras map is passed by reference and read later on
     * the executor.
     */
    public final void onErrorWithUIHint(@NotNull ErrorAction action, @NotNull String causeBy, @Nullable Map<String, String> extras) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(causeBy, "causeBy");

        final LogManager logger = (LogManager) ServiceLocator.get(1261527171);
        LogSession logSession = logger.getSession();
        final String page = logSession != null ? logSession.pageName : null;

        AsyncExecutor.submit(new ReportUiHintTask(page, causeBy, this, action, extras, logger));
    }
}
