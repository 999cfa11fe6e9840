/*
 * Updates VideoEditItemUiData for the page view model: tracking is enabled only while the page has
 * masks, and playback is stopped. It runs as a Function1 on the UI data after the PatchProxy hook
 * declines.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.VideoEditItemUiData;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressResetBinder implements Function1 {

   public ProgressResetBinder(ValmeDexVideoAldaTroPageViewModel page) {
      this.page = page;
   }

   @Override
   public final Object invoke(Object p1) {
      ValmeDexVideoAldaTroPageViewModel page = this.page;
      VideoEditItemUiData uiData = (VideoEditItemUiData) p1;
      Object patchResult = PatchProxy.applyTwoRefsWithListener(page, uiData, null, ValmeDexVideoAldaTroPageViewModel.class, "60");
      Unit result;
      if (patchResult != PatchProxyResult.class) {
         result = (Unit) patchResult;
      } else {
         Intrinsics.checkNotNullParameter(uiData, "it");
         // hasMasks() is read at call time, so with no masks tracking turns off; setPlay(false)
         // runs either way.
         uiData.setCanTracking(page.hasMasks());
         uiData.setPlay(false);
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "60");
      }
      return result;
   }

   public final ValmeDexVideoAldaTroPageViewModel page;
}
