/*
 * Reacts to a record action by switching the record step screen into its recording layout and
 * loading step durations into the progress bar. Only RecordStart is accepted; any other action
 * throws. Once the patch hooks decline, the component's model data supplies the steps. The action
 * button, hint and title are hidden, and the progress bar, submit button and control container are
 * shown. Each step's time string then becomes a millisecond entry for MultiProgressBar.setTimes.
 */
package recordstep;

import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.identity.recordvideo.RecordStepComponent;
import com.velbeno.gifshow.valmedex.view.MultiProgressBar;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.model7.CaptureVideoParams;
import app.model7.StepTimeItem;

import app.insets.NavigationBarHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressTimesBinder implements Function1 {
   public final RecordStepComponent presenter;

   public ProgressTimesBinder(RecordStepComponent presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object arg) {
      RecordStepComponent component = this.presenter;
      RecordStepComponent.RecordAction action = (RecordStepComponent.RecordAction)arg;
      Object patched = PatchProxy.applyTwoRefsWithListener(component, action, (Object)null, RecordStepComponent.class, "23");
      Unit result;
      if (patched != PatchProxyResult.class) {
         result = (Unit)patched;
      } else {
         // A null action fails here, before any view changes.
         Intrinsics.checkNotNullParameter(action, "it");
         if (!Intrinsics.areEqual(action, RecordStepComponent.RecordAction.RecordStart.INSTANCE)) {
            NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
            // The exit notice is sent before throwing, so this path reports it too.
            PatchProxy.onMethodExit(RecordStepComponent.class, "23");
            throw exception;
         }

         // When the void patch hook reports that it handled the update, all view changes are
         // skipped but Unit is still returned.
         if (!PatchProxy.applyVoid(component, RecordStepComponent.class, "10")) {
            CaptureVideoParams params = ((RecordStepComponent.RecordModel)component.getModel()).getData();
            // With no data or no step list, nothing is hidden or shown and the bar keeps its
            // previous times.
            if (params != null) {
               Iterable steps = params.getSteps();
               if (steps != null) {
                  NavigationBarHelper helper = NavigationBarHelper.INSTANCE;
                  helper.hideView(component.getActionButton());
                  Object hint = PatchProxy.apply(component, RecordStepComponent.class, "4");
                  // The hint view comes from the patch result when there is one, otherwise from
                  // hintView$delegate.
                  helper.hideView((TextView)(hint == PatchProxyResult.class ? component.hintView$delegate.getValue() : hint));
                  helper.showView(component.getProgressBar());
                  helper.hideView(component.getTitleView());
                  helper.showView(component.getSubmitButton());
                  helper.showView(component.getControlContainer());
                  MultiProgressBar progressBar = component.getProgressBar();
                  // Capacity is the step count when steps is a Collection, otherwise 10.
                  ArrayList<Long> times = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));

                  // step times are given in seconds; the bar takes milliseconds
                  for (StepTimeItem step : (Iterable<StepTimeItem>)steps) {
                     String time = step.getTime();
                     // For example, "2.5" gives 2500 and a null time gives 0. The cast truncates,
                     // so "0.0004" gives 0. A non-numeric string makes parseDouble throw
                     // NumberFormatException.
                     times.add((long)((time != null ? Double.parseDouble(time) : 0.0) * 1000));
                  }

                  progressBar.setTimes(times);
               }
            }
         }

         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(RecordStepComponent.class, "23");
      }
      return result;
   }
}
