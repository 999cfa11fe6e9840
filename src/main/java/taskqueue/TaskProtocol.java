package taskqueue;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for task state changes. The argument may be null.
 */
public abstract class TaskProtocol {
    public abstract void onTaskStateChanged(@Nullable String str);
}
