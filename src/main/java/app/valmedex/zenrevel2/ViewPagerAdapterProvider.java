package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazy factory for the TTS page's TimbreAdapter. It passes the model's timbreList to the adapter.
 */
public final class ViewPagerAdapterProvider implements Function0 {
   public final ZenreVelTtsPageComponent sourceModel;

   public ViewPagerAdapterProvider(ZenreVelTtsPageComponent component) {
      this.sourceModel = component;
   }

   @Override
   public final Object invoke() {
      ZenreVelTtsPageComponent component = this.sourceModel;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(component, (Object)null, ZenreVelTtsPageComponent.class, "31");
      ZenreVelTtsPageComponent.TimbreAdapter adapter;
      if (proxyResult != PatchProxyResult.class) {
         adapter = (ZenreVelTtsPageComponent.TimbreAdapter)proxyResult;
      } else {
         // TimbreAdapter is an inner class, so the component must be its outer instance.
         adapter = component.new TimbreAdapter(((ZenreVelTtsPageComponent.ZenreVelTtsModel)component.getModel()).timbreList);
         PatchProxy.onMethodExit(ZenreVelTtsPageComponent.class, "31");
      }

      return adapter;
   }
}
