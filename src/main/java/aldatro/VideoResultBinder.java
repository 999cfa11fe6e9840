/*
 * Loads an InitResponse into VideoEditItemUiData when applied as a Function1. It sets the
 * normalized video URL, the local video path when that file exists, the given duration, and submit
 * and tracking flags that follow whether the page has masks. The outer PatchProxy hook is tried
 * only when isSupport2 reports support, and each URL setter has its own per-field hook.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.videomask.VideoEditItemUiData;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import java.io.File;
import java.util.Objects;

import segmentation.InitResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class VideoResultBinder implements Function1 {

   public VideoResultBinder(InitResponse result, long timestamp, ValmeDexVideoAldaTroPageViewModel page) {
      this.result = result;
      this.timestamp = timestamp;
      this.page = page;
   }

   @Override
   public final Object invoke(Object p1) {
      InitResponse result = this.result;
      long timestamp = this.timestamp;
      ValmeDexVideoAldaTroPageViewModel page = this.page;
      VideoEditItemUiData uiData = (VideoEditItemUiData) p1;
      if (PatchProxy.isSupport2(ValmeDexVideoAldaTroPageViewModel.class, "46")) {
         Object patchResult = PatchProxy.applyFourRefsWithListener(result, timestamp, page, uiData, null, ValmeDexVideoAldaTroPageViewModel.class, "46");
         if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
         }
      }

      Intrinsics.checkNotNullParameter(uiData, "uiData");
      String normalizedVideo = result.getNormalizedVideo();
      Objects.requireNonNull(uiData);
      // If the setter hook returns true, videoUrl is left untouched; otherwise a null normalized
      // video fails the non-null check.
      if (!PatchProxy.applyVoidOneRefs(normalizedVideo, uiData, VideoEditItemUiData.class, "3")) {
         Intrinsics.checkNotNullParameter(normalizedVideo, "<set-?>");
         uiData.videoUrl = normalizedVideo;
      }
      // getLocalVideoPath() must be non-null here, since new File(null) throws
      // NullPointerException; a path to a missing file leaves videoPath as it was.
      if ((new File(result.getLocalVideoPath())).exists()) {
         String localVideoPath = result.getLocalVideoPath();
         if (!PatchProxy.applyVoidOneRefs(localVideoPath, uiData, VideoEditItemUiData.class, "4")) {
            Intrinsics.checkNotNullParameter(localVideoPath, "<set-?>");
            uiData.videoPath = localVideoPath;
         }
      }

      // The timestamp passed to the constructor is used as the duration, and the two flags each
      // call hasMasks() separately.
      uiData.setDuration(timestamp);
      uiData.setCanSubmit(page.hasMasks());
      uiData.setCanTracking(page.hasMasks());
      Unit unit = Unit.INSTANCE;
      PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "46");
      return unit;
   }

   public final InitResponse result;
   public final long timestamp;
   public final ValmeDexVideoAldaTroPageViewModel page;
}
