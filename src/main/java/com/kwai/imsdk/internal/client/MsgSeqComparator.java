/*
 * Shared comparator that orders messages by seq, highest first.
 */
package com.kwai.imsdk.internal.client;

import com.kwai.chat.sdk.signal.BizDispatcher;

import com.kwai.imsdk.msg.Message;

import java.util.Comparator;

public final class MsgSeqComparator implements Comparator {
    public static final MsgSeqComparator INSTANCE = new MsgSeqComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Message m1 = (Message) o1;
        Message m2 = (Message) o2;
        BizDispatcher<MessageClient> dispatcher = MessageClient.dispatcher;
        // Subtracting m1 from m2 reverses the natural order. For example, seq 5 against seq 9
        // returns 4, which puts the seq-9 message first.
        return (int) (m2.getSeq() - m1.getSeq());
    }
}
