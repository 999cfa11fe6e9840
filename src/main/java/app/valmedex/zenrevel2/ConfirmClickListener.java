/*
 * Click handler for the dialog's confirm button. ZenreVelDialogButtonsComponent.onBindModel
 * attaches it to the right-hand button.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;

/**
 * Confirm dispatches ZenreVelAction.CancelOutAction through the dialog model; it does not change
 * visibility itself.
 */
public final class ConfirmClickListener implements View.OnClickListener {
   public final ZenreVelDialogButtonsComponent component;

   public ConfirmClickListener(ZenreVelDialogButtonsComponent component) {
      this.component = component;
   }

   @Override
   public final void onClick(View it) {
      // ZenreVelDialogModel registers ZenreVelAction as its intent type in its constructor, and
      // CancelOutAction is an instance of that type.
      if (!PatchProxy.applyVoidOneRefs(it, this, ConfirmClickListener.class, "1")) {
         ((ZenreVelDialogButtonsComponent.ZenreVelDialogModel)this.component.getViewModel()).dispatchIntent(ZenreVelAction.CancelOutAction.INSTANCE);
      }
   }
}
