package app.valmedex.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies a new side-open fraction to the identity page's children and records it on the shared
 * view model.
 */
public final class SideOpenSizeHandler implements Function1 {
    public final IdentityDetailPageItemComponent host;

    public SideOpenSizeHandler(IdentityDetailPageItemComponent identityDetailPageItemComponent) {
        this.host = identityDetailPageItemComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailFeedItemViewModel.SideOpenSize sideOpenSize = (DetailFeedItemViewModel.SideOpenSize) obj;
        host.dispatchAlpha(sideOpenSize.getPercent());
        ((DetailFeedItemViewModel) host.getViewModel()).setSideOpenPercent(sideOpenSize.getPercent());
        return Unit.INSTANCE;
    }
}
