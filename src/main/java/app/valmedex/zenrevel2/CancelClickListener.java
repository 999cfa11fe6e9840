/*
 * Click handler for the dialog's cancel button. It sets the visible flag of the component's
 * ZenreVelDialogModel to false, unless a patch handles the click. The cast holds because the
 * component's constructor only accepts a ZenreVelDialogModel.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class CancelClickListener implements View.OnClickListener {
   public final ZenreVelDialogButtonsComponent component;

   public CancelClickListener(ZenreVelDialogButtonsComponent component) {
      this.component = component;
   }

   @Override
   public final void onClick(View it) {
      if (!PatchProxy.applyVoidOneRefs(it, this, CancelClickListener.class, "1")) {
         ((ZenreVelDialogButtonsComponent.ZenreVelDialogModel)this.component.getViewModel()).setVisible(false);
      }
   }
}
