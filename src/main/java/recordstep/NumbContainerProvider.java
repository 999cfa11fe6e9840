/*
 * Returns the LinearLayout found under R.id.ll_numb_container in a RecordStepComponent. Each
 * invoke first offers the call to PatchProxy. Any result other than the PatchProxyResult.class
 * sentinel is cast and returned without touching the view tree.
 */
package recordstep;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class NumbContainerProvider implements Function0 {
   public final RecordStepComponent presenter;

   public NumbContainerProvider(RecordStepComponent presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      ValmeDexUiComponent component = this.presenter;
      Object patched = PatchProxy.applyOneRefsWithListener(component, (Object)null, RecordStepComponent.class, "20");
      LinearLayout layout;
      if (patched != PatchProxyResult.class) {
         layout = (LinearLayout)patched;
      } else {
         // Fallback lookup, followed by the exit notice that only this path sends.
         layout = (LinearLayout)component.findViewById(R.id.ll_numb_container);
         PatchProxy.onMethodExit(RecordStepComponent.class, "20");
      }
      return layout;
   }
}
