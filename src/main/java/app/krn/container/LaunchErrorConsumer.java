/*
 * Handles a failed page launch for a container view: it reports the failure with the time since
 * the view started creating, then decides whether to show the error state. A finishing activity
 * only gets the report; otherwise the exception degrader, when enabled, may take over from the
 * error view.
 */
package app.krn.container;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.kuaishou.krn.page.KrnStateController;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;

import app.krn.degrade.PluginExceptionDegrader;
import loadreport.KrnLoadReporter;
import krn.memory.KrnLaunchModel;

public final class LaunchErrorConsumer<T> implements io.reactivex.functions.Consumer {
   public final KwaiRnContainerView containerView;

   public LaunchErrorConsumer(KwaiRnContainerView containerView) {
      this.containerView = containerView;
   }

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable)o;
      long now = SystemClock.elapsedRealtime();
      long startTime = this.containerView.createStartTime;
      // Milliseconds since createStartTime; elapsedRealtime keeps counting through deep sleep and
      // ignores wall clock changes.
      long costTime = now - startTime;
      Context context = this.containerView.getContext();
      boolean finishing = false;
      Activity activity;
      // A context that is not an Activity is treated as not finishing.
      if (context instanceof Activity) {
         activity = (Activity)context;
      } else {
         activity = null;
      }

      if (activity != null && activity.isFinishing()) {
         finishing = true;
      }

      if (finishing) {
         KrnLoadReporter.report(this.containerView.launchModel, 2, costTime, error);
      } else {
         KrnLoadReporter.report(this.containerView.launchModel, 0, costTime, error);
         PluginExceptionDegrader.Companion degrader = PluginExceptionDegrader.companion;
         if (!degrader.isExceptionDegradeEnabled()) {
            KrnStateController stateController = this.containerView.stateController;
            if (stateController != null) {
               stateController.showError(error);
            }
         } else {
            // When degradation handles the error, no error view is shown; the silent flag is
            // checked only for failures the degrader did not handle.
            boolean degraded = degrader.degradeOnException(this.containerView, this.containerView.launchModel);
            boolean silent;
            if (!degraded) {
               KrnLaunchModel launchModel = this.containerView.launchModel;
               silent = launchModel != null && launchModel.isSilentError();
            } else {
               silent = false;
            }

            // The error view appears only when the failure was neither degraded nor marked silent
            // by the launch model.
            if (!silent) {
               if (!degraded) {
                  KrnStateController stateController = this.containerView.stateController;
                  if (stateController != null) {
                     stateController.showError(error);
                  }
               }

            }
         }
      }
   }
}
