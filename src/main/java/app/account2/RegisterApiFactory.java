/*
 * Supplies the RegisterApi client the same way AccountApiFactory supplies AccountApi, on the
 * VALMEDEX_ACCOUNT route with the default schedulers.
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

public class RegisterApiFactory extends Factory {
    @Override
    public Object newInstance() {
        // A non-sentinel PatchProxy result is returned in place of a newly built service.
        Object apply = PatchProxy.apply(this, RegisterApiFactory.class, "1");
        if (apply != PatchProxyResult.class) {
            return (RegisterApi) apply;
        }
        // The route config service is looked up by its registry id.
        RouteConfig serviceResponseConverter = (RouteConfig) ServiceLocator.getService(-1961311520);
        return (RegisterApi) ServiceCreator.create(
            serviceResponseConverter.buildRoute(RouteType.VALMEDEX_ACCOUNT, AppSchedulers.DEFAULT),
            RegisterApi.class);
    }
}
