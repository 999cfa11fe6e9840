/*
 * Finds the iv_back ImageView of a SelectAllTimbreComponent for a Kotlin lazy delegate, unless a
 * patch under key "22" supplies the view.
 */
package app.valmedex.zenrevel2;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class BackButtonProvider implements Function0 {
   public final SelectAllTimbreComponent component;

   public BackButtonProvider(SelectAllTimbreComponent component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, SelectAllTimbreComponent.class, "22");
      ImageView view;
      // PatchProxyResult.class is the marker for "no patch ran". Any other value, null included,
      // is cast and returned as the patched result.
      if (patched != PatchProxyResult.class) {
         view = (ImageView)patched;
      } else {
         view = (ImageView)base.findViewById(com.kwai.kling.R.id.iv_back);
         // onMethodExit is called only on this default path.
         PatchProxy.onMethodExit(SelectAllTimbreComponent.class, "22");
      }
      return view;
   }
}
