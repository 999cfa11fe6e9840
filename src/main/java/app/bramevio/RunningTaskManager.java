/*
 * Tracks tasks by id and polls each one until none of its works is running. addTask starts one
 * poll per id. Each poll repeats the getTaskStatus request with a three-second delay for as long
 * as the id stays in creatingTasks, and posts every answer on RxBus as TaskState.Running or
 * TaskState.Completed. Removing an id from the map, whether on completion, on error or in
 * cancelAll, is what ends its poll. The map is therefore shared between the main thread and the io
 * scheduler thread that checks it.
 */
package app.bramevio;

import app.valmedex.ValmeDexApiFactory;
import network.ResponseMapper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.WorkHistoryItem;
import valmedex.model.DataResponse2;
import airesponse.OmniItemData;

public final class RunningTaskManager {

	/**
	 * An entry means a poll for that id is live; writes and the poll's repeat check lock on this
	 * map itself.
	 */
	@NotNull
	public HashMap<Long, CreatingTask> creatingTasks;

	@NotNull
	public HashMap<Long, CreatingTask> completedTasks;

	public RunningTaskManager() {
		if (PatchProxy.applyVoid(this, RunningTaskManager.class, "1")) {
			return;
		}
		creatingTasks = new HashMap<>();
		completedTasks = new HashMap<>();
	}

	/**
	 * Disposes every live poll before the maps are emptied; disposing stops each stream at once
	 * instead of waiting for its next repeat check.
	 */
	public final void cancelAll() {
		if (PatchProxy.applyVoid(this, RunningTaskManager.class, "4")) {
			return;
		}
		Iterator iterator = creatingTasks.entrySet().iterator();
		while (iterator.hasNext()) {
			io.reactivex.disposables.Disposable disposable = ((CreatingTask) ((Map.Entry) iterator.next()).getValue()).disposable;
			if (disposable != null) {
				disposable.dispose();
			}
		}
		synchronized (creatingTasks) {
			creatingTasks.clear();
		}
		completedTasks.clear();
	}

	public final void addTask(@Nullable Long id) {
		if (PatchProxy.applyVoidOneRefs(id, this, RunningTaskManager.class, "5")) {
			return;
		}
		if (id == null) {
			return;
		}
		long taskId = id.longValue();
		// Duplicate ids are ignored, so addTask never starts a second poll for an id that is still
		// tracked.
		if (creatingTasks.containsKey(Long.valueOf(taskId))) {
			return;
		}
		CreatingTask creatingTask = new CreatingTask(taskId);
		// The entry is put after the poll is subscribed. The first repeat check waits for the
		// delayed first answer, at least three seconds later, so by then the entry is in place.
		pollTaskStatus(creatingTask);
		synchronized (creatingTasks) {
			creatingTasks.put(Long.valueOf(taskId), creatingTask);
		}
	}

	public final void pollTaskStatus(final CreatingTask task) {
		if (PatchProxy.applyVoidOneRefs(task, this, RunningTaskManager.class, "7")) {
			return;
		}
		// Query the task every 3 seconds until it is no longer tracked
		task.disposable = ValmeDexApiFactory.getService().getTaskStatus(task.getTaskId()).delay(3L, TimeUnit.SECONDS, true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).repeatUntil(new io.reactivex.functions.BooleanSupplier() {
			@Override
			public final boolean getAsBoolean() {
				Object result = PatchProxy.apply(this, getClass(), "1");
				if (result != PatchProxyResult.class) {
					return (Boolean) result;
				}
				// Returning true once the id is gone stops resubscription. The retry() that
				// follows resubscribes on any upstream error, without limit.
				synchronized (RunningTaskManager.this.creatingTasks) {
					return !RunningTaskManager.this.creatingTasks.containsKey(task.getTaskId());
				}
			}
		}).retry().map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
			@Override
			public void accept(Object o) {
				DataResponse2 response = (DataResponse2) o;
				if (PatchProxy.applyVoidOneRefs(response, this, getClass(), "1")) {
					return;
				}
				WorkHistoryItem data = response.getData();
				// An answer without data posts nothing, and the poll continues.
				if (data == null) {
					return;
				}
				OmniItemData item = new OmniItemData();
				item.update(data);
				Collection workList = data.getWorkList();
				// A null or empty work list counts as still running: for example, an answer with
				// zero works posts Running, and polling goes on.
				if (workList != null && !workList.isEmpty()) {
					boolean hasRunningWork = false;
					ArrayList<ValmeDexWorkItem> works = data.getWorkList();
					if (works != null) {
						for (ValmeDexWorkItem work : works) {
							if (work.isRunningStatus()) {
								hasRunningWork = true;
								break;
							}
						}
					}
					// Every work has finished: stop tracking the task
					if (!hasRunningWork) {
						// The task is removed and its poll disposed before Completed is posted.
						synchronized (RunningTaskManager.this.creatingTasks) {
							// Removing the id makes later repeat checks stop, and disposing ends
							// the stream now, so no further answers arrive after Completed.
							RunningTaskManager.this.creatingTasks.remove(Long.valueOf(task.getTaskId()));
						}
						if (task.disposable != null) {
							task.disposable.dispose();
						}
						RxBus.INSTANCE.post(new TaskState.Completed(item));
						return;
					}
				}
				RxBus.INSTANCE.post(new TaskState.Running(item));
			}
		}, throwable -> {
			// A failed answer ends the poll; the task leaves the map so that addTask polls it again.
			synchronized (creatingTasks) {
				// Errors raised before retry() are retried, so only failures from the
				// ResponseMapper step onward reach this handler.
				creatingTasks.remove(Long.valueOf(task.getTaskId()));
			}
		});
	}

	/**
	 * Per-id poll record; equality and hash use only taskId, so the disposable plays no part in
	 * them.
	 */
	public static final class CreatingTask {
		@Nullable
		public io.reactivex.disposables.Disposable disposable;
		public long taskId;

		public final long getTaskId() {
			return this.taskId;
		}

		public CreatingTask(long taskId) {
			if (PatchProxy.applyVoidLong(CreatingTask.class, "1", this, taskId)) {
				return;
			}
			this.taskId = taskId;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof CreatingTask)) {
				return false;
			}
			return this.taskId == ((CreatingTask) obj).taskId;
		}

		@Override
		public int hashCode() {
			Object result = PatchProxy.apply(this, CreatingTask.class, "5");
			if (result != PatchProxyResult.class) {
				return ((Number) result).intValue();
			}
			// Long.hashCode folds the high and low 32 bits together: taskId 5 hashes to 5.
			return Long.valueOf(this.taskId).hashCode();
		}

		@Override
		@NotNull
		public String toString() {
			Object result = PatchProxy.apply(this, CreatingTask.class, "4");
			if (result != PatchProxyResult.class) {
				return (String) result;
			}
			return "CreatingTask(id=" + this.taskId + ')';
		}
	}
}
