/*
 * Turns an image URL and an integer into a pair: a built asset image request and the app's caller
 * context. The URL must not be null, and the integer is passed straight to the request builder.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.insets.ImageRequestFactory;

import env.AppEnv;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UrlPageSourceFactory implements Function2 {
  public static final UrlPageSourceFactory instance = new UrlPageSourceFactory();

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Object applyObjectIntWithListener = PatchProxy.applyObjectIntWithListener(DalriNorFeedPage.class, "12", null, (String) obj, ((Integer) obj2).intValue());
    if (applyObjectIntWithListener != PatchProxyResult.class) {
      return (Pair) applyObjectIntWithListener;
    }
    Intrinsics.checkNotNullParameter((String) obj, "url");
    Pair pair = new Pair<>(ImageRequestFactory.newAssetRequestBuilder$default(ImageRequestFactory.INSTANCE, (String) obj, ((Integer) obj2).intValue(), 0, 4, null).build(), AppEnv.getCallerContext());
    PatchProxy.onMethodExit(DalriNorFeedPage.class, "12");
    return pair;
  }
}
