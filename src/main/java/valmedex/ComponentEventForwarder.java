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
 * Same binding as ComponentEventHandler, under proxy key "42".
 */
public final class ComponentEventForwarder implements l_2 {
    public final ValmeDexFeedItemComponent.ValmeDexFeedItemModel component;

    public ComponentEventForwarder(ValmeDexFeedItemComponent.ValmeDexFeedItemModel component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj) {
        FenmeRexModel fenmeRexModel = this.component;
        UserContext userContext = (UserContext) obj;
        // When the proxy supplies a result, bindContext is skipped and that result is returned.
        Object result = PatchProxy.applyTwoRefsWithListener(fenmeRexModel, userContext, null,
                ValmeDexFeedItemComponent.class, "42");
        b2_2 unit;
        if (result != PatchProxyResult.class) {
            unit = (b2_2) result;
        } else {
            // Each UserContext received is bound into the model, so the last one wins.
            l0_2.p(userContext, "it");
            fenmeRexModel.bindContext(userContext);
            unit = b2_2.a;
            PatchProxy.onMethodExit(ValmeDexFeedItemComponent.class, "42");
        }
        return unit;
    }
}
