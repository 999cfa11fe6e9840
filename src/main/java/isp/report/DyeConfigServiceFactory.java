/*
 * Creates the DyeConfigService implementation for the plugin factory. It bound to the ULOG route
 * on the networking scheduler.
 */
package isp.report;

import schedulers.AppSchedulers;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import app.config2.RouteConfig;

import kotlin.jvm.internal.Intrinsics;

import apifactory.ServiceCreator;

import service.ServiceLocator;

public class DyeConfigServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        // RouteConfig comes from the service locator and builds the route. ServiceCreator then
        // turns that route and the interface into a working service.
        Object create = ServiceCreator.create(((RouteConfig) ServiceLocator.get(-1961311520)).buildRoute(RouteType.ULOG, AppSchedulers.NETWORKING), DyeConfigService.class);
        // Throws if creation yields null, so callers never receive a null service.
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (DyeConfigService) create;
    }
}
