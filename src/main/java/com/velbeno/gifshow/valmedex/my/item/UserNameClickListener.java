/*
 * Makes the user name tappable for the component, unless PatchProxy handles the click first.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexPageJumper;

public final class UserNameClickListener implements View.OnClickListener {

   public final ValmeDexUserInfoComponent component;

   public UserNameClickListener(ValmeDexUserInfoComponent component) {
      this.component = component;
   }

   @Override
   public final void onClick(View it) {
      if (PatchProxy.applyVoidOneRefs(it, this, UserNameClickListener.class, "1")) {
         return;
      }
      // A name tap opens the profile through ValmeDexPageJumper, using the component's context.
      ValmeDexPageJumper.INSTANCE.openProfile(component.context());
   }
}
