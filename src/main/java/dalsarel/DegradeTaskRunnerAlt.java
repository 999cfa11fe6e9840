/*
 * Behaves the same as DegradeTaskRunner. It executes each task of the config in order, and an
 * exception from any task stops the rest.
 */
package dalsarel;

import com.kwai.framework.network.degrade.DegradeConfig;
import com.kwai.framework.network.degrade.DegradeTasks;

public final class DegradeTaskRunnerAlt implements Runnable {
    public final DegradeConfig config;

    @Override
    public final void run() {
        for (DegradeTasks.DegradeTask task : config.tasks) {
            task.execute();
        }
    }

    public DegradeTaskRunnerAlt(DegradeConfig config) {
        DegradeConfig config2 = config;
        this.config = config2;
    }
}
