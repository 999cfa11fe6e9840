/*
 * A Function0 used by a Kotlin lazy delegate to get the dialog's ViewPager2, so the lookup happens
 * on first access rather than at construction.
 */
package app.valmedex.zenrevel2;

import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of lip_sync_dialog_view_pager under patch key "6" of ZenreVelAudioMediaSourceDialog.
 */
public final class ViewPagerProvider implements Function0 {
   public final ZenreVelAudioMediaSourceDialog component;

   public ViewPagerProvider(ZenreVelAudioMediaSourceDialog component) {
      this.component = component;
   }

   @Override
   public final Object invoke() {
      com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent base = this.component;
      Object patched = PatchProxy.applyOneRefsWithListener(base, null, ZenreVelAudioMediaSourceDialog.class, "6");
      ViewPager2 pager;
      // Any result other than the PatchProxyResult.class marker, null included, is cast and
      // returned as the pager.
      if (patched != PatchProxyResult.class) {
         pager = (ViewPager2)patched;
      } else {
         // findViewById gives null when the id is absent, and a Kotlin lazy delegate would then
         // keep returning that null.
         pager = (ViewPager2)base.findViewById(com.kwai.kling.R.id.lip_sync_dialog_view_pager);
         PatchProxy.onMethodExit(ZenreVelAudioMediaSourceDialog.class, "6");
      }
      return pager;
   }
}
