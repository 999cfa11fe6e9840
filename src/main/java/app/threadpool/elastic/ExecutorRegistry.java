/*
 * Maps executor names to their own ElasticQueue. A name must go through initExecutor before
 * getExecutor, which otherwise throws.
 */
package app.threadpool.elastic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import threadpool.ElasticConfig;

public class ExecutorRegistry {
  public Map<String, ElasticQueue> executors;

  public ExecutorRegistry() {
    executors = new ConcurrentHashMap<>();
  }

  public void initExecutor(String name) {
    // A repeated name throws only when ElasticConfig.debug is set; otherwise it is ignored and the
    // existing queue is kept.
    if (executors.containsKey(name)) {
      boolean needCheck = ElasticConfig.debug;
      if (needCheck) {
        throw new IllegalArgumentException("executor name " + name + " already inited");
      }
      return;
    }
    synchronized (this) {
      // The name is checked again under the lock, so two threads initing the same name at once
      // create only one queue.
      if (!executors.containsKey(name)) {
        executors.put(name, new ElasticQueue());
      }
    }
  }

  @androidx.annotation.NonNull
  public ElasticQueue getExecutor(String name) {
    if (!executors.containsKey(name)) {
      throw new RuntimeException("fixed executor " + name + " is not inited");
    }
    return executors.get(name);
  }
}
