package progress;

/**
 * Receives the progress of a long task, such as a file upload: how far it is of the total, with an
 * optional message.
 */
public interface ValueEvent {
    void notifyProgress(int current, int total, String message);
}
