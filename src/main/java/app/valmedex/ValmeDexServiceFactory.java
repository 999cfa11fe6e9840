package app.valmedex;

import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import apifactory.ServiceCreator;
import app.config2.RouteConfig;
import schedulers.AppSchedulers;
import service.ServiceLocator;

public class ValmeDexServiceFactory extends Factory {

  @Override
  public Object newInstance() {
    Object apply = PatchProxy.apply(this, ValmeDexServiceFactory.class, "1");
    if (apply != PatchProxyResult.class) {
      return (ValmeDexAccountApi) apply;
    }
    // Unlike ValmeDexApiFactory, this builds the client from the VALMEDEX_API route on the NETWORK
    // scheduler, via the RouteConfig from ServiceLocator.
    return ServiceCreator.create(((RouteConfig) ServiceLocator.get(-1961311520)).buildRoute(RouteType.VALMEDEX_API, AppSchedulers.NETWORKING), ValmeDexAccountApi.class);
  }

  public static ValmeDexAccountApi getService() {
    Object apply = PatchProxy.apply(null, ValmeDexServiceFactory.class, "2");
    if (apply != PatchProxyResult.class) {
      return (ValmeDexAccountApi) apply;
    }
    // The cast throws if the key maps to anything but ValmeDexAccountApi.
    return (ValmeDexAccountApi) ServiceLocator.get(-1511869434);
  }
}
