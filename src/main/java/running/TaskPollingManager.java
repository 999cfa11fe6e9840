package running;

import app.cyvadex.RunningTaskEvent;
import app.valmedex.ValmeDexApiFactory;
import network.ResponseMapper;

import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import airesponse.OmniItemData;
import valmedex.model.DataResponse2;
import valmedex.model.WorkHistoryItem;

/**
 * Polls the status of each active task, posting RunningTaskEvent on RxBus while it runs and
 * RunningTaskEvent.Completed once it has failed or none of its works runs. The page parks active tasks in pausedTasks
 * while it is paused and starts them again on resume.
 */
public final class TaskPollingManager {

    @NotNull
    public final HashMap<Long, PollingTask> activeTasks = new HashMap<>();

    @NotNull
    public final HashMap<Long, PollingTask> pausedTasks = new HashMap<>();

    /**
     * Polls every three seconds until the task leaves activeTasks, either by completing or by
     * being parked.
     */
    public final void startPolling(@NotNull final PollingTask task) {
        task.disposable = ValmeDexApiFactory.getService().getTaskStatus(task.taskId).delay(3L, TimeUnit.SECONDS, true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatUntil(() -> activeTasks.get(task.taskId) != task)
                .retry().map(new ResponseMapper<>())
                .subscribe(o -> {
                    WorkHistoryItem data = o.getData();
                    if (data == null) {
                        return;
                    }
                    OmniItemData item = new OmniItemData();
                    item.update(data);
                    // A task whose own status is final (failed or done) makes no more works, even
                    // when its answer lists none; else it runs while it lists no works or one runs.
                    ValmeDexTaskRecord record = data.getTask();
                    int status = record != null ? record.getStatus() : ValmeDexStatus.UNKNOWN.getValue();
                    boolean running = status == ValmeDexStatus.UNKNOWN.getValue() || ValmeDexStatus.Companion.isRunning(status);
                    ArrayList<ValmeDexWorkItem> works = data.getWorkList();
                    if (running && works != null && !works.isEmpty()) {
                        running = false;
                        for (ValmeDexWorkItem work : works) {
                            if (work.isRunningStatus()) {
                                running = true;
                                break;
                            }
                        }
                    }
                    if (!running) {
                        activeTasks.remove(task.taskId);
                        RxBus.INSTANCE.post(new RunningTaskEvent.Completed(item, task.withLoading, data));
                        return;
                    }
                    RxBus.INSTANCE.post(new RunningTaskEvent(item, task.withLoading));
                }, throwable -> activeTasks.remove(task.taskId));
    }

    public static final class PollingTask {
        public final long taskId;
        // Whether the page showed a loading dialog for this task; each event for it closes the dialog.
        public final boolean withLoading;
        @Nullable
        public io.reactivex.disposables.Disposable disposable;

        public PollingTask(long taskId, boolean withLoading) {
            this.taskId = taskId;
            this.withLoading = withLoading;
        }
    }
}
