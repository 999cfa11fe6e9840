/*
 * Keeps four ElasticQueues, one per entry of ElasticConfig.priorities, and routes a task to its
 * queue by the position of its priority in that array. Recording calls fan out to every queue.
 */
package app.threadpool.elastic;

import com.smile.gifmaker.thread.statistic.recorders.Recordable;
import com.smile.gifmaker.thread.task.ElasticTask;

import threadpool.ElasticConfig;

public class ElasticQueues implements Recordable {

  public final ElasticQueue[] queues;

  public ElasticQueues() {
    queues = new ElasticQueue[4];
    // A mismatch with the four config entries throws only when ElasticConfig.debug is set;
    // otherwise the four queues are still created.
    if (ElasticConfig.priorities.length != 4 || ElasticConfig.queueLimits.length != 4) {
      boolean needCheck = ElasticConfig.debug;
      if (needCheck) {
        throw new IllegalStateException("Elastic Queue size incompatible!");
      }
    }
    for (int i = 0; i < queues.length; i++) {
      queues[i] = new ElasticQueue();
    }
  }

  @Override
  public void stopRecord() {
    for (ElasticQueue queue : queues) {
      queue.stopRecord();
    }
  }

  @Override
  public void startRecord() {
    for (ElasticQueue queue : queues) {
      queue.startRecord();
    }
  }

  @androidx.annotation.NonNull
  public ElasticQueue queueFor(int threadPriority) {
    for (int i = 0; i < ElasticConfig.priorities.length; i++) {
      if (ElasticConfig.priorities[i] == threadPriority) {
        return queues[i];
      }
    }
    // A priority not in the config falls to the last queue; for example, with priorities {a, b, c,
    // d}, any other value goes to queues[3].
    return queues[queues.length - 1];
  }

  public void removeTask(ElasticTask task) {
    // Routing goes through queueFor, so the task's priority must be the same as when the task was
    // queued, or the removal lands in another queue.
    this.queueFor(task.getPriority()).remove(task);
  }
}
