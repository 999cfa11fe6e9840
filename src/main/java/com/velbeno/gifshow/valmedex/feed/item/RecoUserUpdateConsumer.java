/*
 * Applies a PageState update to a recommended-users card: the state's id and its index, formatted
 * by TextFormatter, replace the adapter's user entry, and the same formatted text is shown as the
 * user name.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.TextFormatter;

import app.valmedex.session.PageState;

import kotlin.jvm.internal.Intrinsics;

import reco.RecoUserAdapter;

import io.reactivex.functions.Consumer;

public final class RecoUserUpdateConsumer<T> implements Consumer {
    public final ValmeDexFeedRecoCardComponent component;

    public RecoUserUpdateConsumer(ValmeDexFeedRecoCardComponent component) {
        this.component = component;
    }

    @Override
    public void accept(Object o) {
        PageState state = (PageState) o;
        if (!PatchProxy.applyVoidOneRefs(state, this, RecoUserUpdateConsumer.class, "1")) {
            Long id = state.getId();
            // A missing id is sent as 0L rather than null, so updateUser always receives a
            // primitive id.
            long userId = id != null ? id.longValue() : 0L;
            String userName = TextFormatter.INSTANCE.format(state.getIndex());
            RecoUserAdapter recoUserAdapter = this.component.recoUserAdapter;
            // Throws UninitializedPropertyAccessException when the adapter field was never set, so
            // the null assignment after it is never reached.
            if (recoUserAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecoUserAdapter");
                recoUserAdapter = null;
            }
            recoUserAdapter.updateUser(userId, userName);
            // The name shown is the same formatted string passed to the adapter, not the raw
            // index.
            this.component.showUserName(userName);
        }
    }
}
