/*
 * Supplies the close ImageView of a RecordStepComponent. invoke asks PatchProxy first and returns
 * its result when that is not the PatchProxyResult.class sentinel. Otherwise it looks up
 * R.id.iv_close in the component's view tree.
 */
package recordstep;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CloseButtonProvider implements Function0 {
   public final RecordStepComponent presenter;

   public CloseButtonProvider(RecordStepComponent presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      ValmeDexUiComponent component = this.presenter;
      Object patched = PatchProxy.applyOneRefsWithListener(component, (Object)null, RecordStepComponent.class, "16");
      ImageView view;
      if (patched != PatchProxyResult.class) {
         view = (ImageView)patched;
      } else {
         view = (ImageView)component.findViewById(R.id.iv_close);
         // onMethodExit is reported only on the local path, after the lookup finishes.
         PatchProxy.onMethodExit(RecordStepComponent.class, "16");
      }
      return view;
   }
}
