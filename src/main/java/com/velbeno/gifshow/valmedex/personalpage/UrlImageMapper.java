/*
 * Turns a cover url into a Fresco controller builder through ImageRequestFactory, tagged with the
 * app's caller context. A single stateless instance serves as a function from url to builder.
 */
package com.velbeno.gifshow.valmedex.personalpage;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import app.insets.ImageRequestFactory;

import env.AppEnv;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the image request for a work cover url.
 */
public final class UrlImageMapper implements Function1 {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final UrlImageMapper INSTANCE = new UrlImageMapper();

  @Override
  public final Object invoke(Object p1) {
    String url = (String) p1;
    // A patch result replaces the built controller. onMethodExit is reached only on the path that
    // builds the controller here.
    Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(url, null, PersonalPageViewModel.class, "6");
    PipelineDraweeControllerBuilder builder;
    if (applyOneRefsWithListener != PatchProxyResult.class) {
      builder = (PipelineDraweeControllerBuilder) applyOneRefsWithListener;
    } else {
      Intrinsics.checkNotNullParameter(url, "url");
      // The trailing 4 and null follow Kotlin's default-argument convention: the mask's bit 2 lets
      // the function's own default replace the 0 passed in the third slot.
      builder = (PipelineDraweeControllerBuilder) ImageRequestFactory.createPlainController$default(ImageRequestFactory.INSTANCE, url, 720, 0, 4, null).setCallerContext(AppEnv.getCallerContext());
      PatchProxy.onMethodExit(PersonalPageViewModel.class, "6");
    }
    return builder;
  }
}
