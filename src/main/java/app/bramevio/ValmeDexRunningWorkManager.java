/*
 * Tracks task-creation jobs by id and polls a status endpoint for each one until it finishes. A
 * caller registers a CreatingTask in taskMap and then calls startPolling. The subscription keeps
 * resubscribing while the id stays in taskMap, so removing the entry is what ends polling. Each
 * response updates the tracked work items in place and notifies their listeners on the main
 * thread. A completed or failed status also posts an insert or remove event on RxBus and drops the
 * task, and disposeAll cancels the subscription of each task in taskMap and empties both maps.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.ValmeDexApiFactory;

import event.ItemInsertedEvent;
import event.ItemRemovedEvent;

import valmedex.model.DataResponse2;
import valmedex.model.WorkHistoryItem;

import network.ResponseMapper;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

public final class ValmeDexRunningWorkManager {

  /**
   * Tasks being polled, keyed by task id; the presence of a key is the stop condition that
   * startPolling checks, and both the completion branch and the failure branch remove it.
   */
  @NotNull
  public HashMap<Long, CreatingTask> taskMap;

  /**
   * Only created and cleared in this class; disposeAll empties it without disposing anything it
   * holds.
   */
  @NotNull
  public HashMap<Long, CreatingTask> pendingTasks;

  public ValmeDexRunningWorkManager() {
    // When the PatchProxy check reports true, the constructor returns before either map is
    // assigned.
    if (PatchProxy.applyVoid(this, ValmeDexRunningWorkManager.class, "1")) {
      return;
    }
    this.taskMap = new HashMap<>();
    this.pendingTasks = new HashMap<>();
  }

  /**
   * One creation job: its id, its polling subscription, and the work items it produced, each
   * paired with a listener. Equality and hash use only the id, so two instances with the same id
   * are interchangeable as map values or set members.
   */
  public static final class CreatingTask {
    @Nullable
    public Disposable disposable;
    public long id;
    @NotNull
    public ArrayList<Pair<ValmeDexWorkItem, ValmeDexRunningWorkManager.WorkListener>> works;

    public final long getId() {
      return this.id;
    }

    @NotNull
    public final ArrayList<Pair<ValmeDexWorkItem, ValmeDexRunningWorkManager.WorkListener>> getWorks() {
      return this.works;
    }

    public CreatingTask(long id) {
      if (PatchProxy.applyVoidLong(CreatingTask.class, "1", this, id)) {
        return;
      }
      this.id = id;
      this.works = new ArrayList<>();
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CreatingTask)) {
        return false;
      }
      return this.id == ((CreatingTask) other).id;
    }

    @Override
    public int hashCode() {
      Object apply = PatchProxy.apply(this, CreatingTask.class, "6");
      if (apply != PatchProxyResult.class) {
        return ((Number) apply).intValue();
      }
      return Long.hashCode(this.id);
    }

    @Override
    @NotNull
    public String toString() {
      Object apply = PatchProxy.apply(this, CreatingTask.class, "5");
      if (apply != PatchProxyResult.class) {
        return (String) apply;
      }
      return "CreatingTask(id=" + this.id + ")";
    }
  }

  public interface WorkListener {
    void onWorkStateChanged(@NotNull ValmeDexWorkItem work, boolean stopped);
  }

  public final void disposeAll() {
    if (PatchProxy.applyVoid(this, ValmeDexRunningWorkManager.class, "4")) {
      return;
    }
    // Only tasks still in taskMap have their subscription disposed here; a task removed earlier on
    // completion or failure is not visited.
    for (Map.Entry<Long, CreatingTask> entry : this.taskMap.entrySet()) {
      Disposable disposable = entry.getValue().disposable;
      if (disposable != null) {
        disposable.dispose();
      }
    }
    this.taskMap.clear();
    this.pendingTasks.clear();
  }

  // Polls the task with a 3 second delay until it is no longer tracked in taskMap.
  public final void startPolling(@NotNull final CreatingTask task) {
    if (PatchProxy.applyVoidOneRefs(task, this, ValmeDexRunningWorkManager.class, "8")) {
      return;
    }
    // With delayError true, both results and errors are held for 3 seconds before delivery, so
    // requests go out roughly every 3 seconds plus request time. The request runs on the io
    // scheduler and results arrive on the main thread.
    task.disposable = ValmeDexApiFactory.getService().getTaskStatus(task.getId()).delay(3L, TimeUnit.SECONDS, true)
      .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).repeatUntil(new BooleanSupplier() {
      @Override
      public final boolean getAsBoolean() {
        Object apply = PatchProxy.apply(this, getClass(), "1");
        // repeatUntil evaluates this after each round completes, and once the id is missing from
        // taskMap no further request is made. Calling startPolling for an id not yet in taskMap
        // therefore stops after the first round.
        return apply != PatchProxyResult.class ? (Boolean) apply : !ValmeDexRunningWorkManager.this.taskMap.containsKey(task.getId());
      }
    }).retry().map(new ResponseMapper<>()).subscribe(new Consumer() {
      @Override
      public void accept(Object o) {
        DataResponse2 response = (DataResponse2) o;
        if (PatchProxy.applyVoidOneRefs(response, this, getClass(), "1")) {
          return;
        }
        WorkHistoryItem data = response.getData();
        ValmeDexTaskRecord task2;
        // Status falls back to 0 when the response has no data or no task record.
        int status = data != null && (task2 = data.getTask()) != null ? task2.getStatus() : 0;
        // While running, each returned work whose id matches a tracked work is copied into the
        // tracked item, and its listener is told stopped=false. Because the loops are nested, a
        // work id that appears twice in either list is applied once per match.
        if (ValmeDexStatus.Companion.isRunning(status) && ValmeDexRunningWorkManager.this.taskMap.containsKey(task.getId()) && response.getData() != null) {
          ValmeDexRunningWorkManager.CreatingTask creatingTask = ValmeDexRunningWorkManager.this.taskMap.get(task.getId());
          if (creatingTask != null) {
            WorkHistoryItem data1 = response.getData();
            if (data1 != null) {
              Iterable workList = data1.getWorkList();
              if (workList != null) {
                for (ValmeDexWorkItem valmeDexWorkItem : (Iterable<ValmeDexWorkItem>) workList) {
                  for (Pair<ValmeDexWorkItem, ValmeDexRunningWorkManager.WorkListener> pair : creatingTask.getWorks()) {
                    if (valmeDexWorkItem.getWorkId() == pair.getFirst().getWorkId()) {
                      pair.getFirst().update(valmeDexWorkItem);
                      ValmeDexRunningWorkManager.WorkListener second = pair.getSecond();
                      if (second != null) {
                        second.onWorkStateChanged(pair.getFirst(), false);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Any status other than the two completed values and the two failure values gets only the
        // running update above, so polling carries on.
        if (status != ValmeDexStatus.PARTIAL_COMPLETED.getValue() && status != ValmeDexStatus.COMPLETED.getValue()) {
          if (status == ValmeDexStatus.FAIL.getValue() || status == ValmeDexStatus.NON_IDENTITY_EFFECT_FAIL.getValue()) {
            // Works are read from the instance stored in taskMap, which can be a different object
            // with the same id as the task passed to startPolling; the ids put into events come
            // from the argument.
            ValmeDexRunningWorkManager.CreatingTask creatingTask4 = ValmeDexRunningWorkManager.this.taskMap.get(task.getId());
            if (creatingTask4 != null) {
              ValmeDexRunningWorkManager valmeDexRunningWorkManager2 = ValmeDexRunningWorkManager.this;
              ValmeDexRunningWorkManager.CreatingTask creatingTask5 = task;
              // Every tracked work is reported stopped=true and gets its own ItemRemovedEvent,
              // whether or not it appears in the response.
              for (Pair<ValmeDexWorkItem, ValmeDexRunningWorkManager.WorkListener> pair3 : creatingTask4.getWorks()) {
                ValmeDexRunningWorkManager.WorkListener second3 = pair3.getSecond();
                if (second3 != null) {
                  second3.onWorkStateChanged(pair3.getFirst(), true);
                }
                ItemRemovedEvent itemRemovedEvent = new ItemRemovedEvent();
                itemRemovedEvent.setTaskId(creatingTask5.getId());
                itemRemovedEvent.workId = pair3.getFirst().getWorkId();
                RxBus.INSTANCE.post(itemRemovedEvent);
              }
              // Removing the id makes the repeatUntil check true, so no request follows this
              // round.
              valmeDexRunningWorkManager2.taskMap.remove(Long.valueOf(creatingTask5.getId()));
            }
          }
        } else {
          // creatingTask2 is fetched once before the loops, so later matches still run after the
          // first match has removed the task from taskMap.
          ValmeDexRunningWorkManager.CreatingTask creatingTask2 = ValmeDexRunningWorkManager.this.taskMap.get(task.getId());
          if (creatingTask2 != null) {
            ValmeDexRunningWorkManager valmeDexRunningWorkManager = ValmeDexRunningWorkManager.this;
            ValmeDexRunningWorkManager.CreatingTask creatingTask3 = task;
            WorkHistoryItem data2 = response.getData();
            if (data2 != null) {
              Iterable workList2 = data2.getWorkList();
              if (workList2 != null) {
                for (ValmeDexWorkItem valmeDexWorkItem2 : (Iterable<ValmeDexWorkItem>) workList2) {
                  for (Pair<ValmeDexWorkItem, ValmeDexRunningWorkManager.WorkListener> pair2 : creatingTask2.getWorks()) {
                    // Only works present in the response are handled; if none match, the task
                    // stays in taskMap and polling continues.
                    if (valmeDexWorkItem2.getWorkId() == pair2.getFirst().getWorkId()) {
                      pair2.getFirst().update(valmeDexWorkItem2);
                      ValmeDexRunningWorkManager.WorkListener second2 = pair2.getSecond();
                      if (second2 != null) {
                        // Here the listener flag is the work's own isSuccessStatus, not the fixed
                        // true used on failure.
                        second2.onWorkStateChanged(pair2.getFirst(), valmeDexWorkItem2.isSuccessStatus());
                      }
                      // The remove repeats for every match and does nothing once the key is gone;
                      // an ItemInsertedEvent carrying the task id and the work id is posted for
                      // each matched work.
                      valmeDexRunningWorkManager.taskMap.remove(Long.valueOf(creatingTask3.getId()));
                      ItemInsertedEvent itemInsertedEvent = new ItemInsertedEvent();
                      itemInsertedEvent.setTaskId(creatingTask3.getId());
                      itemInsertedEvent.workId = valmeDexWorkItem2.getWorkId();
                      RxBus.INSTANCE.post(itemInsertedEvent);
                    }
                  }
                }
              }
            }
          }
        }
      }
    });
  }

}
