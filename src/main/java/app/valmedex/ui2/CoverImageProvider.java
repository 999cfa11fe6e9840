/*
 * Supplies the cover image view of a detail feed item component by finding it by id and casting it
 * to the image view type. When the PatchProxy call returns something other than the
 * PatchProxyResult.class sentinel, that value is returned instead, and onMethodExit is then not
 * called.
 */
package app.valmedex.ui2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.functions.Function0;

public final class CoverImageProvider implements Function0<KwaiImageView> {
   public final DetailPageFeedItemComponent component;
   public CoverImageProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
      this.component = detailPageFeedItemComponent;
   }
   @Override
   public final KwaiImageView invoke() {
      DetailPageFeedItemComponent item = component;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(item, null, DetailPageFeedItemComponent.class, "41");
      KwaiImageView view;
      if (proxyResult != PatchProxyResult.class) {
         view = (KwaiImageView)proxyResult;
      } else {
         view = (KwaiImageView)item.findViewById(R.id.valmedex_image_cover);
         PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "41");
      }

      return view;
   }
}
