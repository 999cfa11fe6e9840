/*
 * Plugin factory whose newInstance builds an ApiServiceC client from an API route on the default
 * scheduler, taken from the RouteConfig that ServiceLocator holds under a fixed key.
 */
package route.factory;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import app.config2.RouteConfig;

import apifactory.ServiceCreator;

import service.ServiceLocator;

import schedulers.AppSchedulers;

import apiservice.ApiServiceC;

public class ApiFactoryC extends Factory {

    @Override
    public Object newInstance() {
        // Throws ClassCastException if that key holds another type.
        RouteConfig routeConfig = (RouteConfig) ServiceLocator.get(-1961311520);
        return ServiceCreator.create(
            routeConfig.buildRoute(RouteType.API, AppSchedulers.DEFAULT), 
            ApiServiceC.class
        );
    }
}
