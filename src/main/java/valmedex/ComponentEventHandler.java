package valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedItemComponent;

import app.valmedex.user.UserContext;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Binds each UserContext it receives into the feed item model.
 */
public final class ComponentEventHandler implements l_2 {
    public final ValmeDexFeedItemComponent.ValmeDexFeedItemModel component;

    public ComponentEventHandler(ValmeDexFeedItemComponent.ValmeDexFeedItemModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        FenmeRexModel fenmeRexModel = this.component;
        UserContext userContext = (UserContext) obj;
        // Proxy key "41". The model is left unbound when the proxy supplies the result.
        Object result = PatchProxy.applyTwoRefsWithListener(fenmeRexModel, userContext, null,
                ValmeDexFeedItemComponent.class, "41");
        b2_2 unit;
        if (result != PatchProxyResult.class) {
            unit = (b2_2) result;
        } else {
            // Every call binds again, so the latest context replaces the earlier one.
            l0_2.p(userContext, "it");
            fenmeRexModel.bindContext(userContext);
            unit = b2_2.a;
            PatchProxy.onMethodExit(ValmeDexFeedItemComponent.class, "41");
        }
        return unit;
    }
}
