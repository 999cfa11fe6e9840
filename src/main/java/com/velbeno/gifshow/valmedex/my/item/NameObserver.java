/*
 * Sets each emitted name into the user name view; a null name is shown as empty text by TextView.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class NameObserver<T> implements Observer {

   public final ValmeDexUserInfoComponent component;

   public NameObserver(ValmeDexUserInfoComponent component) {
      this.component = component;
   }

   @Override
   public void onChanged(Object s) {
      if (PatchProxy.applyVoidOneRefs(s, this, NameObserver.class, "1")) {
         return;
      }
      String str = (String) s;
      TextView textView = component.userNameView;
      textView.setText(str);
   }
}
