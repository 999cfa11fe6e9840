package yoda.launch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launch listeners registered so far, in the order they were added.
 */
public final class ListenerList<T> {
    public final List<LaunchListener<T>> items = new CopyOnWriteArrayList<>();
}
