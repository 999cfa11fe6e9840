/*
 * Kotlin one-argument function that hands a UserContext to a feed item model's dispatchIntent and
 * returns Unit. Proxy key 42 can supply the result instead.
 */
package valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;

import app.valmedex.user.UserContext;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentEventForwarder implements Function1 {
    /**
     * Every dispatch goes to this model, which is fixed at construction.
     */
    public final ValmeDexFeedItemComponent.ValmeDexFeedItemModel component;

    public ComponentEventForwarder(ValmeDexFeedItemComponent.ValmeDexFeedItemModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        FenmeRexModel fenmeRexModel = this.component;
        // The cast comes before the proxy call, so an argument that is not a UserContext throws
        // ClassCastException even when the proxy would answer.
        UserContext userContext = (UserContext) obj;
        // When the proxy supplies a result, dispatchIntent is skipped and that result is returned.
        Object result = PatchProxy.applyTwoRefsWithListener(fenmeRexModel, userContext, null,
                ValmeDexFeedItemComponent.class, "42");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // Each UserContext received goes on to the model's intent listeners.
            Intrinsics.checkNotNullParameter(userContext, "it");
            fenmeRexModel.dispatchIntent(userContext);
            unit = Unit.INSTANCE;
            // Exit is reported only on this path, paired with the listener form of the proxy call
            // above.
            PatchProxy.onMethodExit(ValmeDexFeedItemComponent.class, "42");
        }
        return unit;
    }
}
