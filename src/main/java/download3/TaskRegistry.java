/*
 * Holds four shared task lists behind a lazily created single instance; addTask only ever appends
 * to pending, and no code here moves tasks between lists.
 */
package download3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskRegistry {
    public List<DownloadTask2> finished;
    public List<DownloadTask2> active;
    public List<DownloadTask2> queued;
    public List<DownloadTask2> pending;

    public TaskRegistry() {
        // Copy-on-write lists let readers iterate while other threads add, without
        // ConcurrentModificationException.
        queued = new CopyOnWriteArrayList<>();
        active = new CopyOnWriteArrayList<>();
        pending = new CopyOnWriteArrayList<>();
        finished = new CopyOnWriteArrayList<>();
    }

    /**
     * Getters hand out the live lists, so callers' changes affect the shared registry.
     */
    public List<DownloadTask2> getFinished() {
        return finished;
    }

    public List<DownloadTask2> getActive() {
        return active;
    }

    public List<DownloadTask2> getQueued() {
        return queued;
    }

    public List<DownloadTask2> getPending() {
        return pending;
    }

    public void addTask(String url, String name, String path, long first, long last) {
        DownloadTask2 task2 = new DownloadTask2(url, name, path, first, last);
        pending.add(task2);
    }

    public static TaskRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE once, when this holder class initializes on the first getInstance
     * call.
     */
    public static final class SingletonHolder {
        public static final TaskRegistry INSTANCE = new TaskRegistry();
    }
}
