package network.service;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.retrofit.service.KwaiAdService;

import app.config2.RouteConfig;

import util.ByteUtils;

import scheduler.Schedulers;

import service.ServiceLocator;

public class KwaiAdServiceFactory extends Factory {
  @Override
  public Object newInstance() {
    // The route config comes from the service locator. This service is built on the AD route with
    // the default scheduler.
    RouteConfig config = (RouteConfig) ServiceLocator.get(-1961311520);
    return (KwaiAdService) ByteUtils.createService(config.buildRoute(RouteType.AD, Schedulers.DEFAULT), KwaiAdService.class);
  }
}
