/*
 * A Function1 that forwards each AudioAction it receives to the ZenreVelAudioDialogModel's
 * handleAction and returns Unit, unless a patch under the model's key "6" supplies the result.
 */
package app.valmedex.zenrevel2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PromptChangeHandler implements Function1 {
   public final ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel component;

   public PromptChangeHandler(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel component) {
      this.component = component;
   }

   @Override
   public final Object invoke(Object action) {
      ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel model = this.component;
      // This cast throws ClassCastException for any argument that is not an AudioAction, before
      // the patch check has a chance to run.
      AudioAction audioAction = (AudioAction)action;
      Object patched = PatchProxy.applyTwoRefsWithListener(model, audioAction, null, ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "6");
      Unit result;
      if (patched != PatchProxyResult.class) {
         result = (Unit)patched;
      } else {
         // The null check comes after the patch hook, so a patch can receive a null action while
         // the default path throws on it.
         Intrinsics.checkNotNullParameter(audioAction, "it");
         model.handleAction(audioAction);
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel.class, "6");
      }

      return result;
   }
}
