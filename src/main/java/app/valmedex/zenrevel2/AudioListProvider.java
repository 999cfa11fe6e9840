package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds a MotionAdapter from the TTS model's emotionList.
 */
public final class AudioListProvider implements Function0 {
   public final ZenreVelTtsPageComponent sourceModel;

   public AudioListProvider(ZenreVelTtsPageComponent component) {
      this.sourceModel = component;
   }

   @Override
   public final Object invoke() {
      ZenreVelTtsPageComponent component = this.sourceModel;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(component, (Object)null, ZenreVelTtsPageComponent.class, "33");
      ZenreVelTtsPageComponent.MotionAdapter adapter;
      if (proxyResult != PatchProxyResult.class) {
         adapter = (ZenreVelTtsPageComponent.MotionAdapter)proxyResult;
      } else {
         // MotionAdapter is an inner class, so the component must be its outer instance.
         adapter = component.new MotionAdapter(((ZenreVelTtsPageComponent.ZenreVelTtsModel)component.getModel()).emotionList);
         PatchProxy.onMethodExit(ZenreVelTtsPageComponent.class, "33");
      }

      return adapter;
   }
}
