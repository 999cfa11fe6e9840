/*
 * Routes session events through a SessionEventBus onto two separate single-thread schedulers.
 * ValueResult events go to the load consumer and BatchMessage events go to the batch reporter.
 * Callers post through reportSessionMessage; the constructor has already subscribed both streams,
 * each with its own consumer, error handler and completion action.
 */
package app.session;

import com.kwai.async.Async;
import app.batch.BatchMessage;
import app.session3.ValueResult;
import app.sessionlog.SessionEventBus;
import app.sessionlog.SessionEvent;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewLoadLogger {
    public static final Companion Companion = new Companion(null);
    /**
     * Every event passes through this bus; each subscriber filters by event class.
     */
    public final SessionEventBus eventBus;
    public final Scheduler loadScheduler;

    @NotNull
    public final Scheduler batchScheduler;

    public final void reportSessionMessage(@NotNull SessionEvent sessionMessage) {
        Intrinsics.checkParameterIsNotNull(sessionMessage, "sessionMessage");
        this.eventBus.post(sessionMessage);
    }

    public WebViewLoadLogger() {
        // A pool of one thread makes load events run one at a time in the order they were posted.
        Scheduler scheduler = Schedulers.from(Async.newThreadPool("webView-load-logger-thread", 1));
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.from(\n    Asy\u2026-load-logger-thread\")\n  )");
        this.loadScheduler = scheduler;
        // The second one-thread pool keeps batch reporting off the load thread, so a slow batch
        // report does not delay load events.
        scheduler = Schedulers.from(Async.newThreadPool("webview-batch-logger-thread", 1));
        Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.from(\n    Asy\u2026batch-logger-thread\")\n  )");
        this.batchScheduler = scheduler;
        this.eventBus = new SessionEventBus();
        // The schedulers are built before these subscriptions because observeOn needs them. The
        // bus is created just before use.
        this.eventBus.toObservable(ValueResult.class).observeOn(this.loadScheduler).subscribe(LoadEventConsumer.INSTANCE, LoadErrorConsumer.INSTANCE, LoadCompleteAction.INSTANCE);
        this.eventBus.toObservable(BatchMessage.class).observeOn(this.batchScheduler).subscribe(BatchMessageConsumer.INSTANCE, BatchErrorConsumer.INSTANCE, BatchCompleteAction.INSTANCE);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
