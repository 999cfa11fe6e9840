/*
 * Reacts to each AccountKey emission by asking the feed fragment to dispatch its close; the key's
 * value is ignored.
 */
package com.velbeno.gifshow.valmedex.feed;

import account.AccountKey;

import io.reactivex.functions.Consumer;

public final class FeedRefreshConsumer<T> implements Consumer<AccountKey> {
    public final ValmeDexHomeFeedFragment fragment;

    public FeedRefreshConsumer(ValmeDexHomeFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(AccountKey accountKey) {
        fragment.dispatchClose();
    }
}
