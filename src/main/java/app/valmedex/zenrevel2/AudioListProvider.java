/*
 * Supplies, on each invoke, an adapter for SpeechSpeedPanel: unless PatchProxy returns its own
 * result, it builds a new MotionAdapter over the panel model's emotionList.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class AudioListProvider implements Function0 {
   public final SpeechSpeedPanel sourceModel;

   public AudioListProvider(SpeechSpeedPanel component) {
      this.sourceModel = component;
   }

   @Override
   public final Object invoke() {
      SpeechSpeedPanel component = this.sourceModel;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(component, null, SpeechSpeedPanel.class, "33");
      SpeechSpeedPanel.MotionAdapter adapter;
      // Any value other than the PatchProxyResult.class sentinel is taken as the finished result,
      // and onMethodExit is reached only on the local path.
      if (proxyResult != PatchProxyResult.class) {
         adapter = (SpeechSpeedPanel.MotionAdapter)proxyResult;
      } else {
         adapter = component.new MotionAdapter(((SpeechSpeedPanel.ZenreVelTtsModel)component.getModel()).emotionList);
         PatchProxy.onMethodExit(SpeechSpeedPanel.class, "33");
      }

      return adapter;
   }
}
