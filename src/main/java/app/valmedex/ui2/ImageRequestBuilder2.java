/*
 * Turns a URL string into an image controller builder for a work item. The main request passes the
 * url, 1440 and the resource width. A low-resolution request is built the same way with 480 and
 * attached to the builder. A missing resource passes 0 in place of the width. A PatchProxy result
 * other than the sentinel is returned instead of the built controller.
 */
package app.valmedex.ui2;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.insets.ImageRequestFactory;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import env.AppEnv;
import valmedex.model.VideoResource;
import kotlin.jvm.functions.Function1;

public final class ImageRequestBuilder2 implements Function1 {
   public final ValmeDexWorkItem model;
   public ImageRequestBuilder2(ValmeDexWorkItem ValmeDexWorkItem) {
      this.model = ValmeDexWorkItem;
   }
   @Override
   public final Object invoke(Object input) {
      ValmeDexWorkItem item = this.model;
      String url = (String)input;
      Object proxyResult = PatchProxy.applyTwoRefsWithListener(item, url, null, DetailPageFeedItemComponent.class, "57");
      AbstractDraweeControllerBuilder builder;
      if (proxyResult != PatchProxyResult.class) {
         builder = (PipelineDraweeControllerBuilder)proxyResult;
      } else {
         ImageRequestFactory factory = ImageRequestFactory.INSTANCE;
         VideoResource resource = item.getResource();
         // The caller context is set on the builder before the low-resolution request is attached.
         builder = (PipelineDraweeControllerBuilder)factory.createImageController(url, 1440, resource != null ? resource.getWidth() : 0).setCallerContext(AppEnv.getCallerContext());
         // Low resolution request shown while the full image loads
         VideoResource lowResResource = item.getResource();
         // The resource is read again here and null-checked separately, so a missing resource
         // gives 0 in this call as well.
         builder.setLowResImageRequest(factory.newAssetRequestBuilder(url, 480, lowResResource != null ? lowResResource.getWidth() : 0).build());
         PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "57");
      }

      return builder;
   }
}
