/*
 * Waiter that wraps one CancellableContinuationImpl and forwards cancellation registration to it.
 */
package channel;

import kotlinx.coroutines.Waiter;

import annotations.FieldAnnotation;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.internal.Segment;

public final class SelectWaiter<E> implements Waiter {
    @NotNull
    @FieldAnnotation
    public final CancellableContinuationImpl<ChannelResult<? extends E>> continuation;

    public SelectWaiter(@NotNull CancellableContinuationImpl<? super ChannelResult<? extends E>> continuation) {
        // The raw-type cast narrows the wildcard to the exact field type. It is unchecked, so the
        // element type is never tested at runtime.
        this.continuation = (CancellableContinuationImpl<ChannelResult<? extends E>>) (CancellableContinuationImpl) continuation;
    }

    @Override
    public void invokeOnCancellation(@NotNull Segment<?> segment, int index) {
        // The segment and index pass straight through, so the continuation itself handles
        // cancellation at that slot.
        this.continuation.invokeOnCancellation(segment, index);
    }
}
