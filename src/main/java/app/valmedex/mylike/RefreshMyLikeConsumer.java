/*
 * On each account holder emission, stores TRUE under refresh_my_like_page in KeyValueStore. The
 * account holder's contents are not read.
 */
package app.valmedex.mylike;

import com.kwai.robust.PatchProxy;

import storage.KeyValueStore;

import io.reactivex.functions.Consumer;

import user.session.AccountHolder;

public final class RefreshMyLikeConsumer implements Consumer<AccountHolder> {

    public static final RefreshMyLikeConsumer instance = new RefreshMyLikeConsumer();

    @Override
    public void accept(AccountHolder accountHolder) {
        if (PatchProxy.applyVoidOneRefs(accountHolder, this, RefreshMyLikeConsumer.class, "1")) {
            return;
        }
        KeyValueStore.INSTANCE.put("refresh_my_like_page", Boolean.TRUE);
    }
}
