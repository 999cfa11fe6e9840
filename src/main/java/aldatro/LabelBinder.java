/*
 * Sets the autoplay flag of VideoComponentUiData from a ChangePlayStatusAction's isPlay when
 * applied as a Function1, so the video component follows the requested play state. The PatchProxy
 * hook can short-circuit this with its own result.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;
import app.valmedex.videomask.VideoEditItemModel.EditAction;
import app.valmedex.videomask.VideoEditItemModel.EditAction.ChangePlayStatusAction;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LabelBinder implements Function1 {

   public LabelBinder(EditAction event) {
      this.event = event;
   }

   @Override
   public final Object invoke(Object p1) {
      EditAction event = this.event;
      VideoComponentUiData uiData = (VideoComponentUiData) p1;
      Object patchResult = PatchProxy.applyTwoRefsWithListener(event, uiData, null, ValmeDexVideoAldaTroPageViewModel.class, "30");
      Unit result;
      if (patchResult != PatchProxyResult.class) {
         result = (Unit) patchResult;
      } else {
         Intrinsics.checkNotNullParameter(uiData, "ui");
         // The held event must be a ChangePlayStatusAction; isPlay true enables autoplay, false
         // disables it, and nothing else on the UI data changes.
         uiData.setAutoPlay(((ChangePlayStatusAction) event).isPlay);
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "30");
      }
      return result;
   }

   public final EditAction event;
}
