package app.cyvadex;

import org.jetbrains.annotations.Nullable;

import airesponse.OmniItemData;
import valmedex.model.WorkHistoryItem;

/**
 * Posted on RxBus while a created task is polled: the base carries the task's current row,
 * Failed ends a poll that failed, Completed one whose works have all finished.
 */
public class RunningTaskEvent {

    @Nullable
    public final OmniItemData item;

    // Whether a loading dialog was shown for this task and must be closed on the event.
    public final boolean withLoading;

    public RunningTaskEvent(@Nullable OmniItemData item, boolean withLoading) {
        this.item = item;
        this.withLoading = withLoading;
    }

    public static final class Failed extends RunningTaskEvent {
        public Failed(@Nullable OmniItemData item, boolean withLoading) {
            super(item, withLoading);
        }
    }

    public static final class Completed extends RunningTaskEvent {
        @Nullable
        public final WorkHistoryItem statusInfo;

        public Completed(@Nullable OmniItemData item, boolean withLoading, @Nullable WorkHistoryItem statusInfo) {
            super(item, withLoading);
            this.statusInfo = statusInfo;
        }
    }
}
