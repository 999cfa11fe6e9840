/*
 * Creates the ClockApi proxy on demand: it fetches the route configuration from the service
 * locator, builds an API route on the default scheduler, and passes that route to ServiceCreator.
 */
package app.config.heartbeat;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import app.config2.RouteConfig;

import schedulers.AppSchedulers;

import apifactory.ServiceCreator;

import service.ServiceLocator;

public class ClockApiFactory extends Factory {

    @Override
    public Object newInstance() {
        RouteConfig routeConfig = (RouteConfig) ServiceLocator.get(-1961311520);
        return (ClockApi) ServiceCreator.create(routeConfig.buildRoute(RouteType.API, AppSchedulers.DEFAULT), ClockApi.class);
    }
}
