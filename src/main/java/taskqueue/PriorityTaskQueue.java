/*
 * Keeps task entries in a list ordered from highest to lowest priority, guarded by one reentrant
 * lock, and reports changes to an optional listener. enqueue wraps a task in a QueueEntry and
 * merges it into the first same-priority entry whose head task does not block, or otherwise
 * inserts it by priority. It then marks the head entry's tasks Running and all others Waiting. The
 * listener receives a copy of the list after the lock is released. realEnqueue and refreshStatuses
 * take no lock themselves and rely on enqueue holding it.
 */
package taskqueue;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PriorityTaskQueue<T extends QueueTask> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public final QueueListener<T> listener;
    /**
     * Both the list and the lock are created on first access through Kotlin's lazy, whose default
     * mode runs the initializer only once even under concurrent first use.
     */
    @NotNull
    public final Lazy tasks;
    @NotNull
    public final Lazy lock;

    public PriorityTaskQueue() {
        this(null);
    }

    public final void notifyListener() {
        QueueListener<T> queueListener = this.listener;
        if (queueListener != null) {
            // The listener runs outside the queue lock, because enqueue calls it only after
            // unlocking; the list copy itself is taken while holding the lock.
            queueListener.onQueueChanged(copyTasks());
        }
    }

    private List<QueueEntry<T>> copyTasks() {
        try {
            getLock().lock();
            return CollectionsKt.toList(getTasks());
        } finally {
            getLock().unlock();
        }
    }

    @NotNull
    public final ReentrantLock getLock() {
        return (ReentrantLock) this.lock.getValue();
    }

    @NotNull
    public final List<QueueEntry<T>> getTasks() {
        return (List) this.tasks.getValue();
    }

    @Nullable
    public final QueueEntry<T> peekTask() {
        try {
            getLock().lock();
            return size() == 0 ? null : getTasks().get(0);
        } finally {
            getLock().unlock();
        }
    }

    public int size() {
        try {
            getLock().lock();
            return getTasks().size();
        } finally {
            getLock().unlock();
        }
    }

    // The head entry runs, every entry behind it waits.
    public final void refreshStatuses() {
        // The caller must hold the queue lock; each entry's tasks are updated under that entry's
        // own lock.
        int size = getTasks().size();
        for (int i = 0; i < size; i++) {
            QueueEntry<T> entry = getTasks().get(i);
            KsTaskStatus status;
            if (i == 0) {
                status = KsTaskStatus.Running;
            } else {
                status = KsTaskStatus.Waiting;
            }
            try {
                entry.getLock().lock();
                for (QueueTask task : entry.getTasks()) {
                    task.setStatus(status);
                }
            } finally {
                entry.getLock().unlock();
            }
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Builds the text from a locked snapshot and strips the last entry's trailing comma; an
        // empty queue gives {"queueSize":0,"queue":[]}.
        List<QueueEntry<T>> snapshot = copyTasks();
        String str = "{\"queueSize\":" + snapshot.size() + ",\"queue\":[";
        Iterator<QueueEntry<T>> it = snapshot.iterator();
        while (it.hasNext()) {
            str = str + it.next() + ",";
        }
        if (StringsKt.endsWith(str, ",", false)) {
            str = str.substring(0, str.length() - 1);
        }
        return str + "]}";
    }

    public PriorityTaskQueue(@Nullable QueueListener<T> queueListener) {
        this.listener = queueListener;
        this.tasks = LazyKt.lazy(ArrayList::new);
        this.lock = LazyKt.lazy(ReentrantLock::new);
    }

    // Inserts before the first entry with a lower priority, or at the end.
    public final void realEnqueue(QueueEntry<T> entityGiven) {
        // Equal priorities keep arrival order: with entry priorities 5, 3, 3, 1, a new 3 goes to
        // index 3, just before the 1.
        int insertIndex = getTasks().size();
        int size = getTasks().size();
        for (int i = 0; i < size; i++) {
            if (getTasks().get(i).getPriority() < entityGiven.getPriority()) {
                insertIndex = i;
                break;
            }
        }
        getTasks().add(insertIndex, entityGiven);
        // Logging calls toString, which locks again; this works because the lock is reentrant and
        // enqueue already holds it.
        KLogger.f("KsPriorityQueue", "realEnqueue->current queue info: " + this);
    }

    public final void enqueue(@Nullable T t) {
        // Null tasks are ignored and the listener is not notified.
        if (t == null) {
            return;
        }
        KLogger.f("KsPriorityQueue", "enqueueTask->will enqueue task, taskInfo:" + t);
        // The new entry's priority is that of its single task.
        QueueEntry<T> entityGiven = new QueueEntry<>(t);
        try {
            getLock().lock();
            int priority = entityGiven.getPriority();
            Iterator<QueueEntry<T>> it = getTasks().iterator();
            QueueEntry<T> mergeEntity;
            // First entry with the same priority whose head task does not block.
            do {
                if (!it.hasNext()) {
                    mergeEntity = null;
                    break;
                }
                mergeEntity = it.next();
            } while (mergeEntity.getPriority() != priority || mergeEntity.isHeadBlocking());
            // Merging appends the new task behind the existing ones, under the entry's own lock
            // taken after the queue lock.
            if (mergeEntity != null) {
                if (!mergeEntity.isHeadBlocking()) {
                    try {
                        mergeEntity.getLock().lock();
                        mergeEntity.getTasks().addAll(entityGiven.getTasks());
                    } finally {
                        mergeEntity.getLock().unlock();
                    }
                }
                KLogger.f("KsPriorityQueue", "enqueueTask->mergeWithOtherEntity, mergeEntity:" + mergeEntity + ", entity:" + entityGiven);
            } else {
                realEnqueue(entityGiven);
                KLogger.f("KsPriorityQueue", "enqueueTask->enqueue directly, entity:" + entityGiven);
            }
            // Runs on every enqueue, merged or not, so statuses follow the current head.
            refreshStatuses();
        } finally {
            getLock().unlock();
        }
        notifyListener();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
