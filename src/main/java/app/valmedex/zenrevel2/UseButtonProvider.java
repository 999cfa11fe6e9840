/*
 * A Function0 for a Kotlin lazy delegate that returns SpeechSpeedPanel's tv_use TextView, or a
 * view supplied by a patch.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the tv_use TextView in SpeechSpeedPanel under patch key "40".
 */
public final class UseButtonProvider implements Function0 {
   public final SpeechSpeedPanel component;

   public UseButtonProvider(SpeechSpeedPanel component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, SpeechSpeedPanel.class, "40");
      TextView view;
      // Anything but the PatchProxyResult.class marker is taken as the patched TextView.
      if (patched != PatchProxyResult.class) {
         view = (TextView)patched;
      } else {
         // Only this path calls onMethodExit. The cast throws if tv_use is not a TextView.
         view = (TextView)base.findViewById(com.kwai.kling.R.id.tv_use);
         PatchProxy.onMethodExit(SpeechSpeedPanel.class, "40");
      }
      return view;
   }
}
