/*
 * A singleton runs each submitted Task in order on one daemon thread, so one slow task delays all
 * later ones.
 */
package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a single background thread.
 */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "task-manager");
        thread.setDaemon(true);
        return thread;
    });

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(Task task) {
        // A task that throws does not stop later tasks, because the executor replaces its thread.
        executor.execute(task);
    }
}
