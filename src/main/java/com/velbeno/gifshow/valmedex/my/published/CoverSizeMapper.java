/*
 * Turns a cover URL and an Integer width into a Drawee controller builder. PatchProxy may supply
 * the builder first. Otherwise ImageRequestFactory builds a profile controller for that URL and
 * width, and it is tagged with the app's caller context. A single shared INSTANCE serves all
 * callers.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnv;
import app.insets.ImageRequestFactory;
import kotlin.jvm.internal.Intrinsics;

public final class CoverSizeMapper implements kotlin.jvm.functions.Function2 {
   public static final CoverSizeMapper INSTANCE = new CoverSizeMapper();

   @Override
   public final Object invoke(Object first, Object second) {
      Class<ValmeDexMyPublishedPageViewModel> viewModelClass = ValmeDexMyPublishedPageViewModel.class;
      String url = (String) first;
      // A null width throws NullPointerException on unboxing, and a non-Integer argument fails the
      // cast.
      int width = (Integer) second;
      // Uses id "12" on ValmeDexMyPublishedPageViewModel, next to CoverUrlMapper's "11". onMethodExit
      // runs only when no patch result came back.
      Object result = PatchProxy.applyObjectIntWithListener(viewModelClass, "12", null, url, width);
      com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder;
      if (result != PatchProxyResult.class) {
         builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) result;
      } else {
         // A null url throws here, before any request is built.
         Intrinsics.checkNotNullParameter(url, "url");
         builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ImageRequestFactory.createProfileController$default(ImageRequestFactory.INSTANCE, url, width, 0, 4, null).setCallerContext(AppEnv.getCallerContext());
         PatchProxy.onMethodExit(ValmeDexMyPublishedPageViewModel.class, "12");
      }
      return builder;
   }
}
