package app.callback;

/**
 * Receives the result of a task run in the background; null when the task failed or gave none.
 */
public interface ResultCallback<T> {
    void accept(T result);
}
