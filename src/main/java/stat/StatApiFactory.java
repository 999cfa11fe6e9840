/*
 * Factory that builds the StatApi client over an HTTPS route on networking schedulers, using the
 * RouteConfig from the service locator.
 */
package stat;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import app.config2.RouteConfig;

import service.ServiceLocator;

import apifactory.ServiceCreator;

import schedulers.AppSchedulers;

public class StatApiFactory extends Factory {
  @Override
  public Object newInstance() {
    // Each call creates a new client instance.
    return ServiceCreator.create(((RouteConfig)ServiceLocator.get(-1961311520))
            .buildRoute(RouteType.HTTPS, AppSchedulers.NETWORKING), StatApi.class);
  }
}
