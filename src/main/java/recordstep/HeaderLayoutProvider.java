/*
 * Returns the header FrameLayout of a RecordStepComponent on every invoke. PatchProxy is consulted
 * first, and its value wins unless it is the PatchProxyResult.class sentinel. In that case
 * R.id.fl_header is looked up in the component.
 */
package recordstep;

import android.widget.FrameLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class HeaderLayoutProvider implements Function0 {
   public final RecordStepComponent presenter;

   public HeaderLayoutProvider(RecordStepComponent presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      ValmeDexUiComponent component = this.presenter;
      Object patched = PatchProxy.applyOneRefsWithListener(component, (Object)null, RecordStepComponent.class, "15");
      FrameLayout layout;
      if (patched != PatchProxyResult.class) {
         layout = (FrameLayout)patched;
      } else {
         layout = (FrameLayout)component.findViewById(R.id.fl_header);
         // Only the lookup path reports onMethodExit; a patched result returns straight away.
         PatchProxy.onMethodExit(RecordStepComponent.class, "15");
      }
      return layout;
   }
}
