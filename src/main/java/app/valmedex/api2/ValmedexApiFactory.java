/*
 * Supplies OmniApi instances: newInstance builds one through ServiceCreator from the route
 * configuration, and getApi fetches the instance registered with ServiceLocator. Both methods
 * return a PatchProxy hook's result instead whenever that result is not the sentinel.
 */
package app.valmedex.api2;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import app.config2.RouteConfig;

import service.ServiceLocator;

import apifactory.ServiceCreator;

import schedulers.AppSchedulers;

public class ValmedexApiFactory extends Factory {

    @Override
    public Object newInstance() {
        Object patchResult = PatchProxy.apply(this, ValmedexApiFactory.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return (OmniApi) patchResult;
        }
        // The route config comes from ServiceLocator; a null result would throw
        // NullPointerException at the buildRoute call below.
        RouteConfig routeConfig = (RouteConfig) ServiceLocator.getService(-1961311520);
        // Binds OmniApi to the VALMEDEX_API route with the default scheduler parameters.
        return (OmniApi) ServiceCreator.create(routeConfig.buildRoute(RouteType.VALMEDEX_API, AppSchedulers.DEFAULT), OmniApi.class);
    }

    public static OmniApi getApi() {
        Object patchResult = PatchProxy.apply(null, ValmedexApiFactory.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (OmniApi) patchResult;
        }
        return (OmniApi) ServiceLocator.getService(-710076889);
    }
}
