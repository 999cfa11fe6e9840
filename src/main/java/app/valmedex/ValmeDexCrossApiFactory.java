package app.valmedex;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import app.config2.RouteConfig;

import apifactory.ServiceCreator;

import service.ServiceLocator;

import schedulers.AppSchedulers;

public class ValmeDexCrossApiFactory extends Factory {
    @Override
    public Object newInstance() {
        Object apply = PatchProxy.apply(this, ValmeDexCrossApiFactory.class, "1");
        // Builds ValmeDexInvitationApi on the VALMEDEX_CROSS route with the network scheduler, so
        // invitation calls go to the cross host, not the main API host.
        return apply != PatchProxyResult.class ? (ValmeDexInvitationApi) apply : (ValmeDexInvitationApi) ServiceCreator.create(((RouteConfig) ServiceLocator.get(-1961311520)).buildRoute(RouteType.VALMEDEX_CROSS, AppSchedulers.NETWORKING), ValmeDexInvitationApi.class);
    }
}
