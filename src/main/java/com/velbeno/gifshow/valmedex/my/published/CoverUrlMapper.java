/*
 * Works like CoverSizeMapper but with the width fixed at 720. It turns a cover URL into a Drawee
 * controller builder from ImageRequestFactory, tagged with the app's caller context, unless
 * PatchProxy returns a result first. One shared INSTANCE serves all callers.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import env.AppEnv;
import app.insets.ImageRequestFactory;
import kotlin.jvm.internal.Intrinsics;

public final class CoverUrlMapper implements kotlin.jvm.functions.Function1 {
   public static final CoverUrlMapper INSTANCE = new CoverUrlMapper();

   @Override
   public final Object invoke(Object o) {
      // A non-String argument fails this cast with ClassCastException.
      String url = (String) o;
      // Id "11" is counted against ValmeDexMyPublishedPageViewModel, so it must stay unique among
      // that class's ids. onMethodExit closes only the default path.
      Object result = PatchProxy.applyOneRefsWithListener(url, null, ValmeDexMyPublishedPageViewModel.class, "11");
      com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder;
      if (result != PatchProxyResult.class) {
         builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) result;
      } else {
         Intrinsics.checkNotNullParameter(url, "url");
         // 720 is passed where CoverSizeMapper passes its caller's width.
         builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ImageRequestFactory.createProfileController$default(ImageRequestFactory.INSTANCE, url, 720, 0, 4, null).setCallerContext(AppEnv.getCallerContext());
         PatchProxy.onMethodExit(ValmeDexMyPublishedPageViewModel.class, "11");
      }
      return builder;
   }
}
