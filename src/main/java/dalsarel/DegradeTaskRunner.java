/*
 * Runs every degrade task in the given config, in the iteration order of config.tasks. If one task
 * throws, the tasks after it do not run.
 */
package dalsarel;

import com.kwai.framework.network.degrade.DegradeConfig;
import com.kwai.framework.network.degrade.DegradeTasks;

public final class DegradeTaskRunner implements Runnable {
    public final DegradeConfig config;

    @Override
    public final void run() {
        for (DegradeTasks.DegradeTask task : config.tasks) {
            task.execute();
        }
    }

    public DegradeTaskRunner(DegradeConfig config) {
        this.config = config;
    }
}
