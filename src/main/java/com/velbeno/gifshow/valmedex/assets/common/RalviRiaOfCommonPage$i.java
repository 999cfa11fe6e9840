/*
 * Consumer that stores TRUE under the "refresh_my_create_page" key in the shared key-value store
 * for each AccountHolder it receives, unless a patch handles the call.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import user.session.AccountHolder;
import storage.KeyValueStore;

/** Marks the "my creations" page for a refresh. */
public final class RalviRiaOfCommonPage$i<T> implements Consumer {
    /**
     * Holds no state, so a single shared instance suffices.
     */
    public static final RalviRiaOfCommonPage$i INSTANCE = new RalviRiaOfCommonPage$i<>();

    @Override
    public void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((AccountHolder) o, this, RalviRiaOfCommonPage$i.class, "1")) {
            KeyValueStore.INSTANCE.put("refresh_my_create_page", Boolean.TRUE);
        }
    }
}
