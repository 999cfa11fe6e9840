/*
 * A coroutine that also serves as a channel. The constructor creates the producer block as an
 * unstarted coroutine whose receiver and completion are both this object, and j1 later launches it
 * cancellably.
 */
package channel;

import kotlinx.coroutines.intrinsics.CancellableKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class ProduceCoroutine<E> extends ChannelCoroutine<E> {
    @NotNull
    public final Continuation<Unit> coroutine;

    @Override
    @NotNull
    public ReceiveChannel<E> k() {
        // The receive channel is obtained before start() is called, so it already exists when the
        // producer is set off.
        ReceiveChannel<E> receiveChannel = H1().k();
        start();
        return receiveChannel;
    }

    public ProduceCoroutine(@NotNull CoroutineContext coroutineContext, @NotNull BroadcastChannel<E> channel, @NotNull Function2<? super ProducerScope<? super E>, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(coroutineContext, channel, false);
        // Because creation is unintercepted, nothing runs until j1 passes the coroutine to
        // startCoroutineCancellable.
        this.coroutine = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void j1() {
        CancellableKt.startCoroutineCancellable(this.coroutine, this);
    }
}
