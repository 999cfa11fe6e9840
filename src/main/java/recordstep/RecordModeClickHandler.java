/*
 * Translates step actions from the record step screen into lifecycle intents for the view model's
 * record camera component. ClickStart, the action ComponentClickHandler dispatches, starts the
 * flow, and ProgressComplete finishes it. Any other action throws. A non-sentinel PatchProxy
 * result replaces this handling entirely.
 */
package recordstep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.KlRecordStepViewModel;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordCameraComponent;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RecordModeClickHandler implements Function1 {
   public final KlRecordStepViewModel presenter;

   public RecordModeClickHandler(KlRecordStepViewModel presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object arg) {
      KlRecordStepViewModel viewModel = this.presenter;
      RecordStepComponent.StepAction action = (RecordStepComponent.StepAction)arg;
      Object patched = PatchProxy.applyTwoRefsWithListener(viewModel, action, (Object)null, KlRecordStepViewModel.class, "2");
      Unit result;
      if (patched != PatchProxyResult.class) {
         result = (Unit)patched;
      } else {
         Intrinsics.checkNotNullParameter(action, "it");
         // Each branch dispatches exactly one FlowState, fetching the record component from the
         // view model at dispatch time.
         if (Intrinsics.areEqual(action, RecordStepComponent.StepAction.ClickStart.INSTANCE)) {
            viewModel.getRecordComponent().dispatchLifecycleIntent(RecordCameraComponent.FlowState.Start.INSTANCE);
         } else {
            if (!Intrinsics.areEqual(action, RecordStepComponent.StepAction.ProgressComplete.INSTANCE)) {
               NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
               // Exit is reported before the throw, matching the normal path.
               PatchProxy.onMethodExit(KlRecordStepViewModel.class, "2");
               throw exception;
            }

            // ProgressComplete maps to Finish; no other state is sent for it.
            viewModel.getRecordComponent().dispatchLifecycleIntent(RecordCameraComponent.FlowState.Finish.INSTANCE);
         }

         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(KlRecordStepViewModel.class, "2");
      }
      return result;
   }
}
