/*
 * Contract for scheduling a Runnable under a string identifier.
 */
package app.async;

public interface TaskScheduler {
    void schedule(String identify, Runnable task);
}
