/*
 * Supplies the compare button view of a detail feed item component by looking it up by id. The
 * PatchProxy call comes first. When it returns anything other than the PatchProxyResult.class
 * sentinel, that value is cast and returned, and the lookup is skipped. onMethodExit is called
 * only on the lookup path.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class CompareButtonProvider implements Function0<View> {
   public final DetailPageFeedItemComponent component;
   public CompareButtonProvider(DetailPageFeedItemComponent detailPageFeedItemComponent) {
      this.component = detailPageFeedItemComponent;
   }
   @Override
   public final View invoke() {
      DetailPageFeedItemComponent item = component;
      Object proxyResult = PatchProxy.applyOneRefsWithListener(item, null, DetailPageFeedItemComponent.class, "43");
      View view;
      if (proxyResult != PatchProxyResult.class) {
         view = (View)proxyResult;
      } else {
         view = item.findViewById(R.id.kl_compare_button);
         PatchProxy.onMethodExit(DetailPageFeedItemComponent.class, "43");
      }

      return view;
   }
}
