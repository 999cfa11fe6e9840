/*
 * Builds one new PriorityQueue per create call, ordered by the given comparator, so every key in
 * PopupQueueMap gets its own independently ordered queue. The Companion object has no members.
 */
package app.popup;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PriorityQueueFactory <V> implements QueueFactory<V> {
    public static final Companion Companion = new Companion(null);

    public final Comparator<V> comparator;

    public PriorityQueueFactory(@NotNull Comparator<V> comparator) {
        this.comparator = comparator;
    }

    @Override
    @NotNull
    public Queue<V> create() {
        // The head of each queue is the smallest element by the comparator; 4 is only the starting
        // capacity, and the queue grows beyond it.
        return new PriorityQueue<>(4, this.comparator);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
