/*
 * On an avatar tap, opens the RN page "MaskView" of "ValmeDexAvatar" through KwaiRnLauncher, with
 * the component's context and empty parameters.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;

import java.util.HashMap;
import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import app.bramevio.KwaiRnLauncher;

public final class MaskClickListener implements View.OnClickListener {

   public MaskClickListener(ValmeDexUserInfoComponent component) {
      this.component = component;
   }

   public final ValmeDexUserInfoComponent component;

   @Override
   public final void onClick(View it) {
      if (PatchProxy.applyVoidOneRefs(it, this, MaskClickListener.class, "1")) {
         return;
      }
      ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
      Context context = component.context();
      Objects.requireNonNull(jumper);
      // The patch check is made against the jumper's method "52". When it is handled there, the
      // launcher is not called and no page opens.
      if (!PatchProxy.applyVoidOneRefs(context, jumper, ValmeDexPageJumper.class, "52")) {
         HashMap<String, String> params = new HashMap<>();
         KwaiRnLauncher.openRnPage(context, "ValmeDexAvatar", "MaskView", params);
      }
   }
}
