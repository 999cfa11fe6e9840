package launch;

/**
 * The launch tracker as a sub-process's start sees it (the same service as AppLaunchTracker):
 * marks the time of each start step under its key, then reports what launched the process.
 */
public interface LaunchTracker {

    void mark(String key, long time);

    /**
     * @param target the launched component's class name
     * @param type 0 unknown, 1 activity, 2 service, 3 receiver
     * @param stage 0 normal, 1 timed out, 2 failed
     */
    void report(String target, int type, int stage, String rawMessage, String crashLog);
}
