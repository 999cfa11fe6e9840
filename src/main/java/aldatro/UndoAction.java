/*
 * Undoes one step on the page view model as a no-argument Function0. It mirrors RedoAction with
 * the two stacks swapped and uses its own PatchProxy hook keys.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UndoAction implements Function0 {

   public UndoAction(ValmeDexVideoAldaTroPageViewModel page) {
      this.page = page;
   }

   @Override
   public final Object invoke() {
      ValmeDexVideoAldaTroPageViewModel page = this.page;
      Object patchResult = PatchProxy.applyOneRefsWithListener(page, null, ValmeDexVideoAldaTroPageViewModel.class, "53");
      Unit result;
      if (patchResult != PatchProxyResult.class) {
         result = (Unit) patchResult;
      } else {
         Objects.requireNonNull(page);
         // 撤销：把最近一步从撤销栈移到重做栈
         if (!PatchProxy.applyVoid(page, ValmeDexVideoAldaTroPageViewModel.class, "15") && page.hasUndoHistory()) {
            // hasUndoHistory() guards the pop, so an empty undo stack is never popped. After the
            // step moves to redoStack, the latest snapshot is applied, subscriptions are rebound
            // and button states are refreshed, in that order. If the guard fails or the hook
            // returns true, nothing changes.
            page.redoStack.push(page.undoStack.pop());
            page.applyLatestSnapshot();
            page.bindSubscriptions();
            page.refreshButtonStates();
         }
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "53");
      }
      return result;
   }

   public final ValmeDexVideoAldaTroPageViewModel page;
}
