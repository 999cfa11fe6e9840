/*
 * A Function0 for a Kotlin lazy delegate that returns the dialog's pager-and-header LinearLayout.
 * It prefers a patched result over the view lookup.
 */
package app.valmedex.zenrevel2;

import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of ll_view_pager_and_header in ZenreVelAudioMediaSourceDialog under patch key "7",
 * next to the pager's "6".
 */
public final class LinearLayoutProvider implements Function0 {
   public final ZenreVelAudioMediaSourceDialog component;

   public LinearLayoutProvider(ZenreVelAudioMediaSourceDialog component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, ZenreVelAudioMediaSourceDialog.class, "7");
      LinearLayout layout;
      // Any result other than the PatchProxyResult.class marker, null included, is cast and
      // returned without the view lookup.
      if (patched != PatchProxyResult.class) {
         layout = (LinearLayout)patched;
      } else {
         // findViewById gives null when the layout lacks this id, and a Kotlin lazy delegate would
         // then keep returning that null.
         layout = (LinearLayout)base.findViewById(com.kwai.kling.R.id.ll_view_pager_and_header);
         PatchProxy.onMethodExit(ZenreVelAudioMediaSourceDialog.class, "7");
      }
      return layout;
   }
}
