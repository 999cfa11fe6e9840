/*
 * Marks an identity page for refresh when an identity update event reports that an identity was
 * created. Every other action type is ignored.
 */
package zenvemex;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexIdentityUpdateEvent;
import com.velbeno.gifshow.valmedex.picker.identity.common.IdentityPage;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class IdentityUpdateConsumer<T> implements Consumer {
    public final IdentityPage viewModel;

    public IdentityUpdateConsumer(IdentityPage identityPage) {
        this.viewModel = identityPage;
    }

    @Override
    public void accept(Object obj) {
        ValmeDexIdentityUpdateEvent valmeDexIdentityUpdateEvent = (ValmeDexIdentityUpdateEvent) obj;
        // The event is cast before the check, so any other payload type fails the cast. The flag
        // is only ever set here, never cleared.
        if (!PatchProxy.applyVoidOneRefs(valmeDexIdentityUpdateEvent, this, IdentityUpdateConsumer.class, "1") && Intrinsics.areEqual(valmeDexIdentityUpdateEvent.getActionType(), "created")) {
            this.viewModel.needsRefresh = true;
        }
    }
}
