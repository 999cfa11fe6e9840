package process;

import java.util.List;

/**
 * An independent plugin process: its name and the plugins that run in it.
 */
public class ProcessConfig {
    private final String processName;
    private final List<String> pluginNames;

    public ProcessConfig(String processName, List<String> pluginNames) {
        this.processName = processName;
        this.pluginNames = pluginNames;
    }

    public String getProcessName() {
        return processName;
    }

    public List<String> getPluginNames() {
        return pluginNames;
    }
}
