package channel;

import cancellable.CancellableStarter;

import coroutines.Continuation;
import coroutines.CoroutineContext;

import functions.Function2;

import intrinsics.CoroutineIntrinsics;

import kotlinx.coroutines.channels.b_2;
import kotlinx.coroutines.channels.e_2;
import kotlinx.coroutines.channels.r_2;
import kotlinx.coroutines.channels.s_2;

import org.jetbrains.annotations.NotNull;

import stdlib.Unit;

/**
 * The producer body is created as a coroutine in the constructor but is not run there; j1 starts
 * it.
 */
public final class ProduceCoroutine<E> extends e_2<E> {
    @NotNull
    public final Continuation<Unit> coroutine;

    @Override
    @NotNull
    public s_2<E> k() {
        // The receive channel is taken before start() is called, so the caller gets it even if
        // starting runs the body at once.
        s_2<E> receiveChannel = H1().k();
        start();
        return receiveChannel;
    }

    public ProduceCoroutine(@NotNull CoroutineContext coroutineContext, @NotNull b_2<E> channel, @NotNull Function2<? super r_2<? super E>, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(coroutineContext, channel, false);
        // This object is passed both as the completion and as the receiver the block runs on.
        this.coroutine = CoroutineIntrinsics.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void j1() {
        CancellableStarter.startCoroutineCancellable(this.coroutine, this);
    }
}
