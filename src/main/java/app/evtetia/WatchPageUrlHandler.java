/*
 * Builds a Fresco PipelineDraweeControllerBuilder for an image URL, unless a Robust hot patch
 * supplies the result. The flag given to the constructor chooses the kind of builder. When it is
 * true, the builder comes from ImageRequestFactory.newBuilder$default and gets the caller context
 * through setOptions. When it is false, the builder comes from newRequest$default. Both calls get
 * the same fixed extra arguments.
 */
package app.evtetia;

import app.insets.ImageRequestFactory;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.watchpage.ValmeDexSingleWatchActivity;

import env.AppEnv;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class WatchPageUrlHandler implements Function1 {
   public final boolean applyOptions;

   public WatchPageUrlHandler(boolean applyOptions) {
      this.applyOptions = applyOptions;
   }

   @Override
   public final Object invoke(Object value) {
      boolean applyOptions = this.applyOptions;
      // A value that is not a String fails here with a ClassCastException, before any patch is
      // consulted.
      String url = (String) value;
      int pageState = ValmeDexSingleWatchActivity.pageState;
      // A hot patch may supply the result instead of the original body
      Object patchResult = PatchProxy.applyBooleanObjectWithListener(ValmeDexSingleWatchActivity.class, "6", null, applyOptions, url);
      PipelineDraweeControllerBuilder builder;
      // PatchProxyResult.class is the marker for no patch; any other value, null included, is cast
      // and returned as the builder.
      if (patchResult != PatchProxyResult.class) {
         builder = (PipelineDraweeControllerBuilder) patchResult;
      } else {
         // This null check runs only on the unpatched path, so a patch receives the url as given.
         Intrinsics.checkNotNullParameter(url, "url");
         if (applyOptions) {
            builder = (PipelineDraweeControllerBuilder) ImageRequestFactory.newBuilder$default(ImageRequestFactory.INSTANCE, url, -1, 0, 4, null).setOptions(AppEnv.getCallerContext());
            // onMethodExit is reported only when the original body ran, once in each branch.
            PatchProxy.onMethodExit(ValmeDexSingleWatchActivity.class, "6");
         } else {
            builder = ImageRequestFactory.newRequest$default(ImageRequestFactory.INSTANCE, url, -1, 0, 4, null);
            PatchProxy.onMethodExit(ValmeDexSingleWatchActivity.class, "6");
         }
      }
      return builder;
   }
}
