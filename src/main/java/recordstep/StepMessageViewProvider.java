/*
 * Returns the step message TextView of a RecordStepComponent. The call goes to PatchProxy first,
 * and that value is used unless it is the PatchProxyResult.class sentinel. In that case
 * R.id.tv_step_msg is looked up on each invoke.
 */
package recordstep;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class StepMessageViewProvider implements Function0 {
   public final RecordStepComponent presenter;

   public StepMessageViewProvider(RecordStepComponent presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      ValmeDexUiComponent component = this.presenter;
      Object patched = PatchProxy.applyOneRefsWithListener(component, (Object)null, RecordStepComponent.class, "22");
      TextView view;
      if (patched != PatchProxyResult.class) {
         view = (TextView)patched;
      } else {
         view = (TextView)component.findViewById(R.id.tv_step_msg);
         // Sent after the lookup only, so patched calls never report exit here.
         PatchProxy.onMethodExit(RecordStepComponent.class, "22");
      }
      return view;
   }
}
