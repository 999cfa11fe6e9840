/*
 * Whatever value arrives, stores true under "refresh_my_publish_page" in the key-value store; one
 * shared instance is used.
 */
package com.velbeno.gifshow.valmedex.my.published;

import storage.KeyValueStore;

public final class RefreshFlagSetter<T> implements io.reactivex.functions.Consumer {

    public static final RefreshFlagSetter INSTANCE = new RefreshFlagSetter<>();

    @Override
    public final void accept(Object o) {
        KeyValueStore.INSTANCE.put("refresh_my_publish_page", true);
    }
}
