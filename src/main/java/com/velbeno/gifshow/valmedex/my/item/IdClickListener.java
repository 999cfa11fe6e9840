/*
 * On a tap of the ID view, shows an IDShowDialog tagged "show_id" through the support fragment
 * manager of the component's activity. Nothing happens when the component has no activity.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.IDShowDialog;

import java.util.Objects;

public final class IdClickListener implements View.OnClickListener {

   public final ValmeDexUserInfoComponent component;

   public IdClickListener(ValmeDexUserInfoComponent component) {
      this.component = component;
   }

   @Override
   public final void onClick(View it) {
      if (PatchProxy.applyVoidOneRefs(it, this, IdClickListener.class, "1")) {
         return;
      }
      FragmentActivity activity = component.getActivity();
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            IDShowDialog.Companion companion = IDShowDialog.Companion;
            Objects.requireNonNull(companion);
            // A result other than the PatchProxyResult.class sentinel is a patched dialog instance
            // used in place of a new one.
            Object patched = PatchProxy.apply(companion, IDShowDialog.Companion.class, "1");
            (patched != PatchProxyResult.class ? (IDShowDialog) patched : new IDShowDialog())
                  .show(fragmentManager, "show_id");
         }
      }
   }
}
