/*
 * Click callback that turns a tap on a view into a ClickStart step action on the record model. The
 * patch hook receives both the model and the clicked view and may supply the Unit result itself.
 * Otherwise the view is null-checked, the intent is dispatched and Unit is returned.
 */
package recordstep;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentClickHandler implements Function1 {
   public final RecordStepComponent.RecordModel model;

   public ComponentClickHandler(RecordStepComponent.RecordModel model) {
      this.model = model;
   }

   @Override
   public final Object invoke(Object arg) {
      FenmeRexModel componentModel = this.model;
      View view = (View)arg;
      Object patched = PatchProxy.applyTwoRefsWithListener(componentModel, view, (Object)null, RecordStepComponent.class, "26");
      Unit result;
      if (patched != PatchProxyResult.class) {
         result = (Unit)patched;
      } else {
         // A null view throws here before any intent is sent.
         Intrinsics.checkNotNullParameter(view, "it");
         componentModel.dispatchIntent(RecordStepComponent.StepAction.ClickStart.INSTANCE);
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(RecordStepComponent.class, "26");
      }
      return result;
   }
}
