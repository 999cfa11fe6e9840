package launchconfig;

/**
 * Launch-time switches, read before the switch config is ready: the startup pool size, the
 * current-user cache, child-process startup tasks and receiver options. register copies the
 * current switch values in for the next launch.
 */
public interface LaunchConfigSource {
    int getLaunchPoolSize();

    int getQCurrentUserCacheEnabled();

    String getChildProcessAsyncStartupTask();

    String getReceiverOptConfig();

    boolean isEnabled();

    void register();
}
