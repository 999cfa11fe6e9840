/*
 * Applies an expand-state value to a foldable info component. Folded turns off scrolling in its
 * max-height scroll view, and Unfolded turns it on. A Toggled state with expanded true swaps the
 * unfold text for the fold icon while the text is visible; Toggled with false changes nothing. Any
 * other input throws NoWhenBranchMatchedException, after onMethodExit is called. A PatchProxy
 * result other than the sentinel is returned and none of the branches run.
 */
package app.valmedex.ui2;

import android.view.View;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.valmedex.param.PromptDescription;

public final class ExpandStateHandler implements Function1 {
   public final FoldableInfoComponent expandView;
   public ExpandStateHandler(FoldableInfoComponent foldableInfoComponent) {
      this.expandView = foldableInfoComponent;
   }
   @Override
   public final Object invoke(Object input) {
      FoldableInfoComponent item = this.expandView;
      Object proxyResult = PatchProxy.applyTwoRefsWithListener(item, (PromptDescription.PromptModel.ExpandState)input, null, FoldableInfoComponent.class, "13");
      Object result;
      if (proxyResult != PatchProxyResult.class) {
         result = (Unit)proxyResult;
      } else {
         // Folded and Unfolded are compared by equality with their singleton instances, while
         // Toggled carries a flag and is matched by type.
         if (Intrinsics.areEqual(input, PromptDescription.PromptModel.ExpandState.Folded.INSTANCE)) {
            item.mMaxHeightScrollView.setCanScroll(false);
            result = Unit.INSTANCE;
         } else if (Intrinsics.areEqual(input, PromptDescription.PromptModel.ExpandState.Unfolded.INSTANCE)) {
            item.mMaxHeightScrollView.setCanScroll(true);
            result = Unit.INSTANCE;
         } else {
            if (!(input instanceof PromptDescription.PromptModel.ExpandState.Toggled)) {
               NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
               PatchProxy.onMethodExit(FoldableInfoComponent.class, "13");
               throw exception;
            }

            if (((PromptDescription.PromptModel.ExpandState.Toggled)input).expanded) {
               // The swap takes effect only once: afterwards the text is invisible, so a repeated
               // expanded toggle leaves both views as they are.
               if (item.mUnfoldText.getVisibility() == View.VISIBLE) {
                  item.mFoldIcon.setVisibility(View.VISIBLE);
                  item.mUnfoldText.setVisibility(View.INVISIBLE);
               }
            }

            result = Unit.INSTANCE;
         }

         PatchProxy.onMethodExit(FoldableInfoComponent.class, "13");
      }

      return result;
   }
}
