/*
 * Supplies, on each invoke, an adapter for SpeechSpeedPanel's timbre pages: unless PatchProxy
 * returns its own result, it builds a new TimbreAdapter over the panel model's timbreList.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ViewPagerAdapterProvider implements Function0 {
   public final SpeechSpeedPanel sourceModel;

   public ViewPagerAdapterProvider(SpeechSpeedPanel component) {
      this.sourceModel = component;
   }

   @Override
   public final Object invoke() {
      SpeechSpeedPanel component = this.sourceModel;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(component, null, SpeechSpeedPanel.class, "31");
      SpeechSpeedPanel.TimbreAdapter adapter;
      if (proxyResult != PatchProxyResult.class) {
         adapter = (SpeechSpeedPanel.TimbreAdapter)proxyResult;
      } else {
         // TimbreAdapter is an inner class, so it is created through the panel instance and holds
         // a reference to it.
         adapter = component.new TimbreAdapter(((SpeechSpeedPanel.ZenreVelTtsModel)component.getModel()).timbreList);
         PatchProxy.onMethodExit(SpeechSpeedPanel.class, "31");
      }

      return adapter;
   }
}
