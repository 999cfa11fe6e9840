/*
 * On a refresh event, turns off scrolling in the foldable component's max-height scroll view. It
 * then posts a FoldStateCheckRunnable to the scroll content, so the check runs later on that
 * view's message queue rather than inside this call. Both steps are skipped when
 * PatchProxy.applyVoid with key 5 returns true. The method returns Unit unless the outer
 * PatchProxy call supplies another value.
 */
package app.valmedex.ui2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDisableHandler implements Function1 {
   public final FoldableInfoComponent expandView;
   public ScrollDisableHandler(FoldableInfoComponent foldableInfoComponent) {
      this.expandView = foldableInfoComponent;
   }
   @Override
   public final Object invoke(Object input) {
      FoldableInfoComponent item = this.expandView;
      Object res = PatchProxy.applyTwoRefsWithListener(item, (DetailFeedAssetInfoViewModel.RefreshEvent)input, null, FoldableInfoComponent.class, "14");
      Object result;
      if (res != PatchProxyResult.class) {
         result = (Unit)res;
      } else {
         if (!PatchProxy.applyVoid(item, FoldableInfoComponent.class, "5")) {
            item.mMaxHeightScrollView.setCanScroll(false);
            item.scrollContent.post((Runnable)(new FoldStateCheckRunnable(item)));
         }

         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(FoldableInfoComponent.class, "14");
      }

      return result;
   }
}
