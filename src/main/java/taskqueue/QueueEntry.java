/*
 * Groups the tasks of one queue slot in a list guarded by its own reentrant lock, where the head
 * task decides the slot's priority, blocking state and running state. The constructor adds the
 * first task, so an entry starts non-empty. Tasks are later appended by merging, removed by key,
 * drained, or pruned when no longer alive. Every accessor locks, and because the lock is
 * reentrant, locked methods may call isEmpty, which locks again.
 */
package taskqueue;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class QueueEntry<T extends QueueTask> {
    @NotNull
    public final Lazy tasks;
    @NotNull
    public final Lazy lock;

    public final ReentrantLock getLock() {
        return (ReentrantLock) this.lock.getValue();
    }

    public final List<T> getTasks() {
        return (List) this.tasks.getValue();
    }

    // Removes and returns every task that is no longer alive.
    @NotNull
    public final List<T> removeFinishedTasks() {
        // Dead tasks are collected first and removed afterwards, since removing inside the
        // for-each loop would throw ConcurrentModificationException.
        ArrayList<T> list;
        try {
            getLock().lock();
            list = new ArrayList<>();
            for (T t : getTasks()) {
                if (!t.isAlive()) {
                    list.add(t);
                }
            }
            getTasks().removeAll(list);
        } finally {
            getLock().unlock();
        }
        return list;
    }

    /**
     * Takes every task out of this entry, head first, leaving the entry empty.
     */
    @NotNull
    public final List<T> getFirstTaskList() {
        try {
            getLock().lock();
            List<T> list = new ArrayList<>(getTasks());
            getTasks().clear();
            return list;
        } finally {
            getLock().unlock();
        }
    }

    @Nullable
    public final String getFirstTaskId() {
        try {
            getLock().lock();
            return isEmpty() ? null : getTasks().get(0).getKey();
        } finally {
            getLock().unlock();
        }
    }

    @Nullable
    public final T getFirstTask() {
        try {
            getLock().lock();
            return isEmpty() ? null : getTasks().get(0);
        } finally {
            getLock().unlock();
        }
    }

    public final boolean isEmpty() {
        try {
            getLock().lock();
            return getTasks().isEmpty();
        } finally {
            getLock().unlock();
        }
    }

    public final boolean isHeadBlocking() {
        try {
            getLock().lock();
            // An empty entry counts as not blocking, so PriorityTaskQueue may merge a task into
            // it.
            return !isEmpty() ? getTasks().get(0).isBlocking() : false;
        } finally {
            getLock().unlock();
        }
    }

    public final boolean isHeadRunning() {
        try {
            getLock().lock();
            return !isEmpty() ? getTasks().get(0).getStatus().isRunning() : false;
        } finally {
            getLock().unlock();
        }
    }

    public final int getPriority() {
        try {
            getLock().lock();
            // An empty entry reports 0, which places it among priority-0 entries in queue
            // ordering.
            return !isEmpty() ? getTasks().get(0).getPriority() : 0;
        } finally {
            getLock().unlock();
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Size and a copy are taken under the lock, and the string is built from the copy after
        // unlocking; an empty entry gives {"taskSize":0,"taskList":[]}.
        StringBuilder builder = new StringBuilder().append("{\"taskSize\":");
        int size;
        List<T> snapshot;
        try {
            getLock().lock();
            size = getTasks().size();
            snapshot = CollectionsKt.toList(getTasks());
        } finally {
            getLock().unlock();
        }
        String str = builder.append(size).append(",\"taskList\":[").toString();
        Iterator<T> it = snapshot.iterator();
        while (it.hasNext()) {
            str = str + it.next() + ",";
        }
        if (StringsKt.endsWith(str, ",", false)) {
            str = str.substring(0, str.length() - 1);
        }
        return str + "]}";
    }

    /**
     * getTasks here creates the list on first access, then the task is added as head.
     */
    public QueueEntry(@NotNull T t) {
        this.tasks = LazyKt.lazy(ArrayList::new);
        this.lock = LazyKt.lazy(ReentrantLock::new);
        getTasks().add(t);
    }

    /**
     * Returns 1 when the head outranks t, 0 when they are equal, and -1 when the head is lower or
     * the entry is empty; e.g. head 5 against t 3 gives 1.
     */
    public final int comparePriority(@NotNull T t) {
        T first = getFirstTask();
        int result = -1;
        if (first == null) {
            return -1;
        }
        if (first.getPriority() > t.getPriority()) {
            result = 1;
        } else if (first.getPriority() == t.getPriority()) {
            result = 0;
        }
        return result;
    }

    public final boolean containsTaskId(@Nullable String taskId) {
        // Matches against getKey, not taskId; null or empty ids never match.
        if (taskId == null || taskId.length() == 0) {
            return false;
        }
        try {
            getLock().lock();
            for (T t : getTasks()) {
                if (Intrinsics.areEqual(t.getKey(), taskId)) {
                    return true;
                }
            }
            return false;
        } finally {
            getLock().unlock();
        }
    }

    /**
     * Removes every task whose key matches, not just the first, and sets each to Sleep before
     * removal; the iterator's remove avoids ConcurrentModificationException.
     */
    public final void removeTaskId(@Nullable String taskId) {
        if (taskId != null && taskId.length() != 0) {
            try {
                getLock().lock();
                Iterator<T> it = getTasks().iterator();
                while (it.hasNext()) {
                    T t = it.next();
                    if (Intrinsics.areEqual(t.getKey(), taskId)) {
                        t.setStatus(KsTaskStatus.Sleep);
                        it.remove();
                    }
                }
            } finally {
                getLock().unlock();
            }
        }
    }
}
