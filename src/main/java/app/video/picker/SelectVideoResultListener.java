/*
 * Bridges a video selection result to a VideoPickerDialog.PickCallback and forwards just the first
 * selected path.
 */
package app.video.picker;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SelectVideoResultListener implements SelectVideoFun.SelectCallback {
   public final VideoPickerDialog.PickCallback callback;

   public SelectVideoResultListener(VideoPickerDialog.PickCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onSelected(@NotNull String[] list) {
      // Proceeds only when PatchProxy does not take over; an empty array or a null callback drops
      // the result without notice.
      if (!PatchProxy.applyVoidOneRefs(list, this, SelectVideoResultListener.class, "1")) {
         Intrinsics.checkNotNullParameter(list, "list");
         if (!(list.length == 0)) {
            VideoPickerDialog.PickCallback pickCallback = this.callback;
            if (pickCallback != null) {
               pickCallback.onResult(list[0]);
            }
         }
      }
   }

   @Override
   public void onError(@NotNull Exception e) {
      // Errors are only null-checked and never reach the pick callback.
      if (!PatchProxy.applyVoidOneRefs(e, this, SelectVideoResultListener.class, "2")) {
         Intrinsics.checkNotNullParameter(e, "e");
      }
   }
}
