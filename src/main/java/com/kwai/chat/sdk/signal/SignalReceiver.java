/*
 * Takes a received list of Packets and forwards the whole list to the dispatcher chosen by the
 * first packet's sub-business.
 */
package com.kwai.chat.sdk.signal;

import java.util.List;

import io.reactivex.functions.Consumer;

import protocol.Packet;

public final class SignalReceiver implements Consumer {
    public static final SignalReceiver INSTANCE = new SignalReceiver();

    @Override
    public final void accept(Object obj) {
        List it = (List) obj;
        int[] codes = SignalCodes.ids;
        // The list must be non-empty, because its first element alone picks the dispatcher.
        KwaiSignalDispatcher kwaiSignalDispatcher = KwaiSignalDispatcher.get(((Packet) it.get(0)).getSubBiz());
        kwaiSignalDispatcher.onReceive(it);
    }
}
