/*
 * Factory that builds the PromotionApi Retrofit service on an API-type route with the default
 * schedulers, using a route config fetched from the service locator by a numeric key.
 */
package promotion;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import apifactory.ServiceCreator;

import service.ServiceLocator;

import app.config2.RouteConfig;

import schedulers.AppSchedulers;

public class PromotionApiFactory extends Factory {

  @Override
  public Object newInstance() {
    RouteConfig routeConfig = ((RouteConfig) ServiceLocator
        .get(-1961311520));
    return (PromotionApi) ServiceCreator.create(
        routeConfig.buildRoute(RouteType.API, AppSchedulers.DEFAULT), PromotionApi.class);
  }
}
