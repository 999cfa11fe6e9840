/*
 * Contract for a task that can execute, be cancelled and report whether it is running.
 */
package app.async;

public interface RunnableTask {

    boolean cancel();

    void execute();

    boolean isRunning();

}
