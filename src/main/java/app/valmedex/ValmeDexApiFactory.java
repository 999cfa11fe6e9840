/*
 * Builds and looks up the ValmeDexApi service. newInstance creates it through ServiceCreator with
 * a ValmeDexHttpClientConfig, and getService fetches the registered instance from ServiceLocator
 * by a numeric key. Both methods first let PatchProxy supply a replacement.
 */
package app.valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifshow.annotation.plugin.Factory;

import apifactory.ServiceCreator;
import service.ServiceLocator;

public class ValmeDexApiFactory extends Factory {

  @Override
  public Object newInstance() {
    Object apply = PatchProxy.apply(this, ValmeDexApiFactory.class, "1");
    if (apply != PatchProxyResult.class) {
      // A patched result skips ServiceCreator, and it must be a ValmeDexApi or the cast throws.
      return (ValmeDexApi) apply;
    }
    return ServiceCreator.create(new ValmeDexHttpClientConfig(), ValmeDexApi.class);
  }

  public static ValmeDexApi getService() {
    Object apply = PatchProxy.apply(null, ValmeDexApiFactory.class, "2");
    if (apply != PatchProxyResult.class) {
      return (ValmeDexApi) apply;
    }
    return (ValmeDexApi) ServiceLocator.get(289736089);
  }
}
