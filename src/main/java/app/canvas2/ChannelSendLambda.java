/*
 * Callback that sends Unit on a channel only when it flips the shared
 * LayoutDefaults.defaultSpecVertical flag from 0 to 1; its argument is only null-checked.
 */
package app.canvas2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSendLambda implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.channels.Channel channel;

    public ChannelSendLambda(kotlinx.coroutines.channels.Channel channel) {
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.coroutines.channels.SendChannel sendChannel = this.channel;
        Intrinsics.checkNotNullParameter(obj, "it");
        // Only the caller that flips the flag from 0 to 1 sends.
        if (LayoutDefaults.defaultSpecVertical.compareAndSet(0, 1)) {
            // offer does not suspend; if the channel cannot take the value, it is dropped and the
            // flag stays set.
            sendChannel.offer(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
