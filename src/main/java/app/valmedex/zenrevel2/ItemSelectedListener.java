/*
 * Forwards each AudioAction raised by the voiceover model to the dialog model's handleAction. The
 * model's constructor registers it for that model. It returns Unit unless PatchProxy supplies a
 * result first.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectedListener implements Function1 {
   public final ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel selectionModel;

   public ItemSelectedListener(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel model) {
      this.selectionModel = model;
   }

   @Override
   public final Object invoke(Object arg) {
      ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel model = this.selectionModel;
      // An argument that is not an AudioAction fails this cast with ClassCastException, and a null
      // one fails the check below before handleAction runs.
      AudioAction action = (AudioAction)arg;
      Object proxyResult = PatchProxy.applyTwoRefsWithListener(model, action, null, ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "9");
      Unit result;
      if (proxyResult != PatchProxyResult.class) {
         result = (Unit)proxyResult;
      } else {
         Intrinsics.checkNotNullParameter(action, "it");
         model.handleAction(action);
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "9");
      }

      return result;
   }
}
