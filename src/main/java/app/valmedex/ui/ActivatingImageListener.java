/*
 * Image listener for a SuperCreatorActivatingDialog that acts only when the final image is set. It
 * starts any returned animatable, plays a Lottie label chosen by creator level on the dialog's
 * lottieView, and launches a coroutine that is given the dialog and the animatable. All other
 * callbacks are empty, so intermediate images, failures and releases change nothing. The launched
 * Job is written to the dialog's job field, overwriting any earlier value.
 */
package app.valmedex.ui;

import android.graphics.drawable.Animatable;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.SuperCreatorActivatingDialog;

import kotlinx.coroutines.BuildersKt;

public final class ActivatingImageListener implements com.facebook.drawee.controller.ControllerListener {
  public final SuperCreatorActivatingDialog dialog;

  @Override
  public void onIntermediateImageSet(String str, Object imageInfo) {
  }

  @Override
  public void onSubmit(String str, Object obj) {
  }

  public ActivatingImageListener(SuperCreatorActivatingDialog superCreatorActivatingDialog) {
    this.dialog = superCreatorActivatingDialog;
  }

  @Override
  public void onIntermediateImageFailed(String str, Throwable throwable) {
  }

  @Override
  public void onFailure(String str, Throwable throwable) {
  }

  @Override
  public void onRelease(String str) {
  }

  @Override
  public void onFinalImageSet(String str, Object imageInfo, Animatable animatable) {
    if (!PatchProxy.applyVoidThreeRefs(str, imageInfo, animatable, this, ActivatingImageListener.class, "1")) {
      if (animatable != null) {
        AnimationOptimizer.start(animatable);
      }
      SuperCreatorActivatingDialog dialog = this.dialog;
      // This second PatchProxy check, keyed to SuperCreatorActivatingDialog, guards only the label
      // block; when it returns true, the coroutine below is still launched.
      if (!PatchProxy.applyVoid(dialog, SuperCreatorActivatingDialog.class, "9")) {
        LottieAnimationView view = dialog.lottieView;
        // A null lottieView, null arguments or a missing data_info string each skip the label
        // animation but not the coroutine launch.
        if (view != null) {
          Bundle arguments = dialog.getArguments();
          if (arguments != null) {
            String dataInfo = arguments.getString("data_info");
            if (dataInfo != null) {
              // Pick the label animation matching the creator level
              String animation;
              switch (dataInfo) {
                case "creative-partner":
                  animation = "super_creator_creative_partner.zip";
                  break;
                case "creative-ambassador":
                  animation = "super_creator_creative_ambassador.zip";
                  break;
                case "elite-creator":
                  animation = "super_creator_creative_elite_creator.zip";
                  break;
                default:
                  animation = null;
                  break;
              }
              // A data_info value outside the three cases leaves animation null, so nothing new is
              // set or played on the view.
              if (animation != null) {
                view.setAnimation(animation);
                AnimationOptimizer.playAnimation(view);
              }
            }
          }
        }
      }
      // The coroutine runs in the scope obtained from dialog.scope.getValue() with the default
      // start, and ActivatingDialogStopContinuation receives the animatable even when it is null.
      this.dialog.job = BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.dialog.scope.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivatingDialogStopContinuation(this.dialog, animatable));
    }
  }
}
