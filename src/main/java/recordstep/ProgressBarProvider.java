/*
 * Supplies the MultiProgressBar of a RecordStepComponent. PatchProxy gets the first say, and its
 * value is returned as the bar unless it equals the PatchProxyResult.class sentinel. In that case
 * the bar is found at R.id.mpb_progress in the component's views.
 */
package recordstep;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.view.MultiProgressBar;

import kotlin.jvm.functions.Function0;

public final class ProgressBarProvider implements Function0 {
   public final RecordStepComponent presenter;

   public ProgressBarProvider(RecordStepComponent presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      ValmeDexUiComponent component = this.presenter;
      Object patched = PatchProxy.applyOneRefsWithListener(component, (Object)null, RecordStepComponent.class, "17");
      MultiProgressBar bar;
      if (patched != PatchProxyResult.class) {
         bar = (MultiProgressBar)patched;
      } else {
         bar = (MultiProgressBar)component.findViewById(R.id.mpb_progress);
         // Exit is signalled only after a local lookup, never for a patched result.
         PatchProxy.onMethodExit(RecordStepComponent.class, "17");
      }
      return bar;
   }
}
