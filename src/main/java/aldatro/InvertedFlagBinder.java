/*
 * Writes the inverse of a ChangeEditTypeAction's addType into VideoComponentUiData.maskEditable
 * when applied as a Function1 to the UI data. The PatchProxy hook first gets a chance to return
 * its own result.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.ValmeDexMaskVideoComponent.VideoComponentUiData;
import app.valmedex.videomask.VideoEditItemModel.EditAction;
import app.valmedex.videomask.VideoEditItemModel.EditAction.ChangeEditTypeAction;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class InvertedFlagBinder implements Function1 {

   public InvertedFlagBinder(EditAction event) {
      this.event = event;
   }

   @Override
   public final Object invoke(Object p1) {
      EditAction event = this.event;
      VideoComponentUiData uiData = (VideoComponentUiData) p1;
      Object patchResult = PatchProxy.applyTwoRefsWithListener(event, uiData, null, ValmeDexVideoAldaTroPageViewModel.class, "29");
      Unit result;
      if (patchResult != PatchProxyResult.class) {
         result = (Unit) patchResult;
      } else {
         Intrinsics.checkNotNullParameter(uiData, "ui");
         // The held event must be a ChangeEditTypeAction or the cast fails; addType true makes the
         // mask not editable, and addType false makes it editable.
         uiData.maskEditable = !((ChangeEditTypeAction) event).addType;
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "29");
      }
      return result;
   }

   public final EditAction event;
}
