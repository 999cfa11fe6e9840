package channel;

import concurrency.Waiter;

import annotations.FieldAnnotation;

import kotlinx.coroutines.channels.k_2;
import kotlinx.coroutines.e_2;

import org.jetbrains.annotations.NotNull;

import segments.Segment;

public final class SelectWaiter<E> implements Waiter {
    @NotNull
    @FieldAnnotation
    public final e_2<k_2<? extends E>> continuation;

    public SelectWaiter(@NotNull e_2<? super k_2<? extends E>> continuation) {
        // The double cast only widens the generic type; the same continuation object is kept.
        this.continuation = (e_2<k_2<? extends E>>) (e_2) continuation;
    }

    @Override
    public void resumeOnSelect(@NotNull Segment<?> segment, int index) {
        // The segment and index are passed on unchanged.
        this.continuation.h(segment, index);
    }
}
