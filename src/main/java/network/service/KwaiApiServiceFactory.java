/*
 * Plugin factory that fetches RouteConfig from ServiceLocator by a numeric key. It builds the API
 * route with the default scheduler and passes it, with the API service interface, to
 * ServiceCreator.create, returning the result.
 */
package network.service;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.retrofit.service.KwaiApiService;

import app.config2.RouteConfig;

import apifactory.ServiceCreator;

import schedulers.AppSchedulers;

import service.ServiceLocator;

public class KwaiApiServiceFactory extends Factory {
  @Override
  public Object newInstance() {
    RouteConfig config = (RouteConfig) ServiceLocator.get(-1961311520);
    return ServiceCreator.create(config.buildRoute(RouteType.API, AppSchedulers.DEFAULT), KwaiApiService.class);
  }
}
