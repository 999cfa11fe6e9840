/*
 * Implements BroadcastChannel by forwarding every overridden member to the single
 * BroadcastChannelImpl held in channel. The no-argument constructor builds that channel with
 * capacity -1, the value kotlinx.coroutines defines as Channel.CONFLATED. The element constructor
 * then hands its first element to channel.m. The ERROR-level deprecation makes any Kotlin code
 * that references the class fail to compile.
 */
package channel;

import java.util.concurrent.CancellationException;

import concurrency.ObsoleteApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.DeprecationLevel;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.BroadcastChannelImpl;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.selects.SelectClause2;

import kotlin.ReplaceWith;
import kotlin.Unit;

@ObsoleteApi
@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "ConflatedBroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported")
public final class ConflatedBroadcast<E> implements BroadcastChannel<E> {

    @NotNull
    public final BroadcastChannelImpl<E> channel;

    public ConflatedBroadcast() {
        this(new BroadcastChannelImpl<E>(-1));
    }

    public final E takeValue() {
        return this.channel.U1();
    }

    @Nullable
    public final E valueOrNull() {
        return this.channel.W1();
    }

    @Override
    public void F(@NotNull Function1<? super Throwable, Unit> handler) {
        this.channel.F(handler);
    }

    @Override
    public boolean J(@Nullable Throwable cause) {
        return this.channel.J(cause);
    }

    @Override
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    public boolean e(Throwable cause) {
        return this.channel.e(cause);
    }

    @Override
    public void f(@Nullable CancellationException cause) {
        this.channel.f(cause);
    }

    @Override
    @Nullable
    public Object h(E element, @NotNull Continuation<? super Unit> continuation) {
        return this.channel.h(element, continuation);
    }

    @Override
    @NotNull
    public SelectClause2<E, SendChannel<E>> j() {
        // The cast through the raw SelectClause2 type only changes the generic view of the same
        // object. No runtime check on the type arguments takes place.
        return (SelectClause2<E, SendChannel<E>>) (SelectClause2) this.channel.j();
    }

    @Override
    @NotNull
    public ReceiveChannel<E> k() {
        return this.channel.k();
    }

    @Override
    @NotNull
    public Object m(E element) {
        return this.channel.m(element);
    }

    public ConflatedBroadcast(E element) {
        this();
        // This runs after this() has built the channel, so the element goes into the newly created
        // BroadcastChannelImpl.
        m(element);
    }

    @Override
    @kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated in the favour of 'trySend' method", replaceWith = @ReplaceWith(expression = "trySend(element).isSuccess", imports = {}))
    public boolean offer(E element) {
        return this.channel.offer(element);
    }

    @Override
    public boolean s() {
        return this.channel.s();
    }

    /**
     * The given channel is stored as is. Every call on this wrapper then acts on that shared
     * instance, so any other holder of it sees the same effects.
     */
    public ConflatedBroadcast(@NotNull BroadcastChannelImpl<E> channel) {
        this.channel = channel;
    }
}
