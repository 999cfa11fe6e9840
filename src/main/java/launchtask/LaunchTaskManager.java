package launchtask;

import java.util.ArrayList;
import java.util.List;

/**
 * The launch tasks, in the order they were registered; the ValmeDex init module registers them and
 * runs them once the launch has finished.
 */
public final class LaunchTaskManager {

    public static final LaunchTaskManager INSTANCE = new LaunchTaskManager();

    public static final List<LaunchTask> taskList = new ArrayList<>();

    private LaunchTaskManager() {
    }

    public void register(LaunchTask task) {
        taskList.add(task);
    }
}
