/*
 * Supplies the AccountApi client: ServiceCreator builds it from the route that RouteConfig creates
 * for VALMEDEX_ACCOUNT with the default schedulers.
 */
package app.account2;

import apifactory.ServiceCreator;

import app.config2.RouteConfig;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import schedulers.AppSchedulers;

import service.ServiceLocator;

public class AccountApiFactory extends Factory {
    @Override
    public Object newInstance() {
        // Any result other than the PatchProxyResult.class sentinel replaces the body below and is
        // returned as is.
        Object apply = PatchProxy.apply(this, AccountApiFactory.class, "1");
        if (apply != PatchProxyResult.class) {
            return (AccountApi) apply;
        }
        // The route config service is looked up by its registry id.
        RouteConfig routeConfig = (RouteConfig) ServiceLocator.getService(-1961311520);
        // Each call creates a new service object; nothing is cached here.
        return (AccountApi) ServiceCreator.create(
            routeConfig.buildRoute(RouteType.VALMEDEX_ACCOUNT, AppSchedulers.DEFAULT),
            AccountApi.class);
    }
}
