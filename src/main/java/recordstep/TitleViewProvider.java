/*
 * Returns the title TextView of a RecordStepComponent. A patch result other than the
 * PatchProxyResult.class sentinel is returned as is. Otherwise R.id.tv_title is found in the
 * component's views, anew on each invoke.
 */
package recordstep;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class TitleViewProvider implements Function0 {
   public final RecordStepComponent presenter;

   public TitleViewProvider(RecordStepComponent presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      ValmeDexUiComponent component = this.presenter;
      Object patched = PatchProxy.applyOneRefsWithListener(component, (Object)null, RecordStepComponent.class, "18");
      TextView view;
      if (patched != PatchProxyResult.class) {
         view = (TextView)patched;
      } else {
         view = (TextView)component.findViewById(R.id.tv_title);
         // Only this fallback path signals method exit, after the view is found.
         PatchProxy.onMethodExit(RecordStepComponent.class, "18");
      }
      return view;
   }
}
