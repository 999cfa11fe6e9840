/*
 * Plugin factory that builds the RealActionApi client on an API route with default schedulers.
 */
package realaction;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import app.config2.RouteConfig;

import service.ServiceLocator;

import apifactory.ServiceCreator;

import schedulers.AppSchedulers;

public class RealActionApiFactory extends Factory {
    @Override // com.smile.gifshow.annotation.plugin.Factory
    public Object newInstance() {
        // The route config comes from the service locator by numeric key, and Retrofit binds the
        // interface to the route it builds.
        return ServiceCreator.create(((RouteConfig) ServiceLocator.getService(-1961311520)).buildRoute(RouteType.API, AppSchedulers.DEFAULT), RealActionApi.class);
    }
}
