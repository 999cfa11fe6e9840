package valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;

import app.valmedex.user.UserContext;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each UserContext it receives on to the feed item model's intent listeners.
 */
public final class ComponentEventHandler implements Function1 {
    public final ValmeDexFeedItemComponent.ValmeDexFeedItemModel component;

    public ComponentEventHandler(ValmeDexFeedItemComponent.ValmeDexFeedItemModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        FenmeRexModel fenmeRexModel = this.component;
        UserContext userContext = (UserContext) obj;
        // Proxy key "41". Nothing is passed on when the proxy supplies the result.
        Object result = PatchProxy.applyTwoRefsWithListener(fenmeRexModel, userContext, null,
                ValmeDexFeedItemComponent.class, "41");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // Every call passes its context on.
            Intrinsics.checkNotNullParameter(userContext, "it");
            fenmeRexModel.dispatchIntent(userContext);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexFeedItemComponent.class, "41");
        }
        return unit;
    }
}
