package task;

/**
 * A unit of work for the TaskManager; subclasses supply run.
 */
public abstract class Task implements Runnable {
}
