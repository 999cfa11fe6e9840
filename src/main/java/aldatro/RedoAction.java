/*
 * Redoes one step on the page view model as a no-argument Function0, after checking two PatchProxy
 * hooks: an outer one for the lambda and an inner void one for the redo itself.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.create.videomaskselect.ValmeDexVideoAldaTroPageViewModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RedoAction implements Function0 {

   public RedoAction(ValmeDexVideoAldaTroPageViewModel page) {
      this.page = page;
   }

   @Override
   public final Object invoke() {
      ValmeDexVideoAldaTroPageViewModel page = this.page;
      Object patchResult = PatchProxy.applyOneRefsWithListener(page, null, ValmeDexVideoAldaTroPageViewModel.class, "54");
      Unit result;
      if (patchResult != PatchProxyResult.class) {
         result = (Unit) patchResult;
      } else {
         Objects.requireNonNull(page);
         // 重做：把最近撤销的一步从重做栈移回撤销栈
         if (!PatchProxy.applyVoid(page, ValmeDexVideoAldaTroPageViewModel.class, "14") && page.hasRedoHistory()) {
            // hasRedoHistory() guards the pop, so an empty redo stack is never popped. If the
            // guard is false or the inner hook returns true, neither stack nor UI is touched, and
            // Unit is still returned.
            page.undoStack.push(page.redoStack.pop());
            page.applyLatestSnapshot();
            page.bindSubscriptions();
            page.refreshButtonStates();
         }
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(ValmeDexVideoAldaTroPageViewModel.class, "54");
      }
      return result;
   }

   public final ValmeDexVideoAldaTroPageViewModel page;
}
