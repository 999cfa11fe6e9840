package app.canvas2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * The flag is shared static state, so at most one send happens until the flag is set back to 0.
 */
public final class ChannelSendLambda implements yi2.l_2 {
    public final kotlinx.coroutines.channels.h_2 channel;

    public ChannelSendLambda(kotlinx.coroutines.channels.h_2 channel) {
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.coroutines.channels.t_2 sendChannel = this.channel;
        l0_2.p(obj, "it");
        // Only the caller that flips the flag from 0 to 1 sends.
        if (LayoutDefaults.defaultSpecVertical.b(0, 1)) {
            sendChannel.m(b2_2.a);
        }
        return b2_2.a;
    }
}
