/*
 * Holds one executor's pending tasks in insertion order. add marks each task as waiting and stamps
 * it with a monotonic start time. remove drops the task and, only between startRecord and
 * stopRecord, adds its duration and bumps the count.
 */
package app.threadpool.elastic;

import android.os.SystemClock;

import com.smile.gifmaker.thread.statistic.recorders.Recordable;
import com.smile.gifmaker.thread.task.ElasticTask;

import java.util.LinkedList;
import java.util.List;

public class ElasticQueue implements Recordable {

  public List<ElasticTask> tasks;
  /**
   * Sum of getDuration over tasks removed while recording; for example, removing tasks lasting 10,
   * 20 and 30 leaves 60 here and 3 in taskCount.
   */
  public long totalDuration;
  public long taskCount;
  public RecordStatus recordStatus;

  public ElasticQueue() {
    tasks = new LinkedList<>();
    totalDuration = 0;
    taskCount = 0;
    recordStatus = RecordStatus.UNINITIATED;
  }

  public List<ElasticTask> getTasks() {
    return tasks;
  }

  public ElasticTask firstTask() {
    if (tasks.isEmpty()) {
      // An empty queue yields null rather than throwing.
      return null;
    }
    return tasks.get(0);
  }
  public int size() {
    return tasks.size();
  }

  public boolean isEmpty() {
    return tasks.isEmpty();
  }

  public void add(ElasticTask task) {
    if (task == null) {
      return;
    }
    tasks.add(task);
    // Status and wait start are set together under the task's own lock.
    synchronized (task) {
      task.status = ElasticTask.Status.WAITING;
      // elapsedRealtime counts from boot, so wall-clock changes do not shift the wait start.
      task.waitStartTime = SystemClock.elapsedRealtime();
    }
  }

  public void remove(ElasticTask task) {
    tasks.remove(task);
    if (recordStatus == RecordStatus.RECORDING) {
      totalDuration += (task.getDuration());
      taskCount += 1;
    }
  }

  @Override
  public void startRecord() {
    // Both counters restart at zero, so each recording window is counted on its own.
    taskCount = totalDuration = 0;
    recordStatus = RecordStatus.RECORDING;
  }

  @Override
  public void stopRecord() {
    recordStatus = RecordStatus.RECORD_END;
  }
}
