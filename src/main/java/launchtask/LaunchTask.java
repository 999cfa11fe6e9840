package launchtask;

/**
 * A task run once when the app's launch has finished; the ValmeDex init module runs the
 * registered tasks one after another, in the order they were registered.
 */
public interface LaunchTask {
    void run();
}
