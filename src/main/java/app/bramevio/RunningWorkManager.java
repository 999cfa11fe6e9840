/*
 * Holds two maps from WorkHistoryItem to CreatingTask, one for tasks still being created and one
 * for running tasks, along with the task record type and a completion callback type. The maps are
 * public and mutable, so other classes such as PendingTaskCondition read creatingTasks directly,
 * and no locking is done here. Each CreatingTask is identified by its sequence number, not by its
 * task id.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;

import valmedex.model.WorkHistoryItem;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Deprecated(message = "use ValmeDexRunningWorkManager2")
@SourceDebugExtension("SMAP\nValmeDexRunningWorkManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexRunningWorkManager.kt\ncom/velbeno/gifshow/valmedex/common/ValmeDexRunningWorkManager\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,131:1\n216#2,2:132\n216#2,2:134\n*S KotlinDebug\n*F\n+ 1 ValmeDexRunningWorkManager.kt\ncom/velbeno/gifshow/valmedex/common/ValmeDexRunningWorkManager\n*L\n32#1:132,2\n39#1:134,2\n*E\n")
public final class RunningWorkManager {

    /**
     * Tasks still being created, keyed by the WorkHistoryItem that PendingTaskCondition looks up
     * through getTaskId.
     */
    @NotNull
    public HashMap<WorkHistoryItem, CreatingTask> creatingTasks;

    @NotNull
    public HashMap<WorkHistoryItem, CreatingTask> runningTasks;

    public interface TaskCallback {
        void onFinished(@NotNull WorkHistoryItem workHistoryItem, boolean isSuccess);
    }

    public static final class CreatingTask {
        /**
         * Identity of the task: equals, hashCode and toString all use only this value.
         */
        public long sequence;

        @Nullable
        public TaskCallback callback;

        @Nullable
        public WorkHistoryItem taskId;
        /**
         * Set to -1 by the constructor; no other value is assigned in this class.
         */
        public int state;

        @Nullable
        public io.reactivex.disposables.Disposable config;

        @Nullable
        public final TaskCallback getCallback() {
            return this.callback;
        }

        @Nullable
        public final WorkHistoryItem getTaskId() {
            return this.taskId;
        }

        public final int getState() {
            return this.state;
        }

        public CreatingTask(long sequence) {
            if (PatchProxy.applyVoidLong(CreatingTask.class, "1", this, sequence)) {
                return;
            }
            this.sequence = sequence;
            this.state = -1;
        }

        /**
         * Two tasks are equal when their sequences match, even if taskId, state or callback
         * differ; hashCode hashes the same long, so the two stay consistent in hash collections.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CreatingTask)) return false;
            CreatingTask that = (CreatingTask) o;
            if (sequence != that.sequence) return false;
            return true;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, CreatingTask.class, "5");
            if (apply != PatchProxyResult.class) return ((Number) apply).intValue();

            return Long.valueOf(sequence).hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, CreatingTask.class, "4");
            if (apply != PatchProxyResult.class) return (String) apply;

            return "CreatingTask(id=" + sequence + ')';
        }
    }

    /**
     * Both maps start empty. When the PatchProxy hook reports the call handled, the constructor
     * returns before either map is assigned.
     */
    public RunningWorkManager() {
        if (PatchProxy.applyVoid(this, RunningWorkManager.class, "1")) {
            return;
        }
        this.creatingTasks = new HashMap();
        this.runningTasks = new HashMap();
    }
}
