/*
 * Handles one polled status response for a single task held in a RunningWorkManager, finding it in
 * manager.creatingTasks by the WorkHistoryItem that its getTaskId returns. A running status copies
 * the response's task record and work list into the stored item and calls the task's callback with
 * false. A completed or failed status copies the record, removes the entry from creatingTasks, and
 * then calls the callback with true. When no callback is set, it instead posts an
 * ItemInsertedEvent or ItemRemovedEvent carrying the task's state and the task id from the
 * response.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.HashMap;

import event.ItemInsertedEvent;
import event.ItemRemovedEvent;

import valmedex.model.DataResponse2;
import valmedex.model.WorkHistoryItem;

import io.reactivex.functions.Consumer;

/**
 * Updates the creating task according to the polled task status, and finishes it once it completed or failed.
 */
public final class ValmeDexTaskUpdateConsumer<T> implements Consumer {
  /**
   * Holds the creatingTasks map that every branch reads and removes from.
   */
  public final RunningWorkManager manager;
  /**
   * Identifies which entry this consumer handles; its getTaskId result is the map key.
   */
  public final RunningWorkManager.CreatingTask creatingTask;

  public ValmeDexTaskUpdateConsumer(RunningWorkManager manager, RunningWorkManager.CreatingTask creatingTask) {
    this.manager = manager;
    this.creatingTask = creatingTask;
  }

  @Override
  public void accept(Object o) {
    DataResponse2 dataResponse = (DataResponse2) o;
    if (PatchProxy.applyVoidOneRefs(dataResponse, this, ValmeDexTaskUpdateConsumer.class, "1")) {
      return;
    }
    WorkHistoryItem data = dataResponse.getData();
    ValmeDexTaskRecord record;
    // A missing data object or task record gives status 0.
    int taskStatus = (data == null || (record = data.getTask()) == null) ? 0
      : record.getStatus();
    WorkHistoryItem data1 = dataResponse.getData();
    ValmeDexTaskRecord record1;
    // Stays null when the response lacks a task record, and is then posted as null in the events
    // below.
    Long taskId = (data1 == null || (record1 = data1.getTask()) == null) ? null
      : record1.getId();
    if (ValmeDexStatus.Companion.isRunning(taskStatus) && manager.creatingTasks.containsKey(creatingTask.getTaskId())
      && dataResponse.getData() != null) {
      RunningWorkManager.CreatingTask task = manager.creatingTasks.get(creatingTask.getTaskId());

      // With no callback the running update is skipped entirely, so the stored item is not
      // refreshed until a final status arrives.
      if (task.getCallback() != null) {
        WorkHistoryItem taskId2 = task.getTaskId();
        taskId2.setTask(dataResponse.getData().getTask());
        WorkHistoryItem taskId3 = task.getTaskId();
        taskId3.setWorkList(dataResponse.getData().getWorkList());
        RunningWorkManager.TaskCallback callback = task.getCallback();
        if (callback != null) {
          WorkHistoryItem taskId4 = creatingTask.getTaskId();
          callback.onFinished(taskId4, false);
        }
      }
    }

    if (taskStatus != ValmeDexStatus.PARTIAL_COMPLETED.getValue() && taskStatus != ValmeDexStatus.COMPLETED.getValue()) {
      // Only the two failure values act; any other status that is not completed, including 0,
      // changes nothing here.
      if ((taskStatus == ValmeDexStatus.FAIL.getValue() || taskStatus == ValmeDexStatus.NON_IDENTITY_EFFECT_FAIL.getValue())
        && manager.creatingTasks.containsKey(creatingTask.getTaskId())) {
        RunningWorkManager.CreatingTask task3 = manager.creatingTasks.get(creatingTask.getTaskId());

        // Only the task record is copied on failure; the stored work list keeps its earlier value.
        WorkHistoryItem taskId9 = task3.getTaskId();
        taskId9.setTask(dataResponse.getData().getTask());

        HashMap<WorkHistoryItem, RunningWorkManager.CreatingTask> map = manager.creatingTasks;
        WorkHistoryItem taskId7 = creatingTask.getTaskId();
        // Removed before the callback runs, so the callback finds the task already gone from
        // creatingTasks.
        map.remove(taskId7);
        if (task3.getCallback() != null) {
          RunningWorkManager.TaskCallback callback2 = task3.getCallback();
          WorkHistoryItem taskId8 = task3.getTaskId();
          callback2.onFinished(taskId8, true);
        }
        else {
          ItemRemovedEvent delete = new ItemRemovedEvent();
          delete.state = task3.getState();
          delete.setTaskId(taskId);
          RxBus.INSTANCE.post(delete);
        }
      }
    }
    else if (manager.creatingTasks.containsKey(creatingTask.getTaskId())) {
      RunningWorkManager.CreatingTask task2 = manager.creatingTasks.get(creatingTask.getTaskId());
      WorkHistoryItem taskId5 = task2.getTaskId();
      // Completion copies both the task record and the work list before removal, so the callback
      // or event reflects the final response.
      taskId5.setTask(dataResponse.getData().getTask());
      WorkHistoryItem taskId6 = task2.getTaskId();
      taskId6.setWorkList(dataResponse.getData().getWorkList());
      HashMap<WorkHistoryItem, RunningWorkManager.CreatingTask> map = manager.creatingTasks;
      WorkHistoryItem taskId7 = creatingTask.getTaskId();
      map.remove(taskId7);
      if (task2.getCallback() != null) {
        RunningWorkManager.TaskCallback callback2 = task2.getCallback();
        WorkHistoryItem taskId8 = creatingTask.getTaskId();
        callback2.onFinished(taskId8, true);
      }
      else {
        ItemInsertedEvent create = new ItemInsertedEvent();
        create.state = task2.getState();
        create.setTaskId(taskId);
        RxBus.INSTANCE.post(create);
      }
    }
  }
}
