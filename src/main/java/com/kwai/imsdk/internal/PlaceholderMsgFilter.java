/*
 * RxJava predicate that is true for placeholder messages; messageListener applies it with all() to
 * choose change type 3 over 2.
 */
package com.kwai.imsdk.internal;

import com.kwai.imsdk.msg.KwaiMessage;

import dispatch.MessageListener;

import io.reactivex.functions.Predicate;

public class PlaceholderMsgFilter implements Predicate {
    public final MessageListener owner;

    public PlaceholderMsgFilter(MessageListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return ((KwaiMessage) o).isPlaceHolderMsg();
    }
}
